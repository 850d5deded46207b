/*
 * Shows a device's current and latest firmware versions and lets the user start an over-the-air
 * update through MQTT. The view model loads the version info once into Mavericks state, and the
 * observer fills in the labels and shows the update button only when the two versions differ.
 * Pressing the button publishes a command on the device's OTA topic and shows a loading state. The
 * loading state ends when a reply arrives on the answer topic or when an "ota" timeout event comes
 * over the live bus.
 */
package com.valralio.module.device.ui.fragment

import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.lib.common.utils.RandomStringCreate
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.response.DeviceVersionResponse
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentDeviceUpgradeBinding

class DeviceUpgradeFragment : BaseMviFragment(R.layout.fragment_device_upgrade) {

    /**
     * The single async slot starts as Uninitialized and moves through Loading to Success or Fail
     * as the request runs.
     */
    data class DeviceUpgradeState(
        val deviceVersionRequest: Async<BaseResult<DeviceVersionResponse>> = Uninitialized
    ) : MavericksState

    class DeviceUpgradeViewModel(initialState: DeviceUpgradeState) :
        BaseViewModel<DeviceUpgradeState>(initialState) {

        /**
         * If a request is already in flight, the call is skipped, so repeated calls do not start
         * duplicate requests. Each stage of the request is copied into state by execute.
         */
        fun getDeviceVersion(deviceId: Int) = withState {
            if (it.deviceVersionRequest is Loading) {
                return@withState
            }
            suspend {
                DeviceRepository.instance.getDeviceVersion(deviceId)
            }.execute {
                copy(deviceVersionRequest = it)
            }
        }

    }

    private val binding by FragmentViewBindingDelegate(FragmentDeviceUpgradeBinding::class.java, this)

    private val mViewModel: DeviceUpgradeViewModel by fragmentViewModel()

    /**
     * If the argument is missing, this stays 0, because Bundle.getInt returns 0 for an absent key.
     */
    private var deviceId: Int = 0

    // Placeholders are filled in by initMqttSubscribe()
    private var ACTION_ANSWER_TOPIC = "{env}/cloud/device_res/{uuid}/{deviceNo}/ota"
    private var ACTION_TOPIC = "{env}/app/device/{uuid}/{deviceNo}/ota"
    private var deviceNo = ""

    override fun initView() {
        // This must be set before initMqttSubscribe runs, because both topics are built from it.
        // An empty value leaves that path segment empty.
        deviceNo = arguments?.getString(DEVICE_NO) ?: ""
        deviceId = arguments?.getInt("KEY_DEVICE_ID") ?: 0

        setTopPaddingForStatusBarHeight(binding.container)
        binding.titleView.initTitle(getString(R.string.device_firmware_update)) {
            findNavController().navigateUp()
        }

        initMqttSubscribe()
        binding.btnDeviceUpgrade.onClickNoRepeat {
            // The loading state stays up until either the answer-topic message or the "ota"
            // timeout handler below clears it.
            showLoading(true)
            // This code sends the braces text literally. The random session id is passed
            // separately in sendMessageTopic.
            val payload = """{"SessionId":"{sessionId}"}"""
            sendMessageTopic(ACTION_TOPIC, payload)
        }
    }

    override fun invalidate() {

    }

    override fun initData() {
        mViewModel.getDeviceVersion(deviceId)
    }

    override fun initViewObservable() {
        // uniqueOnly delivers each distinct Async value once, so a finished result is not applied
        // again when the view is recreated.
        mViewModel.onAsync(
            DeviceUpgradeState::deviceVersionRequest,
            deliveryMode = uniqueOnly(),
            onFail = { NetworkError.error(it) },
            onSuccess = {
                if (it.isSuccess()) {
                    binding.tvCurrentVersion.text = it.data()?.currentVersion
                    binding.tvLastVersion.text = it.data()?.lastVersion?.versionName
                    // The server text contains literal backslash escapes. For example, "a\nb"
                    // written as four characters becomes "a", a newline, then "b".
                    binding.tvVersionDesc.text = (it.data()?.lastVersion?.versionDesc ?: "")
                        .replace("\\r", "\r")
                        .replace("\\n", "\n")
                    // With "1.0.2" against "1.0.3" the button is visible. If both values are null
                    // they compare equal, so the button is hidden.
                    binding.btnDeviceUpgrade.visibility =
                        if (it.data()?.currentVersion != it.data()?.lastVersion?.versionName) View.VISIBLE else View.GONE
                }
            }
        )

        onLiveBus<String>("KEY_MQTT_ACTION_OVERTIME") {
            if (it == "ota") {
                showLoading(false)
                showToast(getString(com.valralio.lib.common.R.string.common_action_response_timeout_other))
            }
        }
        // The bus key is whatever ACTION_ANSWER_TOPIC holds when this line runs. It matches the
        // subscribed topic only after initMqttSubscribe has filled in the placeholders.
        onLiveBus<MqttMessageEntity>(ACTION_ANSWER_TOPIC) {
            Log.i("MqttClientManage", "收到MQ消息 topic:${it.topic}")
            // Any message on the answer topic ends loading; its payload is not checked.
            showLoading(false)
        }
    }

    private fun initMqttSubscribe() {
        // Because the fields are overwritten, a second call finds no placeholders left and leaves
        // both topics unchanged.
        ACTION_ANSWER_TOPIC = ACTION_ANSWER_TOPIC.replace("{env}", HttpConstant.env)
            .replace("{uuid}", LoginManager.instance.getUserUuid())
            .replace("{deviceNo}", deviceNo)
        ACTION_TOPIC = ACTION_TOPIC.replace("{env}", HttpConstant.env)
            .replace("{uuid}", LoginManager.instance.getUserUuid())
            .replace("{deviceNo}", deviceNo)
        // The intArrayOf(1) value is the MQTT QoS level, at-least-once delivery.
        MqttClientManage.instance.subscribeTopic(arrayOf(ACTION_ANSWER_TOPIC), intArrayOf(1))
    }

    private fun sendMessageTopic(topic: String, payload: String, timeout: Int = 10) {
        // Each send gets a fresh session id.
        val sessionId = RandomStringCreate.getRandomString(16, 2)
        MqttClientManage.instance.sendMessageTopic(topic, payload, sessionId, timeout)
    }

    override fun onDestroyView() {
        // This unsubscribes the filled-in topic that initMqttSubscribe registered.
        MqttClientManage.instance.unsubscribeTopic(arrayOf(ACTION_ANSWER_TOPIC))
        super.onDestroyView()
    }

    companion object {
        private const val DEVICE_NO = "DEVICE_NO"
    }

}
