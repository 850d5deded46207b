/*
 * Tests the 3D model editor EditPrinterModelActivity, reading the renderer's state back through
 * QtTool. setUp points the app at local services, starts the MQTT host, grants storage permissions
 * and signs in. openEditor uploads a one-triangle binary STL as the seeded calibration cube's file
 * and looks up the cube's model id. It then deep-links from MainActivity to model details and taps
 * edit, waiting until one model is loaded. The tests drive the editor's buttons, rulers and zoom
 * bar and check the scene, add a favourite through the model picker, and carry the edited scene,
 * choices and thumbnails to print confirmation.
 */
package com.valralio.module.model

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.api.model.ModelRepository
import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.lib.network.request.CollectModelsGroupRequest
import com.valralio.lib.network.request.ModelsGroupsRequest
import com.valralio.module.model.activity.EditPrinterModelActivity
import com.valralio.module.model.fragment.ModelDetailsFragment
import com.valralio.module.model.fragment.SelectPrintModelListFragment
import com.valralio.module.model.utils.QtTool
import com.valralio.module.model.view.rulerview.tapelibrary.TapeView
import com.valralio.printer.MqttHost
import com.valralio.printer.NavigationActivity
import com.valralio.printer.Stands
import com.valralio.printer.waitFor
import com.valralio.printer.all
import com.valralio.printer.texts
import com.valralio.printer.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.valralio.lib.common.R as CommonR

/** The 3D edit screen on the Qt host stand-in (stubs/qt): each test opens it from model details. */
@RunWith(RobolectricTestRunner::class)
class EditModelTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both nav and edit are assigned by openEditor, so a test must call it before using either
     * one.
     */
    private lateinit var nav: NavigationActivity
    private lateinit var edit: EditPrinterModelActivity

    @Before
    fun setUp() {
        Stands.pointAppAtStandIns()
        MqttHost.start(RuntimeEnvironment.getApplication()) // MainFragment binds the MQTT service
        Stands.arouterOnThisTestsApp()
        XKeyValue.putBoolean("KEY_SHOW_USER_AGREEMENT", true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Stands.signIn()
    }

    /**
     * Each call advances the main looper by 50 ms, so work posted with delays within that span
     * also runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** A binary STL of one triangle spanning 30 x 20 x 10 mm. */
    private fun stl(): ByteArray = ByteBuffer.allocate(84 + 50).order(ByteOrder.LITTLE_ENDIAN).apply {
        // The 80-byte header is skipped, then come a triangle count of 1 and the normal (0, 0, 1).
        // The 2-byte attribute stays zero, giving 84 + 50 = 134 bytes in total.
        position(80); putInt(1); putFloat(0f); putFloat(0f); putFloat(1f)
        // The three vertices are (0,0,0), (30,20,0) and (0,20,10), so the triangle spans x 0 to
        // 30, y 0 to 20 and z 0 to 10.
        floatArrayOf(0f, 0f, 0f, 30f, 20f, 0f, 0f, 20f, 10f).forEach { putFloat(it) }
    }.array()

    /**
     * Set by cubeModelId, and used by the add-model test to collect the cube's group as a
     * favourite.
     */
    private var cubeGroupId = 0

    /** The seeded calibration cube's file put into the S3 stand-in, where its model's filePath points. */
    private fun cubeModelId(): Int {
        (URL("${Stands.store.url}/valralio/seed/models/calibration_cube.stl").openConnection() as HttpURLConnection).run {
            // The upload must return 200 before the model list is read, so a failed PUT fails the
            // test here.
            requestMethod = "PUT"; doOutput = true
            setRequestProperty("Authorization", "AWS4-HMAC-SHA256 Credential=TEST/20260101/us-east-1/s3/aws4_request")
            outputStream.use { it.write(stl()) }
            assertEquals(200, responseCode)
        }
        return runBlocking {
            // Up to 50 groups are requested in one page. first throws if no group is named
            // Calibration Cube, and the id of the group's first model is returned.
            ModelRepository.getInstance().getOnlineModelsGroupList(ModelsGroupsRequest().apply { per_page = 50 })
                .data()!!.items!!.first { it.modelsGroupName == "Calibration Cube" }.also { cubeGroupId = it.id }.models!!.first().id
        }
    }

    /**
     * The fragment that the nav host currently shows as its primary navigation fragment.
     */
    private fun current(): Fragment =
        nav.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.primaryNavigationFragment!!

    /** From the app's start: model details by deep link, then its edit button; the editor loads the model. */
    private fun openEditor(): Int {
        val id = cubeModelId()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        NavigationEntrance.launch(main, main.getString(CommonR.string.navigationToModelDetailsFragment), hashMapOf("ID" to id, "TYPE" to 1))
        idle()
        val navIntent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == NavigationActivity::class.java.name }
        nav = Robolectric.buildActivity(NavigationActivity::class.java, navIntent).setup().get()
        idle()
        val details = current()
        assertTrue(details is ModelDetailsFragment)
        // The title is polled until the details have loaded and show the uploaded file's name.
        waitFor("model details") { details.requireView().findViewById<TextView>(R.id.tvModelTitle).text.toString() == "calibration_cube.stl" }
        details.requireView().findViewById<View>(R.id.llEditModel).performClick()
        idle()
        val editIntent = shadowOf(app).nextStartedActivity
        assertEquals(EditPrinterModelActivity::class.java.name, editIntent.component?.className)
        edit = Robolectric.buildActivity(EditPrinterModelActivity::class.java, editIntent).setup().get()
        // hasModel returns the number of loaded models: 1 here, and 2 after a model is added.
        waitFor("model loaded") { QtTool.hasModel() == 1 && edit.findViewById<View>(R.id.view_edit_model_btn_left).isShown }
        return id
    }

    private fun click(id: Int) {
        edit.findViewById<View>(id).performClick(); idle()
    }

    /** Taps row [index] of the bottom bar's open list popup. */
    private fun pick(index: Int) {
        // The list is looked up again on each call, because the popup's RecyclerView appears only
        // after the button's click has run.
        val rows = { edit.window.decorView.findViewById<RecyclerView>(R.id.rvSelectModel) }
        waitFor("the list") { (rows()?.childCount ?: 0) > index }
        rows().getChildAt(index).performClick(); idle()
    }

    /** Drags a ruler [steps] marks to the left (its value goes up by as many steps). */
    private fun drag(ruler: TapeView, steps: Int) {
        // One ruler mark is 8 dp. The drag moves one pixel past steps marks, so 20 steps at
        // density 1 move 161 px to the left.
        val space = 8 * app.resources.displayMetrics.density
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400f, 10f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 400f - steps * space - 1, 10f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 400f - steps * space - 1, 10f, 0))
    }

    /** x, y, rotation z, scale and mirror of each model in the scene. */
    private fun scene(): List<List<Float>> = QtTool.getModelInfo().toList().chunked(9).map { listOf(it[1], it[2], it[6], it[7], it[8]) }

    /** Job 1: opening a model from its details loads it into the renderer and shows the edit controls. */
    @Test
    fun openFromModelDetailsLoadsTheModelAndShowsTheControls() {
        val id = openEditor()
        assertArrayEquals(intArrayOf(id), QtTool.getModelID())
        assertEquals("calibration_cube.stl", edit.findViewById<TextView>(R.id.tvModelName).text.toString())
        assertFalse(edit.findViewById<View>(R.id.pbLoadModel).isShown)
        listOf(R.id.btnModelMove, R.id.btnModelZoom, R.id.btnStartPrinting, R.id.btnSelectVisualAngle).forEach {
            assertTrue(edit.findViewById<View>(it).isShown)
        }
    }

    /** Job 1: add model picks a favourite, which comes back from the picker and loads beside the first. */
    @Test
    fun addModelLoadsThePickedFavourite() {
        val id = openEditor()
        runBlocking {
            ModelRepository.getInstance().collectModelsGroup(CollectModelsGroupRequest().apply { is_collect = 1; models_group_ids = mutableListOf(cubeGroupId) })
        }
        click(R.id.btnAddModel)
        val pick = shadowOf(edit).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(NavigationActivity::class.java, pick.intent).setup().get()
        var row: View? = null
        waitFor("favourites") {
            row = all(picker.supportFragmentManager.fragments).filterIsInstance<SelectPrintModelListFragment>()
                .firstOrNull { it.requireArguments().getInt("KEY_VIEW_TYPE") == 2 }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.itemView)
            row != null
        }
        row!!.performClick(); idle()
        assertTrue(picker.isFinishing)
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitFor("the second model") { QtTool.hasModel() == 2 }
        assertArrayEquals(intArrayOf(id, id), QtTool.getModelID())
    }

    /** Job 2: values dragged on the move rulers and the zoom bar reach the renderer and read back. */
    @Test
    fun moveAndZoomDialogsDriveTheRenderer() {
        openEditor()
        click(R.id.btnModelMove)
        val x = edit.window.decorView.findViewById<TapeView>(R.id.viewRulerX)
        // X starts at 110, and dragging 20 marks reads back as 130 both in the renderer and as
        // "130mm".
        assertEquals(110f, x.value)
        drag(x, 20)
        edit.window.decorView.findViewById<TapeView>(R.id.viewRulerY).setValue(60f, 10f, 210f, 1f, 5)
        assertEquals(listOf(130f, 60f), QtTool.getMovingRange(false).take(2))
        assertEquals("130mm", edit.window.decorView.findViewById<TextView>(R.id.tvRulerValueX).text.toString())
        edit.window.decorView.findViewById<View>(R.id.ivClose).performClick(); idle()

        click(R.id.btnModelZoom)
        val bar = edit.window.decorView.findViewById<SeekBar>(R.id.sbModelZoom)
        bar.progress = 150
        // Progress 150 becomes a zoom of 1.5, that is, the percentage divided by 100.
        assertEquals(1.5f, QtTool.getModelZoomRange()[1])
        assertEquals("150%", edit.window.decorView.findViewById<TextView>(R.id.tvZoomValue).text.toString())
        assertEquals(listOf(130f, 60f, 0f, 1.5f, 0f), scene().single())
    }

    /** Job 3: copy, delete, mirror, auto-layout, reset, undo in a dialog, and the view angle. */
    @Test
    fun editButtonsChangeTheScene() {
        openEditor()
        click(R.id.btnModelCopy)
        assertEquals(2, QtTool.hasModel())
        // After copying, the two models sit at x 20 and 55.
        assertEquals(listOf(20f, 55f), scene().map { it[0] })
        // Moving by -50 raises the second model's x from 55 to 105, so moveModel's x argument is
        // subtracted. Auto-layout then puts it back at 55.
        QtTool.moveModel(-50f, 0f, false)
        assertEquals(listOf(20f, 105f), scene().map { it[0] })
        click(R.id.btnAutoLayout)
        assertEquals(listOf(20f, 55f), scene().map { it[0] })
        click(R.id.btnModelDelete)
        assertEquals(1, QtTool.hasModel())
        click(R.id.btnModelImage)
        // Index 4 of the scene entry is the mirror value, which becomes 1 after the mirror button.
        assertEquals(1f, scene().single()[4])
        click(R.id.btnModelReset)
        assertEquals(listOf(110f, 110f, 0f, 1f, 0f), scene().single())

        click(R.id.btnModelRotate)
        edit.window.decorView.findViewById<TapeView>(R.id.viewRulerZ).setValue(90f, -180f, 180f, 1f, 5)
        assertEquals(90f, scene().single()[2])
        // The rotate dialog's reset sets rotation z back from 90 to 0.
        edit.window.decorView.findViewById<View>(R.id.tvReset).performClick(); idle()
        assertEquals(0f, scene().single()[2])
        edit.window.decorView.findViewById<View>(R.id.ivClose).performClick(); idle()

        click(R.id.btnSelectVisualAngle)
        assertTrue(edit.findViewById<View>(R.id.view_edit_model_btn_right_visual_angle).isShown)
        click(R.id.ivVisualAngleTop)
        assertFalse(edit.findViewById<View>(R.id.view_edit_model_btn_right_visual_angle).isShown)
        assertEquals(R.mipmap.device_icon_model_visual_angle_top,
            shadowOf(edit.findViewById<android.widget.ImageView>(R.id.ivCurrentVisualAngle).drawable).createdFromResId)
    }

    /** Job 4: printing picks a printer, then takes the edited models, the scene's three pictures and the bottom bar's choices to print confirmation; back just closes. */
    @Test
    fun leavingForPrintCarriesTheEditedModelsAndBackCloses() {
        val id = openEditor()
        // nanoTime makes the device number unique, so this printer has not been added before.
        val no = "VP${System.nanoTime()}"
        Stands.backend.addPrinter(no, "Bench printer")
        val deviceId = runBlocking {
            DeviceRepository.getInstance().getDeviceVerifyCode(no)
            DeviceRepository.getInstance().bindDevice(no, Stands.backend.bindCode(no)!!).data()!!.deviceId
        }
        // Moving by 10 takes x from 110 to 100, the value expected in modelsInfo below.
        QtTool.moveModel(10f, 0f, false)
        click(R.id.btnSelectMaterial)
        // Choosing a material before a printer model shows this tip instead of the material list.
        assertEquals(listOf(app.getString(R.string.device_edit_model_select_model_tips)), texts(ShadowToast.getLatestToast().view))
        click(R.id.btnSelectModel)
        pick(0)
        assertEquals("VP-1", edit.findViewById<TextView>(R.id.btnSelectModel).text.toString())
        click(R.id.btnToConfigure)
        pick(1)
        click(R.id.btnSelectMaterial)
        // Exactly one view in the window shows "PETG", and it is clicked to select that material.
        arrayListOf<View>().also { edit.window.decorView.findViewsWithText(it, "PETG", View.FIND_VIEWS_WITH_TEXT) }.single().performClick(); idle()
        click(R.id.cbSupport)
        click(R.id.btnStartPrinting)
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(NavigationActivity::class.java.name, pick.intent.component?.className)
        val picker = Robolectric.buildActivity(NavigationActivity::class.java, pick.intent).setup().get()
        val list = picker.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("printers") { list.childCount > 0 }
        list.getChildAt(0).performClick(); idle()
        assertTrue(picker.isFinishing)
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idle()
        val confirm = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val task = (confirm.getSerializableExtra("PARAMS") as HashMap<String, Any>)["PRINT_TASK_INFO"] as PrintModelEntity
        assertEquals(app.getString(CommonR.string.navigationToPrintParameterConfirmationFragment), confirm.getStringExtra("FRAGMENT_DEEP_LINK_URI"))
        assertEquals(listOf(deviceId), task.deviceIds)
        assertEquals(listOf(id), task.modelIds)
        // The first float is the model id, followed by x 100 and y 110; the eighth float, the
        // scale, is 1.
        assertArrayEquals(floatArrayOf(id.toFloat(), 100f, 110f, 0f, 0f, 0f, 0f, 1f, 0f), task.modelsInfo, 0f)
        assertEquals(listOf("PETG", 1, "fine_0.1.ini", 2), listOf(task.material, task.support, task.configFile, task.print_type))
        listOf(task.thumbnailName, task.startProgressName, task.endProgressName).forEach {
            assertTrue("$it", java.io.File(com.valralio.lib.common.Constants.modelThumbnailPath + it).isFile)
        }
        assertTrue(edit.isFinishing)

        openEditor()
        // Drains the activities already started, so the check after back sees only activities
        // started by the back press.
        val before = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        click(R.id.btnBack)
        assertTrue(edit.isFinishing)
        // Back finishes the editor without starting a NavigationActivity, so no print flow opens.
        assertTrue(before.toString(), generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == NavigationActivity::class.java.name })
    }
}
