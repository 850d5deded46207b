/*
 * Shows a print confirmation screen for a model passed in navigation params, lets the user set
 * print parameters and a speed mode, and submits a print job through an MVI view model. initView
 * parses the model entity and wires the clicks, initData asks for the default print config and
 * seeds default parameters, and initViewObservable renders the config result and opens print
 * details once a print is added. For print_type 2, images found in the local thumbnail directory
 * are queued before the print is submitted and uploaded one at a time: first a server upload
 * request, then an S3 transfer. Each finished step polls the next entry, and an empty queue
 * dispatches AddPrintData. The model entity is shared mutable state, because the upload callbacks
 * write the returned file ids into it before it is sent.
 */
package com.valralio.module.print.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.lxj.xpopup.XPopup
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.Constants
import com.valralio.lib.common.ext.init
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.common.utils.fileupload.AmazonTool
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.lib.network.entity.PrintParameterEntity
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.PrintSetEntity
import com.valralio.lib.network.request.PrintSizeEntity
import com.valralio.lib.network.request.QueryPrintConfigRequest
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.lib.network.response.UploadFileResponse
import com.valralio.module.print.R
import com.valralio.module.print.databinding.FragmentPrintParameterConfirmationBinding
import com.valralio.module.print.dialog.SetPrintParameterDialog
import com.valralio.module.print.viewmodel.PrintConfirmAction
import com.valralio.module.print.viewmodel.PrintConfirmState
import com.valralio.module.print.viewmodel.PrintConfirmViewModel
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valralio.lib.common.R as CommonR

/**
 * Confirmation screen whose UI updates come from click handlers and onAsync observers rather than
 * from invalidate.
 */
class PrintParameterConfirmationFragment :
    BaseMviFragment(R.layout.fragment_print_parameter_confirmation) {

    private val mViewBinding by FragmentViewBindingDelegate(
        FragmentPrintParameterConfirmationBinding::class.java,
        this
    )

    private val mViewModel: PrintConfirmViewModel by fragmentViewModel()

    /**
     * Set only in initView. initData checks whether it is initialized because initView returns
     * early when the params are missing.
     */
    private lateinit var mPrintModelEntity: PrintModelEntity

    private val amazonTool: AmazonTool by lazy {
        AmazonTool()
    }

    /**
     * FIFO of pending image uploads. prepareUploadQueue rebuilds it, and uploadModelThumbnail
     * removes one entry per step, so only one upload is started at a time.
     */
    private val uploadModelThumbnailQueue: LinkedList<AddModelGroupUploadFileAction> by lazy {
        LinkedList()
    }

    /**
     * Draws nothing on state changes. The speed button and the config views are updated directly
     * instead.
     */
    override fun invalidate() = withState(mViewModel) { state ->

    }

    override fun initView() {
        // The parsed params map is written back as JSON and read as the entity.
        navigateParams["PRINT_TASK_INFO"]?.let {
            mPrintModelEntity = GsonUtils.fromJson(
                GsonUtils.toJson(it),
                PrintModelEntity::class.java
            )
        } ?: run {
            // Without params the screen toasts and leaves. The return skips wiring the click
            // handlers and starting the loading animation.
            showToast(getString(R.string.print_print_confirmation_parameter_error))
            findNavController().navigateUp()
            return
        }
        mViewBinding.apply {
            ivOpenParameterSet.onClickNoRepeat {
                showSetPrintParameterDialog()
            }

            ivClose.onClickNoRepeat {
                findNavController().navigateUp()
            }

            // Flips the flag read from the current state and restyles the button from that local
            // value at once, because invalidate does not redraw it.
            ivPrintSpeed.onClickNoRepeat {
                withState(mViewModel) { state ->
                    val isQuickPrint = !state.isQuickPrint
                    mViewModel.setQuickPrint(isQuickPrint)
                    setPrintSpeedBtnStyle(isQuickPrint)
                    showToast(getString(R.string.print_set_print_parameter_switching_speed_mode_tips))
                }
            }

            // A config that is not loaded and a null or empty cameraId both end in the same toast.
            // Only a non-empty id opens the device monitor deep link.
            btnDeviceMonitor.onClickNoRepeat {
                withState(mViewModel) { state ->
                    state.printConfigDefaultInfo?.let { info ->
                        info.cameraId?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            navigateForDeepLink(
                                getString(CommonR.string.navigationToDeviceMonitorFragment),
                                hashMapOf("CAMERA_ID" to it)
                            )
                        } ?: run {
                            showToast(getString(R.string.print_miss_camera_info_prompt))
                        }
                    } ?: run {
                        showToast(getString(R.string.print_miss_camera_info_prompt))
                    }
                }
            }

            btnAddPrint.onClickNoRepeat {
                checkDeviceTips()
            }

            // Restores the button style from state, which matters when the view is recreated while
            // the view model keeps the flag.
            withState(mViewModel) { state ->
                setPrintSpeedBtnStyle(state.isQuickPrint)
            }

            startWebpGifAni(ivLoading, R.mipmap.model_gif_print_parameter_loading)
        }
    }

    private fun setPrintSpeedBtnStyle(isQuickPrint: Boolean) {
        mViewBinding.ivPrintSpeed.setBackgroundResource(if (isQuickPrint) CommonR.mipmap.common_btn_printing_fast_on else CommonR.mipmap.common_btn_printing_fast_off)
    }

    /**
     * Submission needs printParameter in state, and initData seeds it, so the toast shows only if
     * that has not happened. The print is added only after the user confirms the workbench dialog.
     */
    private fun checkDeviceTips() = withState(mViewModel) { state ->
        state.printParameter?.let {
            DialogUtils.showCommonDialog(
                requireContext(),
                content = getString(R.string.print_view_print_workbench_tips),
                confirmListener = {
                    addPrintData()
                }
            ).show()
        } ?: run {
            showToast(getString(R.string.print_set_print_parameter_tips))
        }
    }

    /**
     * For print_type 2 the queue is rebuilt from files on disk. If none of the images exists, the
     * print is added at once. Otherwise the upload chain starts, and its last step dispatches
     * AddPrintData. Other types submit directly.
     */
    private fun addPrintData() {
        if (mPrintModelEntity.print_type == 2) {
            prepareUploadQueue()
            uploadModelThumbnailQueue.takeIf {
                it.isEmpty()
            }?.let {
                mViewModel.dispatch(PrintConfirmAction.AddPrintData(mPrintModelEntity))
            } ?: uploadModelThumbnail()
        } else {
            mViewModel.dispatch(PrintConfirmAction.AddPrintData(mPrintModelEntity))
        }
    }

    override fun onResume() {
        super.onResume()
        // Switches to light status bar content while this screen is in front. onPause switches it
        // back.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }

    override fun onPause() {
        super.onPause()
        BarUtils.setStatusBarLightMode(requireActivity(), true)
    }

    override fun initData() {
        // initView may have returned without setting the entity. In that case nothing is
        // requested.
        if (!::mPrintModelEntity.isInitialized) return
        withState(mViewModel) {
            // The default config is requested only while state holds none. The default parameters
            // below are dispatched on every call and replace any earlier choice.
            if (it.printConfigDefaultInfo == null) {
                mViewModel.dispatch(PrintConfirmAction.GetPrintConfigDefaultData(QueryPrintConfigRequest().apply {
                    // Only the first device id is sent. An empty list sends null.
                    device_id = if (mPrintModelEntity.deviceIds.isNotEmpty()) {
                        mPrintModelEntity.deviceIds[0]
                    } else {
                        null
                    }
                    // A first model id of 0 or below is sent as null. For example, modelIds [0, 7]
                    // sends null, not 7.
                    models_id = if (mPrintModelEntity.modelIds.isNotEmpty() && mPrintModelEntity.modelIds[0] > 0) {
                        mPrintModelEntity.modelIds[0]
                    } else {
                        null
                    }
                    // Every "***" in the stored local path is replaced with "/" before it is sent.
                    local_model_path = mPrintModelEntity.localModel?.FilePath?.replace(
                        "***",
                        "/"
                    )
                }))
            }
            // Default parameters are one copy with a print size whose size_type is 2. This is what
            // makes checkDeviceTips pass without opening the dialog.
            mViewModel.dispatch(PrintConfirmAction.SetPrintParameter(AddPrintRequest().apply {
                print_num = 1
                print_info = PrintSetEntity().apply {
                    print_size = PrintSizeEntity().apply {
                        size_type = 2
                    }
                }
            }))
        }
    }

    override fun initViewObservable() {
        // Errors are passed to NetworkError. On success the device name, file name, monitor button
        // visibility and thumbnail come from the returned config.
        mViewModel.onAsync(
            PrintConfirmState::printConfigDefaultRequest,
            onFail = {
                NetworkError.error(it)
            }
        ) { result ->
            if (result.isSuccess()) {
                result.data()?.let { info ->
                    mViewBinding.apply {
                        tvDeviceName.text = info.deviceName
                        tvModelName.text = info.fileName
                        // The monitor button is hidden when there is no camera id, which matches
                        // the toast path in its click handler.
                        btnDeviceMonitor.visibility =
                            if (info.cameraId.isNullOrEmpty()) View.GONE else View.VISIBLE

                        // print_type 2 shows the local start image from the thumbnail directory.
                        // Other types use the URL from the config. Either one falls back to the
                        // animated placeholder.
                        if (mPrintModelEntity.print_type == 2) {
                            mPrintModelEntity.startProgressName?.let {
                                GlideUtil.loadImage(
                                    ivModelThumbnail,
                                    Constants.modelThumbnailPath + it
                                )
                            } ?: run {
                                startWebpGifAni(
                                    ivModelThumbnail,
                                    R.mipmap.model_gif_print_parameter_confirmation
                                )
                            }
                        } else {
                            info.startProgress?.url?.let {
                                GlideUtil.loadImage(ivModelThumbnail, it)
                            } ?: run {
                                startWebpGifAni(
                                    ivModelThumbnail,
                                    R.mipmap.model_gif_print_parameter_confirmation
                                )
                            }
                        }
                    }
                }
            }
        }

        // uniqueOnly delivers each result once, so returning to this screen does not replay a
        // finished request and navigate again.
        mViewModel.onAsync(
            PrintConfirmState::addPrintRequest,
            uniqueOnly(),
            onFail = {
                NetworkError.error(it)
            }
        ) { result ->
            if (result.isSuccess()) {
                result.data()?.printRecordIds?.let {
                    // Pops this screen first, then opens the details of the first returned print
                    // record.
                    findNavController().navigateUp()
                    navigateForDeepLink(
                        getString(CommonR.string.navigationToPrintDetailsFragment),
                        mutableMapOf("PRINT_RECORD_ID" to it[0])
                    )
                }
            }
        }
    }

    private fun prepareUploadQueue() {
        // Clears and rebuilds the queue in a fixed order: thumbnail, start image, then end image.
        // Each is added only if its name is set and the file exists. For example, a present
        // thumbnail, a start name whose file is missing and a null end name give one entry.
        uploadModelThumbnailQueue.clear()
        val basePath = Constants.modelThumbnailPath
        mPrintModelEntity.thumbnailName?.let {
            val uploadFileImagePath = basePath + it
            val uploadFileImage = File(uploadFileImagePath)
            if (uploadFileImage.exists()) {
                val uploadFileRequest = UploadFileRequest().apply {
                    init(
                        uploadFileImage,
                        2,
                        "uploadModelThumbnail"
                    )
                }
                uploadModelThumbnailQueue.add(
                    AddModelGroupUploadFileAction(
                        "uploadModelThumbnail",
                        uploadFileRequest,
                        uploadFileImagePath
                    )
                )
            }
        }

        mPrintModelEntity.startProgressName?.let {
            val startProgressImagePath = basePath + it
            val startProgressImage = File(startProgressImagePath)
            if (startProgressImage.exists()) {
                val uploadFileRequest = UploadFileRequest().apply {
                    init(
                        File(startProgressImagePath),
                        2,
                        "uploadModelProgress"
                    )
                }
                // Both progress images share the request tag "uploadModelProgress". Their action
                // keys differ so that uploadModelFile knows which id field to fill.
                uploadModelThumbnailQueue.add(
                    AddModelGroupUploadFileAction(
                        "uploadModelStartProgress",
                        uploadFileRequest,
                        startProgressImagePath
                    )
                )
            }
        }

        mPrintModelEntity.endProgressName?.let {
            val endProgressImagePath = basePath + it
            val endProgressImage = File(endProgressImagePath)
            if (endProgressImage.exists()) {
                val uploadFileRequest = UploadFileRequest().apply {
                    init(
                        File(endProgressImagePath),
                        2,
                        "uploadModelProgress"
                    )
                }
                uploadModelThumbnailQueue.add(
                    AddModelGroupUploadFileAction(
                        "uploadModelEndProgress",
                        uploadFileRequest,
                        endProgressImagePath
                    )
                )
            }
        }
    }

    /**
     * One step of the upload chain. It polls the head of the queue and starts its upload, and
     * every completion path calls back here, so uploads run strictly one after another. When the
     * queue is empty, the entity is submitted with whatever ids were filled in.
     */
    private fun uploadModelThumbnail() {
        uploadModelThumbnailQueue.poll()?.let {
            uploadFile(it.request, it.action)
        } ?: run {
            mViewModel.dispatch(PrintConfirmAction.AddPrintData(mPrintModelEntity))
        }
    }

    /**
     * Every failure path (exception, unsuccessful result, null data) still advances the queue; a
     * cancellation (the screen is gone) does not. A
     * failed image is skipped rather than blocking the print request, and its id field keeps its
     * earlier value.
     */
    private fun uploadFile(uploadFileRequest: UploadFileRequest, action: String) {
        // Runs on the IO dispatcher in the lifecycle scope. This means later steps, including the
        // final dispatch, are started from a background thread.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                UserRepository.instance.uploadFile(uploadFileRequest)
            }.onSuccess {
                if (it.isSuccess()) {
                    // A successful response without data still moves on to the next image.
                    if (it.data() == null) {
                        uploadModelThumbnail()
                    } else {
                        // With data present, the chain continues through the S3 transfer, whose
                        // listener polls the next entry.
                        uploadModelFile(it.data()!!, action)
                    }
                } else {
                    uploadModelThumbnail()
                }
            }.onFailure {
                // Rethrown so coroutine cancellation propagates instead of being treated as an
                // upload failure.
                if (it is CancellationException) throw it
                uploadModelThumbnail()
                NetworkError.error(it)
            }
        }
    }

    /**
     * Needs credentials and a non-empty localPath that names an existing regular file, then
     * transfers that file to filePath with the returned credentials. Synchronized on the fragment
     * instance.
     */
    @Synchronized
    private fun uploadModelFile(fileResponse: UploadFileResponse, action: String) {
        if (fileResponse.credentials == null) {
            return
        }
        if (fileResponse.localPath.isNullOrEmpty()) {
            return
        }

        val uploadFile = File(fileResponse.localPath!!)
        if (!uploadFile.isFile) {
            return
        }

        if (!uploadFile.exists()) {
            return
        }

        amazonTool.uploadFile(
            fileResponse.credentials!!,
            fileResponse.filePath,
            uploadFile,
            object :
                TransferListener {
                // IN_PROGRESS is ignored. COMPLETED and CANCELED both store fileResponse.id in the
                // field chosen by action and then start the next upload. Any other state does
                // nothing here.
                override fun onStateChanged(id: Int, transferState: TransferState) {
                    if (transferState == TransferState.IN_PROGRESS) {
                        return
                    }
                    if (transferState == TransferState.COMPLETED || transferState == TransferState.CANCELED) {
                        when (action) {
                            "uploadModelThumbnail" -> {
                                mPrintModelEntity.thumbnail = fileResponse.id
                            }

                            "uploadModelStartProgress" -> {
                                mPrintModelEntity.start_progress = fileResponse.id
                            }

                            "uploadModelEndProgress" -> {
                                mPrintModelEntity.end_progress = fileResponse.id
                            }

                            else -> {}
                        }
                        uploadModelThumbnail()
                    }
                }

                override fun onProgressChanged(
                    id: Int,
                    bytesCurrent: Long,
                    bytesTotal: Long
                ) {

                }

                // A transfer error moves on without storing an id, so that field keeps its earlier
                // value.
                override fun onError(id: Int, e: Exception) {
                    uploadModelThumbnail()
                }
            })
    }

    /**
     * Builds the dialog entity from the default config, then overlays the current parameters so
     * that reopening the dialog shows earlier choices. Confirm dispatches the edited entity as the
     * new parameters. If the config has not loaded yet, initData is called instead, which requests
     * it and also resets the parameters to defaults.
     */
    private fun showSetPrintParameterDialog() =
        withState(mViewModel) { state ->
            state.printConfigDefaultInfo?.let { defaultInfo ->
                val printParameter = PrintParameterEntity().initData(defaultInfo).apply {
                    fastPrintSupport = defaultInfo.fastPrintSupport
                }
                state.printParameter?.let {
                    printParameter.print_num = it.print_num
                    it.print_info?.let { printInfo ->
                        printParameter.speed = printInfo.speed
                        printParameter.speedValue = printInfo.speedValue
                        printParameter.defaultBedTemp = printInfo.bed_temp
                        printParameter.defaultHotendTemp = printInfo.hotend_temp
                        printParameter.print_size = printInfo.print_size
                    }
                }
                // The popup ignores back presses, outside touches and drags, and it is kept after
                // dismissal. It is shown as a view without a shadow, tied to this fragment's
                // lifecycle.
                XPopup.Builder(context).hasShadowBg(false).customHostLifecycle(lifecycle)
                    .isDestroyOnDismiss(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .isRequestFocus(false)
                    .asCustom(
                        SetPrintParameterDialog(requireContext())
                            .setPrintParameterEntity(printParameter)
                            .onConfirmClick {
                                mViewModel.dispatch(
                                    PrintConfirmAction.SetPrintParameter(
                                        it
                                    )
                                )
                            }
                    ).show()
            } ?: run {
                initData()
            }
        }

    private fun startWebpGifAni(iv: ImageView, @DrawableRes url: Int) {
        // CenterInside is applied both to static bitmaps and to every frame of an animated WebP
        // through WebpDrawableTransformation, so the loading animations scale like still images.
        val transformation: Transformation<Bitmap> = CenterInside()
        Glide.with(this)
            .load(url)
            .optionalTransform(transformation)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
            .into(iv)
    }

    override fun onDestroyView() {
        // Pending S3 transfers are cancelled when the view goes away.
        amazonTool.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removes the whole cached image directory when the fragment is destroyed, so the images
        // used by prepareUploadQueue must be written again before the next visit.
        FileUtils.delete(Constants.modelThumbnailPath)
        super.onDestroy()
    }

    /**
     * action selects the entity field that receives the uploaded id, request is sent to the server
     * upload call, and modelPath holds the local file path.
     */
    data class AddModelGroupUploadFileAction(
        val action: String,
        val request: UploadFileRequest,
        val modelPath: String
    )
}
