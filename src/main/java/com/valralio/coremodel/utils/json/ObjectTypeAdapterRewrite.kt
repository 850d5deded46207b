/*
 * A Gson TypeAdapter for untyped values that walks the token stream recursively. Arrays become
 * ArrayList, objects become LinkedTreeMap, and numbers take the narrowest of Int, Long or Double.
 * Only reading is supported; write throws.
 */
package com.valralio.coremodel.utils.json

import com.google.gson.TypeAdapter
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 解析 Map<String, Any>：整数读成 Int（超出范围为 Long），其余数字为 Double，
 * 不像 Gson 默认那样把所有数字读成 Double
 */
class ObjectTypeAdapterRewrite : TypeAdapter<Any?>() {

    override fun read(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) list.add(read(reader))
            reader.endArray()
            list
        }
        JsonToken.BEGIN_OBJECT -> {
            // LinkedTreeMap keeps the keys in the order they appear in the JSON.
            val map = LinkedTreeMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) map[reader.nextName()] = read(reader)
            reader.endObject()
            map
        }
        JsonToken.STRING -> reader.nextString()
        JsonToken.NUMBER -> {
            // nextString on a NUMBER token returns the literal as written, so no precision is lost
            // before choosing a type.
            val number = reader.nextString()
            // "42" becomes Int 42, "3000000000" becomes Long, and "1.5" or "1e3" fail both integer
            // parses and become Double 1.5 and 1000.0.
            number.toIntOrNull() ?: number.toLongOrNull() ?: number.toDouble()
        }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        else -> throw IllegalStateException()
    }

    override fun write(out: JsonWriter, value: Any?) {
        throw UnsupportedOperationException("ObjectTypeAdapterRewrite only reads")
    }
}
