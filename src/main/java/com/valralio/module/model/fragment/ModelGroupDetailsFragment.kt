/*
 * Shows one model group: its name, description, image pager, model count, favourite icon and two
 * lists of its models. initView reads GROUP_ID and DEVICE_ID from the navigation params and wires
 * the listeners, initData asks ModelsViewModel for the group, and initViewObservable stores and
 * renders each loaded response. The stored modelGroupDetails, together with modelAdapter's
 * isSelectMode and selectedModelIds, decides what the edit and print buttons act on. A successful
 * collect request triggers a fresh group fetch, so the favourite icon follows the reloaded data.
 */
package com.valralio.module.model.fragment

import android.Manifest
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.utils.DataCleanManager
import com.valralio.lib.network.response.ModelDetailsResponse
import com.valralio.lib.network.response.ModelEntity
import com.valralio.module.model.R
import com.valralio.module.model.toPrintModel
import com.valralio.module.model.adapter.ModelPictureAdapter
import com.valralio.module.model.adapter.SelectGroupModelAdapter
import com.valralio.module.model.databinding.FragmentModelGroupDetailsBinding
import com.valralio.module.model.item.itemModelDetailsModels
import com.valralio.module.model.viewmodel.ModelsAction
import com.valralio.module.model.viewmodel.ModelsState
import com.valralio.module.model.viewmodel.ModelsViewModel
import com.valralio.module.model.activity.EditPrinterModelActivity

/**
 * Description 模型套装详情
 */
class ModelGroupDetailsFragment : BaseMviFragment(R.layout.fragment_model_group_details) {
    private val viewBinding by FragmentViewBindingDelegate(FragmentModelGroupDetailsBinding::class.java, this)
    private val mViewModel: ModelsViewModel by fragmentViewModel()

    /**
     * Pager adapter for the group's images, fed with banner or thumbnail pictures in
     * setModelGroupDetailsUi.
     */
    private val modelPictureAdapter by lazy {
        ModelPictureAdapter()
    }
    /**
     * Last group response that loaded; it stays null until the first fetch succeeds, and the edit
     * and print handlers do nothing while it is null.
     */
    var modelGroupDetails : ModelDetailsResponse? = null

    private val modelAdapter by lazy {
        SelectGroupModelAdapter()
    }

    /**
     * Group id from the navigation params, or 0 when absent; every GetModelsGroupInfo dispatch
     * sends it.
     */
    private var modelsGroupId = 0
    /**
     * Device id from the params, passed to printing and to the Epoxy item links but not to the
     * links from rvModels rows.
     */
    var mDeviceId = 0

    /**
     * Only the collect request drives the loading indicator here; the group info fetch does not
     * show it.
     */
    override fun invalidate() {
        withState(mViewModel) {
            showLoading(
                it.collectModelsGroupRequest is Loading
            )
        }
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        modelsGroupId = navigateParams["GROUP_ID"]?.toString()?.toDouble()?.toInt() ?: 0
        mDeviceId = navigateParams["DEVICE_ID"]?.toString()?.toInt() ?: 0
        viewBinding.titleView.initTitle(getString(R.string.model_details_title_group)) {
            findNavController().navigateUp()
        }
        viewBinding.viewPage.adapter = modelPictureAdapter
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        // Turning off vertical scrolling, as with nested scrolling, makes the list lay out all
        // rows and leaves scrolling to the outer container.
        viewBinding.recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        viewBinding.recyclerView.isNestedScrollingEnabled = false
        // Epoxy rows come from buildModels, which reads view model state; setModelGroupDetailsUi
        // calls requestModelBuild to refresh them.
        viewBinding.recyclerView.buildModelsWith {
            buildModels(it)
        }

        viewBinding.rvModels.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        viewBinding.rvModels.isNestedScrollingEnabled = false
        viewBinding.rvModels.adapter = modelAdapter
        // The screen starts out of select mode, so printing covers every model until the user
        // switches.
        modelAdapter.isSelectMode = false
        // Child clicks: the tick icon toggles the row's id in selectedModelIds and redraws only
        // that row, while the row body opens model details.
        modelAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val modelEntity = baseQuickAdapter.getItem(position) as ModelEntity
            if (view.id == R.id.ivSelected) {
                if (modelAdapter.selectedModelIds.contains(modelEntity.id)) {
                    modelAdapter.selectedModelIds.remove(modelEntity.id)
                } else {
                    modelAdapter.selectedModelIds.add(modelEntity.id)
                }
                baseQuickAdapter.notifyItemChanged(position)

                // The label compares counts only; with 3 rows and 3 selected ids it offers
                // cancel-all, and with 2 of 3 it offers select-all.
                viewBinding.btnSelectAll.text = getString(if (modelAdapter.itemCount == modelAdapter.selectedModelIds.size) {
                    R.string.model_select_model_all_cancel
                } else {
                    R.string.model_select_model_all
                })

            } else if (view.id == R.id.clItem) {
                // Opens model details with TYPE 1 but, unlike the Epoxy rows, without DEVICE_ID.
                navigateForDeepLink(
                    getString(com.valralio.lib.common.R.string.navigationToModelDetailsFragment),
                    mutableMapOf(
                        "ID" to modelEntity.id,
                        "TYPE" to 1
                    )
                )

            }

        }
        // Entering select mode selects every model and relabels print as "print selected". Leaving
        // it hides select-all, and printing then uses all models whatever is ticked.
        viewBinding.tvSelect.onClickNoRepeat {
            modelAdapter.isSelectMode = !modelAdapter.isSelectMode
            modelAdapter.notifyDataSetChanged()
            if (modelAdapter.isSelectMode) {
                viewBinding.tvSelect.text = getString(com.valralio.lib.common.R.string.cancel)
                viewBinding.btnSelectAll.visibility = View.VISIBLE
                viewBinding.tvPrintModel.text = getString(R.string.model_details_btn_print_select)
                modelAdapter.selectAllModel(true)
            } else {
                viewBinding.tvSelect.text = getString(R.string.model_select_model_btn)
                viewBinding.btnSelectAll.visibility = View.GONE
                viewBinding.tvPrintModel.text = getString(R.string.model_details_btn_print_all)

            }

        }
        // When every row is selected this clears the selection, otherwise it selects all, and the
        // label flips to match.
        viewBinding.btnSelectAll.onClickNoRepeat {
            if (modelAdapter.itemCount == modelAdapter.selectedModelIds.size) {
                modelAdapter.selectAllModel(false)

                viewBinding.btnSelectAll.text = getString(R.string.model_select_model_all)
            } else {
                modelAdapter.selectAllModel(true)
                viewBinding.btnSelectAll.text = getString(R.string.model_select_model_all_cancel)

            }
        }

        // Collecting needs a login; a successful request is followed by a refetch in
        // initViewObservable.
        viewBinding.ivCollection.onClickNoRepeat {
            if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
                mViewModel.dispatch(ModelsAction.CollectModelsGroup)
            }
        }
        viewBinding.llEditModel.onClickNoRepeat {
            if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
                // Storage read and write permissions must be granted before the editor opens; a
                // refusal only shows a toast.
                PermissionUtils.permission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ).callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        val info = modelGroupDetails
                        // Nothing happens when the details have not loaded or the group has no
                        // models.
                        if(info != null && !info.models.isNullOrEmpty()) {
                            // The last STL model in the group is the one opened for editing
                            var modelId = 0
                            info.models.forEach {
                                if (it.fileExt == "stl") modelId = it.id
                            }
                            // modelId stays 0 when no fileExt equals "stl" exactly (the check is
                            // case-sensitive). For example, models [a.obj, id 7 .stl, id 9 .stl]
                            // open id 9.
                            if(modelId > 0) {
                                EditPrinterModelActivity.launch(requireContext(), modelId)
                            }else {
                                showToast(getString(R.string.model_details_model_editing_not_supported))
                            }
                        }
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(getString(com.valralio.lib.common.R.string.common_permission_application_prompt))
                    }

                }).request()
            }
        }
        viewBinding.llPrintModel.onClickNoRepeat {
            if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
                modelGroupDetails?.let { info ->
                    // In select mode only the ticked models are printed, otherwise the whole group
                    val modelIds = ArrayList(if (modelAdapter.isSelectMode) modelAdapter.selectedModelIds else info.models.map { it.id })
                    // An empty list, such as select mode with nothing ticked, starts no print.
                    if (modelIds.isNotEmpty()) {
                        // A null deviceStatus is sent as 0.
                        toPrintModel(requireContext(), info.userDeviceNum, mDeviceId, info.deviceStatus ?: 0, modelIds, 0, 1)
                    }
                }
            }
        }
    }

    /**
     * Fetches the group once the view is set up; the result arrives through initViewObservable.
     */
    override fun initData() {
        mViewModel.dispatch(
            ModelsAction.GetModelsGroupInfo(
                modelsGroupId
            )
        )
    }

    override fun initViewObservable() {
        // Every success with data replaces modelGroupDetails and redraws the screen; events
        // without data are ignored.
        mViewModel.onAsync(ModelsState::modelGroupInfoRequest) { event ->
            event.data()?.let {
                modelGroupDetails = it
                setModelGroupDetailsUi(it)
            }
        }
        // uniqueOnly keeps one collect result from being handled twice, which would send a second
        // refetch.
        mViewModel.onAsync(
            ModelsState::collectModelsGroupRequest,
            uniqueOnly()
        ) { it ->
            if (it.isSuccess()) {
                mViewModel.dispatch(
                    ModelsAction.GetModelsGroupInfo(
                        modelsGroupId
                    )
                )
            }
        }
    }

    /**
     * Fills the header views and the rvModels list from the given response; the Epoxy list is
     * rebuilt from view model state instead.
     */
    private fun setModelGroupDetailsUi(modelGroupDetails: ModelDetailsResponse) {
        viewBinding.tvModelTitle.text = modelGroupDetails.modelsGroupName
        viewBinding.tvModelDescription.text = modelGroupDetails.description
        // A null or empty description hides the view rather than leaving a blank gap.
        viewBinding.tvModelDescription.visibility = if (modelGroupDetails.description.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        viewBinding.recyclerView.requestModelBuild()
        // The adapter gets a new mutable copy of the models; selectedModelIds is not cleared here.
        modelAdapter.setNewInstance(modelGroupDetails.models.toMutableList())
        viewBinding.tvModelNum.text =
            String.format(getString(R.string.model_details_model_nun), modelGroupDetails.models.size)
        // Only isCollect == 1 shows the favourite icon; any other value shows the not-favourite
        // one.
        viewBinding.ivCollection.setImageResource(if (modelGroupDetails.isCollect == 1) R.mipmap.model_icon_card_favorite else R.mipmap.model_icon_card_favorite_not)
        // Banner images win when present; otherwise the thumbnails are shown, which may be null.
        if (modelGroupDetails.banner.isNullOrEmpty()) {
            modelPictureAdapter.setNewInstance(modelGroupDetails.thumbnail?.toMutableList())
        } else {
            modelPictureAdapter.setNewInstance(modelGroupDetails.banner?.toMutableList())
        }
    }

    /**
     * Adds one Epoxy row per model in state.modelGroupInfo, and nothing when that is null.
     */
    private fun buildModels(controller: EpoxyController) {
        withState(mViewModel) { state ->
            state.modelGroupInfo?.models?.forEach {
                controller.itemModelDetailsModels {
                    // The model id serves as the Epoxy row id, which lets rows keep their identity
                    // across rebuilds.
                    id(it.id)
                    title(it.fileName)
                    fileSize("${DataCleanManager.getFormatSize(it.fileSize)}")
                    // A model without a thumbnail gets an empty picture url.
                    picture(it.thumbnail?.url.orEmpty())
                    // Unlike rvModels rows, this link also passes DEVICE_ID to the details screen.
                    clickListener { _ ->
                        navigateForDeepLink(
                            getString(com.valralio.lib.common.R.string.navigationToModelDetailsFragment),
                            mutableMapOf(
                                "ID" to it.id,
                                "DEVICE_ID" to mDeviceId,
                                "TYPE" to 1
                            )
                        )
                    }
                }
            }
        }
    }
}
