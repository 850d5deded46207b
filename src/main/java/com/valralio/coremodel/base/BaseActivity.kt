/*
 * Base activity that inflates the given layout through AppCompatActivity, wraps its context with
 * MultiLanguageUtil's language setting, and calls initView then initData after super.onCreate has
 * set the content view.
 */
package com.valralio.coremodel.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.utils.language.MultiLanguageUtil

abstract class BaseActivity(private val layout: Int) : AppCompatActivity(layout) {

    companion object {
        const val SWITCH_LANGUAGE = "SWITCH_LANGUAGE"//切换语言
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so the wrapped locale applies to every resource this activity
        // loads, including its layout.
        super.attachBaseContext(MultiLanguageUtil.getAttachBaseContext(newBase))
    }

    protected open fun initView() {}

    protected open fun initData() {}

    /**
     * Null or empty text shows no toast.
     */
    fun showToast(txt: String?) {
        if (!txt.isNullOrEmpty()) {
            ToastUtils.showLong(txt)
        }
    }
}
