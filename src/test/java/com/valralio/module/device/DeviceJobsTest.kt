/*
 * Drives the device module's screens under Robolectric as a user would: each test opens
 * NavigationActivity at a deep link, acts on the screens, and checks what they show, what
 * Stands.backend holds and what the MQTT Printer received. setUp points the app at Stands, starts
 * MqttHost and routes ARouter before every test. Tests that need MQTT connect a Printer, then call
 * MqttClientManage.init, and disconnect both in finally so a failed assertion does not leave them
 * connected. Every wait goes through MqttHost.awaitMain. The tests share the signed-in account,
 * the backend's printers and the MqttClientManage singleton.
 */
package com.valralio.module.device

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.google.zxing.qrcode.QRCodeWriter
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.lib.common.TopicManager
import com.valralio.lib.common.entity.DeviceErrorCode
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.api.print.PrintRepository
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.DeviceListRequest
import com.valralio.module.device.ui.fragment.AddSubAccountFragment
import com.valralio.module.model.fragment.DeviceModelListFragment
import com.valralio.module.print.fragment.PrintDetailsFragment
import com.valralio.module.print.fragment.PrintParameterConfirmationFragment
import com.valralio.module.device.ui.fragment.BingDeviceCompleteFragment
import com.valralio.module.device.ui.fragment.BingDeviceVerifyCodeFragment
import com.valralio.module.device.ui.fragment.DeviceDetailsFragment
import com.valralio.module.device.ui.fragment.DeviceListFragment
import com.valralio.module.device.ui.fragment.DeviceUpgradeFragment
import com.valralio.module.device.ui.fragment.RenameDeviceFragment
import com.valralio.module.device.ui.fragment.ScanQRCodeFragment
import com.valralio.module.device.ui.fragment.SelectPrintDeviceFragment
import com.valralio.module.device.ui.fragment.SettingDeviceFragment
import com.valralio.module.device.ui.fragment.SubAccountManageFragment
import com.valralio.printer.MqttHost
import com.valralio.printer.NavigationActivity
import com.valralio.printer.Stands
import com.valralio.printer.all
import com.valralio.printer.texts
import com.valralio.stubs.mqtt.Broker
import com.valralio.stubs.mqtt.Printer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The device module's jobs, each from the screen the app opens, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Held at RESUMED for the whole test, so onLiveBus observers registered on it get posts
     * without a screen of their own; createUnsafe skips LifecycleRegistry's main-thread check.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Before
    fun setUp() {
        Stands.pointAppAtStandIns()
        MqttHost.start(app) // before MqttClientManage's first use: it reads the server address once
        // Robolectric builds a new application for each test, so routing is pointed at this test's
        // application every time.
        Stands.arouterOnThisTestsApp()
    }

    /** The deep link's host activity, started as NavigationEntrance starts it. */
    private fun open(link: Int, params: HashMap<String, Any>? = null): NavigationActivity {
        // The deep link goes in as the string resource's text, not its id; params ride as a
        // Serializable HashMap under PARAMS, which is why callers pass hashMapOf.
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra(NavigationActivity.FRAGMENT_DEEP_LINK_URI, app.getString(link))
        params?.let { intent.putExtra(NavigationActivity.PARAMS, it) }
        // setup() runs create through resume and makes the activity visible, so the navigation
        // host has its start destination before await looks for fragments.
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    /**
     * Polls on the main thread until a fragment of type T among those all() returns is resumed; a
     * fragment still on the back stack is skipped, and found stays null unless a poll finds one,
     * so callers assert or use !!.
     */
    private inline fun <reified T : Fragment> NavigationActivity.await(): T? {
        var found: T? = null
        MqttHost.awaitMain { found = all(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }; found != null }
        return found
    }

    /** A view of the fragment's current view (navigating away and back makes a new one). */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    /**
     * Renders the text as a 240x240 QR code, black where the matrix is set and white elsewhere, so
     * the scanner's decoder gets real pixels; the class runs with GraphicsMode NATIVE for those
     * pixels.
     */
    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 240) for (y in 0 until 240) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** A printer the backend knows, bound to the signed-in account through the app's repository. */
    private fun boundPrinter(deviceNo: String, name: String) = runBlocking {
        // Adds the printer to the backend, asks whether it is bound, then binds it with the code
        // the backend holds; the bind reply is returned so callers can take data()!!.deviceId, and
        // the !! fails the test if the backend has no code for the number.
        Stands.backend.addPrinter(deviceNo, name)
        DeviceRepository.instance.getIsDeviceBound(deviceNo)
        DeviceRepository.instance.bindDevice(deviceNo, Stands.backend.bindCode(deviceNo)!!)
    }

    @Test
    fun deviceListShowsTheBoundPrinter() { // job 1
        // Signing in before binding puts the printer on this account, so the list fetched on open
        // includes it.
        Stands.signIn()
        boundPrinter("VL-LIST-1", "Workshop printer")
        val nav = open(com.valralio.lib.common.R.string.navigationToDeviceFragment)
        val list = nav.await<DeviceListFragment>()
        assertNotNull("the device list opens", list)
        // Waited for, because the list fills only after its request returns.
        assertTrue("the bound printer is listed", MqttHost.awaitMain { "Workshop printer" in texts(list!!.requireView()) })
    }

    @Test
    fun scannedPrinterIsBoundWithTheCodeItShows() { // job 2
        // Connected before the app's client, so the printer is online to answer the verify-code
        // request.
        val printer = Printer("VL-BIND-1").connect()
        try {
            Stands.signIn()
            Stands.backend.addPrinter("VL-BIND-1", "Garage printer")
            MqttClientManage.getInstance().init(app) // as MainFragment does at the app's start
            val nav = open(com.valralio.lib.common.R.string.navigationToScanQRCodeFragment)
            val scan = nav.await<ScanQRCodeFragment>()
            assertNotNull("the scanner opens", scan)

            // Handed to the scanner's camera manager as if the camera saw it; the code carries the
            // number added above, and the page that opens must show that printer's name.
            scan!!.captureHelper.cameraManager!!.show(qr("https://valralio.example/bind?type=device_info&device_no=VL-BIND-1&device_type=VP-1"))
            val verify = nav.await<BingDeviceVerifyCodeFragment>()
            assertNotNull("the verify-code page opens", verify)
            assertTrue(verify!!.viewBinding.tvDeviceName.text.contains("Garage printer"))
            // The reply topic is built from the env, the signed-in user's uuid and the number; the
            // code request is tapped only after this subscription, so the printer's answer cannot
            // arrive unheard.
            assertTrue(MqttHost.awaitMain { Broker.isSubscribed("${HttpConstant.env}/cloud/device_res/${LoginManager.instance.userUuid}/VL-BIND-1/verifycode") })

            verify.viewBinding.tvGetVerificationCode.performClick() // the printer shows a code
            // The toast's text is read from its views, and only the success message counts.
            assertTrue(MqttHost.awaitMain { ShadowToast.getLatestToast()?.let { texts(it.view!!) } == listOf(app.getString(R.string.device_get_verify_code_success)) })
            // verifyCode is what the printer generated for the request; the complete page opening
            // is the proof of the bind.
            verify.viewBinding.mCodeInputView.setText(printer.verifyCode!!)
            verify.viewBinding.btnNext.performClick()
            assertNotNull("bound: the complete page opens", nav.await<BingDeviceCompleteFragment>())
        } finally {
            printer.disconnect()
            MqttClientManage.getInstance().disconnect()
        }
    }

    @Test
    fun printersCodePickedFromTheAlbumOpensTheVerifyPage() { // job 2, the album's picture
        Stands.signIn()
        Stands.backend.addPrinter("VL-ALBUM-1", "Album printer")
        // Granted beforehand, so no permission prompt stands between the album tap and the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val nav = open(com.valralio.lib.common.R.string.navigationToScanQRCodeFragment)
        val scan = nav.await<ScanQRCodeFragment>()!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores taps in the device's first 800 ms of uptime
        scan.v<View>(R.id.btnOpenAlbum).performClick()
        // Takes started-for-result activities in order; the sequence ends at the first null, so
        // first throws if no picture-selector activity was started.
        val picker = generateSequence { shadowOf(nav).nextStartedActivityForResult }
            .first { it.intent.component?.className?.startsWith("com.luck.picture.lib") == true }
        // A real PNG of the bind code in the cache dir, so the path returned in LocalMedia points
        // at decodable pixels.
        val picture = File(app.cacheDir, "qr.png").apply {
            outputStream().use { qr("https://valralio.example/bind?type=device_info&device_no=VL-ALBUM-1&device_type=VP-1").compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val media = LocalMedia().apply { fileName = picture.name; realPath = picture.path; mimeType = "image/png" }
        // Delivers the picker's result with the one media item back to the activity that started
        // the picker.
        shadowOf(nav).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the decoded code is handled a second later
        val verify = nav.await<BingDeviceVerifyCodeFragment>()
        assertNotNull("the verify-code page opens", verify)
        assertTrue(verify!!.viewBinding.tvDeviceName.text.contains("Album printer"))
    }

    @Test
    fun hotendTemperatureSetOverMqttShowsThePrintersReply() { // job 3
        val printer = Printer("VL-TEMP-1").connect()
        try {
            Stands.signIn()
            // The device id from the bind reply is the DEVICE_ID param the details page needs.
            val id = boundPrinter("VL-TEMP-1", "Bench printer").data()!!.deviceId
            MqttClientManage.getInstance().init(app) // as MainFragment does at the app's start
            val nav = open(com.valralio.lib.common.R.string.navigationToDeviceDetailsFragment,
                hashMapOf("DEVICE_ID" to id, "DEVICE_NO" to "VL-TEMP-1"))
            val details = nav.await<DeviceDetailsFragment>()
            assertNotNull("the details page opens", details)
            val raise = details!!.requireView().findViewById<View>(R.id.btnReduceTemp) // "提升温度": raises
            val label = details.requireView().findViewById<TextView>(R.id.tvTargetTempValue)
            // The label and the wildcard subscription to the printer's reply topics are awaited
            // before the first tap, so every raise has a reply path.
            assertTrue("details loaded, client connected", MqttHost.awaitMain {
                label.text.isNotEmpty() &&
                Broker.isSubscribed("${HttpConstant.env}/cloud/device_res/${LoginManager.instance.userUuid}/VL-TEMP-1/#") })
            // what the page shows has a size on the screen (a user sees and taps it)
            listOf(R.id.tvDeviceName, R.id.tvDeviceState, R.id.tvCurrentTempValue, R.id.tvTargetTempValue, R.id.tvMaterial,
                R.id.btnIncreaseTemp, R.id.btnReduceTemp, R.id.btnCooling, R.id.btnLeveling, R.id.btnSettingDevice, R.id.ivClose)
                .map { details.requireView().findViewById<View>(it) }
                .forEach { assertTrue(it.resources.getResourceEntryName(it.id), it.width > 0 && it.height > 0) }
            // The target shown before any tap; for example "200°C" gives 200.
            val start = label.text.toString().removeSuffix("°C").toInt()

            // three raises, each on what the details reloaded after the printer's status (a tap
            // within 500 ms of wall time of the last is dropped)
            repeat(3) { n ->
                ShadowToast.reset()
                // Each round expects start + n + 1, so with start 200 the label goes 201, 202,
                // 203; the wall-time condition holds the loop until the next tap will count.
                raise.performClick()
                val tapped = System.currentTimeMillis()
                assertTrue("the printer's reply is shown", MqttHost.awaitMain {
                    ShadowToast.getLatestToast() != null && label.text == "${start + n + 1}°C" && System.currentTimeMillis() - tapped >= 500 })
                assertEquals(listOf(app.getString(R.string.device_action_response_results_temperature,
                    app.getString(R.string.device_action_response_results_success))), texts(ShadowToast.getLatestToast().view!!))
            }
            // Keeps only the temperature commands and reads HotendTemp from each payload; three
            // values, each one higher, prove every tap sent a new target.
            val sent = printer.received.filter { it.first == "temperature" }.map { com.google.gson.JsonParser.parseString(it.second).asJsonObject["HotendTemp"].asInt }
            assertEquals(listOf(start + 1, start + 2, start + 3), sent)
            // The printer's own state agrees with the last command.
            assertEquals(start + 3, printer.targetHotendTemp)
            assertEquals("the details keep the last", "${start + 3}°C", label.text)
        } finally {
            printer.disconnect()
            MqttClientManage.getInstance().disconnect()
        }
    }

    @Test
    fun settingsRenameComesBackAndUnbindRemovesThePrinter() { // job 4
        Stands.signIn()
        // The id and name given as params must match the bound printer, since settings shows and
        // acts on them.
        val id = boundPrinter("VL-SET-1", "Old name").data()!!.deviceId
        val nav = open(com.valralio.lib.common.R.string.navigationToSettingDeviceFragment,
            hashMapOf("KEY_DEVICE_ID" to id, "KEY_DEVICE_NAME" to "Old name", "KEY_DEVICE_NO" to "VL-SET-1"))
        val settings = nav.await<SettingDeviceFragment>()!!
        settings.requireView().findViewById<View>(R.id.btnModifyDeviceName).performClick()

        val rename = nav.await<RenameDeviceFragment>()
        assertNotNull("the rename page opens", rename)
        rename!!.requireView().findViewById<TextView>(R.id.etDeviceNewName).text = "Loft printer"
        rename.requireView().findViewById<View>(com.valralio.lib.common.R.id.right_tv).performClick()
        assertTrue("the new name comes back to settings", MqttHost.awaitMain {
            // isResumed confirms the return to settings, and the title is read through v() on each
            // poll rather than from a view taken before leaving.
            settings.isResumed && settings.v<TextView>(com.valralio.lib.common.R.id.tv_title).text == "Loft printer" })

        val unbound = mutableListOf<Int>()
        // Registered before the unbind tap, so the KEY_UNBIND_DEVICE post carrying the device id
        // is caught.
        onLiveBus<Int>(owner, "KEY_UNBIND_DEVICE") { unbound.add(it) }
        settings.requireView().findViewById<View>(R.id.btnUnbind).performClick()
        // Runs the posted dialog show, so tv_confirm is in the window's decor view before the
        // click.
        shadowOf(Looper.getMainLooper()).idle()
        nav.window.decorView.findViewById<View>(com.valralio.lib.common.R.id.tv_confirm).performClick()
        assertTrue("unbound", MqttHost.awaitMain { unbound == listOf(id) })
        // Read from the repository, not the screen, so the check is that the backend dropped the
        // binding.
        val left = runBlocking { DeviceRepository.instance.getDeviceList(DeviceListRequest()).data()?.items.orEmpty() }
        assertEquals(emptyList<Any>(), left)
    }

    @Test
    fun pickingAPrinterForAPrintReturnsItByViewType() { // job 5, VIEW_TYPE 1: the device id back to the caller
        Stands.signIn()
        val id = boundPrinter("VL-PICK-1", "Picked printer").data()!!.deviceId
        // The controller is kept so the activity's finishing and result can be read after the
        // click.
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, Intent(app, NavigationActivity::class.java)
            .putExtra(NavigationActivity.FRAGMENT_DEEP_LINK_URI, app.getString(com.valralio.lib.common.R.string.navigationToSelectPrintDeviceFragment))
            .putExtra(NavigationActivity.PARAMS, hashMapOf<String, Any>("VIEW_TYPE" to 1))).setup()
        val pick = controller.get().await<SelectPrintDeviceFragment>()
        assertNotNull("the picker opens", pick)
        val list = recycler(pick!!.requireView())!!
        assertTrue("the printer is listed", MqttHost.awaitMain { "Picked printer" in texts(list) })

        // With one printer bound, the first child is its row; -1 as the default would show a
        // missing DEVICE_ID extra.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(controller.get())
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(id, result.resultIntent.getIntExtra("DEVICE_ID", -1))
    }

    @Test
    fun printerWarningReachesTheAppAndIsShown() { // job 7
        val printer = Printer("VL-WARN-1").connect()
        try {
            Stands.signIn()
            val id = boundPrinter("VL-WARN-1", "Warm printer").data()!!.deviceId
            MqttClientManage.getInstance().init(app) // and the user's warning topic, as MainFragment subscribes them
            // Subscribes to the user's device error topic at QoS 1.
            MqttClientManage.getInstance().subscribeTopic(arrayOf(TopicManager.getDeviceErrorTopic()), intArrayOf(1))
            val nav = open(com.valralio.lib.common.R.string.navigationToDeviceDetailsFragment,
                hashMapOf("DEVICE_ID" to id, "DEVICE_NO" to "VL-WARN-1"))
            assertNotNull(nav.await<DeviceDetailsFragment>())
            assertTrue("subscribed", MqttHost.awaitMain { Broker.isSubscribed(TopicManager.getDeviceErrorTopic()) })
            val warnings = mutableListOf<MqttMessageEntity>()
            // Catches the KEY_DEVICE_ERROR posts that MQTT warnings turn into.
            onLiveBus<MqttMessageEntity>(owner, "KEY_DEVICE_ERROR") { warnings.add(it) }

            // Publishes a thermal-runaway warning on the user's error topic; its heat title must
            // appear anywhere in the window, dialogs included.
            printer.warn(HttpConstant.env, LoginManager.instance.userUuid, DeviceErrorCode.ID_EV_TEMP_RUNAWAY, "thermal runaway")
            assertTrue("the warning reaches the app", MqttHost.awaitMain { warnings.isNotEmpty() })
            assertTrue("and is shown", MqttHost.awaitMain {
                app.getString(com.valralio.lib.common.R.string.common_device_error_msg_heat_title) in texts(nav.window.decorView) })
            // A power cut has its own message, the outage tip, rather than the generic one.
            printer.warn(HttpConstant.env, LoginManager.instance.userUuid, DeviceErrorCode.ID_EV_POWER_CUT_OFF, "power lost")
            assertTrue("a power cut is told as one", MqttHost.awaitMain {
                app.getString(com.valralio.lib.common.R.string.common_device_error_outage_tips) in texts(nav.window.decorView) })
        } finally {
            printer.disconnect()
            MqttClientManage.getInstance().disconnect()
        }
    }

    @Test
    fun filesOnThePrinterAreWhatItWasSentAndPrintFromIt() { // files on a printer (MQTT `local/model`)
        val printer = Printer("VL-FILES-1").connect()
        try {
            Stands.signIn()
            val id = boundPrinter("VL-FILES-1", "File printer").data()!!.deviceId
            // Two local-file print records with print_type 2 are added for this printer; the file
            // list must show exactly their names, in this order.
            runBlocking {
                listOf("/local/bracket.gcode", "/local/hook.gcode").forEach { path ->
                    PrintRepository.getInstance().addPrintData(AddPrintRequest().apply { device_ids.add(id); print_type = 2; local_model_path = path })
                }
            }
            MqttClientManage.getInstance().init(app) // and the warning topic: connected, as at the app's start
            MqttClientManage.getInstance().subscribeTopic(arrayOf(TopicManager.getDeviceErrorTopic()), intArrayOf(1))
            // The subscription doubles as proof that the client is connected before the pages
            // open.
            assertTrue("connected", MqttHost.awaitMain { Broker.isSubscribed(TopicManager.getDeviceErrorTopic()) })
            val nav = open(com.valralio.lib.common.R.string.navigationToSettingDeviceFragment,
                hashMapOf("KEY_DEVICE_ID" to id, "KEY_DEVICE_NAME" to "File printer", "KEY_DEVICE_NO" to "VL-FILES-1"))
            nav.await<SettingDeviceFragment>()!!.v<View>(R.id.tvLocalModel).performClick()
            val list = nav.await<DeviceModelListFragment>()!!.v<RecyclerView>(R.id.recyclerView)
            // Only .gcode texts are compared, because the rows hold other texts too.
            assertTrue("the files it was sent", MqttHost.awaitMain { texts(list).filter { it.endsWith(".gcode") } == listOf("bracket.gcode", "hook.gcode") })

            // Position 0 is bracket.gcode, the first file sent.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val confirmation = nav.await<PrintParameterConfirmationFragment>()!!
            assertTrue("defaults loaded", MqttHost.awaitMain { confirmation.v<TextView>(R.id.tvDeviceName).text == "File printer" })
            confirmation.v<View>(R.id.btnAddPrint).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Confirms the dialog that the add-print tap shows.
            nav.window.decorView.findViewById<View>(com.valralio.lib.common.R.id.tv_confirm).performClick()
            assertNotNull("printed from the file: the live print opens", nav.await<PrintDetailsFragment>())
        } finally {
            printer.disconnect()
            MqttClientManage.getInstance().disconnect()
        }
    }

    @Test
    fun settingsSubAccountAddedAndRemovedAndFirmwareUpgradeSent() { // job 4: sub-accounts, `ota`
        val printer = Printer("VL-SUB-1").connect()
        try {
            // nanoTime gives the helper an address unique to this run.
            val helper = "helper${System.nanoTime()}"
            // The helper signs in only to get its uuid; the second signIn uses the default
            // account, which then owns the printer, so the helper enters only as a sub-account.
            val helperUuid = Stands.signIn("$helper@test.example").uuid
            Stands.signIn()
            val id = boundPrinter("VL-SUB-1", "Shared printer").data()!!.deviceId
            // Reports old firmware, so the upgrade page has a newer version to offer.
            Stands.backend.reportPrinter("VL-SUB-1", firmware = "1.0.0")
            MqttClientManage.getInstance().init(app)
            val nav = open(com.valralio.lib.common.R.string.navigationToSettingDeviceFragment,
                hashMapOf("KEY_DEVICE_ID" to id, "KEY_DEVICE_NAME" to "Shared printer", "KEY_DEVICE_NO" to "VL-SUB-1"))
            val settings = nav.await<SettingDeviceFragment>()!!
            settings.requireView().findViewById<View>(R.id.btnSubAccountManagement).performClick()
            val subs = nav.await<SubAccountManageFragment>()!!
            val add = app.getString(R.string.device_add_sub_account)
            // With no sub-accounts the list holds only the add row, so its first child is that
            // row.
            assertTrue(MqttHost.awaitMain { texts(recycler(subs.requireView())!!) == listOf(add) })
            recycler(subs.requireView())!!.getChildAt(0).performClick()

            val adding = nav.await<AddSubAccountFragment>()!!
            adding.requireView().findViewById<TextView>(R.id.etUserId).text = helperUuid
            adding.requireView().findViewById<View>(R.id.btn_confirm).performClick()
            // The helper's row, shown by the address's local part, comes before the add row.
            assertTrue("added", MqttHost.awaitMain { subs.isResumed && texts(recycler(subs.requireView())!!) == listOf(helper, add) })

            // The helper's row opens a menu whose delete entry is found by its text anywhere in
            // the window.
            recycler(subs.requireView())!!.getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val delete = app.getString(R.string.device_delete_sub_account)
            findText(nav.window.decorView, delete)!!.performClick()
            assertTrue("removed", MqttHost.awaitMain { texts(recycler(subs.requireView())!!) == listOf(add) })

            subs.requireView().findViewById<View>(com.valralio.lib.common.R.id.left_back_iv).performClick()
            assertNotNull(nav.await<SettingDeviceFragment>())
            settings.requireView().findViewById<View>(R.id.tvDeviceUpgrade).performClick()
            val upgrade = nav.await<DeviceUpgradeFragment>()!!
            val button = upgrade.requireView().findViewById<View>(R.id.btnDeviceUpgrade)
            assertTrue("an update is offered", MqttHost.awaitMain { button.visibility == View.VISIBLE &&
                Broker.isSubscribed("${HttpConstant.env}/cloud/device_res/${LoginManager.instance.userUuid}/VL-SUB-1/ota") })
            val answers = mutableListOf<MqttMessageEntity>()
            // Listens on the printer's ota reply topic, so the printer's answer is seen as the app
            // receives it.
            onLiveBus<MqttMessageEntity>(owner, "${HttpConstant.env}/cloud/device_res/${LoginManager.instance.userUuid}/VL-SUB-1/ota") { answers.add(it) }
            button.performClick()
            assertTrue("the printer answers the upgrade", MqttHost.awaitMain { answers.isNotEmpty() })
            // The upgrade is the only command the printer received in this test.
            assertEquals(listOf("ota"), printer.received.map { it.first })
            val version = runBlocking { DeviceRepository.instance.getDeviceVersion(id) }.data()!!
            // The backend now reports the offered version as the current one.
            assertEquals("the cloud shows the new version", version.lastVersion?.versionName, version.currentVersion)
        } finally {
            printer.disconnect()
            MqttClientManage.getInstance().disconnect()
        }
    }

    /**
     * Depth-first in child order; returns the first RecyclerView, or null if there is none.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Depth-first; returns the first TextView whose text equals the argument exactly, or null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
