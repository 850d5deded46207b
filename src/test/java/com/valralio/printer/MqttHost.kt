package com.valralio.printer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.mqtt.MessageOvertimeManage
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.stubs.mqtt.Broker
import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedLooper

/**
 * What the host does for the app's MQTT side: the broker on this machine, the custom server
 * address stored as the user would choose it, and the Paho MqttService bound as Android binds it
 * (Robolectric doesn't bind services by itself: a real MqttService, created, hands its binder to
 * bindService callers).
 */
object MqttHost {

    /**
     * Starts the broker before anything reads the stored address, so the URI saved just below is
     * the one the app connects to.
     */
    fun start(context: Context): String {
        val uri = Broker.start()
        XKeyValue.putInt("KEY_SERVER_ADDRESS_MODE", HttpConstant.SERVER_ADDRESS_MODE_CUSTOM)
        XKeyValue.putString(HttpConstant.KEY_CUSTOM_MQTT_URI, uri)
        HttpConstant.serverAddressMode // read at start by the app; the stored mode is read again
        // a device starts each run in a new process, here the app's singletons live on: earlier tests'
        // screens leave the bus (they would answer this test's events), and the client an earlier
        // MainFragment left connected (to that test's service, under the same client id) is closed
        (Class.forName("com.valralio.coremodel.ext.LiveBusExtKt").getDeclaredField("liveBus")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        MqttClientManage.getInstance().run {
            disconnect() // Paho's service forgets the client on disconnect, so its close() throws before the client is let go
            // The field is cleared only after disconnect(), so the earlier test's client is not
            // reused by this test's screens.
            MqttClientManage::class.java.getDeclaredField("mMqttAndroidClient").apply { isAccessible = true }.set(this, null)
            (MqttClientManage::class.java.getDeclaredField("topicList").apply { isAccessible = true }.get(this) as MutableList<*>).clear()
        }
        // create() runs onCreate, so the binder handed out below belongs to a service that is
        // already set up.
        val service = Robolectric.buildService(MqttService::class.java).create().get()
        val intent = Intent().setClassName(context, MqttService::class.java.name)
        // This must be registered before MainActivity is built, because MainFragment binds while
        // it is being set up.
        shadowOf(context.applicationContext as android.app.Application).setComponentNameAndServiceForBindService(
            ComponentName(context, MqttService::class.java), service.onBind(intent))
        // Robolectric clears the main looper before each test, but the app's singletons live on
        // (a device would start a new process): re-arm the overtime timer that the singleton started
        MqttClientManage.getInstance().mMessageOvertimeManage.run {
            // The old timer is closed before startTimer, so only one overtime timer is left
            // running.
            closeTimer()
            MessageOvertimeManage::class.java.getDeclaredMethod("startTimer").apply { isAccessible = true }.invoke(this)
        }
        return uri
    }

    /** Runs the main looper until [done], waiting for network replies at most about [seconds]. */
    fun awaitMain(seconds: Int = 15, done: () -> Boolean): Boolean {
        // The cast holds only in Robolectric's paused looper mode; the legacy mode gives a
        // different shadow and this throws.
        val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        // Each round idles and then waits up to 100 ms, so 15 seconds gives 150 rounds; the time
        // spent idling comes on top of that.
        repeat(seconds * 10) {
            looper.idle()
            if (done()) return true
            // Blocks until a message arrives from another thread or 100 ms pass.
            looper.poll(100)
        }
        // One last check after the final wait, so a reply that came in during it still counts.
        return done()
    }
}
