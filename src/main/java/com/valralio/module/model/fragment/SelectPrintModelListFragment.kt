/*
 * Shows a paged list of model groups from ModelsViewModel so the user can pick a model to print.
 * One ModelsGroupsRequest is built lazily and reused by every load. initData, pull-to-refresh,
 * search and two LiveBus events all load through getModelList. The async result for
 * modelGroupsListRequest switches the LoadSir page state and triggers an Epoxy rebuild.
 * buildModels then renders the groups from state, plus a loading row that asks for the next page
 * when it is bound.
 */
package com.valralio.module.model.fragment

import android.os.Bundle
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.ext.sendLiveBus
import com.valralio.coremodel.mvi.BaseListFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.showEmpty
import com.valralio.lib.common.ext.showError
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.viewpager.LoadingRowModel_
import com.valralio.lib.network.request.ModelsGroupsRequest
import com.valralio.module.model.R
import com.valralio.module.model.databinding.FragmentModelListBinding
import com.valralio.module.model.item.ItemSelectPrintModelModel_
import com.valralio.module.model.viewmodel.ModelsAction
import com.valralio.module.model.viewmodel.ModelsState
import com.valralio.module.model.viewmodel.ModelsViewModel

/**
 * 描述：选择打印的模型
 */
class SelectPrintModelListFragment : BaseListFragment(R.layout.fragment_model_list) {

    companion object {
        private const val KEY_VIEW_TYPE = "KEY_VIEW_TYPE"
        private const val IS_EDIT_MODEL = "IS_EDIT_MODEL"

        /**
         * initView reads both arguments back, falling back to 0 and false when they are absent.
         */
        fun getInstance(viewType: Int, isEditModel: Boolean): SelectPrintModelListFragment {
            val fragment = SelectPrintModelListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_VIEW_TYPE, viewType)
            bundle.putBoolean(IS_EDIT_MODEL, isEditModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by FragmentViewBindingDelegate(FragmentModelListBinding::class.java, this)
    private var viewType = 0

    private var isEditModel = false

    private val mViewModel by fragmentViewModel(ModelsViewModel::class)

    private val request by lazy {
        ModelsGroupsRequest()
    }

    /**
     * Keeps the pull-to-refresh spinner in step with the request, so it shows only while
     * modelGroupsListRequest is Loading.
     */
    override fun invalidate() = withState(mViewModel) {
        binding.refresh.isRefreshing = it.modelGroupsListRequest is Loading
    }

    override fun registerLoadSir() = binding.recyclerView

    override fun initView() {
        viewType = arguments?.getInt(KEY_VIEW_TYPE, 0) ?: 0
        isEditModel = arguments?.getBoolean(IS_EDIT_MODEL, false) ?: false

        // Set once here. The name and type filters written by search stay on the same request, so
        // later refreshes and page loads keep them.
        request.type = viewType

        binding.recyclerView.buildModelsWith {
            buildModels(it)
        }
        binding.refresh.setOnRefreshListener {
            getModelList()
        }
    }

    /**
     * Fetches only when state holds no groups yet, so a view rebuilt over existing data does not
     * reload it.
     */
    override fun initData() = withState(mViewModel) {
        if (it.modelGroups.isNullOrEmpty()) {
            getModelList()
        }
    }

    private fun getModelList() {
        // Dispatches only when the login check returns true. The KEY_USER_LOGIN listener below
        // retries the load once a true login event arrives.
        if (LoginManager.instance.checkLoginAndOpenLoginFragment) {
            mViewModel.dispatch(ModelsAction.GetModelList(request))
        }
    }

    override fun initViewObservable() {
        // A failed request shows the error page and hands the throwable to NetworkError. A
        // successful one with no items shows the empty page.
        mViewModel.onAsync(ModelsState::modelGroupsListRequest, uniqueOnly(), {
            loadsir.showError()
            NetworkError.error(it)
        }) { data ->
            if (data.isSuccess()) {
                val response = data.data()
                if (response?.items.isNullOrEmpty()) {
                    loadsir.showEmpty(R.mipmap.model_load_empty, getString(R.string.model_no_model_data))
                } else {
                    // A rebuild is needed because buildModels reads the groups from view model
                    // state, not from this response.
                    binding.recyclerView.requestModelBuild()
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showError()
            }
        }
        onLiveBus<Boolean>("KEY_REFRESH_MODEL_LIST") {
            getModelList()
        }
        onLiveBus<Boolean>("KEY_USER_LOGIN") {
            if (it) {
                getModelList()
            }
        }
    }

    /**
     * 按名称和类型搜索模型分组
     */
    fun search(key: String, modelType: Int) {
        // Blank keys and non-positive types become null, so search("", 0) clears both filters
        // before reloading.
        request.models_group_name = if (key.isEmpty()) null else key
        request.models_type_id = if (modelType > 0) modelType else null
        getModelList()
    }

    private fun buildModels(controller: EpoxyController) = withState(mViewModel) { state ->
        state.modelGroups.forEach { item ->
            val itemModel = ItemSelectPrintModelModel_()
            itemModel.id(item.id)
            // Edit mode is passed to the item as the string "1", otherwise "0".
            itemModel.viewType(if (isEditModel) "1" else "0")
            itemModel.item(item)
            itemModel.itemClickListener { _ ->
                if (item.modelsNum == 1) {
                    sendLiveBus("KEY_SELECT_PRINT_MODEL", item.models[0])
                }
            }
            controller.add(itemModel)
        }

        state.modelGroupsPageInfo?.let { pageInfo ->
            //是否还有模型分组数据
            if (pageInfo.currentPage < pageInfo.totalPage) {
                val loadingRowModel = LoadingRowModel_()
                loadingRowModel.id("loading${pageInfo.currentPage}")
                loadingRowModel.onBind { model, view, position ->
                    mViewModel.dispatch(ModelsAction.GetModelList(request, false))
                }
                controller.add(loadingRowModel)
            }
        }
    }
}
