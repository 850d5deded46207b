/*
 * Looks up the current process's name among the running app processes by matching its pid.
 */
package com.valralio.lib.common.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * 进程工具
 */
object ProcessUtil {

    /**
     * 当前进程名，找不到时为 null
     */
    fun getCurrentProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Null when the list is unavailable or no entry has this pid.
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
