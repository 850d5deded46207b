/*
 * Tests device control over MQTT through the app's MqttClientManage singleton, against a broker
 * and a simulated printer that run in the test process. connect starts the broker host,
 * initialises the client, subscribes to a wildcard over the device's answer topic, and waits until
 * the broker reports that subscription. The first test sends a temperature command. It expects the
 * reply on a LiveBus key made of the answer topic plus the action name, with the same session id,
 * and expects the printer's target to change. The second test sends to a device with no printer
 * attached and moves the main looper's clock past the reply limit.
 */
package com.valralio.lib.common.mqtt

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.printer.MqttHost
import com.valralio.stubs.mqtt.Broker
import com.valralio.stubs.mqtt.Printer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Device control over MQTT: a command reaches the printer and its reply comes back, or times out. */
@RunWith(RobolectricTestRunner::class)
// instrumented so that their System.currentTimeMillis() reads the looper's clock, which idleFor moves
@Config(instrumentedPackages = ["com.valralio.lib.common.mqtt"])
class MqttClientManageTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The owner is held in RESUMED, so LiveBus observers registered with it receive events at
     * once. createUnsafe skips the registry's main-thread checks.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /** Connects the app's client over TLS, as MainFragment does, with the device's answer topics subscribed. */
    private fun connect(deviceNo: String): Pair<String, String> {
        MqttHost.start(app)
        // Both topics end in a slash so that callers can append the action name, for example
        // temperature.
        val actionTopic = "${HttpConstant.env}/app/device/user-1/$deviceNo/"
        val answerTopic = "${HttpConstant.env}/cloud/device_res/user-1/$deviceNo/"
        MqttClientManage.getInstance().init(app)
        // "#" matches every subtopic under the answer topic. The subscription uses QoS 1.
        MqttClientManage.getInstance().subscribeTopic(arrayOf("$answerTopic#"), intArrayOf(1))
        assertTrue("connected and subscribed", MqttHost.awaitMain { Broker.isSubscribed("$answerTopic#") })
        return actionTopic to answerTopic
    }

    @Test
    fun setTemperatureGetsThePrintersReply() {
        val printer = Printer("P-100").connect()
        try {
            val (actionTopic, answerTopic) = connect("P-100")
            val replies = mutableListOf<MqttMessageEntity>()
            // Replies are delivered on a LiveBus key made of the answer topic plus the action
            // name, here ending in temperature.
            onLiveBus<MqttMessageEntity>(owner, "${answerTopic}temperature") { replies.add(it) }

            assertTrue(MqttClientManage.getInstance().sendMessageTopic("${actionTopic}temperature",
                "{\"SessionId\":\"{sessionId}\",\"HotendTemp\":215}", "s-temp-1"))

            assertTrue("reply arrives", MqttHost.awaitMain { replies.isNotEmpty() })
            val reply = replies.single()
            // The session id given as sendMessageTopic's third argument comes back on the reply
            // entity.
            assertEquals("s-temp-1", reply.sessionId)
            val result = GsonUtils.fromJson(reply.payload, MqttResult::class.java)
            assertTrue(result.isSuccess())
            assertEquals(215, GsonUtils.fromJson(reply.payload, JsonObject::class.java)
                .getAsJsonObject("Data").get("HotendTemp").asInt)
            assertEquals(215, printer.targetHotendTemp)
            assertTrue("answered: no timeout pending",
                MqttClientManage.getInstance().mMessageOvertimeManage.isActionOvertime("s-temp-1"))
        } finally {
            printer.disconnect()
            MqttClientManage.getInstance().disconnect()
        }
    }

    @Test
    fun commandWithoutReplyTimesOut() {
        // No Printer is connected for P-OFFLINE, so nothing will ever answer the command.
        val (actionTopic, _) = connect("P-OFFLINE")
        try {
            val overtime = mutableListOf<String>()
            onLiveBus<String>(owner, "KEY_MQTT_ACTION_OVERTIME") { overtime.add(it) }
            val manage = MqttClientManage.getInstance().mMessageOvertimeManage

            MqttClientManage.getInstance().sendMessageTopic("${actionTopic}cooling", "{\"SessionId\":\"{sessionId}\"}", "s-cool-1")
            // isActionOvertime turning false confirms that the command is registered with the
            // timeout tracker before the clock is moved.
            assertTrue("sent, awaiting reply", MqttHost.awaitMain { !manage.isActionOvertime("s-cool-1") })

            // After 5 s no timeout has fired, and after 11 s in total it has, so the reply limit
            // lies between 5 and 11 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertFalse(manage.isActionOvertime("s-cool-1"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            // The overtime event carries the action name, which is the last segment of the action
            // topic.
            assertEquals(listOf("cooling"), overtime)
            assertTrue(manage.isActionOvertime("s-cool-1"))
        } finally {
            MqttClientManage.getInstance().disconnect()
        }
    }
}
