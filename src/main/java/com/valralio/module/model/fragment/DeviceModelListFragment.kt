/*
 * Shows the model files stored on one device, fetched page by page over MQTT as a request and an
 * answer. initView fills the device number into both topic templates, subscribes to the answer
 * topic and wires pull-to-refresh and load-more so that each one publishes a request for a page.
 * Answers come back through the live bus keyed by the answer topic: page 1 replaces the list,
 * later pages append, and load-more stays enabled only while pages remain. A "model" timeout event
 * ends the spinner, and onDestroyView drops the subscription.
 */
package com.valralio.module.model.fragment

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.viewBinding
import com.valralio.lib.common.ext.finishRefreshOrLoadMore
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.lib.common.utils.RandomStringCreate
import com.valralio.lib.network.entity.DeviceLocalModelResult
import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.module.model.R
import com.valralio.module.model.adapter.DeviceLocalModelAdapter
import com.valralio.module.model.databinding.FragmentDeviceModelListBinding

class DeviceModelListFragment : BaseMviFragment(R.layout.fragment_device_model_list) {
    override fun invalidate() {

    }

    companion object {
        private const val KEY_VIEW_TYPE = "KEY_VIEW_TYPE"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val DEVICE_NO = "DEVICE_NO"
        /**
         * The three values go into the fragment arguments; initView reads the device id and number
         * back, with defaults of 0 and an empty string.
         */
        fun getInstance(viewType: Int, deviceId: Int, deviceNo: String): DeviceModelListFragment {
            val fragment = DeviceModelListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_VIEW_TYPE, viewType)
            bundle.putInt(DEVICE_ID, deviceId)
            bundle.putString(DEVICE_NO, deviceNo)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by viewBinding<FragmentDeviceModelListBinding>()

    /**
     * Templates until initMqttSubscribe replaces their placeholders; after that they hold the
     * concrete topics that are used for publishing, subscribing and the live-bus key.
     */
    private var ACTION_ANSWER_TOPIC =
        "{env}/cloud/device_res/{uuid}/{deviceNo}/local/model"
    private var ACTION_TOPIC =
        "{env}/app/device/{uuid}/{deviceNo}/local/model"
    /**
     * Shared by the refresh and load-more handlers and the answer handler; the answer handler uses
     * it to decide between replacing the list and appending to it.
     */
    private var CURRENT_PAGE = 1

    private val deviceLocalModelAdapter: DeviceLocalModelAdapter by lazy {
        DeviceLocalModelAdapter()
    }

    override fun initView() {
        val deviceNo = arguments?.getString(DEVICE_NO) ?: ""
        val deviceId = arguments?.getInt(DEVICE_ID, 0) ?: 0
        binding.refreshLayout.setOnRefreshListener {
            CURRENT_PAGE = 1
            getModelList(CURRENT_PAGE)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            CURRENT_PAGE++
            getModelList(CURRENT_PAGE)
        }
        // Must run before any refresh, because getModelList publishes to ACTION_TOPIC and would
        // otherwise send to the unreplaced template.
        initMqttSubscribe(deviceNo)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = deviceLocalModelAdapter
        // A click turns the local item into a print task for this device, with model id 0 and
        // print_type 1, and opens the print parameter confirmation screen.
        deviceLocalModelAdapter.setOnItemClickListener { _, _, position ->
            val item = deviceLocalModelAdapter.getItem(position)
            val modelEditEntity = PrintModelEntity()
            modelEditEntity.deviceIds.add(deviceId)
            modelEditEntity.modelIds.add(0)
            modelEditEntity.print_type = 1
            modelEditEntity.localModel = item
            navigateForDeepLink(
                getString(com.valralio.lib.common.R.string.navigationToPrintParameterConfirmationFragment),
                params = mutableMapOf("PRINT_TASK_INFO" to modelEditEntity)
            )
        }
    }

    override fun initData() {
        // Posted so that autoRefresh runs after the layout is attached; its refresh listener then
        // requests page 1.
        binding.refreshLayout.post {
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun getModelList(currentPage: Int) {
        // The {sessionId} text stays literal here; a separate random session id goes along with it
        // to MqttClientManage. Each page holds 20 items.
        val payload = """{"SessionId":"{sessionId}","CurrentPage":$currentPage,"PageSize":20}"""
        sendMessageTopic(ACTION_TOPIC, payload)
    }

    override fun initViewObservable() {
        // Only timeouts tagged "model" belong to this screen; they stop refresh or load-more and
        // show a timeout toast.
        onLiveBus<String>("KEY_MQTT_ACTION_OVERTIME") {
            if (it == "model") {
                binding.refreshLayout.finishRefreshOrLoadMore()
                showToast(getString(R.string.model_select_get_model_timeout))
            }
        }
        // The key is whatever ACTION_ANSWER_TOPIC holds when this registers, so initMqttSubscribe
        // must already have replaced its placeholders for answers to arrive here.
        onLiveBus<MqttMessageEntity>(ACTION_ANSWER_TOPIC) {
            binding.refreshLayout.finishRefreshOrLoadMore()
            Log.i("MqttClientManage", "收到MQ消息 topic:${it.topic}")
            val type = object : TypeToken<DeviceLocalModelResult>() {}.type
            val result: DeviceLocalModelResult = GsonUtils.fromJson(it.payload, type)
            // Code 100204 only shows the server message; the spinner was already stopped above,
            // and the list stays unchanged.
            if (result.Code == 100204) {
                showToast(result.Msg)
                return@onLiveBus
            }
            val modelList = result.Data
            Log.i("MqttClientManage", "收到本地文件数量:${modelList?.size}")
            ThreadUtils.runOnUiThread {
                if (CURRENT_PAGE == 1) {
                    deviceLocalModelAdapter.setNewInstance(modelList?.toMutableList())
                } else {
                    deviceLocalModelAdapter.addData(modelList ?: arrayListOf())
                }
                // For example, CurrentPage 2 of TotalPage 3 keeps load-more on, while 3 of 3 turns
                // it off.
                binding.refreshLayout.setEnableLoadMore(result.CurrentPage < result.TotalPage)
                Log.i("MqttClientManage", "itemCount:${deviceLocalModelAdapter.itemCount}")
            }
        }
    }

    //替换topic中的占位符，并订阅应答topic
    private fun initMqttSubscribe(deviceNo: String) {
        ACTION_ANSWER_TOPIC =
            ACTION_ANSWER_TOPIC.replace("{env}", HttpConstant.env)
                .replace("{uuid}", LoginManager.getInstance().userUuid)
                .replace("{deviceNo}", deviceNo)
        ACTION_TOPIC =
            ACTION_TOPIC.replace("{env}", HttpConstant.env)
                .replace("{uuid}", LoginManager.getInstance().userUuid)
                .replace("{deviceNo}", deviceNo)
        // The answer topic is subscribed with QoS 1.
        MqttClientManage.getInstance().subscribeTopic(arrayOf(ACTION_ANSWER_TOPIC), intArrayOf(1))
    }

    /**
     * timeout is handed to MqttClientManage unchanged, and each call creates a new 16-character
     * session id.
     */
    private fun sendMessageTopic(topic: String, payload: String, timeout: Int = 10) {
        val sessionId = RandomStringCreate.getRandomString(16, 2)
        MqttClientManage.getInstance().sendMessageTopic(topic, payload, sessionId, timeout)
    }

    override fun onDestroyView() {
        // Unsubscribes the same concrete topic that was subscribed, before the base teardown runs.
        MqttClientManage.getInstance().unsubscribeTopic(arrayOf(ACTION_ANSWER_TOPIC))
        super.onDestroyView()
    }

}
