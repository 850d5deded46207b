/*
 * Shows a web page in an X5WebView under a title bar, inside the app's navigation graph. The
 * companion's launch swaps every slash in the URL for a marker before navigating, and initParam
 * swaps the marker back. The web view is inflated from a stub in a posted task, so its page
 * listener and the resume and pause hooks only take effect once that task has run. The page
 * listener drives the title text and the progress bar. Back presses step through the page history
 * before leaving the fragment.
 */
package com.valralio.lib.common.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.R
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.common.databinding.ActivityWebBinding
import com.valralio.lib.common.view.X5WebView
import com.valralio.lib.common.web.WebInterface
import com.tencent.smtt.sdk.WebView

class WebFragment : BaseMviFragment(R.layout.activity_web) {
    companion object {
        const val WEB_URL = "WEB_URL"
        const val REPLACE_VALUE = "***"

        fun launch(context: Context, webUrl: String?) {
            if (webUrl.isNullOrEmpty()) return
            val navId = context.getString(R.string.navigationToWebFragment)
            NavigationEntrance.launch(
                context,
                navId,
                hashMapOf(WEB_URL to webUrl.replace("/", REPLACE_VALUE))
            )
        }
    }

    /*webView*/
    private var x5webView: X5WebView? = null

    /*参数*/
    private var webUrl = ""

    private val viewBinding: ActivityWebBinding by FragmentViewBindingDelegate(ActivityWebBinding::class.java, this)

    private val mWebInterface: WebInterface by lazy {
        WebInterface(activity)
    }

    /**
     * Reverses the marker swap from launch, and becomes "" when the parameter is missing.
     */
    override fun initParam() {
        webUrl =
            navigateParams[WEB_URL]?.toString()?.replace(REPLACE_VALUE, "/")
                .orEmpty()
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        viewBinding.tvTitle.initTitle("") {
            findNavController().navigateUp()
        }

        // The page's interface can hide or show the title bar through this listener.
        mWebInterface.setMWebListener(object : WebInterface.WebListener {
            override fun showTitle(titleType: Boolean?) {
                if (titleType!!) {
                    viewBinding.tvTitle.visibility = View.VISIBLE
                } else {
                    viewBinding.tvTitle.visibility = View.GONE
                }
            }

            override fun onStartAlbum() {
            }
        })
        // Inflation waits for a posted task, so initView has already returned when the web view is
        // created.
        viewBinding.tvTitle.post {
            viewBinding.viewWeb.inflate()
            x5webView = view?.findViewById<View>(R.id.inflatedStart)
                ?.findViewById(R.id.x5webView)
            // The fragment's own onResume can run while x5webView is still null and then skip it,
            // so the web view and page are resumed here instead.
            x5webView?.onResume()
            x5webView?.evaluateJavascript("javascript:onResume()") { }
            x5webView?.setWebInterface(mWebInterface)
            x5webView?.loadUrl(webUrl)
            // The page's own title replaces the empty one set above, keeping the same
            // up-navigation action.
            x5webView?.onWebPageChangeListener =
                object : X5WebView.OnWebPageChangeListener {
                    override fun onReceivedTitle(webView: WebView?, webTitle: String) {
                        viewBinding.tvTitle.initTitle(webTitle) {
                            findNavController().navigateUp()
                        }
                    }

                    override fun onPageStart(webView: WebView?, webUrl: String?) {
                        viewBinding.loadProgressBar.isVisible = true
                    }

                    override fun onPageFinished(webView: WebView?, webUrl: String?) {
                        viewBinding.loadProgressBar.isVisible = false
                    }

                    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                        viewBinding.loadProgressBar.progress = newProgress
                    }
                }
        }

        //返回上一页面
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                // The choice between page history and leaving the fragment runs in a later
                // main-looper message, not inside the dispatcher call.
                override fun handleOnBackPressed() {
                    //返回上一页
                    Handler(Looper.getMainLooper()).post {
                        if (x5webView?.canGoBack() == true) {
                            x5webView?.goBack()
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                }
            })
    }

    override fun invalidate() {
    }

    /**
     * Forwards resume to the web view and calls the page's onResume script function.
     */
    override fun onResume() {
        super.onResume()
        if (x5webView != null) {
            x5webView?.onResume()
            x5webView?.evaluateJavascript("javascript:onResume()") { }
        }
    }

    override fun onPause() {
        super.onPause()
        x5webView?.let {
            it.onPause()
            it.evaluateJavascript("javascript:onPause()") { }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        x5webView?.destroy()
    }
}
