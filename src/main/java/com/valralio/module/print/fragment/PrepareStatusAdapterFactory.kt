/*
 * Builds a new PrepareStatusAdapter on every call, so it can serve wherever a no-argument factory
 * function is expected.
 */
package com.valralio.module.print.fragment

import com.valralio.module.print.adapter.PrepareStatusAdapter

/** 任务准备状态适配器工厂 */
internal object PrepareStatusAdapterFactory : () -> PrepareStatusAdapter {
    override fun invoke() = PrepareStatusAdapter()
}
