/*
 * Route path string that the ARouter calls use to open NavigationActivity.
 */
package com.valralio.lib.common

object ARouterPath {

    const val NavigationActivity = "/app/activity/NavigationActivity"
}
