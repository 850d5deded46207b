/*
 * Opens a Fragment, named by its deep link, inside NavigationActivity. If that activity is already
 * on top, its last fragment navigates directly. Otherwise ARouter starts the activity with the
 * params under "PARAMS" and the link under "FRAGMENT_DEEP_LINK_URI", so the activity must read
 * those exact extra names. launchForResult always starts a new activity and passes requestCode so
 * the result returns to the caller.
 */
package com.valralio.lib.common.activity

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.valralio.lib.common.ARouterPath
import com.valralio.lib.common.ext.navigateForDeepLink
import com.valralio.lib.common.utils.ProcessUtil
import java.util.HashMap

object NavigationEntrance {


    /**
     *fragmentDeepLink: 目标Fragment的deep link
     */
    fun launch(context: Context, fragmentDeepLink: String, params: HashMap<String, Any>? = null) {
        val currentActivity : Activity = ActivityUtils.getTopActivity()
        // The check matches on the class-name suffix, and the cast below requires that such an
        // activity is an AppCompatActivity.
        if (currentActivity.localClassName.endsWith("NavigationActivity")) {
            // 已在NavigationActivity中，直接由最上层Fragment跳转
            val fragments = (currentActivity as AppCompatActivity).supportFragmentManager.fragments
            // With no fragments attached, the request is dropped, and only the log line below
            // runs.
            if(fragments.isNotEmpty()){
                // The last entry in the fragment list is taken as the topmost fragment to navigate
                // from.
                val currentFragment = fragments[fragments.size - 1]
                currentFragment.navigateForDeepLink(fragmentDeepLink, params)
            }
            Log.d("NavigationEntrance", "navigate fragment")
        } else {
            Log.d("NavigationEntrance", "start NavigationActivity")
            ARouter.getInstance()
                    .build(ARouterPath.NavigationActivity)
                    .withSerializable("PARAMS", params)
                    .withString("FRAGMENT_DEEP_LINK_URI", fragmentDeepLink)
                    .navigation()
        }
    }


    /**
     *fragmentUri: 目标Fragment的deep link
     */
    fun launchForResult(
            activity: Activity,
            fragmentUri: String,
            params: HashMap<String, Any>? = null,
            requestCode : Int
    ) {
        // The activity-and-requestCode form of navigation starts the activity for a result, so the
        // caller receives it with this requestCode.
        ARouter.getInstance()
                .build(ARouterPath.NavigationActivity)
                .withSerializable("PARAMS", params)
                .withString("FRAGMENT_DEEP_LINK_URI", fragmentUri)
                .navigation(activity,requestCode)
    }


    /**
     * True only when the current process name equals the fixed package-style name.
     */
    private fun isMainProcess(context : Context) : Boolean{
        return ProcessUtil.getCurrentProcessName(context) == "com.valralio.printer"
    }

}
