/*
 * Supplies web page addresses. The guide and help pages are paths joined to one fixed base host,
 * and the agreement and privacy pages are chosen by the app's applied language.
 */
package com.valralio.lib.common

import com.blankj.utilcode.util.LanguageUtils.getAppliedLanguage

object WebUrls {

    private fun getBase() : String{
        return "https://assets-dev.example"
    }

    fun getAppGuide() : String{
        return "${getBase()}/html/getting_start.html"
    }


    fun getHelpAndFeedback() : String{
        return "${getBase()}/html/help_center.html"
    }

    /**
     * Any language code starting with "zh", whatever its region, gets the Chinese page; every
     * other language gets the English page.
     */
    val userAgreement: String get() {
        val languageLocation = getAppliedLanguage().language
        return if ( languageLocation.startsWith("zh")) {
            "https://www.vendor-news.example/NewsDetail/4357442.html"
        }  else {
            "https://www.vendor-news.example/en/NewsDetail/4492416.html?view=1"
        }
    }

    /**
     * Uses the same language rule as userAgreement, with its own pair of pages.
     */
    val privacyAgreement: String get() {
        val languageLocation = getAppliedLanguage().language
        return if ( languageLocation.startsWith("zh")) {
            "https://www.vendor-news.example/NewsDetail/4357451.html"
        } else {
            "https://www.vendor-news.example/en/NewsDetail/4576124.html?view=1"
        }
    }

}
