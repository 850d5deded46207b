/*
 * Shows either a multi-colour model group (TYPE 0) or a single model (any other TYPE), whose id,
 * device id and type come from the navigation params read in initView. initData then dispatches
 * the matching query, and it relies on initView having already set viewType and modelsId. The
 * onAsync observers in initViewObservable fill the picture pager, the title, the collect icon and
 * the text block that setModelGroupDetailsUi builds. The print and slice buttons read the current
 * ModelsState to choose a model, and a successful collect or uncollect runs the detail query
 * again.
 */
package com.valralio.module.model.fragment

import android.Manifest
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.ext.millis2FitTimeSpan
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.utils.DataCleanManager
import com.valralio.lib.network.entity.PictureEntity
import com.valralio.lib.network.response.ModelEntity
import com.valralio.module.model.R
import com.valralio.module.model.activity.EditPrinterModelActivity
import com.valralio.module.model.adapter.ModelPictureAdapter
import com.valralio.module.model.databinding.FragmentModelDetailsBinding
import com.valralio.module.model.toPrintModel
import com.valralio.module.model.viewmodel.ModelsAction
import com.valralio.module.model.viewmodel.ModelsState
import com.valralio.module.model.viewmodel.ModelsViewModel

/**
 * 模型详情
 */
class ModelDetailsFragment : BaseMviFragment(R.layout.fragment_model_details) {

    private val viewBinding by FragmentViewBindingDelegate(FragmentModelDetailsBinding::class.java, this)
    private val mViewModel: ModelsViewModel by fragmentViewModel()
    private val modelPictureAdapter: ModelPictureAdapter by lazy {
        ModelPictureAdapter()
    }
    /**
     * Holds the group id or the model id, depending on viewType, and is 0 when the ID param is
     * missing.
     */
    private var modelsId = 0
    /**
     * Starts from the DEVICE_ID param; when that is 0, the first successful detail response fills
     * it in.
     */
    var deviceId: Int = 0

    /**
     * 模型详情（0查询多色模型组详情,1查询单色模型详情）
     */
    var viewType: Int = 0

    /**
     * Only the collect request drives the loading indicator; the two detail queries never toggle
     * it here.
     */
    override fun invalidate() = withState(mViewModel) {
        showLoading(it.collectModelsGroupRequest is Loading)
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        // A missing param falls back to 0, but a param whose text is not an integer makes toInt()
        // throw.
        modelsId = navigateParams["ID"]?.toString()?.toInt() ?: 0
        deviceId = navigateParams["DEVICE_ID"]?.toString()?.toInt() ?: 0
        viewType = navigateParams["TYPE"]?.toString()?.toInt() ?: 0
        viewBinding.titleView.initTitle(if (viewType == 0) getString(R.string.model_details_title_group) else getString(R.string.model_details_title_model)) {
            findNavController().navigateUp()
        }
        // Only groups can be collected, so a single model hides the icon.
        viewBinding.ivCollection.isVisible = viewType == 0
        viewBinding.viewPage.setAdapter(modelPictureAdapter)
        //收藏
        viewBinding.ivCollection.onClickNoRepeat {
            // The collect action is dispatched only when the login check property returns true.
            if (LoginManager.instance.checkLoginAndOpenLoginFragment) mViewModel.dispatch(ModelsAction.CollectModelsGroup)
        }
        //模型打印
        viewBinding.llPrintModel.onClickNoRepeat {
            if (LoginManager.instance.checkLoginAndOpenLoginFragment)
                withState(mViewModel) {
                    var modelEntity: ModelEntity? = null
                    var maxNum = 0
                    var deviceStatus = 0
                    // If both group info and model info are present, modelInfo wins because it is
                    // checked second, whatever viewType is.
                    if (it.modelGroupInfo != null) {
                        // Takes the group's first model. An empty models list leaves it null.
                        modelEntity = it.modelGroupInfo.models.firstOrNull()
                        maxNum = it.modelGroupInfo.userDeviceNum
                        deviceStatus = it.modelGroupInfo.deviceStatus ?: 0
                    }
                    if (it.modelInfo != null) {
                        modelEntity = it.modelInfo
                        maxNum = it.modelInfo.userDeviceNum ?: 0
                        deviceStatus = it.modelInfo.deviceStatus ?: 0
                    }
                    // Nothing happens when no model was found, for example when the group's models
                    // list is empty; otherwise exactly one model id is passed.
                    if (modelEntity != null) toPrintModel(
                        requireContext(),
                        maxNum,
                        deviceId,
                        deviceStatus,
                        arrayListOf(modelEntity.id),
                        0,
                        1
                    )
                }
        }
        //模型切片
        viewBinding.llEditModel.onClickNoRepeat {
            // Storage read and write permissions are requested before the slicing editor opens,
            // and a denial shows a prompt toast.
            if (LoginManager.instance.checkLoginAndOpenLoginFragment) PermissionUtils.permission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() = withState(mViewModel) {
                    val modelEntity =
                        if (viewType == 0 && it.modelGroupInfo != null) it.modelGroupInfo.models.firstOrNull() else it.modelInfo
                    if (modelEntity != null)
                        EditPrinterModelActivity.launch(requireContext(), modelEntity.id)
                }

                override fun onDenied() {
                    ToastUtils.showShort(getString(com.valralio.lib.common.R.string.common_permission_application_prompt))
                }
            }).request()
        }
    }

    /**
     * Also called again after a successful collect toggle, so the collect icon reflects the
     * reloaded isCollect.
     */
    override fun initData() {
        //查询模型组详情/模型详情
        if (viewType == 0) getModelsGroupInfo() else getModelsInfo()
    }

    /**查询单色模型详情*/
    private fun getModelsInfo() =
        mViewModel.dispatch(ModelsAction.GetModelsInfo(modelsId))

    /**查询多色模型组详情*/
    private fun getModelsGroupInfo() =
        mViewModel.dispatch(ModelsAction.GetModelsGroupInfo(modelsId))

    override fun initViewObservable() {
        //查询单色模型详情
        mViewModel.onAsync(
            ModelsState::modelInfoRequest,
            onSuccess = {
                if (it.isSuccess()) it.data()?.run {
                    // An explicit DEVICE_ID param is kept; only a 0 is replaced, and a null
                    // response value leaves it at 0.
                    if (this@ModelDetailsFragment.deviceId == 0) this@ModelDetailsFragment.deviceId = this.deviceId ?: 0
                    setModelGroupDetailsUi(this)
                }
            },
            onFail = { NetworkError.error(it) }
        )
        //查询多色模型组详情
        mViewModel.onAsync(
            ModelsState::modelGroupInfoRequest,
            onSuccess = {
                if (it.isSuccess()) it.data()?.run {
                    if (this@ModelDetailsFragment.deviceId == 0) this@ModelDetailsFragment.deviceId = this.deviceId ?: 0
                    viewBinding.tvModelTitle.text = modelsGroupName
                    // Banner pictures are preferred, and the thumbnail list is used only when the
                    // banner is null or empty.
                    if (!banner.isNullOrEmpty()) modelPictureAdapter.setNewInstance(banner.toMutableList()) else modelPictureAdapter.setNewInstance(
                        thumbnail?.toMutableList()
                    )
                    // An isCollect of 1 shows the filled icon, and any other value shows the
                    // unfilled one.
                    viewBinding.ivCollection.setImageResource(
                        if (isCollect == 1) R.mipmap.model_icon_card_favorite else R.mipmap.model_icon_card_favorite_not
                    )
                    models?.run {
                        // Only the first model of the group supplies the file, time, size and
                        // gcode details.
                        if (!this.isNullOrEmpty()) setModelGroupDetailsUi(this[0])
                    }
                }
            },
            onFail = { NetworkError.error(it) })
        //收藏、取消模型
        mViewModel.onAsync(
            ModelsState::collectModelsGroupRequest,
            uniqueOnly(),
            onSuccess = { if (it.isSuccess()) initData() },
            onFail = { NetworkError.error(it) })
    }

    /**模型详情参数UI*/
    private fun setModelGroupDetailsUi(modelInfo: ModelEntity) {
        // Collects one line per detail, each followed by a newline except the final size line.
        val sbContent = StringBuffer("")
        //模型组详情
        if (viewType == 0) {
            sbContent.append(
                String.format(
                    getString(R.string.model_details_file_name),
                    modelInfo.fileName
                )
            ).append("\n")
        } else {
            viewBinding.tvModelTitle.text = modelInfo.fileName
            modelInfo.thumbnail?.run {
                val imageList: MutableList<PictureEntity> = mutableListOf()
                imageList.add(this)
                modelPictureAdapter.setNewInstance(imageList)
            }
        }
        //上传时间
        sbContent.append(
            String.format(
                getString(R.string.model_details_upload_time),
                TimeUtils.millis2String((modelInfo.createdAt ?: 0L) * 1000L)
            )
        )
            .append("\n")
        //文件大小
        sbContent.append(
            String.format(
                getString(R.string.model_details_file_size),
                DataCleanManager.getFormatSize(modelInfo.fileSize)
            )
        )
            .append("\n")
        modelInfo.extraInfo?.run {
            // These defaults are used when extraInfo has no size.
            var mSize = "0*0*0mm"; var mModelTitle = ""
            size?.run {
                //模型尺寸/切片尺寸
                mSize = "${this.X}*${this.Y}*${this.Z}mm"
                mModelTitle =
                    if (modelInfo.fileExt == "stl")
                        getString(R.string.model_details_actual_size)
                    else
                        getString(R.string.model_details_slice_size)
            }
            sbContent.append(String.format(mModelTitle, mSize))
            //gcode模型特有打印参数
            if (modelInfo.fileExt == "gcode") {
                // Only gcode files reveal this panel, and nothing in this method hides it again.
                viewBinding.viewModelGcodeDetails.root.isVisible = true
                viewBinding.viewModelGcodeDetails.tvPrintTime.text =
                    if (estimate > 0) millis2FitTimeSpan(
                        estimate * 1000,
                        4
                    ) else "None"
                // The print-model field is always "None".
                viewBinding.viewModelGcodeDetails.tvPrintModel.text = "None"
                viewBinding.viewModelGcodeDetails.tvPrintMaterial.text =
                    if (defaultMaterial.isNullOrEmpty()) "None" else defaultMaterial
                // Zero or negative layer, height and support values display as "None".
                viewBinding.viewModelGcodeDetails.tvPrintNum.text =
                    if (totalLayers > 0) totalLayers.toString() else "None"
                viewBinding.viewModelGcodeDetails.tvPrintHeight.text =
                    if (layerHeight > 0) layerHeight.toString() else "None"
                viewBinding.viewModelGcodeDetails.tvPrintSpeed.text =
                    if (speed.isNullOrEmpty()) "None" else speed
                viewBinding.viewModelGcodeDetails.tvPrintBrace.text =
                    if (support > 0) support.toString() else "None"
            }
        }
        // Replaces the description text in full on each call, so a reload does not duplicate
        // lines.
        viewBinding.tvDescribe.text = sbContent
    }

}
