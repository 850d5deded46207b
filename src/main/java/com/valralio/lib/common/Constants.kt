/*
 * Builds storage paths under the app's external files directory and creates the folders when they
 * are missing. It also maps stored language ordinals to display labels and LanguageType values,
 * and turns a past timestamp into relative text. The path functions and their property aliases
 * recheck and create the directories every time they are read. The relative-time text picks a
 * string resource by how far the time lies before now.
 */
package com.valralio.lib.common

import com.blankj.utilcode.util.Utils.getApp
import com.valralio.coremodel.utils.language.LanguageType
import java.io.File
import java.util.Calendar
import java.util.Locale

object Constants {

    const val VALRALIO_OFFICIAL_WEBSITE = "https://www.vendor-site.example/"


    /**
     * 保存模型文件的根路径
     */
    fun getModelFileSavePath(): String {
        val path = "${getApp().getExternalFilesDir(null)}/model/"
        val filePath = File(path)
        if (!filePath.exists()) {
            filePath.mkdirs()
        }
        return path
    }

    val modelThumbnailPath: String @JvmName("modelThumbnailPath") get() = getModelThumbnailPath()

    val modelFileSavePath: String @JvmName("modelFileSavePath") get() = getModelFileSavePath()

    /**
     * 保存模型缩略图的根路径
     */
    fun getModelThumbnailPath(): String {
        // This folder sits inside the model folder, and mkdirs creates both levels when neither
        // exists.
        val path = "${getApp().getExternalFilesDir(null)}/model/thumbnail/"
        val filePath = File(path)
        if (!filePath.exists()) {
            filePath.mkdirs()
        }
        return path
    }



    /**
     * Matches against enum ordinals, so reordering LanguageType changes what stored integers mean;
     * unknown values get the follow-system label, the same as SYSTEM.
     */
    fun getLanguageText(language: Int): String {
        return when (language) {
            LanguageType.SYSTEM.ordinal -> getApp().getString(R.string.common_app_language_follow_system)
            LanguageType.CHINESE.ordinal -> getApp().getString(R.string.common_app_language_simplified_chinese)
            LanguageType.ENGLISH.ordinal -> getApp().getString(R.string.common_app_language_english)
            else -> getApp().getString(R.string.common_app_language_follow_system)
        }
    }


    /**
     * Scans every value for a matching ordinal; a status outside the range, such as -1, falls back
     * to SYSTEM.
     */
    fun getLanguage(status: Int): LanguageType {
        LanguageType.values().forEach {
            if (status == it.ordinal) {
                return it
            }
        }
        return LanguageType.SYSTEM
    }


    //距离现在的于时间显示。
    fun getFriendlyTimeSpanByNow(millis: Long): String {
        val now = System.currentTimeMillis()
        val span = now - millis
        // A negative span means the time is in the future, and it is printed as a full date and
        // time with %tc.
        if (span < 0)
            return String.format("%tc", millis)
        // Thresholds are checked in order and divide with integer truncation; for example, a span
        // of 125000 ms is at least 60000 and under 3600000, so it shows as 2 minutes.
        if (span < 1000) {
            return getApp().getString(R.string.common_time_just)
        } else if (span < 60000) {
            return String.format(Locale.getDefault(), getApp().getString(R.string.common_time_second), span / 1000)
        } else if (span < 3600000) {
            return String.format(Locale.getDefault(), getApp().getString(R.string.common_time_minute), span / 60000)
        }
        // 获得当天凌晨0点0分0秒的时间
        val wee = weeOfToday
        return if (millis >= wee) {
            String.format(getApp().getString(R.string.common_time_today), millis)
        } else if (millis >= wee - 86400000) {
            String.format(getApp().getString(R.string.common_time_yesterday), millis)
        } else {
            String.format("%tF", millis)
        }
    }

    /**
     * Recomputed on each read from a default-zone Calendar with hour, minute, second and
     * millisecond set to zero.
     */
    private val weeOfToday: Long
        get() {
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal.timeInMillis
        }
}
