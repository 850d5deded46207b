/*
 * Gives list fragments a LoadSir load service, created in onViewCreated around the view that
 * subclasses return from registerLoadSir.
 */
package com.valralio.coremodel.mvi

import android.os.Bundle
import android.view.View
import com.kingja.loadsir.core.LoadService
import com.valralio.coremodel.ext.loadServiceInit

/**
 * 列表 Fragment 基类，在视图创建后初始化 LoadSir 加载服务
 */
abstract class BaseListFragment(private val layout: Int) : BaseMviFragment(layout) {
    /**
     * Unset until onViewCreated runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any?>
        protected set
    abstract fun registerLoadSir(): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadsir = loadServiceInit(registerLoadSir())
    }
}
