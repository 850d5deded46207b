/*
 * Base fragment that calls subclass hooks in lifecycle order: initParam in onCreate, initView and
 * initViewObservable in onViewCreated, and initData from onResume. With lazy loading on (the
 * default), initData runs once per view, gated by isLoad, which onDestroyView clears. With lazy
 * loading off, initData runs on every resume. For deep-link navigation, a parameter map is packed
 * as JSON into the link, and getNavigateParams unpacks it from the deep-link intent on the
 * receiving fragment. A shared loading popup is built on first use and dismissed in onDestroy.
 */
package com.valralio.coremodel.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valralio.coremodel.R
import com.valralio.coremodel.dialog.LoadingDialog
import com.valralio.coremodel.utils.json.ObjectTypeAdapterRewrite

/**
 * App frame body
 */
abstract class BaseFragment(containerLayoutId: Int = 0) : Fragment(containerLayoutId) {

    /**
     * True between onResume and onPause.
     */
    var isVisibleToUser = false
    private var isLoad = false//数据是否加载完，请注意如果需要刷新数据，使用该属性判断是否需要刷新

    private var isEnableLazy = true//是否启用懒加载

    /**
     * Built on first access, so the fragment must be attached to a context at that point.
     */
    private val mLoadingDialog by lazy {
        XPopup.Builder(context).hasShadowBg(false).dismissOnTouchOutside(false)
            .asCustom(LoadingDialog(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewObservable()
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        if (isEnableLazy) {
            lazyLoad()
        } else {
            // isLoad is marked true, but initData still runs on every resume in this mode.
            isLoad = true
            initData()
        }
    }

    /**
     * 懒加载 控制数据加载
     */
    private fun lazyLoad() {
        // A hidden fragment that resumes skips loading and keeps isLoad false, so the next resume
        // while it is not hidden loads the data.
        if (!isLoad && !isHidden) {
            initData()
            isLoad = true
        }
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //销毁view时回到未加载数据状态
        isLoad = false
    }

    /**
     * 是否启用懒加载模式 如果想刷新到顶部刷新可以设置false
     */
    fun setEnableLazy(enableLazy: Boolean) {
        // Only affects onResume calls made after this.
        isEnableLazy = enableLazy
    }

    /**
     * 初始化传值
     */
    protected open fun initParam() {

    }

    /**
     * 初始化view
     */
    protected open fun initView() {

    }

    /**
     * 初始化数据
     */
    protected open fun initData() {

    }

    /**
     * 初始化监听
     */
    protected open fun initViewObservable() {
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyBoard(view: View) {
        // Needs an attached fragment, because a null context fails the non-null cast.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun navigateForDeepLink(deepLink: String, params: Map<String, Any>? = null) {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.anim_enter)
            .setExitAnim(R.anim.anim_exit)
            .setPopEnterAnim(R.anim.anim_pop_enter)
            .setPopExitAnim(R.anim.anim_pop_exit)
            .build()

        //params
        val deepLinkUri: Uri
        // Without params the link is used unchanged, so any {params} placeholder stays literally
        // in the URI.
        if (params.isNullOrEmpty()) {
            deepLinkUri = Uri.parse(deepLink)
        } else {
            val paramsJson = GsonUtils.toJson(params)
            val paramsUrl = paramsJson.replace("/", "*&*&*") //将 / 换成：*&*&*
            val url = deepLink.replace("{params}", paramsUrl)
            deepLinkUri = Uri.parse(url)
        }
        findNavController().navigate(deepLinkUri, navOptions)
    }

    /**
     * JvmName keeps this getter's JVM name from clashing with the getNavigateParams() function.
     */
    val navigateParams: Map<String, Any> @JvmName("navigateParamsMap") get() = getNavigateParams()

    fun getNavigateParams(): Map<String, Any> {
        var paramsJson = ""
        // The Navigation component stores the launching intent under this argument key when the
        // destination is reached by deep link.
        val deepLinkIntent = this.arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
        if (deepLinkIntent != null) {
            val deepLinkStr = deepLinkIntent.data.toString()
            val paramArray = deepLinkStr.split("/")
            if (paramArray.isNotEmpty()) {
                // Only the last '/'-separated piece is taken, so the JSON must be the link's final
                // path segment.
                paramsJson = paramArray[paramArray.size - 1]
                paramsJson = paramsJson.replace("*&*&*", "/") //将 *&*&* 换成：/
            }
        }

        val params = mutableMapOf<String, Any>()
        // No deep link, or the literal unreplaced placeholder, gives an empty map.
        if (paramsJson.isNotEmpty() && paramsJson != "{params}") {
            // The map type is parsed with ObjectTypeAdapterRewrite instead of Gson's default
            // adapter.
            val gson = GsonBuilder().registerTypeAdapter(
                object : TypeToken<Map<String, Any>>() {}.type,
                ObjectTypeAdapterRewrite()
            ).create()
            // Malformed JSON makes Gson throw here instead of returning the empty map.
            return gson.fromJson(paramsJson, object : TypeToken<Map<String, Any>>() {}.type)
        }
        return params
    }

    /**
     * 简单的Toast
     */
    fun showToast(txt: String?) {
        if (!txt.isNullOrEmpty()) {
            ToastUtils.showLong(txt)
        }
    }

    /**
     * 设置顶部padding为状态栏高度
     */
    fun setTopPaddingForStatusBarHeight(view: View) {
        // Also sets left, right and bottom padding to zero.
        view.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
    }

    /**
     * JvmName is needed because this extension and the member above both compile to a method
     * taking one View.
     */
    @JvmName("setTopPaddingForStatusBarHeightExt")
    fun View.setTopPaddingForStatusBarHeight() = setTopPaddingForStatusBarHeight(this)

    /**
     * 显示或关闭加载弹出框
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) showLoadingDialog()
        else hideLoadingDialog()
    }

    /**
     * 获取加载弹出框
     */
    protected open fun getLoadingDialog(): BasePopupView = mLoadingDialog

    /**
     * 展示加载弹出框
     */
    private fun showLoadingDialog(hideSoftInput: Boolean = true) {
        // Shows the popup only if it is not already showing, so repeated calls do not show it
        // twice.
        if (!getLoadingDialog().isShow) getLoadingDialog().show()
    }

    /**
     * 关闭加载弹出框
     */
    private fun hideLoadingDialog(runnable: Runnable? = null) {
        // Dismisses only if not already dismissed. showLoading passes no runnable to run
        // afterwards.
        if (!getLoadingDialog().isDismiss) getLoadingDialog().dismissWith(runnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        //关闭加载弹出框
        showLoading(false)
    }
}
