/*
 * Tests the printer's camera screen from the device list onward. Each test adds a camera to the
 * Cameras registry and binds a printer that names it to a signed-in account. It then opens the
 * device list from MainActivity, taps the row's camera button, and supplies the SurfaceView's
 * surface by hand. A decoder registered in setUp records each queued input buffer, so tests
 * compare the decoded frames with the camera's frames and read the camera's count of open clients.
 * Further tests check that leaving stops the connection and the decode thread and that the screen
 * reopens, and that a refused password or an offline camera shows a toast.
 */
package com.valralio.module.device

import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tutk.IOTC.Cameras
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.module.device.ui.fragment.DeviceListFragment
import com.valralio.module.device.ui.fragment.DeviceMonitorFragment
import com.valralio.printer.MqttHost
import com.valralio.printer.NavigationActivity
import com.valralio.printer.Stands
import com.valralio.printer.all
import com.valralio.printer.texts
import com.valralio.printer.ui.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadow.api.Shadow

/** The printer's camera view, opened from the device list against the stand-in TUTK camera. */
@RunWith(RobolectricTestRunner::class)
class DeviceMonitorTest {

    /**
     * A getter, so each read returns the application of the environment that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /** What reached the decoder, one entry per queued frame. */
    private val decoded = CopyOnWriteArrayList<List<Byte>>()
    /** The camera view's surface, which the test hands out and takes back as the window system would. */
    private lateinit var surface: ShadowSurfaceView.FakeSurfaceHolder

    @Before
    fun setUp() {
        Stands.pointAppAtStandIns()
        MqttHost.start(RuntimeEnvironment.getApplication()) // MainFragment binds the MQTT service
        Stands.arouterOnThisTestsApp()
        XKeyValue.putBoolean("KEY_SHOW_USER_AGREEMENT", true)
        // An H.264 decoder whose input and output buffers are 100,000 bytes, so each frame must
        // fit in one input buffer. Its callback copies the remaining bytes of each queued buffer
        // into decoded.
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, _ ->
            decoded.add(ByteArray(input.remaining()).also { input.get(it) }.toList())
        })
    }

    /**
     * Clearing the codecs keeps this decoder from being found by later tests.
     */
    @After
    fun tearDown() = ShadowMediaCodec.clearCodecs()

    /** A printer with camera [cameraId], bound to a new account, then its camera opened from the device list. */
    private fun openCameraOfBoundPrinter(deviceNo: String, cameraId: String): Pair<ActivityController<NavigationActivity>, DeviceMonitorFragment> {
        Stands.signIn()
        // runBlocking calls the repository's suspend functions on the test thread. The bound-state
        // query runs before bindDevice, with the bind code read back from the backend.
        runBlocking {
            Stands.backend.addPrinter(deviceNo, "Printer $deviceNo", cameraId = cameraId)
            DeviceRepository.instance.getIsDeviceBound(deviceNo)
            // bindCode is non-null for a printer the backend knows; if it returns null, !! fails
            // the test here.
            DeviceRepository.instance.bindDevice(deviceNo, Stands.backend.bindCode(deviceNo)!!)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        NavigationEntrance.launch(main, main.getString(com.valralio.lib.common.R.string.navigationToDeviceFragment))
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns null once the queue is empty, which ends the sequence. first
        // therefore throws if no NavigationActivity was started, and the activities started before
        // it are consumed.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == NavigationActivity::class.java.name }
        val nav = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup()
        return nav to openCameraFromList(nav.get(), "Printer $deviceNo")
    }

    /** Taps the camera button of [name]'s row in the device list; the window gives the view its surface. */
    private fun openCameraFromList(nav: NavigationActivity, name: String): DeviceMonitorFragment {
        var list: DeviceListFragment? = null
        // Polls until a resumed DeviceListFragment shows the printer's name. Comparing with true
        // turns a missing list into false.
        assertTrue("the printer is listed", MqttHost.awaitMain {
            list = all(nav.supportFragmentManager.fragments).filterIsInstance<DeviceListFragment>().firstOrNull { it.isResumed }
            list?.let { name in texts(it.requireView()) } == true
        })
        // The first row of the first RecyclerView in the list's view tree has its camera button
        // clicked.
        recycler(list!!.requireView())!!.getChildAt(0).findViewById<View>(R.id.btnCardCamera).performClick()
        var monitor: DeviceMonitorFragment? = null
        assertTrue("the camera view opens", MqttHost.awaitMain {
            monitor = all(nav.supportFragmentManager.fragments).filterIsInstance<DeviceMonitorFragment>().firstOrNull { it.isResumed }
            monitor != null
        })
        // Robolectric has no window system: do its part for the SurfaceView (surface created now,
        // destroyed when the view leaves the window)
        val surfaceView = monitor!!.requireView().findViewById<SurfaceView>(R.id.mSurfaceView)
        val holder = Shadow.extract<ShadowSurfaceView>(surfaceView).fakeSurfaceHolder.also { surface = it }
        // The callback list is copied before iterating, so a callback that registers or removes a
        // callback cannot disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // When the view leaves the window, as happens on leaving the screen, the holder's
        // callbacks hear surfaceDestroyed, as a window system would send.
        surfaceView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = holder.callbacks.toList().forEach { it.surfaceDestroyed(holder) }
        })
        return monitor!!
    }

    /**
     * Sends surfaceDestroyed without detaching the view, which is what a hidden window does.
     */
    private fun surfaceDestroyed() = surface.callbacks.toList().forEach { it.surfaceDestroyed(surface) }

    private fun leave(monitor: DeviceMonitorFragment) {
        monitor.requireView().findViewById<View>(com.valralio.lib.common.R.id.left_back_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Counts the live threads whose stack contains DeviceMonitorFragment's inner MyRun class. The
     * tests read zero as the decoder having stopped.
     */
    private fun decodeThreads() = Thread.getAllStackTraces().values
        .count { stack -> stack.any { it.className.endsWith("DeviceMonitorFragment\$MyRun") } }

    @Test
    fun cameraOfABoundPrinterConnectsAndItsFramesReachTheDecoder() { // job 1
        val camera = Cameras.add("CAM-OPEN-1", "admin", "888888", 30, 10)
        val (_, monitor) = openCameraOfBoundPrinter("VL-CAM-1", camera.uid)
        assertTrue("every frame reaches the decoder", MqttHost.awaitMain { decoded.size == camera.frames.size })
        assertEquals(camera.frames.map { it.toList() }, decoded.toList())
        // Exactly one client is open on the camera while the screen shows it.
        assertEquals(1, camera.openClients.get())
        leave(monitor)
    }

    @Test
    fun leavingTheCameraViewStopsConnectionAndDecoderAndItOpensAgain() { // job 2
        val camera = Cameras.add("CAM-LEAVE-1", "admin", "888888", 20, 5)
        val (nav, monitor) = openCameraOfBoundPrinter("VL-CAM-2", camera.uid)
        assertTrue(MqttHost.awaitMain { decoded.size == camera.frames.size })

        leave(monitor)
        // Both stops are polled for, since each one ends some time after the back press.
        assertTrue("the connection stops", MqttHost.awaitMain { camera.openClients.get() == 0 })
        assertTrue("the decoder stops", MqttHost.awaitMain { decodeThreads() == 0 })

        // Cleared so that only frames from the second opening are counted.
        decoded.clear()
        // The same NavigationActivity is reused, so the list is tapped again without a new sign-in
        // or bind.
        val again = openCameraFromList(nav.get(), "Printer VL-CAM-2")
        assertTrue("it opens again", MqttHost.awaitMain { decoded.size == camera.frames.size })
        assertEquals(1, camera.openClients.get())
        leave(again)
        assertTrue(MqttHost.awaitMain { camera.openClients.get() == 0 && decodeThreads() == 0 })
    }

    @Test
    fun cameraThatRefusesTheAppsPasswordIsReported() { // job 3
        val camera = Cameras.add("CAM-REFUSE-1", "admin", "not-the-apps", 5, 1)
        ShadowToast.reset()
        val (nav, _) = openCameraOfBoundPrinter("VL-CAM-3", camera.uid)
        assertTrue("the screen says so", MqttHost.awaitMain {
            // The toast's view is searched for text, and it must hold exactly the camera-failure
            // string.
            ShadowToast.getLatestToast()?.let { texts(it.view!!) } == listOf(app.getString(R.string.device_failed_to_connect_camera))
        })
        // The refused password leaves no client open on the camera.
        assertEquals(0, camera.openClients.get())


        // the app goes to the background: its window hides, which destroys the view's surface
        nav.pause().stop()
        surfaceDestroyed()
        // awaitMain is given 1 as its limit here, and the camera's connect-attempt count must not
        // exceed one during that wait.
        assertFalse("no new attempt while hidden", MqttHost.awaitMain(1) { camera.connectAttempts.get() > 1 })
    }

    @Test
    fun offlineCameraIsReported() { // job 3
        val camera = Cameras.add("CAM-OFFLINE-1", "admin", "888888", 5, 1).apply { online = false }
        ShadowToast.reset()
        openCameraOfBoundPrinter("VL-CAM-4", camera.uid)
        assertTrue("the screen says so", MqttHost.awaitMain {
            ShadowToast.getLatestToast()?.let { texts(it.view!!) } == listOf(app.getString(R.string.device_failed_to_connect_camera))
        })
        // An offline camera delivers nothing to the decoder.
        assertEquals(0, decoded.size)
    }

    /**
     * Depth-first search that returns the first RecyclerView in the view tree, or null if there is
     * none.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }
}
