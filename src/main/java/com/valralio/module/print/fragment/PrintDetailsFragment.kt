/*
 * Shows the live state of one print job and lets the user start, pause, resume, abort or delete
 * it, switch fast printing and edit print parameters. onResume asks the view model for the job
 * details, and the result is deep-cloned into mPrintDetailsInfo and drawn by
 * handlePrintDetailsResult. If the MQTT answer and update topics are not subscribed yet,
 * initMqttSubscribe binds the topic objects to the device and record, registers live-bus handlers,
 * and then subscribes. From then on, MQTT messages patch mPrintDetailsInfo and single views.
 * Commands go out as MQTT messages with a 30-second timeout, and their answers or a timeout event
 * hide the loading overlay. onDestroyView unsubscribes the same three topics.
 */
package com.valralio.module.print.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valralio.coremodel.ext.millis2FitTimeSpan
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.lib.common.mqtt.MqttResult
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.common.utils.RandomStringCreate
import com.valralio.lib.common.weight.FitScaleImageView
import com.valralio.lib.network.entity.PrintParameterEntity
import com.valralio.lib.network.enum_.PrintStatus
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.PrintSetRequest
import com.valralio.lib.network.request.UpdatePrintSetRequest
import com.valralio.lib.network.response.FastPrint
import com.valralio.lib.network.response.FastPrintResponse
import com.valralio.lib.network.response.PrintDetailsResponse
import com.valralio.module.print.R
import com.valralio.module.print.adapter.PrepareStatusAdapter
import com.valralio.module.print.databinding.FragmentPrintDetailsBinding
import com.valralio.module.print.dialog.SetPrintParameterDialog
import com.valralio.module.print.entity.PrintActionTopic
import com.valralio.module.print.entity.PrintInfoUpdateTopic
import com.valralio.module.print.viewmodel.PrintAction
import com.valralio.module.print.viewmodel.PrintState
import com.valralio.module.print.viewmodel.PrintViewModel
import jp.wasabeef.glide.transformations.CropTransformation

/**
 * 打印过程详情
 */
class PrintDetailsFragment :
    BaseMviFragment(R.layout.fragment_print_details) {

    private val mViewBinding by FragmentViewBindingDelegate(FragmentPrintDetailsBinding::class.java, this)
    /**
     * Scoped to this fragment. Its state drives the loading overlay in invalidate and the request
     * results handled in initViewObservable.
     */
    val mViewModel: PrintViewModel by fragmentViewModel()

    //详情控制指令的主题类
    private val actionTopic by lazy {
        // Holds the command, answer and fast-print topic strings. It is read by the click
        // handlers, the live-bus keys and onDestroyView, and initMqttSubscribe binds it to the
        // current device and record through updateTopics.
        PrintActionTopic()
    }

    //主动更新详情的主题类
    private val printInfoUpdateTopic by lazy {
        // Holds the prefix of the detail, progress and temperature update topics. It is bound to
        // the device and record by updateTopics, like actionTopic.
        PrintInfoUpdateTopic()
    }

    //准备打印的状态Adapter
    private val prepareStatusAdapter by lazy {
        // Its rows are replaced from prepareStatusData when details load in the PREPARE state and
        // on every progress message.
        PrepareStatusAdapter()
    }

    //接受参数，打印记录ID
    internal var printRecordId = 0

    //打印详情返回属性
    var mPrintDetailsInfo: PrintDetailsResponse? = null

    /**
     * Only the start-print request shows the overlay from state. Every other request hides it in
     * its own onAsync failure callback or in an MQTT handler.
     */
    override fun invalidate() = withState(mViewModel) {
        showLoading(it.startPrintRequest is Loading)

    }

    override fun initView() {
        // A missing PRINT_RECORD_ID falls back to 0. Going through toString lets the argument
        // arrive as either a number or a numeric string; any other string makes toInt throw
        // NumberFormatException.
        printRecordId = (navigateParams.get("PRINT_RECORD_ID")?:0).toString().toInt()
        // Both images share the same bottom-aligned fit, so the progress image, which is cropped
        // from the bottom, lines up over the full thumbnail.
        mViewBinding.ivModelThumbnail.fitScaleType =
            FitScaleImageView.FitScaleType.FIT_CENTER_HORIZONTAL_BOTTOM
        mViewBinding.ivModelProgress.fitScaleType =
            FitScaleImageView.FitScaleType.FIT_CENTER_HORIZONTAL_BOTTOM
        mViewBinding.rvRrepareStatus.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvRrepareStatus.adapter = prepareStatusAdapter

        startWebpGifAni(
            mViewBinding.ivLoading,
            R.mipmap.model_gif_print_parameter_loading
        )
        initClickListener()
    }

    private fun initClickListener() {
        //关闭页面
        mViewBinding.ivClose.onClickNoRepeat {
            findNavController().navigateUp()
        }
        //打印参数设置
        mViewBinding.ivOpenParameterSet.onClickNoRepeat {
            showSetPrintParameterDialog()
        }
        //进入设备画面
        mViewBinding.btnDeviceMonitor.onClickNoRepeat {
            // Before details load, mPrintDetailsInfo is null, so the check fails and the
            // missing-camera toast is shown instead of navigating.
            if (!mPrintDetailsInfo?.device?.cameraId.isNullOrEmpty()) {
                navigateForDeepLink(
                    getString(com.valralio.lib.common.R.string.navigationToDeviceMonitorFragment),
                    hashMapOf(
                        "CAMERA_ID" to (mPrintDetailsInfo?.device?.cameraId ?: "")
                    )
                )
            } else {
                showToast(getString(R.string.print_miss_camera_info_prompt))
            }
        }
        //打印速度切换
        //非快速输出：切换为快速速度
        //快速输出：切换为非快速速度
        mViewBinding.ivPrintSpeed.onClickNoRepeat {
            // Clicks do nothing until details have loaded.
            mPrintDetailsInfo?.apply {
                DialogUtils.showCommonDialog(
                    context = requireContext(),
                    title = getString(com.valralio.lib.common.R.string.common_device_switching_speed_title),
                    content = getString(com.valralio.lib.common.R.string.common_device_switching_speed_tips),
                    confirmListener = {
                        //取反
                        val fastPrint = if (device.fastPrint == FastPrint.CLOSE.ordinal) {
                            FastPrint.OPEN
                        } else {
                            FastPrint.CLOSE
                        }.ordinal

                        val payload =
                            "{\"SessionId\":\"{sessionId}\",\"FastPrint\":${fastPrint}}"
                        val topic = actionTopic.fastPrintActionTopic.toString()
                        val sessionId = RandomStringCreate.getRandomString(16, 2)
                        showLoading(true)
                        MqttClientManage.getInstance().sendMessageTopic(
                            topic = topic,
                            payload = payload,
                            sessionId = sessionId,
                            timeout = 30
                        )
                    }).show()
            }
        }
        //开启/暂停打印
        mViewBinding.ivStartPrint.onClickNoRepeat {
            mPrintDetailsInfo?.apply {
                // WAIT starts the job through the view model's REST request, while pause and
                // resume go out over MQTT. Any status not listed here, such as a finished one,
                // makes the click do nothing.
                when (printStatus) {
                    PrintStatus.WAIT.ordinal -> {//等待打印，启动打印
                        // The result arrives in the startPrintRequest observer, which refreshes
                        // the details.
                        mViewModel.startPrint(id)
                    }
                    PrintStatus.PRINTING.ordinal -> {//打印中，暂停打印
                        val payload = "{\"SessionId\":\"{sessionId}\",\"PrintRecordId\":${id}}"
                        sendMessageTopic(action = "pause", payload)
                    }
                    PrintStatus.PAUSE.ordinal -> {//暂停中，恢复打印
                        val payload = "{\"SessionId\":\"{sessionId}\",\"PrintRecordId\":${id}}"
                        sendMessageTopic(action = "resume", payload)
                    }
                    PrintStatus.PREPARE.ordinal -> {
                        showToast(getString(R.string.print_printing_preparation_tips))
                    }
                }
            }
        }
        //取消/终止打印任务
        mViewBinding.ivEndPrint.onClickNoRepeat {
            mPrintDetailsInfo?.apply {
                // UNKNOWN, PRINTING, PAUSE and PREPARE are aborted over MQTT after confirmation.
                // Every other status, including WAIT, goes to the delete request instead, which
                // matches the cancel label set in handlePrintDetailsResult.
                if (printStatus == PrintStatus.UNKNOWN.ordinal
                    || printStatus == PrintStatus.PRINTING.ordinal
                    || printStatus == PrintStatus.PAUSE.ordinal
                    || printStatus == PrintStatus.PREPARE.ordinal
                ) {
                    // The abort answer arrives on actionAnswerTopic plus "abort" and is handled by
                    // printStatusUpdate with CANCEL.
                    DialogUtils.showCommonDialog(
                        context = requireContext(),
                        title = getString(R.string.print_details_stop_print_task),
                        content = getString(R.string.print_details_stop_print_task_tips),
                        confirmListener = {
                            val payload = "{\"SessionId\":\"{sessionId}\",\"PrintRecordId\":${id}}"
                            sendMessageTopic(action = "abort", payload)
                        }).show()
                } else {
                    //WAIT は削除API  PREPARE は中止API
                    DialogUtils.showCommonDialog(
                        context = requireContext(),
                        content = getString(R.string.print_cancel_printing_tips),
                        confirmListener = {
                            mViewModel.deletePrintTask()
                        }).show()
                }
            }
        }
    }

    /**
     * The details are fetched again on every resume, so changes made while the screen was hidden
     * are shown. The result is handled by the printDetailsRequest observer.
     */
    override fun onResume() {
        super.onResume()
        // Dark status-bar content is switched off while this screen is visible, and onPause
        // switches it back on.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        //获取任务详情
        mViewModel.dispatch(PrintAction.GetPrintDetails(printRecordId))
    }

    override fun onPause() {
        super.onPause()
        BarUtils.setStatusBarLightMode(requireActivity(), true)
    }

    override fun initData() {
    }

    /**
     * Each observer uses uniqueOnly, so the same async result is not handled twice. The lambda
     * before the trailing block runs on failure and only hides the overlay.
     */
    override fun initViewObservable() {
        //打印详情
        mViewModel.onAsync(
            PrintState::printDetailsRequest,
            uniqueOnly(), {
                showLoading(false)
            }) {
            if (it.isSuccess()) {
                it.data()?.apply {
                    // A finished job leaves this screen: it is popped, and the report for the same
                    // id is opened instead.
                    if (PrintStatus.isPrintFinish(printStatus)) {
                        findNavController().navigateUp()
                        navigateForDeepLink(
                            getString(com.valralio.lib.common.R.string.navigationToPrintReportFragment),
                            hashMapOf(
                                "PRINT_RECORD_ID" to id
                            )
                        )
                        return@onAsync
                    }
                    // A deep clone is stored, so later MQTT patches change this copy and not the
                    // object held in the view model state.
                    mPrintDetailsInfo =
                        CloneUtils.deepClone<PrintDetailsResponse>(
                            it.data(),
                            object : TypeToken<PrintDetailsResponse>() {}.type
                        )
                    handlePrintDetailsResult()
                    //Mqtt主题未建立链接，需要重新订阅
                    if (!MqttClientManage.getInstance()
                            .isSubscribedTopic("${actionTopic.actionAnswerTopic}#")
                        || !MqttClientManage.getInstance()
                            .isSubscribedTopic("${printInfoUpdateTopic.printUpdateTopic}#")
                    ) {
                        initMqttSubscribe()
                    }
                }
            }
        }
        //更新打印参数
        mViewModel.onAsync(
            PrintState::updatePrintSetRequest,
            uniqueOnly(), {
                showLoading(false)
            }) {
            if (it.isSuccess()) {
                showToast(getString(com.valralio.lib.common.R.string.common_set_success))
            }
        }
        //开始打印任务
        mViewModel.onAsync(
            PrintState::startPrintRequest,
            uniqueOnly(), {
                showLoading(false)
            }) {
            if (it.isSuccess()) {
                showToast(getString(R.string.print_start_printing))
                //直接刷新打印状态
                mViewModel.dispatch(PrintAction.GetPrintDetails(printRecordId))
            }
        }
        //删除打印任务
        mViewModel.onAsync(
            PrintState::deletePrintTaskRequest,
            uniqueOnly(), {
                showLoading(false)
            }) {
            if (it.isSuccess()) {
                showToast(getString(com.valralio.lib.common.R.string.common_delete_success))
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The order matters. updateTopics must run first so the topic strings carry the device and
     * record, and the handlers are registered before subscribeTopic asks for the topics. All three
     * topics use QoS 1, and "#" is the MQTT multi-level wildcard, so every subtopic below each
     * prefix is received.
     */
    private fun initMqttSubscribe() {
        mPrintDetailsInfo?.apply {
            updateTopics(this.device.deviceNo)
            //处理Mqtt主题强求结果
            handleMqttTopicResult()
            MqttClientManage.getInstance()
                .subscribeTopic(
                    arrayOf(
                        "${actionTopic.actionAnswerTopic}#",
                        actionTopic.fastPrintAnswerTopic,
                        "${printInfoUpdateTopic.printUpdateTopic}#"
                    ), intArrayOf(1, 1, 1)
                )
        }
    }

    /**
     * 处理Mqtt主题强求结果
     */
    private fun handleMqttTopicResult() {
        val TAG = "handleMqttTopicResult"
        //接受打印状态变化及打印基础信息
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>("${printInfoUpdateTopic.printUpdateTopic}detail") {
            Log.d(TAG, "收到打印详情数据更新：$it")
            // The payload is parsed as a typed MqttResult around a full PrintDetailsResponse.
            val entity = GsonUtils.fromJson(
                it.payload,
                object : TypeToken<MqttResult<PrintDetailsResponse>>() {}.type
            ) as MqttResult<PrintDetailsResponse>
            if (entity.isSuccess()) {
                entity.data()?.apply {
                    // The whole object is replaced, not deep-cloned. Values set only locally, such
                    // as a fastPrint taken from an answer, are overwritten by this message.
                    mPrintDetailsInfo = this
                    handlePrintDetailsResult()
                }
            }
        }
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>(
            "${printInfoUpdateTopic.printUpdateTopic}progress"
        ) {
            Log.d(TAG, "收到打印进度更新：$it")
            // A progress message is ignored when its payload is null or when no details have
            // loaded.
            it.payload?.let { payload ->
                mPrintDetailsInfo?.apply {
                    val entity = GsonUtils.fromJson(
                        payload,
                        object : TypeToken<MqttResult<PrintDetailsResponse.PrintProgress>>() {}.type
                    ) as MqttResult<PrintDetailsResponse.PrintProgress>
                    if (!entity.isSuccess()) {
                        return@onLiveBus
                    }

                    entity.data()?.apply {
                        // The new endProgress image is stored, but the thumbnails are redrawn only
                        // on the next call to handlePrintDetailsResult. This block updates only
                        // the texts, the progress background and the preparation list.
                        endProgress = currentProgress
                        printProgress = progress
                        printingTime = printTime
                        prepareStatusData = prepareStatusList
                        //更新打印进度
                        setPrintProgressStyle(progress)
                        setPrintTimeStyle(printTime)
                        // remainingTime is converted to a Long of seconds, and the setter
                        // multiplies it by 1000.
                        setPrintRemainingTimeStyle(remainingTime.toLong())
                        prepareStatusAdapter.setNewInstance(prepareStatusData)
                    }
                }
            }
        }
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>(
            "${printInfoUpdateTopic.printUpdateTopic}temperature"
        ) {
            Log.d(TAG, "收到温度更新：$it")
            // Only the two temperatures are copied into device; the other fields of the parsed
            // DeviceEntity are not used.
            mPrintDetailsInfo?.apply {
                it.payload?.let { payload ->
                    val entity = GsonUtils.fromJson(
                        payload,
                        object : TypeToken<MqttResult<PrintDetailsResponse.DeviceEntity>>() {}.type
                    ) as MqttResult<PrintDetailsResponse.DeviceEntity>
                    if (!entity.isSuccess()) {
                        return@onLiveBus
                    }

                    entity.data()?.apply {
                        device.bedTemp = bedTemp
                        device.hotendTemp = hotendTemp
                        //更新设备温度
                        setDeviceTempStyle(hotendTemp, bedTemp)
                    }
                }
            }
        }
        //接受返回的打印速度切换的结果
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>(
            "${actionTopic.fastPrintAnswerTopic}"
        ) {
            // The overlay is hidden before parsing, so it clears on both success and failure.
            showLoading(false)
            Log.d(TAG, "收到快速打印指令通知")
            val entity = GsonUtils.fromJson(
                it.payload,
                object : TypeToken<MqttResult<FastPrintResponse>>() {}.type
            ) as MqttResult<FastPrintResponse>
            if (!entity.isSuccess()) {
                showToast("${getString(com.valralio.lib.common.R.string.common_set_failed)}  Message:${entity.Message}")
                return@onLiveBus
            }
            // The value falls back in order: the answer's FastPrint, then the current device
            // value, then 0.
            val fastPrint = entity.data()?.FastPrint
                ?: mPrintDetailsInfo?.device?.fastPrint ?: 0
            mPrintDetailsInfo?.device?.fastPrint = fastPrint
            setPrintSpeedBtnStyle(FastPrint.parse(fastPrint))
            showToast(
                String.format(
                    getString(R.string.print_details_set_quick_print_success),
                    if (fastPrint == FastPrint.CLOSE.ordinal) {
                        getString(R.string.print_details_quick_print_close)
                    } else {
                        getString(R.string.print_details_quick_print_open)
                    }
                )
            )
        }
        // Pause, resume and abort answers are told apart by the suffix appended to
        // actionAnswerTopic.
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>(
            "${actionTopic.actionAnswerTopic}pause"
        ) {
            // A successful pause answer sets PAUSE, resume sets PRINTING, and abort sets CANCEL,
            // each through printStatusUpdate.
            printStatusUpdate(
                PrintStatus.PAUSE,
                it.payload,
                getString(R.string.print_details_change_print_status_success_pause)
            )
        }
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>(
            "${actionTopic.actionAnswerTopic}resume"
        ) {
            printStatusUpdate(
                PrintStatus.PRINTING,
                it.payload,
                getString(R.string.print_details_change_print_status_success_resume)
            )
        }
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>(
            "${actionTopic.actionAnswerTopic}abort"
        ) {
            printStatusUpdate(
                PrintStatus.CANCEL,
                it.payload,
                getString(R.string.print_details_change_print_status_success_stop)
            )
        }

        //接受打印过程中设备异常的信息
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>(
            "KEY_DEVICE_ERROR"
        ) {
            // Device errors are only logged here. This handler follows the view lifecycle, like
            // the others.
            Log.d(TAG, "收到设备异常通知：$it")
        }

        //接受mqtt主题请求后，超过30秒响应的情况
        viewLifecycleOwner.onLiveBus<String>("KEY_MQTT_ACTION_OVERTIME") {
            // The overlay is hidden even when the screen is not visible, and the toast appears
            // only when it is.
            showLoading(false)
            //如果不是当前页面，则不显示
            if (!isVisibleToUser) {
                return@onLiveBus
            }
            showToast(getString(com.valralio.lib.common.R.string.common_action_response_timeout_other))
        }
    }

    //更新打印状态
    private fun printStatusUpdate(
        printStatus: PrintStatus,
        payload: String?,
        msg: String
    ) {
        // Handles every pause, resume and abort answer. The payload is parsed without a type
        // parameter because only the success flag and Message are read. On success, only the local
        // status and the start button change; the end button label is left as it was.
        showLoading(false)
        val entity = GsonUtils.fromJson(
            payload,
            MqttResult::class.java
        )
        if (!entity.isSuccess()) {
            showToast("${getString(com.valralio.lib.common.R.string.common_set_failed)}  Message:${entity.Message}")
            return
        }
        showToast(msg)
        // Storing the status here keeps later start/pause clicks consistent with the answer.
        // Example: after a pause answer, printStatus is PAUSE, so the next click sends "resume".
        mPrintDetailsInfo?.printStatus = printStatus.ordinal
        setStartPrintBtnStyle(printStatus)
        //终止任务后销毁页面
        if (printStatus == PrintStatus.CANCEL) {
            findNavController().navigateUp()
            // The report opens with printRecordId from the navigation arguments, not with the id
            // inside the details.
            navigateForDeepLink(
                getString(com.valralio.lib.common.R.string.navigationToPrintReportFragment),
                hashMapOf(
                    "PRINT_RECORD_ID" to printRecordId
                )
            )
        }
    }

    /**
     * 更新逻辑分发主题
     */
    private fun updateTopics(deviceNo: String) {
        // Both topic objects are keyed by the same device number and record id, so commands,
        // answers and updates all refer to this one job.
        actionTopic.updateTopics(deviceNo, printRecordId)
        printInfoUpdateTopic.updateTopics(deviceNo, printRecordId)
    }

    /**
     * 发送MQTT主题请求
     */
    private fun sendMessageTopic(action: String, payload: String) {
        // The action is appended to the command prefix. For example, "pause" goes to actionTopic +
        // "pause", and its answer is expected on actionAnswerTopic + "pause".
        val topics = "${actionTopic.actionTopic}${action}"
        val sessionId = RandomStringCreate.getRandomString(16, 2)
        // The overlay stays up until the matching answer handler or KEY_MQTT_ACTION_OVERTIME hides
        // it.
        showLoading(true)
        MqttClientManage.getInstance().sendMessageTopic(
            topic = topics,
            payload = payload,
            sessionId = sessionId,
            timeout = 30
        )
    }

    /**
     * 处理打印详情接口数据(初始化信息)
     */
    private fun handlePrintDetailsResult() {
        // Draws the whole screen from mPrintDetailsInfo. It runs after a REST load and after each
        // full "detail" MQTT message, and it does nothing while the details are null.
        mPrintDetailsInfo?.apply {
            mViewBinding.tvDeviceName.text = device.deviceName
            mViewBinding.tvModelName.text = fileName
            mViewBinding.btnDeviceMonitor.visibility =
                if (!device.cameraId.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Only WAIT is labelled as cancel, because only WAIT falls through to the delete
            // request in the end-button handler.
            mViewBinding.ivEndPrint.text =
                if (printStatus == PrintStatus.WAIT.ordinal) {
                    getString(R.string.print_details_cancel_print_task)
                } else {
                    getString(R.string.print_details_stop_print_task)
                }

            // While the job is preparing, the progress panel is replaced by the loading panel with
            // the preparation step list.
            if (printStatus == PrintStatus.PREPARE.ordinal) {//打印准备中
                mViewBinding.clProgress.visibility = View.GONE
                mViewBinding.clLoading.visibility = View.VISIBLE
                prepareStatusAdapter.setNewInstance(prepareStatusData)
            } else {
                setPrintProgressStyle(printProgress)
                mViewBinding.clProgress.visibility = View.VISIBLE
                mViewBinding.clLoading.visibility = View.GONE
            }
            setDeviceTempStyle(device.hotendTemp, device.bedTemp)
            setStartPrintBtnStyle(PrintStatus.getStatus(printStatus))
            setPrintSpeedBtnStyle(
                FastPrint.parse(
                    //打印准备的时候设置的是这次打印的参数，其他情况都是设备原先的参数
                    if (printStatus == PrintStatus.PREPARE.ordinal) {
                        printInfo.fastPrint
                    } else {
                        device.fastPrint
                    }
                )
            )
            // The model images are reloaded on every full detail update.
            setPrintProgressImg(this)
            //打印准备中显示状态文字，其他状态显示已打印时间
            if (printStatus == PrintStatus.PREPARE.ordinal) {
                // For example, a status text of "Heating" is shown as "Heating...".
                mViewBinding.tvPrintTotalDuration.text =
                    "${mPrintDetailsInfo?.printStatusText}..."
            } else {
                setPrintTimeStyle(printingTime)
            }
        }
    }
    //设置机器温度
     fun setDeviceTempStyle(hotendTemp: Int, bedTemp: Int) {
        // Temperatures are shown as whole degrees, for example 210 gives "210°C".
        mViewBinding.tvHotendTemp.text = "${hotendTemp}°C"
        mViewBinding.tvBedTemp.text = "${bedTemp}°C"
    }

    //设置已打印的时间
     fun setPrintTimeStyle(printingTime: Long) {
        // printingTime is in seconds: 90 becomes 90000 ms before formatting.
        mViewBinding.tvPrintTotalDuration.text =
            millis2FitTimeSpan(
                (printingTime * 1000),
                4
            )
    }

    //设置剩余时间
    fun setPrintRemainingTimeStyle(remainingTime: Long) {
        // remainingTime is in seconds and is converted to milliseconds like the printed time, then
        // inserted into the estimated-time template.
        mViewBinding.tvEstimatedTime.text = String.format(
            getString(R.string.print_details_estimated_remaining_time),
            millis2FitTimeSpan(
                (remainingTime * 1000),
                4
            )
        )
    }

    //设置打印进度
    fun setPrintProgressStyle(printProgress: Int) {
        // The text shows the raw value with a percent sign. A progress with no matching frame
        // resource gets id 0, and setBackgroundResource(0) removes the background.
        mViewBinding.tvProgress.text = "${printProgress}%"
        mViewBinding.ivProgress
            .setBackgroundResource(getBgForProgress(printProgress.toInt()))
    }

    //打印状态样式切换
    private fun setStartPrintBtnStyle(printStatus: PrintStatus) {
        // Only PRINTING gets the pause icon and PREPARE its own icon; every other status,
        // including WAIT and PAUSE, gets the start icon.
        mViewBinding.ivStartPrint.setBackgroundResource(
            when (printStatus) {
                PrintStatus.PRINTING -> R.mipmap.model_btn_printing_pause
                PrintStatus.PREPARE -> R.mipmap.model_btn_print_preparation
                else -> R.mipmap.model_btn_printing_start
            }
        )
        // Every status other than PRINTING, PREPARE and WAIT, including CANCEL and UNKNOWN, is
        // labelled as resume.
        mViewBinding.ivStartPrint.text = when (printStatus) {
            PrintStatus.PRINTING ->
                getString(R.string.print_details_print_status_pause)
            PrintStatus.PREPARE ->
                getString(R.string.print_details_print_status_preparing)
            PrintStatus.WAIT ->
                getString(R.string.print_details_print_status_start)
            else ->
                getString(R.string.print_details_print_status_resume)
        }
    }

    //设置打印方式
    private fun setPrintSpeedBtnStyle(fastPrint: FastPrint) {
        // Any value other than CLOSE, including one FastPrint.parse maps from an unknown number,
        // shows the "on" icon.
        mViewBinding.ivPrintSpeed.setBackgroundResource(
            if (fastPrint == FastPrint.CLOSE) {
                com.valralio.lib.common.R.mipmap.common_btn_printing_fast_off
            } else {
                com.valralio.lib.common.R.mipmap.common_btn_printing_fast_on
            }
        )
    }

    /**
     * 设置模型图片
     */
    private fun setPrintProgressImg(printDetails: PrintDetailsResponse) {
        // startProgress holds the full-model image. If its size is known, the scale comes from it;
        // otherwise the image is downloaded once to measure it. When startProgress is null, the
        // thumbnail shows an animated placeholder instead.
        printDetails.startProgress?.apply {
            if (height>0 &&width>0) {
                // The scale is height over width. For example, 200 wide and 300 high gives 1.5.
                val scale = height.toDouble() / width.toDouble()
                //计算视图的高度（基于原始宽度授予高度比）
                setThumbnailImageViewScale(scale)
                loadThumbnailImageForView(scale,printDetails)
            }else{
                obtainThumbnailImageSize(this.url,printDetails)
            }
        }?: let {
            startWebpGifAni(mViewBinding.ivModelThumbnail,R.mipmap.model_gif_print_parameter_confirmation);
        }
    }

    /**
     * 为视图加载缩略图
     */
    private fun loadThumbnailImageForView(scale: Double, printDetails: PrintDetailsResponse) {
        // The base height comes from the progress view's current width. For example, scale 1.5 and
        // a width of 400 give 600. At 40% progress, the progress image is cropped to 0.4 × 600 =
        // 240 px from the bottom. Before layout the width is 0, so the crop height becomes 0 and
        // getRequestOptions raises it to 1.
        val ivHeight = scale * mViewBinding.ivModelProgress.width
        Glide.with(requireContext())
            .load(printDetails.startProgress?.url)
            .apply(getRequestOptions(ivHeight.toInt(), mViewBinding.ivModelThumbnail.width))
            .into(mViewBinding.ivModelThumbnail)

        Glide.with(requireContext())
            .load(printDetails.endProgress?.url)
            .apply(
                getRequestOptions(
                    ((printDetails.printProgress / 100.0) * ivHeight).toInt(),
                    mViewBinding.ivModelProgress.width
                )
            )
            .into(mViewBinding.ivModelProgress)
    }

    /**
     * 获取Glide.RequestOptions对象，它配置了用于加载图像的参数。
     * @param finalHeight 裁剪高度
     * @param finalWidth 裁剪宽度
     * @return 请求选项
     */
    private fun getRequestOptions(
        finalHeight: Int,//背景高度
        finalWidth: Int//背景宽度
    ): RequestOptions {
        // A zero or negative height is raised to 1 before cropping. CropType.BOTTOM keeps the
        // bottom part of the image, so the shown slice grows upward as the progress rises.
        return RequestOptions.bitmapTransform(
            CropTransformation(
                finalWidth,
                if (finalHeight > 0) finalHeight else 1,
                CropTransformation.CropType.BOTTOM
            )
        )
    }

    /**
     * 获取缩略图大小
     */
    private fun obtainThumbnailImageSize(
        url: String,
        printDetails: PrintDetailsResponse
    ) {
        // The image is loaded as a bitmap only to read its real size. It then goes through the
        // same scale and load path as when the size is known.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(
                object : CustomTarget<Bitmap>() {
                    // height over width as a Double. For example, a 400×600 bitmap gives 1.5.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        //使用图像加载原始比例
                        val scale = resource.height / resource.width.toDouble()
                        //计算视图的高度（基于原始宽度授予高度比）
                        setThumbnailImageViewScale(scale)
                        loadThumbnailImageForView(scale, printDetails)
                    }

                    // No resource is kept from this target, so there is nothing to release here.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Do nothing
                    }
                })
    }

    /**
     * 根据给定的比例对ImageView进行缩放。
     *
     * @param scale 要应用的比例因子。
     */
    private fun setThumbnailImageViewScale(scale: Double) {
        //计算视图的高度（基于原始宽度授予高度比）
        mViewBinding.ivModelThumbnail.apply {
            // The height is derived from the width in the layout params, not from the measured
            // width. For example, a width of 300 px at scale 1.5 gives 450.
            val lp = layoutParams
            lp.height = (lp.width * scale).toInt()
            layoutParams = lp
        }
        mViewBinding.ivModelProgress.apply {
            val lp = layoutParams
            lp.height = (lp.width * scale).toInt()
            layoutParams = lp
        }
    }

    /**
     * 加载加载动画
     */
    private fun startWebpGifAni(iv: ImageView, @DrawableRes url: Int) {

        // 创建一个变换对象，用于对图片进行缩放
        val transformation: Transformation<Bitmap> = CenterInside()

        // CenterInside is applied to static bitmaps and, through WebpDrawableTransformation, to
        // the frames of an animated WebP, so both kinds keep their aspect ratio.
        Glide.with(this)
            .load(url)
            .optionalTransform(transformation)
            .optionalTransform<WebpDrawable>(
                WebpDrawable::class.java,
                WebpDrawableTransformation(transformation)
            )
            .into(iv)
    }

    /**
     * 根据进度值获取对应的背景资源ID
     *
     * @param progress 进度值
     * @return 对应进度的背景资源ID
     */
    private fun getBgForProgress(progress: Int): Int {
        // Progress is padded to three digits, e.g. 7 gives "pic_progress_3x_00007" and 100 gives
        // "pic_progress_3x_00100". getIdentifier returns 0 when no such mipmap exists.
        val fca = String.format("%03d", progress)
        val strings = "pic_progress_3x_00$fca"
        return resources.getIdentifier(
            strings,
            "mipmap",
            requireContext().packageName
        )
    }

    /**
     * 弹窗
     */
    private var printParameterDialog: BasePopupView? = null

    /**
     * 修改打印参数
     */
    private fun showSetPrintParameterDialog() {
        mPrintDetailsInfo?.let {
            // The dialog starts from the current details. If no details have loaded, the else
            // branch shows an error toast.
            val model = PrintParameterEntity().initData(it)
            // Any earlier dialog is dismissed before a new one replaces it. With
            // isDestroyOnDismiss(false), the popup is not destroyed on dismiss.
            printParameterDialog?.dismiss()
            printParameterDialog = XPopup.Builder(context)
                .hasShadowBg(false)
                .customHostLifecycle(lifecycle) //设置生命周期跟Fragment中的生命周期一致
                .isDestroyOnDismiss(false)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isRequestFocus(false)
                .asCustom(
                    SetPrintParameterDialog(requireContext())
                        .setPrintParameterEntity(
                            model
                        )
                        .onConfirmClick { parameter ->
                            updatePrintParameter(parameter)
                        }
                )
            printParameterDialog?.show()
        }?:let {
            showToast(getString(R.string.print_details_print_info_error))
        }
    }

    /**
     * 更新打印参数
     */
    private fun updatePrintParameter(it: AddPrintRequest) {
        // Only speed, hotend temperature and bed temperature are forwarded. A request is
        // dispatched only when at least one of them differs from the current printInfo. For
        // example, the same speed with bed 60 changed to 65 is sent, and nothing is sent when
        // printInfo is null.
        it.print_info?.let { info ->
            val updatePrintSetRequest = UpdatePrintSetRequest()
            updatePrintSetRequest.print_info = PrintSetRequest().apply {
                speed = info.speed
                hotendTemp = info.hotend_temp
                bedTemp = info.bed_temp
            }
            mPrintDetailsInfo?.printInfo?.apply {
                if (speed != updatePrintSetRequest.print_info?.speed
                    || hotendTemp != updatePrintSetRequest.print_info?.hotendTemp
                    || bedTemp != updatePrintSetRequest.print_info?.bedTemp
                ) {
                    // The local printInfo is not updated here; the updatePrintSetRequest observer
                    // only shows the success toast.
                    mViewModel.dispatch(PrintAction.UpdatePrintSet(updatePrintSetRequest))
                }
            }
        }
    }

    override fun onDestroyView() {
        // These are the same three topics subscribed in initMqttSubscribe, and they are released
        // before the view goes away. The live-bus handlers end with viewLifecycleOwner.
        MqttClientManage.getInstance()
            .unsubscribeTopic(
                arrayOf(
                    "${printInfoUpdateTopic.printUpdateTopic}#",
                    actionTopic.fastPrintAnswerTopic,
                    "${actionTopic.actionAnswerTopic}#"
                )
            )
        super.onDestroyView()
    }
}
