/*
 * Shows the user's model groups in an Epoxy list and pages through them from a model list view
 * model. initView reads the fragment arguments into viewType and deviceId and wires
 * pull-to-refresh. getModelList checks login before asking the view model to load. The observers
 * in initViewObservable react to load, delete and uncollect results by rebuilding the list,
 * reloading it or switching the loadsir placeholder. One request object holds the search filters
 * and is reused for refreshes and paging. The device fields filled from a load result feed the
 * navigation and print actions built in buildModels.
 */
package com.valralio.module.model.fragment

import android.os.Bundle
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseListFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.showEmpty
import com.valralio.lib.common.ext.showError
import com.valralio.lib.common.ext.showLogin
import com.valralio.lib.common.ext.toDeepFragment
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.common.viewpager.LoadingRowModel_
import com.valralio.lib.network.request.ModelsGroupsRequest
import com.valralio.module.model.R
import com.valralio.module.model.activity.EditPrinterModelActivity
import com.valralio.module.model.databinding.FragmentModelListBinding
import com.valralio.module.model.item.ItemModelGroupModel_
import com.valralio.module.model.toPrintModel
import com.valralio.module.model.viewmodel.ModelListState
import com.valralio.module.model.viewmodel.ModelListViewModel

/**
 * 模型列表
 */
class ModelListFragment : BaseListFragment(R.layout.fragment_model_list) {
    private val binding by FragmentViewBindingDelegate(FragmentModelListBinding::class.java, this)
    /**
     * A single lazy instance is shared by initView, search and the paging row, so filters set by
     * search stay in force for every later refresh and page load.
     */
    private val request by lazy {
        ModelsGroupsRequest()
    }

    /**
     * The list is redrawn through requestModelBuild in the success observer rather than from here.
     */
    override fun invalidate(): Unit = withState(mViewModel) {

    }

    private val mViewModel: ModelListViewModel by fragmentViewModel()

    companion object {
        private const val KEY_VIEW_TYPE = "KEY_VIEW_TYPE"
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"

        /**
         *
         * @param viewType  2:我的收藏
         */
        fun getInstance(viewType: Int, deviceId: Int) = ModelListFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_VIEW_TYPE, viewType)
                putInt(KEY_DEVICE_ID, deviceId)
            }
        }

    }

    override fun registerLoadSir(): EpoxyRecyclerView {
        return binding.recyclerView
    }

    private var viewType = 0

    /**
     * 用户所拥有的设备
     */
    private var userDeviceNum = 0

    private var deviceId = 0

    private var deviceStatus = 0

    private fun getUserDeviceNum() = userDeviceNum

    private fun getUserDeviceId() = deviceId

    override fun initView() {
        // Missing arguments fall back to 0 for both fields.
        viewType = arguments?.getInt(KEY_VIEW_TYPE, 0) ?: 0
        deviceId = arguments?.getInt(KEY_DEVICE_ID, 0) ?: 0
        // Every load and page request is built from this object, so they all carry this type.
        request.type = viewType
        binding.recyclerView.buildModelsWith {
            buildModels(it)
        }
        binding.refresh.setOnRefreshListener {
            getModelList()
        }
    }

    override fun initData() {
        withState(mViewModel) {
            // The list loads only when the state has no groups, so a state that already holds
            // groups is not fetched again.
            if (it.modelList.isNullOrEmpty()) {
                getModelList()
            }
        }
    }

    private fun getModelList() {
        // When logged out, the login placeholder is shown instead of requesting, and the
        // KEY_USER_LOGIN event below triggers the load later.
        if (LoginManager.instance.isLogin()) {
            // The spinner is turned off again in both the fail and success branches of the list
            // observer.
            binding.refresh.isRefreshing = true
            mViewModel.getModelsGroupList(request)
        } else
            loadsir.showLogin()
    }

    override fun initViewObservable() {

        /**
         * 模型列表
         */
        mViewModel.onAsync(ModelListState::modelGroupsListRequest, uniqueOnly(), onFail = {
            binding.refresh.isRefreshing = false
            loadsir.showError()
            NetworkError.error(it)
        }, onSuccess = {
            binding.refresh.isRefreshing = false
            if (it.isSuccess()) {
                // Only a non-empty item list rebuilds the view and records the device fields; an
                // empty one shows the empty view, with the favorites icon and text when viewType
                // is 2.
                if (!it.data()?.items.isNullOrEmpty()) {
                    binding.recyclerView.requestModelBuild()
                    loadsir.showSuccess()
                    userDeviceNum = it.data()!!.userDeviceNum ?: 0
                    deviceStatus = it.data()!!.deviceStatus ?: 0
                    // A deviceId passed in the arguments is kept; only 0 is replaced, e.g.
                    // argument 0 with a server deviceId of 7 becomes 7, while argument 5 stays 5.
                    if (deviceId == 0)
                        deviceId = it.data()!!.deviceId ?: 0
                } else
                    loadsir.showEmpty(
                        if (viewType == 2) R.mipmap.model_collection_empty else R.mipmap.model_load_empty,
                        getString(if (viewType == 2) R.string.model_no_favorite_data else R.string.model_no_file_data)
                    )
            } else loadsir.showError()
        })


        /**
         * 删除系列
         */
        mViewModel.onAsync(ModelListState::deleteModelGroupRequest, uniqueOnly(), onFail = {
            NetworkError.error(it)
        }, onSuccess = {
            if (it.isSuccess()) {
                // The list reloads only when res is true; false or null leaves it as it is, with
                // no toast.
                if (it.data()?.res == true) {
                    showToast(getString(com.valralio.lib.common.R.string.common_delete_success))
                    getModelList()
                }
            }
        })


        /**
         * 取消收藏
         */
        mViewModel.onAsync(ModelListState::collectModelsGroupRequest, uniqueOnly(), onFail = {
            NetworkError.error(it)
        }, onSuccess = {
            if (it.isSuccess()) {
                // Same rule as delete: the toast and reload happen only when res is true.
                if (it.data()?.res == true) {
                    showToast(getString(R.string.model_cancel_collection_success))
                    getModelList()
                }
            }
        })

        /**
         * 获取最新模型列表
         */
        onLiveBus<Any>("KEY_REFRESH_MODEL_LIST") {
            // Any value posted on this key reloads with the current filters.
            getModelList()
        }

        /**
         * 登录
         */
        onLiveBus<Any>("KEY_USER_LOGIN") {
            getModelList()
        }
    }

    /**
     * An empty key and a modelType of 0 or less become null, so search("", 0) clears both filters
     * before reloading.
     */
    fun search(key: String, modelType: Int) {
        request.models_group_name = key.ifEmpty { null }
        request.models_type_id = if(modelType > 0) modelType else null
        getModelList()
    }

    /**
     * Adds one item per group in state order, each keyed by its group id, then a loading row if
     * more pages remain.
     */
    private fun buildModels(controller: EpoxyController) = withState(mViewModel) { state ->
        state.modelList.forEach { data ->
            val res = ItemModelGroupModel_()
                .id(data.id)
                .item(data)
                .showUpdateBtn(viewType == 1)
                .itemClickListener(View.OnClickListener {
                    // A group holding exactly one model opens model details with the current
                    // device id and TYPE 0; any other count opens the group details screen.
                    if (data.modelsNum == 1) {
                        toDeepFragment(
                            requireContext(), getString(com.valralio.lib.common.R.string.navigationToModelDetailsFragment),
                            hashMapOf("ID" to data.id, "DEVICE_ID" to getUserDeviceId(), "TYPE" to 0)
                        )
                    } else {
                        toDeepFragment(
                            requireContext(),
                            getString(com.valralio.lib.common.R.string.navigationToModelGroupDetailsFragment),
                            hashMapOf("GROUP_ID" to data.id)
                        )
                    }
                })
                .deleteClickListener(View.OnClickListener {
                    deleteModelGroup(data.id)
                })
                .updateClickListener(View.OnClickListener {
                    toDeepFragment(
                        requireContext(),
                        getString(com.valralio.lib.common.R.string.navigationToUpdateModelGroupFragment),
                        hashMapOf("GROUP_ID" to data.id)
                    )
                })
                //编辑模型
                .editModelClickListener(View.OnClickListener {
                    // Opens the editor for the first model in the group.
                    EditPrinterModelActivity.launch(requireContext(),data.models[0].id)
                })
                //打印模型
                .printModelClickListener(View.OnClickListener {
                    // Prints the group's first model using the device count, id and status stored
                    // by the last successful list load.
                    toPrintModel(
                        requireContext(),
                        getUserDeviceNum(),
                        getUserDeviceId(),
                        deviceStatus,
                        arrayListOf(data.models[0].id),
                        0,
                        1
                    )
                })
            controller.add(res)
        }

        state.modelGroups?.pageInfo?.let {
            // The loading row is added only while more pages exist, e.g. page 2 of 5; binding it
            // requests the next page with a false second argument.
            if (it.currentPage < it.totalPage) {
                // The row id includes the current page number, so each page gets a distinct id in
                // Epoxy.
                controller.add(
                    LoadingRowModel_()
                        .id("loading${it.currentPage}")
                        .onBind { _, _, _ ->
                            mViewModel.getModelsGroupList(request, false)
                        }
                )
            }
        }
    }

    /**
     * When viewType is 2, the dialog text and confirm action uncollect the group through
     * collectModelsGroup with 0; otherwise they delete it. The observers above then reload the
     * list on success.
     */
    private fun deleteModelGroup(groupId: Int) {
        DialogUtils.showCommonDialog(requireContext(),
            content = String.format(
                getString(R.string.model_delete_or_cancel_collection_model_group),
                getString(if (viewType == 2) R.string.model_cancel_collection else com.valralio.lib.common.R.string.common_delete)
            ),
            title = getString(if (viewType == 2) R.string.model_cancel_collection else R.string.model_delete_model_group),
            confirmListener = {
                if (viewType == 2) {
                    mViewModel.collectModelsGroup(groupId, 0)
                } else
                    mViewModel.deleteModelsGroup(groupId)
            }).show()
    }
}
