/*
 * Lets the user ask a device for a verification code over MQTT and then bind the device with the
 * typed code through DeviceRepository. initView reads the navigation parameters, builds per-user,
 * per-device topics and subscribes. It then either sends a code request after 500 ms or resumes
 * the 60-second cooldown saved in XKeyValue. Replies and timeouts arrive as live-bus events, while
 * the bind result flows through the Mavericks state in MyViewModel. onDestroyView removes the
 * pending request, cancels the timer and unsubscribes, because their callbacks touch viewBinding.
 */
package com.valralio.module.device.ui.fragment

import android.os.CountDownTimer
import com.valralio.coremodel.ext.setTopPaddingForStatusBarHeight
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.ext.sendLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.lib.common.mqtt.MqttResult
import com.valralio.lib.common.utils.RandomStringCreate
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.response.BindDeviceResponse
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentBingDeviceVerifyCodeBinding

/**
 * 绑定设备之获取验证码
 * 获取验证码，成功跳转绑定成功页面
 *
 */
class BingDeviceVerifyCodeFragment :
    BaseMviFragment(R.layout.fragment_bing_device_verify_code) {

    private val viewModel: MyViewModel by fragmentViewModel()
    val viewBinding: FragmentBingDeviceVerifyCodeBinding by FragmentViewBindingDelegate(
        FragmentBingDeviceVerifyCodeBinding::class.java,
        this
    )
    private var deviceNo = ""
    private var viewType = 0
    /**
     * Holds a template until initMqttSubscribe replaces it with the real environment, user UUID
     * and device number; sendMsgTopic is filled the same way.
     */
    private var subscribeTopic = "{env}/cloud/device_res/{uuid}/{deviceno}/verifycode"
    private var sendMsgTopic = "{env}/app/device/{uuid}/{deviceno}/verifycode"
    private var countDownTimer: CountDownTimer? = null
    private val verifyCodeHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so onDestroyView can remove exactly this callback from
     * verifyCodeHandler.
     */
    private val verifyCodeRunnable = Runnable { this.geiVerifyCode() }

    override fun invalidate() {
        withState(viewModel) {

        }
    }

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        viewBinding.titleView.initTitle("") {
            findNavController().navigateUp()
        }

        //获取跳转传过来的参数
        val paramsMap = getNavigateParams()
        val deviceName = paramsMap["DEVICE_NAME"]?.toString() ?: ""
        deviceNo = paramsMap["DEVICE_NO"]?.toString() ?: ""
        // A missing VIEW_TYPE gives 0, but a present value that is not an integer makes toInt
        // throw NumberFormatException.
        viewType = paramsMap["VIEW_TYPE"]?.toString()?.toInt() ?: 0

        viewBinding.tvDeviceName.text =
            String.format(getString(R.string.device_verify_code_device_name), deviceName)

        initOnClickListener()
        initMqttSubscribe()

        //上次获取绑定设备验证码的时间，相隔1分钟以上才可以重新获取验证码
        val lastTime = XKeyValue.getLong(LAST_GET_BING_DEVICE_VERIFY_CODE_TIME)
        // Whole seconds since the last request, truncated, so 59.9 s becomes 59.
        val timeNnterval = (System.currentTimeMillis() - lastTime) / 1000
        // Only more than 60 seconds triggers a new request. For example, a request 25 s ago gives
        // 25, which is not over 60, so the countdown resumes at 35 and no message is sent.
        if (timeNnterval > GET_VERIFY_CODE_INTERVAL) {
            showLoading(true)
            // The short delay runs the request after initView has finished; the loading dialog
            // stays up until a reply or timeout event hides it.
            verifyCodeHandler.postDelayed(verifyCodeRunnable, 500)
        } else {
            startCountDownTimer(GET_VERIFY_CODE_INTERVAL - timeNnterval.toInt())
        }
    }

    /**
     * 初始化mqtt订阅
     */
    private fun initMqttSubscribe() {
        subscribeTopic =
            "${HttpConstant.env}/cloud/device_res/${LoginManager.instance.userUuid}/$deviceNo/verifycode"
        sendMsgTopic = "${HttpConstant.env}/app/device/${LoginManager.instance.userUuid}/$deviceNo/verifycode"
        MqttClientManage.instance.subscribeTopic(arrayOf(subscribeTopic), intArrayOf(1))
    }

    override fun onResume() {
        super.onResume()
        // Status bar light mode is off while this screen is visible and is switched back on in
        // onPause.
        BarUtils.setStatusBarLightMode(requireActivity(),false)
    }

    override fun onPause() {
        super.onPause()
        BarUtils.setStatusBarLightMode(requireActivity(),true)
    }

    /**
     * 获取验证码（发送mqtt）
     */
    private fun geiVerifyCode() {
        // The timestamp is saved before sending, so leaving and reopening the screen still honours
        // the cooldown.
        XKeyValue.putLong(LAST_GET_BING_DEVICE_VERIFY_CODE_TIME, System.currentTimeMillis())
        startCountDownTimer(GET_VERIFY_CODE_INTERVAL)

        // The payload keeps its placeholder text unchanged, and a freshly generated sessionId is
        // passed to sendMessageTopic as a separate argument.
        val msg = "{\"SessionId\":\"{sessionId}\"}"
        val sessionId: String = RandomStringCreate.getRandomString(16, 2)
        MqttClientManage.instance.sendMessageTopic(sendMsgTopic, msg, sessionId)
    }

    override fun initViewObservable() {

        /**
         * 绑定设备
         */
        viewModel.onAsync(MyState::bindDeviceRequest, uniqueOnly(), {
            showLoading(false)
            NetworkError.error(it)
        }) {
            showLoading(false)
            // A completed but unsuccessful result only hides loading and shows nothing here.
            if (it.isSuccess()) {
                sendLiveBus("KEY_BIND_DEVICE", true)
                // Navigates back first, then opens the completion page only when viewType is 0,
                // passing deviceId or 0 when the response has no data.
                findNavController().navigateUp()
                if (viewType == 0) {
                    this.navigateForDeepLink(
                        getString(com.valralio.lib.common.R.string.navigationToBingDeviceCompleteFragment),
                        mutableMapOf("DEVICE_ID" to (it.data()?.deviceId ?: 0))
                    )
                }
            }
        }

        /**
         * 获取验证码mqtt订阅
         */
        onLiveBus<MqttMessageEntity>(subscribeTopic) {
            showLoading(false)
            // Ignores messages for other topics that reach this key.
            if (subscribeTopic == it.topic) {
                val result = GsonUtils.fromJson(it.payload, MqttResult::class.java)
                if (result.isSuccess()) {
                    showToast(getString(R.string.device_get_verify_code_success))
                } else {
                    showToast(getString(R.string.device_get_verify_code_fail) + " ${result.message}")
                }
            }
        }

        /**
         * mqtt消息超时
         */
        onLiveBus<String>("KEY_MQTT_ACTION_OVERTIME") {
            // The timeout event is shared, so only the "verifycode" tag is handled here.
            if (it == "verifycode") {
                showLoading(false)
                showToast(String.format(getString(R.string.device_get_verify_code_timeout)))
            }
        }
    }

    private fun initOnClickListener() {
        /**
         * 绑定设备
         */
        viewBinding.btnNext.setOnClickListener {
            showLoading(true)
            // The code comes straight from the input view; repeated taps while a bind is Loading
            // are dropped by the ViewModel.
            viewModel.bindDevice(deviceNo, viewBinding.mCodeInputView.getText().toString())
        }

        //获取验证码
        viewBinding.tvGetVerificationCode.setOnClickListener {
            showLoading(true)
            // A manual resend also restarts the cooldown inside geiVerifyCode.
            geiVerifyCode()
        }

        viewBinding.mCodeInputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                //校验是否可以点击下一步
                val isNext = viewBinding.mCodeInputView.getText().toString().length >= 4
                viewBinding.btnNext.isEnabled = isNext
                viewBinding.btnNext.setBackgroundResource(
                    if (isNext) com.valralio.lib.common.R.drawable.common_radius_50_gradient_42c6e2_23e8c2 else com.valralio.lib.common.R.drawable.common_radius_50_line_cccccc_bg_transparent
                )
                viewBinding.btnNext.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (isNext) com.valralio.lib.common.R.color.white else com.valralio.lib.common.R.color.color_cccccc
                    )
                )
            }
        })
    }


    /**
     * 开始倒计时
     */
    private fun startCountDownTimer(time: Int) {
        // A local counter that onTick lowers by one per second, separate from the millisecond
        // value the timer reports.
        var mTime = time
        viewBinding.tvGetVerificationCode.text =
            String.format(getString(R.string.device_resend_verify_code_time), mTime)
        // The duration is time seconds converted to milliseconds, ticking each second; time 35
        // gives a 35000 ms timer.
        countDownTimer = object : CountDownTimer(time.toLong() * 1000, 1000) {
            override fun onTick(p0: Long) {
                mTime -= 1
                viewBinding.tvGetVerificationCode.text =
                    String.format(getString(R.string.device_resend_verify_code_time), mTime)
                // The resend link is disabled only from the first tick, and onFinish restores it
                // together with the resend text.
                viewBinding.tvGetVerificationCode.isEnabled = false
            }

            override fun onFinish() {
                mTime = 0
                viewBinding.tvGetVerificationCode.text =
                    getString(R.string.device_resend_verify_code)
                viewBinding.tvGetVerificationCode.isEnabled = true
                cancel()
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    override fun onDestroyView() {
        // The timer and the pending request are cancelled before the view goes away, because
        // their callbacks write to viewBinding.
        verifyCodeHandler.removeCallbacks(verifyCodeRunnable)
        countDownTimer?.cancel()
        MqttClientManage.instance.unsubscribeTopic(arrayOf(subscribeTopic))
        super.onDestroyView()
    }

    /**
     * Each request field starts as Uninitialized and is replaced by Loading, Success or Fail as
     * execute reports progress.
     */
    data class MyState(
        val bindDeviceRequest: Async<BaseResult<BindDeviceResponse>> = Uninitialized,
        val getDeviceVerifyCodeRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    ) : MavericksState

    /**
     * Each method reads the current state, returns early while its request is Loading, and
     * otherwise runs the repository call and copies each Async stage into its own field.
     */
    class MyViewModel(initialState: MyState) : BaseViewModel<MyState>(initialState) {

        /**
         * 绑定设备
         */
        fun bindDevice(deviceNo: String, verifyCode: String) = withState {
            if (it.bindDeviceRequest is Loading) return@withState
            suspend {
                DeviceRepository.instance.bindDevice(deviceNo, verifyCode)
            }.execute { copy(bindDeviceRequest = it) }
        }

        /**
         * 获取设备验证码
         */
        fun getDeviceVerifyCode(deviceNo: String) = withState {
            if (it.getDeviceVerifyCodeRequest is Loading) return@withState
            suspend {
                DeviceRepository.instance.getDeviceVerifyCode(deviceNo)
            }.execute { copy(getDeviceVerifyCodeRequest = it) }
        }
    }

    companion object {
        /**
         * XKeyValue key under which the time of the last code request is stored in epoch
         * milliseconds.
         */
        const val LAST_GET_BING_DEVICE_VERIFY_CODE_TIME = "LAST_GET_BING_DEVICE_VERIFY_CODE_TIME"
        //获取验证码防止频繁点击的间隔，现定1分钟
        const val GET_VERIFY_CODE_INTERVAL = 60
    }
}
