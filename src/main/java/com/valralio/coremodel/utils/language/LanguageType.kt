/*
 * Defines the selectable app languages; MultiLanguageUtil persists and compares their ordinals.
 */
package com.valralio.coremodel.utils.language

/**
 * 语种
 */
enum class LanguageType {
    SYSTEM,//跟随系统
    CHINESE,//简体中文
    ENGLISH,//English
    ;

    companion object {
        val languageList = mutableListOf(
            SYSTEM,
            CHINESE,
            ENGLISH,
        )
    }
}
