/*
 * Robolectric tests that open the print module's screens through NavigationActivity deep links and
 * check each result against the backend, the S3 store and a connected Printer. Each test first
 * seeds data through the app's own repositories: boundPrinter binds a device and added queues
 * prints on it. It then starts the screen with open or intent, and await blocks until the wanted
 * fragment is resumed. setUp runs in a fixed order: it points the app at the hosts, starts
 * MqttHost and routes ARouter before the MQTT client manager is initialised. tearDown undoes the
 * MQTT side, including the printer a live-print test keeps in the printer field.
 */
package com.valralio.module.print

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.valralio.coremodel.HttpConstant
import com.valralio.lib.common.Constants
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.api.print.PrintRepository
import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.PrintTaskListRequest
import com.valralio.module.device.ui.fragment.SelectPrintDeviceFragment
import com.valralio.module.print.fragment.PrintDetailsFragment
import com.valralio.module.print.fragment.PrintHistoryListFragment
import com.valralio.module.print.fragment.PrintLogFragment
import com.valralio.module.print.fragment.PrintParameterConfirmationFragment
import com.valralio.module.print.fragment.PrintReportFragment
import com.valralio.printer.MqttHost
import com.valralio.printer.NavigationActivity
import com.valralio.printer.Stands
import com.valralio.printer.all
import com.valralio.printer.texts
import com.valralio.printer.waitFor
import com.valralio.stubs.mqtt.Broker
import com.valralio.stubs.mqtt.Printer
import java.io.File
import kotlinx.coroutines.runBlocking
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.valralio.module.print.item.ItemPrintHistoryModel_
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.valralio.lib.common.R as CommonR

/** The print module's jobs, each from the screen the app opens, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PrintJobsTest {

    /**
     * The Robolectric application, used to resolve string resources, build intents and take the
     * service the app asked to start.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Repository singleton used to seed and read back prints directly, bypassing the screens.
     */
    private val prints = PrintRepository.getInstance()

    @Before
    fun setUp() {
        Stands.pointAppAtStandIns()
        MqttHost.start(app)
        Stands.arouterOnThisTestsApp()
        MqttClientManage.getInstance().init(app) // as MainFragment does at the app's start
    }

    /**
     * The printer is disconnected before the client manager, so nothing is left connected for the
     * next test's setUp.
     */
    @After
    fun tearDown() {
        // Only the two live-print tests set printer, so for the other tests it is null and this
        // safe call does nothing.
        printer?.disconnect()
        MqttClientManage.getInstance().disconnect()
    }

    /**
     * Assigned through also in the tests that connect a Printer, so tearDown can reach it even
     * when an assertion fails midway.
     */
    private var printer: Printer? = null

    /** The deep link's host activity, started as NavigationEntrance starts it. */
    private fun open(link: Int, params: HashMap<String, Any>): NavigationActivity =
        Robolectric.buildActivity(NavigationActivity::class.java, intent(link, params)).setup().get()

    /**
     * The deep link is passed as the resolved string of the resource id, and params travel as one
     * serializable HashMap under PARAMS.
     */
    private fun intent(link: Int, params: HashMap<String, Any>) = android.content.Intent(app, NavigationActivity::class.java)
        .putExtra(NavigationActivity.FRAGMENT_DEEP_LINK_URI, app.getString(link))
        .putExtra(NavigationActivity.PARAMS, params)

    /**
     * Polls on the main looper through MqttHost.awaitMain until a resumed fragment of type T
     * appears in the flattened fragment list. It returns null when the wait gives up, so callers
     * either assertNotNull or fail at !!.
     */
    private inline fun <reified T : Fragment> NavigationActivity.await(): T? {
        var found: T? = null
        // isResumed excludes a fragment that is still on the back stack, for example a
        // PrintReportFragment under PrintLogFragment.
        MqttHost.awaitMain { found = all(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }; found != null }
        return found
    }

    /**
     * Throws if the fragment has no view yet; T is fixed by the call site, as in v<TextView>.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    /**
     * Joins every text in the latest toast's view with spaces; null when no toast was shown or it
     * has no custom view.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString(" ") }

    /** The common dialog's confirm button, shown over the activity's window. */
    private fun confirm(nav: NavigationActivity) {
        // The dialog opened by the preceding click is only attached after the looper runs, so
        // tv_confirm cannot be found before this.
        shadowOf(Looper.getMainLooper()).idle()
        nav.window.decorView.findViewById<View>(CommonR.id.tv_confirm).performClick()
    }

    /** A printer the backend knows, bound to the signed-in account through the app's repository. */
    private fun boundPrinter(deviceNo: String, name: String, type: String = "VP-1"): Int = runBlocking {
        // Registers the device with the backend, asks whether it is bound and discards the answer,
        // then binds it with the backend's bind code. The !! calls fail the test if no code or no
        // data comes back.
        Stands.backend.addPrinter(deviceNo, name, type)
        DeviceRepository.instance.getIsDeviceBound(deviceNo)
        DeviceRepository.instance.bindDevice(deviceNo, Stands.backend.bindCode(deviceNo)!!).data()!!.deviceId
    }

    /** The record a live print screen shows. */
    private fun PrintDetailsFragment.record() = runBlocking {
        prints.getPrintDetails(navigateParams["PRINT_RECORD_ID"].toString().toDouble().toInt()).data()!!
    }

    /** History rows in a list tab (the loading row of the next page aside). */
    private fun historyRows(list: RecyclerView) =
        (list.adapter as EpoxyControllerAdapter).copyOfModels.count { it is ItemPrintHistoryModel_ }

    /** Prints of a model file on the printer added through the app's repository. */
    private fun added(deviceId: Int, copies: Int = 1): List<Int> = runBlocking {
        // One request covers all copies; the returned printRecordIds give one id a copy, which the
        // history and state tests rely on when they pass 10 or 2.
        prints.addPrintData(AddPrintRequest().apply {
            device_ids.add(deviceId)
            print_type = 2
            local_model_path = "/local/cube.gcode"
            print_num = copies
        }).data()!!.printRecordIds
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: the whole dialog fits
    fun confirmParametersUploadImagesAndStartThePrint() { // job 1, print type 2: a cloud model edited on the phone
        // Takes the TransferService start the app requested and runs it, so the thumbnail upload
        // asserted at the end can go through; flags 0, startId 1.
        Robolectric.buildService(TransferService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        Stands.signIn()
        val deviceId = boundPrinter("VL-CONF-1", "Desk printer")
        val st = Stands.backend.st
        // Picks the public model with a size whose largest side is smallest: sides (10, 20, 5)
        // give 20 and (15, 15, 15) give 15, so the second is chosen. minBy throws if no model
        // qualifies.
        val model = st.models.values.filter { st.groups[it.groupId]!!.isPublic && it.size != null }
            .minBy { maxOf(it.size!!.x, it.size.y, it.size.z) }
        // the picture the editor rendered, left where the model screens keep it
        val thumb = File(Constants.modelThumbnailPath, "edited_thumb.png")
        // An 8×8 blue PNG; the task carries only its file name, so it must sit in
        // Constants.modelThumbnailPath.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, thumb.outputStream())
        val task = PrintModelEntity().apply {
            deviceIds.add(deviceId)
            modelIds.add(model.id)
            print_type = 2
            thumbnailName = thumb.name
        }
        val nav = open(CommonR.string.navigationToPrintParameterConfirmationFragment, hashMapOf("PRINT_TASK_INFO" to task))
        val confirmation = nav.await<PrintParameterConfirmationFragment>()!!
        // The device name arriving shows that the defaults request has been answered.
        assertTrue("defaults loaded", MqttHost.awaitMain { confirmation.v<TextView>(R.id.tvDeviceName).text == "Desk printer" })
        assertTrue("nothing left loading", confirmation.v<TextView>(R.id.tvPrintTotalDuration).text.isEmpty())

        confirmation.v<View>(R.id.ivOpenParameterSet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val decor = nav.window.decorView
        // the dialog starts from the fetched defaults (the stand-in's 210 / 60 °C) and the size the label shows
        assertEquals(210, decor.findViewById<SeekBar>(R.id.sbNozzleTargetTemperature).progress)
        assertEquals(60, decor.findViewById<SeekBar>(R.id.sbTargetTemperature).progress)
        assertEquals(app.getString(R.string.print_print_size_adapt), decor.findViewById<TextView>(R.id.tvPrintSizeValue).text.toString())
        // the last speed: each speed's value is its place in the list
        val speeds = decor.findViewById<RecyclerView>(R.id.rvPrintingSpeed)
        waitFor("speeds laid out") { speeds.findViewHolderForAdapterPosition(3) != null } // on the next frames
        // Position 3 is the fourth speed, which the record must later show as speed 3,
        // "Ludicrous".
        speeds.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.tvSpeed).performClick()
        decor.findViewById<View>(R.id.btnConfirm).performClick() // the rest untouched
        shadowOf(Looper.getMainLooper()).idle()

        // The add button opens a confirmation dialog; only confirming it creates the print and
        // navigates to the details.
        confirmation.v<View>(R.id.btnAddPrint).performClick()
        confirm(nav)
        val details = nav.await<PrintDetailsFragment>()
        assertNotNull("the live print opens", details)
        val record = details!!.record()
        assertEquals(210, record.printInfo.hotendTemp)
        assertEquals(60, record.printInfo.bedTemp)
        assertEquals(2, record.printInfo.printSize?.size_type)
        assertEquals(3 to "Ludicrous", record.printInfo.speed to record.printInfo.speedValue)
        assertEquals(model.original.fileName, record.fileName)
        // the picture went to S3 first and the print carries its attachment
        val url = record.thumbnail?.url.orEmpty()
        // The path after "/valralio/" is the object key in bucket "valralio":
        // ".../valralio/thumbs/a.png" gives "thumbs/a.png". An empty or missing object fails the
        // test.
        assertTrue("uploaded: $url", Stands.store.get("valralio", url.substringAfter("/valralio/"))?.isNotEmpty() == true)
    }

    @Test
    fun livePrintFollowsThePrinterAndItsAnswersUpToTheReport() { // job 2
        val printer = Printer("VL-LIVE-1").connect().also { this.printer = it } // off in tearDown
        printer.pace = 1000 // a percent a second: the print outlasts the test
        Stands.signIn()
        val deviceId = boundPrinter("VL-LIVE-1", "Live printer")
        // added returns one id for the default single copy.
        val recordId = added(deviceId)[0]
        val screen = Robolectric.buildActivity(NavigationActivity::class.java, intent(CommonR.string.navigationToPrintDetailsFragment,
            hashMapOf("PRINT_RECORD_ID" to recordId))).setup()
        // The per-record reply topic with a trailing # wildcard; the screen must subscribe to it
        // before its buttons can get answers.
        val answers = "${HttpConstant.env}/cloud/print_res/VL-LIVE-1/$recordId/#"
        // A var, because turned() replaces it with the fragment of the recreated activity.
        var details = screen.get().await<PrintDetailsFragment>()!!
        // Looked up on each call, so it always reads the current fragment's button, not one from
        // before recreate.
        fun button() = details.v<TextView>(R.id.ivStartPrint)
        assertTrue("details loaded, answers subscribed", MqttHost.awaitMain {
            button().text == app.getString(R.string.print_details_print_status_start) && Broker.isSubscribed(answers) })

        button().performClick()
        assertTrue("started", MqttHost.awaitMain { button().text == app.getString(R.string.print_details_print_status_pause) })
        fun progress() = details.v<TextView>(R.id.tvProgress).text.toString()
        // the cloud sent it the print it started, and it prints by itself
        assertTrue("progress and temperature shown", MqttHost.awaitMain {
            // Equality with the printer's own job progress shows the screen follows the printer;
            // if the job is null the expected text is "null%" and the wait fails.
            progress() != "0%" && progress() == "${printer.job?.progress}%" &&
                details.v<TextView>(R.id.tvHotendTemp).text == "${printer.hotendTemp}°C" })

        details.v<View>(R.id.ivPrintSpeed).performClick()
        confirm(screen.get())
        assertTrue("fast print answered", MqttHost.awaitMain { toast()?.startsWith("Fast print turned") == true })
        // Only the command names are compared; the payloads in received are ignored.
        assertEquals(listOf("fast_print"), printer.received.map { it.first })

        // the button ignores a second tap within half a second (wall clock): the screen is made
        // again (as when the phone turns) before each next tap of it
        fun turned(label: Int) {
            // Recreating makes a new fragment whose button has no earlier tap to ignore, so the
            // next tap counts without waiting on the wall clock.
            screen.recreate()
            details = screen.get().await<PrintDetailsFragment>()!!
            assertTrue(MqttHost.awaitMain { button().text == app.getString(label) && Broker.isSubscribed(answers) })
        }
        turned(R.string.print_details_print_status_pause)
        button().performClick()
        assertTrue("paused", MqttHost.awaitMain { toast() == app.getString(R.string.print_details_change_print_status_success_pause) })
        assertEquals(app.getString(R.string.print_details_print_status_resume), button().text)
        // The progress at the pause, compared again after 2.5 s of real time and later used as the
        // lower bound once printing resumes.
        val held = printer.job!!.progress
        Thread.sleep(2500)
        assertEquals("paused, it holds", held, printer.job!!.progress)
        turned(R.string.print_details_print_status_resume) // the cloud knows it from the printer
        button().performClick()
        assertTrue("resumed: ${printer.received} ${toast()}", MqttHost.awaitMain {
            toast() == app.getString(R.string.print_details_change_print_status_success_resume) })
        assertTrue("resumed, it goes on", MqttHost.awaitMain { progress().removeSuffix("%").toInt() > held })
        // The full command order shows that each tap sent exactly one command.
        assertEquals(listOf("fast_print", "pause", "resume"), printer.received.map { it.first })

        val nav = screen.get()
        details.v<View>(R.id.ivEndPrint).performClick()
        confirm(nav)
        val report = nav.await<PrintReportFragment>()
        assertNotNull("aborted: the report opens", report)
        // Ending the print must lead to the report with the state "Cancelled", not "Completed".
        assertTrue(MqttHost.awaitMain { report!!.v<TextView>(R.id.tvState).text == "Cancelled" })
    }

    @Test
    fun livePrintAtItsEndMovesOnToTheReport() { // job 2: the end of the print, seen when the screen comes back
        val printer = Printer("VL-END-1").connect().also { this.printer = it } // off in tearDown
        Stands.signIn()
        val deviceId = boundPrinter("VL-END-1", "End printer")
        val recordId = added(deviceId)[0]
        val screen = Robolectric.buildActivity(NavigationActivity::class.java, intent(CommonR.string.navigationToPrintDetailsFragment,
            hashMapOf("PRINT_RECORD_ID" to recordId))).setup()
        val details = screen.get().await<PrintDetailsFragment>()!!
        val button = details.v<TextView>(R.id.ivStartPrint)
        // This waits on the print topic, not print_res, because this test sends no commands that
        // need answers.
        assertTrue(MqttHost.awaitMain { button.text == app.getString(R.string.print_details_print_status_start) &&
            Broker.isSubscribed("${HttpConstant.env}/cloud/print/VL-END-1/$recordId/#") })
        button.performClick()
        assertTrue("started", MqttHost.awaitMain { button.text == app.getString(R.string.print_details_print_status_pause) })
        // it prints by itself to the end; the printer's messages only redraw the screen; the details fetched on its return tell the end
        assertTrue("printed to the end", MqttHost.awaitMain { details.v<TextView>(R.id.tvProgress).text == "100%" })
        // Drives the activity through a full stop and return, so the details are fetched again and
        // reveal the finished print.
        screen.pause().stop().restart().start().resume()
        val report = screen.get().await<PrintReportFragment>()
        assertNotNull("the report opens", report)
        assertTrue(MqttHost.awaitMain { report!!.v<TextView>(R.id.tvState).text == "Completed" })
    }

    @Test
    fun historyListsPagesAndDeletes() { // job 3, for one device
        Stands.signIn()
        val deviceId = boundPrinter("VL-HIST-1", "History printer")
        // Ten copies plus one give 11 records, all marked finished on the next line.
        val done = added(deviceId, 10) + added(deviceId, 1)
        done.forEach { Stands.backend.reportPrint(it, progress = 100) }
        // A twelfth record, left unfinished, is the single row expected in the queue tab.
        added(deviceId)
        val nav = open(CommonR.string.navigationToPrintHistoryFragment, hashMapOf("DEVICE_ID" to deviceId))
        val pager = nav.await<com.valralio.module.print.fragment.PrintHistoryFragment>()!!.v<ViewPager>(R.id.view_pager)
        // Re-resolved each time, because the resumed list fragment changes with the pager's tab.
        fun list() = all(nav.supportFragmentManager.fragments).filterIsInstance<PrintHistoryListFragment>()
            .first { it.isResumed }.v<RecyclerView>(R.id.recycler_view)
        assertTrue("the queue holds the waiting print", MqttHost.awaitMain { list().adapter?.itemCount == 1 })

        pager.currentItem = 1
        // ten finished prints and the row that loads the next page
        assertTrue(MqttHost.awaitMain { historyRows(list()) >= 10 })
        list().scrollToPosition(10)
        // Row count and item count both at 11 mean the 11th print arrived and the loading row is
        // gone.
        assertTrue("the next page comes", MqttHost.awaitMain { historyRows(list()) == 11 && list().adapter?.itemCount == 11 })

        list().scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Deletes the first history row through its own button and the confirmation dialog.
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnDelete).performClick()
        confirm(nav)
        assertTrue("deleted", MqttHost.awaitMain { historyRows(list()) == 10 && list().adapter?.itemCount == 10 })
        // per_page 50 fetches every record at once: 12 created minus 1 deleted leaves 11.
        val left = runBlocking { prints.getPrintTaskList(PrintTaskListRequest().apply { device_id = deviceId; per_page = 50 }).data()!!.items!!.size }
        assertEquals(11, left)
    }

    @Test
    fun reportShowsItsLogAndPrintsAgainOnAPickedPrinter() { // job 4
        Stands.signIn()
        val deviceId = boundPrinter("VL-REP-1", "Report printer")
        // A second printer of type "VR-1", used to check that the picker filters by the record's
        // type.
        val resin = boundPrinter("VL-REP-2", "Resin printer", "VR-1")
        // The resin printer gets one print of its own.
        assertEquals("a print on the resin printer, with the defaults", 1, added(resin).size)
        val recordId = added(deviceId)[0]
        Stands.backend.reportPrint(recordId, progress = 100)
        val nav = open(CommonR.string.navigationToPrintReportFragment, hashMapOf("PRINT_RECORD_ID" to recordId))
        val report = nav.await<PrintReportFragment>()!!
        assertTrue(MqttHost.awaitMain { report.v<TextView>(R.id.tvState).text == "Completed" })

        report.v<View>(R.id.btnPrintLog).performClick()
        val log = nav.await<PrintLogFragment>()
        assertNotNull("the log opens", log)
        // Passes only when the log has more than one line and one of them ends with "Print
        // completed".
        assertTrue("an entry a line", MqttHost.awaitMain { log!!.v<TextView>(R.id.tvPrintLog).text.lines().let { it.size > 1 && it.any { line -> line.endsWith("Print completed") } } })
        // Going back must resume the same report, checked next with await.
        nav.onBackPressedDispatcher.onBackPressed()

        assertNotNull(nav.await<PrintReportFragment>())
        report.v<View>(R.id.btnPrintAgain).performClick()
        val picker = nav.await<SelectPrintDeviceFragment>()!!
        // The picker's first RecyclerView in depth-first order holds the printer rows.
        val rows = picker.requireView().let { v -> recycler(v)!! }
        assertTrue(MqttHost.awaitMain { "Report printer" in texts(rows) })
        assertFalse("only printers of the record's type", "Resin printer" in texts(rows))
        // Tapping the first row picks "Report printer", the only printer listed.
        rows.getChildAt(0).performClick()
        val again = nav.await<PrintDetailsFragment>()
        assertNotNull("printed again: the live print opens", again)
        val record = again!!.record()
        // The reprint's record shows printType 3, although the original was queued with print_type
        // 2.
        assertEquals(3, record.printType)
        assertEquals("cube.gcode", record.fileName)
    }

    @Test
    fun pauseResumeCancelAndDeleteThroughTheListCalls() { // job 5: /v1/print/pause|resume|cancel|delete
        Stands.signIn()
        val deviceId = boundPrinter("VL-STATE-1", "State printer")
        // Destructuring needs at least two ids; with fewer it throws.
        val (first, next) = added(deviceId, 2)
        runBlocking {
            assertTrue(prints.updatePrintState(listOf(first), 1).isSuccess())
            assertTrue(prints.updatePrintState(listOf(first), 2).isSuccess())
            // After the calls with 1 and then 2, the details report printStatus 3; the call with 3
            // then gives 2.
            assertEquals(3, prints.getPrintDetails(first).data()!!.printStatus)
            assertTrue(prints.updatePrintState(listOf(first), 3).isSuccess())
            assertEquals(2, prints.getPrintDetails(first).data()!!.printStatus)
            // cancelled with automated print tasks on: the printer goes on with the next waiting print
            assertTrue(prints.updatePrintState(listOf(first), 4, 1).isSuccess())
            assertEquals(6, prints.getPrintDetails(first).data()!!.printStatus)
            assertEquals(2, prints.getPrintDetails(next).data()!!.printStatus)
            assertTrue(prints.updatePrintState(listOf(first), 5).isSuccess())
            // After the call with 5, the details request for that record answers with code 404.
            assertEquals(404, prints.getPrintDetails(first).code)
        }
    }

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the first
     * match among its children; null for any other leaf.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }
}
