/*
 * A Moshi adapter for fields declared exactly as ArrayList<T>. FACTORY matches such a type, looks
 * up the element adapter from the same Moshi instance, and wraps the result with nullSafe.
 * fromJson and toJson then loop over the JSON array, delegating each element to that adapter.
 */
package com.valralio.coremodel.utils.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi 默认不认识 ArrayList 字段，此适配器按元素类型读写 ArrayList
 */
class MoshiArrayListJsonAdapter<T>(private val elementAdapter: JsonAdapter<T>) :
    JsonAdapter<ArrayList<T?>>() {

    companion object {
        /**
         * Returning null for annotated types or any raw type other than ArrayList makes Moshi try
         * the next factory.
         */
        val FACTORY = Factory { type, annotations, moshi ->
            if (annotations.isNotEmpty() || Types.getRawType(type) != ArrayList::class.java) {
                return@Factory null
            }
            // Reads T from the generic parameter, for example String for ArrayList<String>.
            val elementType: Type = Types.collectionElementType(type, Collection::class.java)
            MoshiArrayListJsonAdapter(moshi.adapter<Any>(elementType)).nullSafe()
        }
    }

    override fun fromJson(reader: JsonReader): ArrayList<T?> {
        val list = ArrayList<T?>()
        reader.beginArray()
        // Elements may come back null, for example for JSON nulls, hence ArrayList<T?>.
        while (reader.hasNext()) list.add(elementAdapter.fromJson(reader))
        reader.endArray()
        return list
    }

    override fun toJson(writer: JsonWriter, value: ArrayList<T?>?) {
        writer.beginArray()
        value?.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }
}
