package com.valralio.lib.common.ext

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @description: 结束下拉或上拉
 * success 参数默认是 true, 即加载/刷新成功;如果传 false, 加载/刷新失败
 */
fun SmartRefreshLayout.finishRefreshOrLoadMore(success: Boolean = true) {
    // Both checks run independently so a layout in either state is finished with the same success
    // flag.
    if (isRefreshing) {
        finishRefresh(success)
    }
    if (isLoading) {
        finishLoadMore(success)
    }
}
