/*
 * Shows one device's details and sends it commands over MQTT, then reflects the device's answers
 * on screen. initView reads the device id and number from navigation params and wires the
 * temperature seek bar and buttons. It then derives the device's topics and subscribes to its
 * answer and update topics, while initData asks the view model for details. Each successful fetch
 * deep-copies the response into mDeviceDetails, which the buttons and handlers read and partly
 * mutate, and repaints the screen from it. Commands go through sendMessageTopic, whose loading
 * indicator is cleared by the matching answer or timeout event on the live bus, and onDestroyView
 * drops the subscriptions made in initMqttSubscribe.
 */
package com.valralio.module.device.ui.fragment

import android.util.Log
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.valralio.coremodel.ext.format
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.entity.DeviceErrorCode
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.lib.common.mqtt.MqttResult
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.common.utils.RandomStringCreate
import com.valralio.lib.network.response.DeviceDetailsResponse
import com.valralio.lib.network.response.DeviceErrorResponse
import com.valralio.lib.network.response.FastPrint
import com.valralio.lib.network.response.FastPrintResponse
import com.valralio.lib.network.response.Size
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentDeviceDetailsBinding
import com.valralio.module.device.entity.DeviceActionTopic
import com.valralio.module.device.viewmodel.DeviceAction
import com.valralio.module.device.viewmodel.DeviceState
import com.valralio.module.device.viewmodel.DeviceViewModel
import com.valralio.module.device.views.circleseek.BaseBar

/**
 * des：  设备详情
 */
class DeviceDetailsFragment : BaseMviFragment(R.layout.fragment_device_details) {
    private val viewBinding: FragmentDeviceDetailsBinding by FragmentViewBindingDelegate(FragmentDeviceDetailsBinding::class.java, this)
    /**
     * View model scoped to this fragment; its deviceDetailsRequest state is what
     * initViewObservable listens to.
     */
    private val mViewModel: DeviceViewModel by fragmentViewModel()
    /**
     * Numeric id from the DEVICE_ID param, 0 when absent; compared against unbind events and
     * passed to the settings screen.
     */
    private var deviceId = 0
    /**
     * Device number from DEVICE_NO, empty when absent; used both to fetch details and to derive
     * the MQTT topics, so it must be set before initMqttSubscribe runs.
     */
    private var deviceNo = ""
    /**
     * Deep copy of the last successful details response, null until then; every handler that reads
     * it does nothing while it is null, and local edits to targetHotendTemp and fastPrint are
     * written here.
     */
    private var mDeviceDetails: DeviceDetailsResponse? = null
    /**
     * Holds the device's topic names once updateTopics has fed it deviceNo; the same instance
     * builds the subscribe, listen and unsubscribe strings, so they stay identical.
     */
    private val actionTopic: DeviceActionTopic by lazy {
        DeviceActionTopic()
    }

    override fun initView() {
        // Params are read first because initMqttSubscribe, called at the end of this method, needs
        // deviceNo.
        deviceId = navigateParams["DEVICE_ID"]?.toString()?.toInt() ?: 0
        deviceNo = navigateParams["DEVICE_NO"]?.toString() ?: ""
        viewBinding.seekBarTargetTemp.apply {
            setProgressChange(object : BaseBar.ProgressChange {
                // Live preview while dragging: progress is a fraction of hotendMaxTemp, so 0.5
                // with a max of 300 shows 150°C; nothing is sent yet.
                override fun onProgressChange(progress: Float) {
                    mDeviceDetails?.run {
                        viewBinding.tvTargetTempValue.text =
                            "${(deviceInfo.hotendMaxTemp * progress).toInt()}°C"
                    }
                }

                // Only the released value is sent, truncated to Int, so one drag produces one
                // command.
                override fun onProgressFinal(progress: Float) {
                    mDeviceDetails?.run {
                        updateHotendTemp((deviceInfo.hotendMaxTemp * progress).toInt())
                    }
                }
            })
        }
        initOnClickListener()
        initMqttSubscribe()
    }

    private fun initOnClickListener() {
        viewBinding.apply {
            //退出
            ivClose.onClickNoRepeat {
                findNavController().navigateUp()
            }
            //设置
            btnSettingDevice.onClickNoRepeat {
                mDeviceDetails?.run {
                    // Navigation happens only once details are loaded, since deviceName comes from
                    // them.
                    navigateForDeepLink(
                        getString(com.valralio.lib.common.R.string.navigationToSettingDeviceFragment),
                        params = mutableMapOf(
                            KEY_DEVICE_ID to this@DeviceDetailsFragment.deviceId, KEY_DEVICE_NAME to deviceName,
                            KEY_DEVICE_NO to deviceNo
                        )
                    )
                }
            }
            //降低温度
            btnIncreaseTemp.onClickNoRepeat {
                // Lowers the target by one degree while it is above hotendMinTemp; e.g. target 200
                // with min 170 shows and sends 199. updateHotendTemp may still ask for
                // confirmation after the label has changed.
                mDeviceDetails?.run {
                    if (deviceInfo.targetHotendTemp > deviceInfo.hotendMinTemp) {
                        val target = deviceInfo.targetHotendTemp - 1
                        viewBinding.tvTargetTempValue.text = "${target}°C"
                        updateHotendTemp(target)
                    } else {
                        showToast(getString(R.string.device_temperature_reaches_min))
                    }
                }
            }
            //提升温度
            btnReduceTemp.onClickNoRepeat {
                // Raises the target by one degree while it is below hotendMaxTemp, mirroring the
                // button above.
                mDeviceDetails?.run {
                    if (deviceInfo.targetHotendTemp < deviceInfo.hotendMaxTemp) {
                        val target = deviceInfo.targetHotendTemp + 1
                        viewBinding.tvTargetTempValue.text = "${target}°C"
                        updateHotendTemp(target)
                    } else {
                        showToast(getString(R.string.device_temperature_reaches_max))
                    }
                }
            }
            //一键冷却
            btnCooling.onClickNoRepeat {
                mDeviceDetails?.run {
                    // Status 3 or 4 blocks cooling and leveling outright, whereas speed and
                    // temperature changes in that state go through a confirmation dialog instead.
                    if (deviceStatus == 3 || deviceStatus == 4) {
                        showToast(getString(R.string.device_details_prohibit_use_prompt))
                    } else {
                        sendMessageTopic(
                            "cooling", "{\"SessionId\":\"{sessionId}\"}"
                        )
                    }
                }
            }
            //一键调平
            btnLeveling.onClickNoRepeat {
                mDeviceDetails?.run {
                    if (deviceStatus == 3 || deviceStatus == 4) {
                        showToast(getString(R.string.device_details_prohibit_use_prompt))
                    } else {
                        // Leveling passes a timeout of 20 instead of the default 10.
                        sendMessageTopic("leveling", "{\"SessionId\":\"{sessionId}\"}", 20)
                    }
                }
            }
            //切换速度
            ivPrintSpeed.onClickNoRepeat {
                updateFastPrint()
            }
            //打印进度
            btnPrintProgress.onClickNoRepeat {
                mDeviceDetails?.run {
                    // Status 2 opens the model screen with VIEW_TYPE 0; any other status opens the
                    // print record by taskId, and a taskId of 0 or less only shows a toast.
                    if (deviceStatus == 2) {
                        navigateForDeepLink(
                            getString(com.valralio.lib.common.R.string.navigationToModelFragment),
                            params = mutableMapOf(
                                "DEVICE_ID" to this.id,
                                "DEVICE_NO" to this.deviceNo, "VIEW_TYPE" to 0
                            )
                        )
                    } else {
                        if (this.deviceInfo.taskId > 0) {
                            navigateForDeepLink(
                                getString(com.valralio.lib.common.R.string.navigationToPrintDetailsFragment),
                                params = mutableMapOf("PRINT_RECORD_ID" to deviceInfo.taskId)
                            )
                        } else {
                            showToast(getString(R.string.device_details_task_not_synchronized))
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles fastPrint between the CLOSE and OPEN ordinals; any value other than CLOSE's ordinal
     * counts as on and becomes CLOSE. In status 3 or 4 the command waits for the dialog's confirm.
     * The local fastPrint is not changed here; the fast_print answer handler writes it.
     */
    private fun updateFastPrint() {
        mDeviceDetails?.run {
            if (deviceStatus == 3 || deviceStatus == 4) {
                DialogUtils.showCommonDialog(requireContext(),
                    getString(com.valralio.lib.common.R.string.common_device_switching_speed_title),
                    getString(com.valralio.lib.common.R.string.common_device_switching_speed_tips), confirmListener = {
                        val fastPrint =
                            if (deviceInfo.fastPrint == FastPrint.CLOSE.ordinal) FastPrint.OPEN.ordinal
                            else FastPrint.CLOSE.ordinal
                        sendMessageTopic(
                            "fast_print",
                            "{\"SessionId\":\"{sessionId}\",\"FastPrint\":$fastPrint}"
                        )
                    })?.show()
            } else {
                val fastPrint = if (deviceInfo.fastPrint == FastPrint.CLOSE.ordinal ) FastPrint.OPEN.ordinal else FastPrint.CLOSE.ordinal
                sendMessageTopic(
                    "fast_print",
                    "{\"SessionId\":\"{sessionId}\",\"FastPrint\":$fastPrint}"
                )
            }
        }
    }

    /**
     * Status 3 or 4 with temp outside the printing range asks first: e.g. a range of 190 to 240
     * with temp 250 shows the dialog, where confirm stores and sends, and cancel repaints the
     * stored values through setDeviceTempData, resetting label and seek bar. Otherwise the target
     * is stored on the local copy and sent at once, before any answer arrives.
     */
    private fun updateHotendTemp(temp: Int) {
        mDeviceDetails?.let {
            if ((it.deviceStatus == 3 || it.deviceStatus == 4) && (temp > it.deviceInfo.hotendPrintingMaxTemp || temp < it.deviceInfo.hotendPrintingMinTemp)) {
                DialogUtils.showCommonDialog(requireContext(), content = String.format(
                    getString(R.string.device_details_set_temperature_tips),
                    it.deviceInfo.hotendPrintingMinTemp, it.deviceInfo.hotendPrintingMaxTemp
                ), confirmListener = {
                    it.deviceInfo.targetHotendTemp = temp
                    sendMessageTopic(
                        "temperature", "{\"SessionId\":\"{sessionId}\",\"HotendTemp\":$temp}"
                    )
                }, cancelListener = {
                    setDeviceTempData()
                })?.show()
            } else {
                it.deviceInfo.targetHotendTemp = temp
                sendMessageTopic(
                    "temperature", "{\"SessionId\":\"{sessionId}\",\"HotendTemp\":$temp}"
                )
            }
        }
    }

    //发送mqtt 消息
    private fun sendMessageTopic(action: String, payload: String, timeout: Int = 10) {
        // Topic is the action prefix from actionTopic plus the action name; answers arrive on the
        // answer prefix plus the same name, which is how the handlers below pair them.
        val topic = "${actionTopic.getActionTopic()}$action"
        // A fresh random session id is made for every command and handed to the client alongside
        // the payload, which itself holds only the {sessionId} placeholder text.
        val sessionId = RandomStringCreate.getRandomString(16, 2)
        if (MqttClientManage.getInstance().sendMessageTopic(
                topic, payload, sessionId, timeout
            )
        ) {
            // Loading is shown only when the client reports the send as accepted; it is cleared by
            // the matching answer handler or by the overtime event.
            showLoading(true)
        }
    }

    /**
     * Nothing renders from invalidate; the screen updates through onAsync and the live-bus
     * handlers instead.
     */
    override fun invalidate() = Unit

    override fun initData() {
        // The same action is dispatched again on device updates and cooling answers, each success
        // replacing mDeviceDetails.
        mViewModel.dispatch(DeviceAction.GetDeviceDetails(deviceNo))
    }

    override fun initViewObservable() {
        // uniqueOnly passes on only changed values of deviceDetailsRequest; failures go to
        // NetworkError.error, and only successful results touch the screen.
        mViewModel.onAsync(DeviceState::deviceDetailsRequest,
            uniqueOnly(),
            { NetworkError.error(it) }) {
            if (it.isSuccess()) {
                // Deep copy, so the later writes to targetHotendTemp and fastPrint change this
                // copy rather than the object held in state.
                mDeviceDetails = CloneUtils.deepClone(it.data(), object : TypeToken<DeviceDetailsResponse>() {}.type)
                handleDeviceDetailsResult()
            }
        }
        // 监听设备解绑事件
        onLiveBus<Int>("KEY_UNBIND_DEVICE") {
            // Closes only when the unbound id matches this screen's device.
            if (it == deviceId) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * 更新订阅的 MQTT 消息主题
     */
    private fun updateTopics(deviceNo: String) {
        actionTopic.updateTopics(deviceNo)
    }

    /**
     * 用于监听来自 MQTT 消息主题的不同事件，并根据事件类型进行相应的处理。
     */
    private fun handleMqttTopicResult() {
        // 监听设备信息更新事件
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>(actionTopic.getDeviceUpdateTopic()) {
            Log.i("===", "设备信息更新")
            mViewModel.dispatch(DeviceAction.GetDeviceDetails(deviceNo))
        }
        //设置目标温度应答
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>("${actionTopic.getActionAnswerTopic()}temperature") {
            Log.d("====", "设置目标温度应答")
            showLoading(false)
            // When the answer has no message, a localized template is filled with success or fail;
            // otherwise the device's own message is shown as is.
            val result = GsonUtils.fromJson(it.payload, MqttResult::class.java)
            val msg = if (result?.message.isNullOrEmpty()) {
                String.format(
                    getString(R.string.device_action_response_results_temperature),
                    if (result.isSuccess()) getString(R.string.device_action_response_results_success)
                    else getString(R.string.device_action_response_results_fail)
                )
            } else result?.message
            showToast(msg)
        }
        //一键冷却应答
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>("${actionTopic.getActionAnswerTopic()}cooling") {
            Log.d("====", "一键冷却应答")
            showLoading(false)
            val result = GsonUtils.fromJson(it.payload, MqttResult::class.java)
            // Details are re-fetched on every cooling answer, whatever its result.
            mViewModel.dispatch(DeviceAction.GetDeviceDetails(deviceNo))
            val msg = if (result?.message.isNullOrEmpty()) {
                String.format(
                    getString(R.string.device_action_response_results_cooling),
                    if (result.isSuccess()) getString(R.string.device_action_response_results_success)
                    else getString(R.string.device_action_response_results_fail)
                )
            } else result?.message
            showToast(msg)
        }

        //设置打印速度应答
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>("${actionTopic.getActionAnswerTopic()}fast_print") {
            Log.d("====", "设置打印速度应答")
            showLoading(false)
            val result =
                GsonUtils.fromJson<MqttResult<FastPrintResponse?>>(it.payload, object :
                    TypeToken<MqttResult<FastPrintResponse?>>() {}.type)
            // Prefers the fastPrint echoed in the answer, then the local value, then 0; e.g. an
            // answer with no data keeps the current setting and still repaints the button from it.
            var fastPrint = result?.data()?.fastPrint ?: mDeviceDetails?.deviceInfo?.fastPrint
            mDeviceDetails?.deviceInfo?.fastPrint =
                fastPrint ?: 0
            setPrintSpeedBtnStyle(FastPrint.parse(fastPrint ?: 0))
            val msg = if (result?.message.isNullOrEmpty()) {
                String.format(
                    getString(R.string.device_action_response_results_speed),
                    if (result?.isSuccess() == true) getString(R.string.device_action_response_results_success)
                    else getString(R.string.device_action_response_results_fail)
                )
            } else result?.message
            showToast(msg)
        }

        // 监听设备异常上报
        viewLifecycleOwner.onLiveBus<MqttMessageEntity>("KEY_DEVICE_ERROR") {
            Log.d("====", "设备异常上报")
            // Errors are shown only while this screen is visible to the user; otherwise the event
            // is dropped.
            if (!isVisibleToUser) return@onLiveBus
            val result =
                GsonUtils.fromJson<MqttResult<DeviceErrorResponse?>>(it.payload, object :
                    TypeToken<MqttResult<DeviceErrorResponse?>>() {}.type)
            result.data()?.run {
                // errCode is mapped to a title and message by DeviceErrorCode; the dialog keeps
                // its cancel button and labels the confirm button as close.
                val errorInfo = DeviceErrorCode.handleException(errCode)
                DialogUtils.showCommonDialog(requireContext(), errorInfo.title, errorInfo.message,
                    ok = getString(com.valralio.lib.common.R.string.common_close),
                    isHideCancel = false)?.show()
            }
        }

        // 监听指令超时事件
        viewLifecycleOwner.onLiveBus<String>("KEY_MQTT_ACTION_OVERTIME") {
            Log.d("====", "指令超时 action：$it")
            // Loading is cleared even when hidden, so a timed-out command does not leave the
            // spinner up; the toast appears only when visible.
            showLoading(false)
            if (!isVisibleToUser) return@onLiveBus
            showToast(getString(com.valralio.lib.common.R.string.common_action_response_timeout_other))
        }
    }

    //设置MqTTTopic的订阅
    private fun initMqttSubscribe() {
        // Topics must be derived from deviceNo before any topic string below is built.
        updateTopics(deviceNo)
        //订阅
        val topic = arrayOf(
            "${actionTopic.getActionAnswerTopic()}#", actionTopic.getDeviceUpdateTopic()
        )
        // QoS 1 for each of the two topics above; the # wildcard covers the answers to every
        // action.
        val qos = intArrayOf(1, 1)
        MqttClientManage.getInstance().subscribeTopic(topic, qos)
        //动作应答
        handleMqttTopicResult()
    }

    //取消订阅
    override fun onDestroyView() {
        //取消订阅
        MqttClientManage.getInstance().unsubscribeTopic(
            arrayOf(
                "${actionTopic.getActionAnswerTopic()}#", actionTopic.getDeviceUpdateTopic()
            )
        )
        // Unsubscribes the same two strings subscribed in initMqttSubscribe before the base class
        // tears the view down.
        super.onDestroyView()
    }

    /**
     * 设置打印速度按钮样式
     */
    private fun setPrintSpeedBtnStyle(fastPrint: FastPrint) {
        viewBinding.ivPrintSpeed.apply {
            // CLOSE shows the off image; every other value shows the on image.
            setBackgroundResource(
                if (fastPrint == FastPrint.CLOSE) com.valralio.lib.common.R.mipmap.common_btn_printing_fast_off
                else com.valralio.lib.common.R.mipmap.common_btn_printing_fast_on
            )
        }
    }

    //设置坐标补偿
    private fun setCompensation(compensation: Size?) {
        // A null compensation leaves the previous X, Y and Z text in place.
        compensation?.run {
            viewBinding.tvCompensationX.text = x.format()
            viewBinding.tvCompensationY.text = y.format()
            viewBinding.tvCompensationZ.text = z.format()
        }
    }

    /**
     * 填充温度信息
     */
    private fun setDeviceTempData() {
        mDeviceDetails?.run {
            viewBinding.tvCurrentTempValue.text =
                "${deviceInfo.hotendTemp}°C"
            viewBinding.tvTargetTempValue.text =
                "${deviceInfo.targetHotendTemp}°C"
            // Progress is target over hotendMaxTemp, the inverse of the seek bar callback; e.g.
            // 200 of 300 gives about 0.667.
            viewBinding.seekBarTargetTemp.setProgress(deviceInfo.targetHotendTemp.toFloat() / deviceInfo.hotendMaxTemp)
        }
    }

    /**
     * 处理设备详情
     */
    private fun handleDeviceDetailsResult() {
        mDeviceDetails?.let {
            viewBinding.tvDeviceName.text = it.deviceName  //名称
            setDeviceStatusStyle(it.deviceStatus, it.deviceStatusText) //状态
            viewBinding.tvMaterial.text = it.deviceInfo.material    //材料
            setCompensation(it.deviceInfo.compensation) //坐标补偿
            viewBinding.tvDeviceModel.text =
                String.format(getString(R.string.device_action_response_results_other), it.deviceType)//型号
            viewBinding.seekBarTargetTemp.apply {
                // Scale bounds are set before setDeviceTempData positions the thumb.
                setMaxScale(it.deviceInfo.hotendMaxTemp.toFloat())
                setMinScale(it.deviceInfo.hotendMinTemp.toFloat())
            }

            setDeviceTempData() //温度
            setPrintSpeedBtnStyle(FastPrint.parse(it.deviceInfo.fastPrint))
            setPrintBtnStyle(it.deviceStatus)

        }
    }

    private fun setPrintBtnStyle(deviceStatus: Int) {
        viewBinding.btnPrintProgress.apply {
            // Status 2 reads as print now and others as view progress, matching the click branch;
            // the button is hidden only in status 1.
            text =
                getString(if (deviceStatus == 2) R.string.device_print_now else R.string.device_view_printing_progress)
            isVisible = deviceStatus != 1
        }
    }

    //设备状态
    private fun setDeviceStatusStyle(deviceStatus: Int, deviceStatusText: String) {
        viewBinding.tvDeviceState.text = deviceStatusText
        viewBinding.ivDeviceState.setBackgroundResource(
            when (deviceStatus) {
                1 -> com.valralio.lib.common.R.drawable.common_circular_bg_999999
                3, 4 -> com.valralio.lib.common.R.drawable.common_circular_bg_ff9c28
                else -> com.valralio.lib.common.R.drawable.common_circular_bg_23e8c2
            }
        )
    }

    companion object {
        /**
         * Keys for the settings screen's params; this screen itself receives DEVICE_ID and
         * DEVICE_NO instead.
         */
        const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        const val KEY_DEVICE_NO = "KEY_DEVICE_NO"
        const val KEY_DEVICE_NAME = "KEY_DEVICE_NAME"
    }

}
