/*
 * Applies the user's saved language to Android contexts and resources. The choice is stored as a
 * LanguageType ordinal under KEY_CURRENT_LANGUAGE, and getLocale turns it into a Locale, falling
 * back to the system language. getAttachBaseContext produces a context carrying that locale and
 * wraps it so AppCompat overrides keep it. setAppLanguage(ordinal) applies a new choice and
 * optionally saves it; updateLanguage reapplies the saved one when the resources' current language
 * differs.
 */
package com.valralio.coremodel.utils.language

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import com.blankj.utilcode.util.LanguageUtils
import com.valralio.coremodel.R
import com.valralio.coremodel.utils.XKeyValue
import java.util.Locale

object MultiLanguageUtil {
    const val KEY_CURRENT_LANGUAGE = "KEY_CURRENT_LANGUAGE"

    /**
     * 多语言适配框架调用此方法
     *
     * @param context 上文
     * @return 上文
     */
    fun getAttachBaseContext(context: Context): Context {
        // On API 24+ the locale goes into a new context from createConfigurationContext; below
        // that, the passed context's resources are updated in place and that same context is
        // wrapped.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configAppcompatLanguage(setAppLanguageApi24(context))
        } else {
            setAppLanguage(context)
            configAppcompatLanguage(context)
        }
    }

    /**
     * 设置为用户上一次选择的语言
     *
     * @param context 上文
     */
    private fun setAppLanguage(context: Context) {
        val resources = context.resources
        val dm: DisplayMetrics = resources.displayMetrics
        val config: Configuration = resources.configuration
        val locale = getLocale()
        // setLocale exists from API 17; older versions assign the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
        } else {
            config.locale = locale
        }
        // This changes the Resources object itself, so every holder of these resources sees the
        // new locale.
        resources.updateConfiguration(config, dm)
    }

    /**
     * 兼容Android 7.0以上版本切换语言
     *
     * @param context 上文
     * @return 语言设置后的上下文
     */
    private fun setAppLanguageApi24(context: Context): Context {
        val locale = getLocale()
        val resource = context.resources
        val configuration = resource.configuration
        configuration.setLocale(locale)
        // Replaces the whole locale list with just the chosen locale, not only its first entry.
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    /**
     * 配合Appcompat使用，适配7.0以下
     */
    private fun configAppcompatLanguage(context: Context): Context {
        val configuration = context.resources.configuration
        val themeResId = R.style.Theme_Empty
        return object : ContextThemeWrapper(context, themeResId) {
            override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(configuration)
                }
                super.applyOverrideConfiguration(overrideConfiguration)
            }
        }
    }

    /**
     * 更新语言，当语言没有切换成功时调用
     *
     * @param context 上文
     */
    fun updateLanguage(context: Context) {
        val resources = context.resources
        val config: Configuration = resources.configuration

        //上一次保存的用户设置的语言
        val settingLanguage = getLocale().language
        //系统当前的语言
        val systemLanguage = config.locales[0].language

        // Only language codes are compared, so saved CHINESE ("zh") against a system locale of
        // zh_TW ("zh") causes no update.
        if (settingLanguage != systemLanguage) {
            // Built from the language alone, so the country is dropped: SIMPLIFIED_CHINESE is
            // applied as plain "zh".
            setLocale(config, Locale(settingLanguage))
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }


    /**
     * Uses the newest setter the running API level supports.
     */
    private fun setLocale(config: Configuration, locale: Locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(locale)
                config.setLocales(localeList)
            } else {
                config.setLocale(locale)
            }
        } else {
            config.locale = locale
        }
    }

    private fun getLocale(): Locale {
        // Nothing stored yields 0, which is SYSTEM's ordinal; that and any unknown value resolve
        // to the system language.
        val currentLanguage = XKeyValue.getInt(KEY_CURRENT_LANGUAGE, 0)
        return if (currentLanguage == LanguageType.CHINESE.ordinal) {
            Locale.SIMPLIFIED_CHINESE
        } else if (currentLanguage == LanguageType.ENGLISH.ordinal) {
            Locale.ENGLISH
        } else {
            //系统当前的语言
            LanguageUtils.getSystemLanguage()
        }
    }

    /**
     * 设置应用语言
     *
     * @param ordinal 语种
     * @param isSave  是否保存配置
     */
    fun setAppLanguage(ordinal: Int, isSave: Boolean = true) {
        if (ordinal == LanguageType.CHINESE.ordinal) {
            com.blankj.utilcode.util.LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, false)
        } else if (ordinal == LanguageType.ENGLISH.ordinal) {
            com.blankj.utilcode.util.LanguageUtils.applyLanguage(Locale.ENGLISH, false)
        } else {
            //系统当前的语言
            com.blankj.utilcode.util.LanguageUtils.applyLanguage(
                LanguageUtils.getSystemLanguage(),
                false
            )
        }
        // With isSave false the language is applied but not stored, so getLocale, and thus
        // getAttachBaseContext and updateLanguage, keep using the previous saved ordinal.
        if (isSave) {
            XKeyValue.putInt(KEY_CURRENT_LANGUAGE, ordinal)
        }
    }
}
