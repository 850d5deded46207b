/*
 * Drives the print settings dialogs with taps and typed values, then reads the AddPrintRequest
 * that PrintConfirmViewModel builds. Dialogs are shown with XPopup in view mode, so they are views
 * in the activity's decor view, and topPopup reaches the latest one. idle() follows every tap, so
 * posted popup shows and dismissals settle before the next lookup. defaults is the shared starting
 * config, and model supplies the model id 7 and device id 3 that every request must carry.
 */
package com.valralio.module.print

import android.os.Looper
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.lib.network.entity.PrintParameterEntity
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.PrintSetEntity
import com.valralio.lib.network.request.PrintSizeEntity
import com.valralio.lib.network.response.PrintConfigDefaultResponse
import com.valralio.lib.network.response.Size
import com.valralio.lib.network.response.SpeedConfig
import com.valralio.module.print.dialog.SetPrintParameterDialog
import com.valralio.module.print.dialog.SetPrintSizeDialog
import com.valralio.module.print.viewmodel.PrintConfirmAction
import com.valralio.module.print.viewmodel.PrintConfirmState
import com.valralio.module.print.viewmodel.PrintConfirmViewModel
import com.valralio.printer.ui.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job: confirm and start a print. The two settings dialogs change the AddPrintRequest that
 * PrintConfirmViewModel sends to /v1/print/add; untouched values come from the defaults.
 */
@RunWith(RobolectricTestRunner::class)
class PrintConfirmParametersTest {

    /**
     * A 100x80x40 model on a 200 mm cube bed, so 150 % gives 150x120x60 and still fits; speed 1,
     * "Standard", is what goes out when no dialog changes it.
     */
    private val defaults = PrintConfigDefaultResponse(
        bedMinTemp = 40, bedMaxTemp = 100, defaultBedTemp = 60, compensation = null,
        defaultHotendTemp = 200, hotendMinTemp = 170, hotendMaxTemp = 260,
        deviceName = "P1", deviceType = "V1", fileName = "cube.gcode", modelsGroupName = "cubes",
        speed = 1, speedValue = "Standard", thumbnail = null, startProgress = null, endProgress = null,
        size = Size(100.0, 80.0, 40.0), deviceSize = Size(200.0, 200.0, 200.0),
        speedConfig = listOf(SpeedConfig(0, "Fast"), SpeedConfig(1, "Standard"), SpeedConfig(2, "Fine"), SpeedConfig(3, "Slow")),
        cameraId = null, fastPrintSupport = 1
    )
    private val model = PrintModelEntity().apply { modelIds = mutableListOf(7); deviceIds = mutableListOf(3) }

    /**
     * Runs only the tasks due now; the looper's clock does not move.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** what the view model would send now, once its pending state changes are applied (bounded wait) */
    private fun sent(vm: PrintConfirmViewModel): AddPrintRequest =
        runBlocking { withTimeout(5_000) { vm.buildAddPrintRequest(model, vm.awaitState()) } }

    /** an AppCompat activity that only hosts the dialogs */
    private fun plainActivity() = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
        .create().apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.start().resume().get()

    /** the popup shown last (popups are views over the activity's window) */
    private fun topPopup(activity: android.app.Activity): android.view.View =
        (activity.window.decorView as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }

    @Test
    fun dialogsChangeWhatIsSent() {
        // Stored as accepted before MainActivity is built, so the activity starts as for a user
        // who agreed.
        XKeyValue.putBoolean("KEY_SHOW_USER_AGREEMENT", true)
        com.valralio.printer.MqttHost.start(org.robolectric.RuntimeEnvironment.getApplication()) // MainFragment binds the MQTT service
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Built directly from the defaults; the dialog's confirm reaches it only through dispatch.
        val vm = PrintConfirmViewModel(PrintConfirmState(printConfigDefaultInfo = defaults))
        // as PrintParameterConfirmationFragment opens the dialog and takes its result
        val dialog = SetPrintParameterDialog(activity)
            .setPrintParameterEntity(PrintParameterEntity().initData(defaults))
            .onConfirmClick { vm.dispatch(PrintConfirmAction.SetPrintParameter(it)) }
        // View mode adds the popup into the activity's window instead of a separate dialog window,
        // which is what topPopup and findViewById depend on.
        XPopup.Builder(activity).isViewMode(true).asCustom(dialog).show()
        idle()

        // The assertions below expect these progress values to come out unchanged as the hotend
        // and bed temperatures.
        dialog.findViewById<SeekBar>(R.id.sbNozzleTargetTemperature).progress = 215
        dialog.findViewById<SeekBar>(R.id.sbTargetTemperature).progress = 65
        dialog.findViewById<android.view.View>(R.id.ivReducePrintNum).performClick() // adds one copy
        // print size -> custom -> SetPrintSizeDialog with 150 %
        dialog.findViewById<android.view.View>(R.id.llPrintSize).performClick()
        idle()
        // Custom opens SetPrintSizeDialog as the new top popup.
        topPopup(activity).findViewById<TextView>(R.id.tvCustom).performClick()
        idle()
        val sizeDialog = topPopup(activity)
        // 150 % of 100x80x40 is 150x120x60, the text checked below.
        sizeDialog.findViewById<EditText>(R.id.etModelSize).setText("150")
        sizeDialog.findViewById<TextView>(R.id.btnConfirm).performClick()
        idle()
        assertEquals("150.0*120.0*60.0mm", dialog.findViewById<TextView>(R.id.tvPrintSizeValue).text.toString())
        // Confirm dispatches SetPrintParameter to the view model.
        dialog.findViewById<TextView>(R.id.btnConfirm).performClick()
        idle()

        val request = sent(vm)
        assertEquals(listOf(3), request.device_ids)
        assertEquals(listOf(7), request.models?.ids)
        // One copy by default plus the one added.
        assertEquals(2, request.print_num)
        assertEquals(215, request.print_info?.hotend_temp)
        assertEquals(65, request.print_info?.bed_temp)
        assertEquals(1, request.print_info?.speed)
        // Custom size goes out as size_type 3 with the ratio; the untouched speed stays 1.
        assertEquals(3, request.print_info?.print_size?.size_type)
        assertEquals(150, request.print_info?.print_size?.ratio)
    }

    @Test
    fun thinModelSizeIsHeldAtItsLowerBound() {
        val activity = plainActivity()
        // a 0.5 mm plate 150 mm wide: at least 200 % for its thickness, at most 133 % to fit the bed
        val sizeDialog = SetPrintSizeDialog(activity).setDate(100, Size(150.0, 150.0, 0.5), Size(200.0, 200.0, 200.0))
        XPopup.Builder(activity).isViewMode(true).asCustom(sizeDialog).show()
        idle()
        // 150 lies under the 200 % floor, and the field is rewritten to 200 though that exceeds
        // the 133 % bed limit: when the two bounds cross, the floor wins.
        sizeDialog.findViewById<EditText>(R.id.etModelSize).setText("150")
        assertEquals("200", sizeDialog.findViewById<EditText>(R.id.etModelSize).text.toString())
    }

    @Test
    fun clearedCountClosedSizeDialogAndNoSpeedListStillSend() {
        val activity = plainActivity()
        var request: AddPrintRequest? = null
        // An empty speed list must not stop the confirm, and the default speed 1 still goes out.
        val dialog = SetPrintParameterDialog(activity)
            .setPrintParameterEntity(PrintParameterEntity().initData(defaults).apply { speedConfig = emptyList() })
            .onConfirmClick { request = it }
        XPopup.Builder(activity).isViewMode(true).asCustom(dialog).show()
        idle()
        // A cleared count must go out as 1.
        dialog.findViewById<EditText>(R.id.etPrintNum).setText("")
        // custom size opened, then closed without a size
        dialog.findViewById<android.view.View>(R.id.llPrintSize).performClick()
        idle()
        topPopup(activity).findViewById<TextView>(R.id.tvCustom).performClick()
        idle()
        // Cancelling the custom size leaves size_type at 1.
        topPopup(activity).findViewById<TextView>(R.id.btnCancel).performClick()
        idle()
        dialog.findViewById<TextView>(R.id.btnConfirm).performClick()
        idle()

        assertEquals(1, request?.print_num)
        assertEquals(1, request?.print_info?.speed)
        assertEquals(1, request?.print_info?.print_size?.size_type)
    }

    @Test
    fun untouchedParametersSendDefaultsAndSpeedMode() {
        val vm = PrintConfirmViewModel(PrintConfirmState(printConfigDefaultInfo = defaults))
        // what the confirmation screen sets before any dialog is opened
        vm.dispatch(PrintConfirmAction.SetPrintParameter(AddPrintRequest().apply {
            print_info = PrintSetEntity().apply { print_size = PrintSizeEntity().apply { size_type = 2 } }
        }))
        // 200 and 60 are defaultHotendTemp and defaultBedTemp, and "Standard" is speedValue.
        var request = sent(vm)
        assertEquals(200, request.print_info?.hotend_temp)
        assertEquals(60, request.print_info?.bed_temp)
        assertEquals("Standard", request.print_info?.speedValue)
        assertEquals(2, request.print_info?.print_size?.size_type)
        assertEquals(0, request.print_info?.fast_print) // quick print is on by default: FastPrint.OPEN

        // Turning quick print off flips fast_print from 0 to 1.
        vm.setQuickPrint(false)
        request = sent(vm)
        assertEquals(1, request.print_info?.fast_print)
    }
}
