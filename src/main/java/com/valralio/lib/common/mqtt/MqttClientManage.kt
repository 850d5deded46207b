/*
 * Keeps one shared MQTT connection for the app and routes its traffic. init must run first: it
 * builds the Paho Android client, installs the callback, loads the certificate streams, builds TLS
 * connect options from them and starts an async connect. Incoming JSON messages are parsed for a
 * session id, reported to mMessageOvertimeManage and posted on the live bus keyed by topic.
 * Subscribed topics are recorded in topicList so that every connectComplete subscribes them again.
 * Publishes report their session id to mMessageOvertimeManage when they succeed, and disconnect
 * tears everything down until init is called again.
 */
package com.valralio.lib.common.mqtt

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.ext.sendLiveBus
import java.io.InputStream
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttClientManage private constructor() {

    companion object {
        /**
         * The holder object is only initialised on first access to instance, so the JVM creates
         * the single MqttClientManage lazily and thread-safely without explicit locking.
         */
        private object SingletonHolder {
            val instance = MqttClientManage()
        }

        fun getInstance(): MqttClientManage {
            return SingletonHolder.instance
        }

        /**
         * Same singleton as getInstance(); the JvmName lets Java callers reach it as instance()
         * instead of getInstance(), which would clash with the method above.
         */
        val instance: MqttClientManage @JvmName("instance") get() = SingletonHolder.instance

        internal val TAG = MqttClientManage::class.java.simpleName
    }

    /**
     * The three streams are opened from raw resources by initCert and are read by SSLUtils when
     * initMqttConnectOptions builds the socket factory; they stay null if initCert fails.
     */
    private var mCaCrtFile: InputStream? = null
    private var mCrtFile: InputStream? = null
    private var mKeyFile: InputStream? = null
    private var mMqttAndroidClient: MqttAndroidClient? = null
    /**
     * Overwritten in init with the device id, so the default is only seen before init runs.
     */
    private var mClientId = "valralio"
    private var mServerUri = HttpConstant.mqttServerUri
    private lateinit var mqttConnectOptions: MqttConnectOptions

    /**
     * Receives the session id of every sent message (sendMessageTopic) and of every arriving
     * message (messageArrived), together with the timeout in seconds given on send.
     */
    internal val mMessageOvertimeManage by lazy {
        MessageOvertimeManage()
    }

    /**
     * Topics the app wants to hold, kept without duplicates; they are re-subscribed in
     * connectComplete and cleared only by disconnect or unsubscribeTopic.
     */
    private val topicList = mutableListOf<String>()

    /**
     * Order matters: the callback is set before connect so no event is missed, and initCert must
     * run before initMqttConnectOptions because the socket factory reads the certificate streams.
     * Any exception is only printed, which leaves the client uninitialised or half set up.
     */
    fun init(context: Context) {
        try {
            mClientId = DeviceUtils.getUniqueDeviceId()
            mMqttAndroidClient = MqttAndroidClient(context, mServerUri, mClientId)
            mMqttAndroidClient?.setCallback(object : MqttCallbackExtended {
                override fun connectionLost(cause: Throwable?) {
                    LogUtils.i(TAG, "connection lost")
                    // connect() does nothing if the client still reports connected; the automatic
                    // reconnect set in the options may also be running at the same time.
                    connect()
                }

                override fun messageArrived(topic: String, message: MqttMessage) {
                    val msg = message.payload.toString(Charsets.UTF_8)
                    LogUtils.i(
                        TAG,
                        "message arrived ------ topic:$topic messageId:${message.id} payload:$msg"
                    )
                    val mqttResult = GsonUtils.fromJson(msg, MqttResult::class.java)
                    // A payload without a SessionId is reported with an empty string instead of
                    // null.
                    mMessageOvertimeManage.messageArrived(mqttResult.SessionId ?: "")
                    // For example topic "x/warning" is posted under the fixed key KEY_DEVICE_ERROR
                    // with a null session id, while "x/status" is posted under "x/status" itself
                    // with the parsed session id.
                    if (topic.endsWith("warning")) {
                        LogUtils.d(TAG, "消息分发 发送通知 key:KEY_DEVICE_ERROR msg:$msg")
                        sendLiveBus(
                            "KEY_DEVICE_ERROR",
                            MqttMessageEntity(topic, sessionId = null, payload = msg)
                        )
                    } else {
                        LogUtils.d(TAG, "消息分发 发送通知 key:$topic msg:$msg")
                        val sessionId = mqttResult.SessionId ?: ""
                        sendLiveBus(
                            topic, MqttMessageEntity(
                                topic = topic,
                                sessionId = sessionId,
                                payload = msg
                            )
                        )
                    }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    LogUtils.i(TAG, "deliveryComplete:${token?.messageId}")
                }

                // Runs after the first connect and after every reconnect. Because clean session is
                // on, the broker drops subscriptions on each new connection, so every stored topic
                // is subscribed again at QoS 1 whatever QoS was first requested; three stored
                // topics give three names and qos [1, 1, 1].
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    LogUtils.i(TAG, "connect  complete")
                    if (topicList.isNotEmpty()) {
                        val topic = mutableListOf<String>()
                        val qos = mutableListOf<Int>()
                        topicList.forEach {
                            topic.add(it)
                            qos.add(1)
                        }
                        subscribe(topic.toTypedArray(), qos.toIntArray())
                    }
                }

            })
            initCert(context)
            initMqttConnectOptions()
            connect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initMqttConnectOptions() {
        mqttConnectOptions = MqttConnectOptions()
        mqttConnectOptions.socketFactory =
            SSLUtils.getMqttSocketFactory(mCaCrtFile, mCrtFile, mKeyFile, "")
        mqttConnectOptions.isCleanSession = true //设置是否清空session,这里如果设置为false表示服务器会保留客户端的连接记录，这里设置为true表示每次连接到服务器都以新的身份连接
        mqttConnectOptions.connectionTimeout = 60 //设置连接的超时时间
        mqttConnectOptions.keepAliveInterval =
            30 //设置会话心跳时间 单位为秒
        // With clean session on, subscriptions are not kept by the broker, which is why
        // connectComplete restores them from topicList.
        mqttConnectOptions.isAutomaticReconnect = true //设置自动重连
    }

    private fun connect() {
        LogUtils.d(TAG, "Connecting  serverUri:$mServerUri")
        // The connect call is asynchronous; its outcome is only logged here, and the subscriptions
        // are restored from connectComplete, not from onSuccess.
        mMqttAndroidClient?.apply {
            if (!isConnected) {
                connect(mqttConnectOptions, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        // While offline, up to 100 published messages are held in memory only;
                        // with deleteOldest off, Paho rejects new publishes once the buffer is
                        // full instead of dropping old ones.
                        val disconnectedBufferOptions = DisconnectedBufferOptions()
                        disconnectedBufferOptions.isBufferEnabled = true
                        disconnectedBufferOptions.bufferSize = 100
                        disconnectedBufferOptions.isPersistBuffer = false
                        disconnectedBufferOptions.isDeleteOldestMessages = false
                        mMqttAndroidClient?.setBufferOpts(disconnectedBufferOptions)
                        LogUtils.i(TAG, "connect success")
                    }

                    override fun onFailure(
                        asyncActionToken: IMqttToken, exception: Throwable
                    ) {
                        LogUtils.i(TAG, "connect failure msg:${exception.message}")
                    }

                })

            }
        }
    }

    /**
     * Topics are stored before subscribing, so a call made while disconnected still takes effect
     * on the next connectComplete. The qos array must be as long as topics, one level per topic.
     */
    fun subscribeTopic(topics: Array<String>, qos: IntArray) {
        topics.forEach {
            if (!topicList.contains(it)) {
                topicList.add(it)
            }
        }
        subscribe(topics, qos)
    }

    private fun subscribe(topic: Array<String>, qos: IntArray) {
        // When not connected the request is only logged and dropped; success or failure of a
        // connected request arrives later through the listener.
        if (mMqttAndroidClient != null && mMqttAndroidClient?.isConnected == true) {
            try {
                mMqttAndroidClient?.subscribe(topic, qos, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        asyncActionToken?.topics?.forEach {
                            LogUtils.i(TAG, "订阅成功 topic:$it")
                        }
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        topic.forEach {
                            LogUtils.i(TAG, "订阅失败 topic:$it  msg:${exception?.message}")
                        }
                    }

                })
            } catch (e: MqttException) {
                e.printStackTrace()
                LogUtils.i(TAG, "订阅失败 topic:$topic  msg:${e.message}")
            }
        } else {
            LogUtils.i(TAG, "mqtt 未连接")
        }
    }

    /**
     * Topics leave topicList only when connected; otherwise they remain and will be subscribed
     * again on reconnect. true means the request was handed to the client, not that the broker
     * confirmed it.
     */
    fun unsubscribeTopic(topic: Array<String>): Boolean {
        if (mMqttAndroidClient != null && mMqttAndroidClient?.isConnected == true) {
            topic.forEach {
                topicList.remove(it)
            }
            try {
                mMqttAndroidClient?.unsubscribe(topic, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        LogUtils.i(TAG, "取消订阅成功")
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        LogUtils.i(TAG, "取消订阅失败   msg:${exception?.message}")
                    }
                })

                return true
            } catch (e: MqttException) {
                e.printStackTrace()
                LogUtils.i(TAG, "取消订阅失败  ${e.message}")
                return false
            }
        } else {
            LogUtils.i(TAG, "mqtt 未连接")
            return false
        }

    }

    /**
     * Returns true once the publish is queued; the real outcome arrives later in the listener, and
     * a failure is shown as a toast there. timeout is only forwarded to mMessageOvertimeManage on
     * success.
     */
    fun sendMessageTopic(
        topic: String,
        payload: String,
        sessionId: String,
        timeout: Int = 10
    ): Boolean {
        if (mMqttAndroidClient != null && mMqttAndroidClient?.isConnected == true) {
            try {
                val message = MqttMessage()
                // Every "{sessionId}" placeholder is filled in, e.g. payload {"id":"{sessionId}"}
                // with sessionId "s1" becomes {"id":"s1"}.
                val msg = payload.replace("{sessionId}", sessionId)
                message.payload = msg.toByteArray(Charsets.UTF_8)
                // QoS 0 means no broker acknowledgement; onSuccess only reflects that the client
                // sent the message.
                message.qos = 0
                message.isRetained = false
                mMqttAndroidClient?.publish(topic, message, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        LogUtils.i(TAG, "发送消息成功 topic:$topic === payload:$msg")
                        mMessageOvertimeManage.sendMessageSuccess(
                            topic, sessionId, timeout
                        )
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        LogUtils.i(
                            TAG,
                            "发送消息失败 topic:$topic === payload:$msg msg:${exception?.message}"
                        )
                        ToastUtils.showLong("发送指令失败：${exception?.message}")
                    }
                })
                return true
            } catch (e: MqttException) {
                e.printStackTrace()
                LogUtils.i(TAG, "发送消息失败  ${e.message}")
                return false
            }
        } else {
            ToastUtils.showLong("发送指令失败 通讯已中断")
            return false
        }
    }

    /**
     * After this the client is null, so subscribe, unsubscribe and send all fail as not connected
     * until init is called again; topicList is emptied too, so nothing is restored.
     */
    fun disconnect() {
        try {
            if (mMqttAndroidClient != null) {
                LogUtils.d(TAG, "断开连接")
                mMqttAndroidClient?.apply {
                    // Resources are unregistered before disconnect and close; an exception
                    // anywhere stops the later steps and is only logged.
                    unregisterResources()
                    if (isConnected)
                        disconnect()
                    close()
                    mMqttAndroidClient = null
                }
                topicList.clear()
            }
        } catch (e: Exception) {
            LogUtils.d(TAG, "断开连接失败 ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Checks the local list only, so a topic added while offline counts as subscribed even if the
     * broker has not confirmed it.
     */
    fun isSubscribedTopic(topic: String): Boolean {
        return topicList.contains(topic)
    }

    private fun initCert(context: Context) {
        try {
            // Mode 1 selects one set of CA, certificate and key resources, every other value
            // selects the debug_ set.
            if (HttpConstant.serverAddressMode == 1) {
                mCaCrtFile =
                    context.resources.openRawResource(com.valralio.lib.common.R.raw.amazonca1)
                mCrtFile = context.resources.openRawResource(com.valralio.lib.common.R.raw.certpem)
                mKeyFile = context.resources.openRawResource(com.valralio.lib.common.R.raw.privatepem)
            } else {
                mCaCrtFile =
                    context.resources.openRawResource(com.valralio.lib.common.R.raw.debug_amazonca1)
                mCrtFile =
                    context.resources.openRawResource(com.valralio.lib.common.R.raw.debug_certpem)
                mKeyFile =
                    context.resources.openRawResource(com.valralio.lib.common.R.raw.debug_privatepem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
