/*
 * Runs the model module's screens under Robolectric against the backend and object store reached
 * through Stands, checking both what each screen shows and what the backend holds afterwards.
 * Tests sign in where they need a user, seed data through the repository singletons inside
 * runBlocking, then open screens with open, which launches NavigationActivity once from
 * MainActivity and navigates inside that same activity on later calls. The nav field holds that
 * host, and current and currentDestination read its NavHostFragment, so they only work after a
 * first open in the test. Screen state arrives asynchronously, so checks follow waitFor polls or
 * idle steps of main-looper time.
 */
package com.valralio.module.model

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.common.ext.init
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.api.model.ModelRepository
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.AddModelsGroupsRequest
import com.valralio.lib.network.request.ModelsGroupsRequest
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.lib.network.response.ModelGroupListResponse
import com.valralio.module.model.activity.SearchModelActivity
import com.valralio.module.model.adapter.UploadModelAdapter
import com.valralio.module.model.fragment.AddModelGroupFragment
import com.valralio.module.model.fragment.HomeFragment
import com.valralio.module.model.fragment.NetworkModelFragment
import com.valralio.module.model.fragment.ModelDetailsFragment
import com.valralio.module.model.fragment.ModelGroupDetailsFragment
import com.valralio.module.model.fragment.ModelListFragment
import com.valralio.module.model.fragment.NetworkModelListFragment
import com.valralio.module.model.fragment.UpdateModelGroupFragment
import com.valralio.printer.NavigationActivity
import com.valralio.printer.MqttHost
import com.valralio.printer.Stands
import com.valralio.printer.waitFor
import com.valralio.printer.all
import com.valralio.printer.texts
import com.valralio.printer.ui.MainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valralio.lib.common.R as CommonR

/** Model jobs against the backend and S3 stand-ins, each screen opened the way the app opens it. */
@RunWith(RobolectricTestRunner::class)
class ModelJobsTest {

    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by the first open call in a test and reused by later ones; JUnit builds a fresh instance
     * per test method, so each test starts with it uninitialized.
     */
    private lateinit var nav: NavigationActivity

    @Before
    fun setUp() {
        // Runs before every test, so the Stands setup and the MQTT host start are in place before
        // any activity or fragment is built.
        Stands.pointAppAtStandIns()
        Stands.arouterOnThisTestsApp()
        MqttHost.start(RuntimeEnvironment.getApplication()) // MainFragment binds the MQTT service
        // Written before any screen exists, so every screen created in the test reads this key as
        // true.
        XKeyValue.putBoolean("KEY_SHOW_USER_AGREEMENT", true)
    }

    /**
     * Advances the paused main looper by 50 ms of fake time, running posted messages and delayed
     * tasks that fall due within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The first link starts NavigationActivity from MainActivity; later ones navigate inside it. */
    private fun open(uri: Int, params: HashMap<String, Any>? = null): Fragment {
        // On the first call, MainActivity is built and asked to launch the link. Robolectric's
        // started-activity queue is then drained until the intent aimed at NavigationActivity, and
        // that activity is built from it; first throws if the queue runs dry without a match.
        // Later calls launch the link from nav itself.
        if (!::nav.isInitialized) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            NavigationEntrance.launch(main, main.getString(uri), params)
            idle()
            val intent = generateSequence { shadowOf(main).nextStartedActivity }
                .first { it.component?.className == NavigationActivity::class.java.name }
            nav = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        } else NavigationEntrance.launch(nav, nav.getString(uri), params)
        // Lets the navigation transaction commit so primaryNavigationFragment already points at
        // the new destination.
        idle()
        return current()
    }

    /**
     * The fragment the NavHostFragment currently shows; the !! fails the test if no primary
     * navigation fragment is set.
     */
    private fun current(): Fragment =
        nav.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.primaryNavigationFragment!!

    /**
     * Gives the destination id rather than the fragment, so tests can check destinations such as
     * the device-choice and print-confirmation screens without touching their fragment classes.
     */
    private fun currentDestination() =
        (nav.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController.currentDestination?.id

    /**
     * Depth-first search returning the first ViewPager2 at or below view, trying children in
     * order; it returns null when the subtree has none.
     */
    private fun pager(view: View): ViewPager2? = view as? ViewPager2
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    /**
     * Items of the BaseQuickAdapter on recycler_view, or an empty list when the view, the
     * RecyclerView or a matching adapter is absent. T is not checked against the adapter's real
     * item type, so a wrong T only fails when the items are used.
     */
    private fun <T> Fragment.list(): List<T> =
        @Suppress("UNCHECKED_CAST")
        ((view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<T, *>)?.data).orEmpty()

    /** Group details: collects (or uncollects) and waits for the favourite mark the server's reply sets. */
    private fun toggleCollect(groupId: Int, collected: Boolean) {
        // Each call opens the group's details through the nav host, so the details screen is left
        // as the current fragment afterwards.
        val details = open(CommonR.string.navigationToModelGroupDetailsFragment, hashMapOf("GROUP_ID" to groupId))
        assertTrue(details is ModelGroupDetailsFragment)
        val mark = details.requireView().findViewById<ImageView>(R.id.ivCollection)
        // The click waits until the details have loaded, so it acts on a group whose data is
        // present.
        waitFor("group details") { (details as ModelGroupDetailsFragment).modelGroupDetails != null }
        mark.performClick()
        // collected picks the expected drawable: true expects model_icon_card_favorite, false
        // expects model_icon_card_favorite_not.
        val want = if (collected) R.mipmap.model_icon_card_favorite else R.mipmap.model_icon_card_favorite_not
        // createdFromResId compares the resource the drawable was inflated from, so the wait ends
        // once the reply has swapped the icon.
        waitFor("favourite mark") { shadowOf(mark.drawable).createdFromResId == want }
    }

    /** The favourites tab of a freshly opened library. */
    private fun favourites(): List<String> {
        // Opens a fresh library screen and moves its pager to the second page, the favourites tab.
        val library = open(CommonR.string.navigationToModelFragment)
        pager(library.requireView())!!.currentItem = 1
        var list: Fragment? = null
        waitFor("favourites") {
            // Reassigned on every poll, so the texts returned come from the list fragment found on
            // the last, successful poll. The wait accepts either the stand's name or the
            // empty-favourites message, so callers check which one came back.
            list = all(library.childFragmentManager.fragments).filterIsInstance<ModelListFragment>().firstOrNull { it.view != null }
            list != null && texts(list!!.requireView()).let { t ->
                t.any { it == "Phone Stand" } || t.contains(app.getString(R.string.model_no_favorite_data))
            }
        }
        return texts(list!!.requireView())
    }

    /**
     * The nanoTime suffix gives each printer a serial number no earlier run used. The printer is
     * registered, a verify code requested, then bound with the code Stands.backend reports;
     * bindCode returning null fails the test at the !!.
     */
    private fun bindPrinter(): Int = runBlocking {
        val no = "VP${System.nanoTime()}"
        Stands.backend.addPrinter(no, "Bench printer")
        DeviceRepository.getInstance().getDeviceVerifyCode(no)
        DeviceRepository.getInstance().bindDevice(no, Stands.backend.bindCode(no)!!).data()!!.deviceId
    }

    /** Job 6: editing a group's name; the backend holds the new name. */
    @Test
    fun editGroupRenamesItOnTheBackend() {
        // The group is seeded directly: a 100-byte file is uploaded, a type-1 group named Hook is
        // added with it as the original, and the id of the first group in the user's type-1 list
        // is kept.
        Stands.signIn()
        val id = runBlocking {
            val file = File(app.cacheDir, "hook.stl").apply { writeBytes(ByteArray(100)) }
            val upload = UserRepository.getInstance().uploadFile(UploadFileRequest().apply { init(file, 1, "uploadModel") }).data()!!
            ModelRepository.getInstance().addModelsGroup(AddModelsGroupsRequest().apply {
                models_group_name = "Hook"; models_type_id = 1
                models = listOf(AddModelsGroupsRequest.ModelsInfo().apply { original = upload.id })
            })
            ModelRepository.getInstance().getUserModelsGroupList(ModelsGroupsRequest().apply { type = 1 }).data()!!.items!!.first().id
        }
        val edit = open(CommonR.string.navigationToUpdateModelGroupFragment, hashMapOf("GROUP_ID" to id))
        assertTrue(edit is UpdateModelGroupFragment)
        val name = edit.requireView().findViewById<EditText>(R.id.etModelGroupName)
        // Editing starts only once the loaded name shows, so the asynchronous load cannot
        // overwrite the typed name.
        waitFor("group loaded") { name.text.toString() == "Hook" }
        name.setText("Wall Hook")
        edit.requireView().findViewById<View>(R.id.btnUpdateModel).performClick()
        // Leaving the edit screen marks the save as done; the name is then read back from the
        // backend rather than from the screen.
        waitFor("saved") { current() !is UpdateModelGroupFragment }
        assertEquals("Wall Hook", runBlocking { ModelRepository.getInstance().getModelsGroupInfo(id).data()!!.modelsGroupName })
    }

    /** Job 3: search lists the backend's groups that match the keyword. */
    @Test
    fun searchListsMatchingGroupsFromTheBackend() {
        // Built straight from an intent without signing in; results are read from every shown text
        // under the decor view.
        val search = Robolectric.buildActivity(SearchModelActivity::class.java, Intent(app, SearchModelActivity::class.java)).setup().get()
        search.findViewById<EditText>(R.id.etSearchContent).setText("vase")
        search.findViewById<View>(R.id.btnSearchModel).performClick()
        val root = search.window.decorView
        waitFor("results") { texts(root).contains("Spiral Vase") }
        // Shown names that do not match the keyword must be absent, so the list is filtered rather
        // than merely containing the match.
        assertTrue(texts(root).none { it == "Phone Stand" || it == "Harbour Boat" })
    }

    /**
     * Throws ClassCastException when the fragment is not a BaseFragment.
     */
    private fun params(f: Fragment): Map<String, Any> = (f as com.valralio.coremodel.base.BaseFragment).getNavigateParams()

    /**
     * Converts each element through Number.toInt, so lists holding other numeric types compare
     * equal to Int lists; a value that is not a List, or an element that is not a Number, throws.
     */
    private fun ints(v: Any?): List<Int> = (v as List<*>).map { (it as Number).toInt() }

    /**
     * Queries online groups of type 4 filtered by name and keeps the exact name match; first
     * throws if the backend returns none.
     */
    private fun group(name: String): ModelGroupListResponse = runBlocking {
        ModelRepository.getInstance().getOnlineModelsGroupList(ModelsGroupsRequest().apply { type = 4; models_group_name = name })
            .data()!!.items!!.first { it.modelsGroupName == name }
    }

    /**
     * Same binding steps as bindPrinter, then also marks the printer online on the backend before
     * returning its deviceId.
     */
    private fun onlinePrinter(): Int {
        val no = "VP${System.nanoTime()}"
        Stands.backend.addPrinter(no, "Bench printer")
        return runBlocking {
            DeviceRepository.getInstance().getDeviceVerifyCode(no)
            DeviceRepository.getInstance().bindDevice(no, Stands.backend.bindCode(no)!!).data()!!.deviceId
        }.also { Stands.backend.reportPrinter(no, online = true) }
    }

    /** Job 1: home shows banners, hot models, the device summary and the new-message mark; the first-run guide pages away; shortcuts open their screens. */
    @Test
    fun homeShowsItsPartsAndGuide() {
        // A bound printer gives the device summary data, and the camera permission is granted
        // before the fragment is created.
        Stands.signIn()
        bindPrinter()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // a tab of MainFragment in the app; here a plain activity hosts it
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java)
            .apply { get().setTheme(com.valralio.printer.R.style.AppTheme) }.setup().get()
        // The fragment is attached directly to a FragmentActivity whose AppTheme is set before
        // setup, ahead of any view inflation.
        val home = HomeFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val v = home.requireView()
        val banner = v.findViewById<com.youth.banner.Banner<*, *>>(R.id.bannerView)
        val hot = v.findViewById<RecyclerView>(R.id.recycler_view)
        // Everything must appear together: exactly two banners, at least four hot models, the
        // new-message dot and the online-device row.
        waitFor("home filled") {
            (banner.adapter?.realCount ?: 0) == 2 && (hot.adapter?.itemCount ?: 0) >= 4 &&
                v.findViewById<View>(R.id.viewRedDot).visibility == View.VISIBLE &&
                v.findViewById<View>(R.id.llOnlineDeviceNum).visibility == View.VISIBLE
        }
        // The expected count is read from the backend and compared as text.
        val online = runBlocking { DeviceRepository.getInstance().getUserDeviceInfo().data()!!.onlineDeviceNum }
        assertEquals("$online", v.findViewById<TextView>(R.id.tvOnlineDeviceNum).text.toString())
        // the guide: four pages over the screen, a tap each
        val content = host.findViewById<ViewGroup>(android.R.id.content)
        // Re-queries the direct children of content on each call, so it returns null once the
        // guide layout has been removed.
        val guide = { (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it is com.app.hubert.guide.core.GuideLayout } }
        waitFor("guide") { guide() != null }
        // Each tap is followed by idle so the next guide page is in place before the next click.
        repeat(4) { guide()!!.performClick(); idle() }
        assertEquals(null, guide()) // the shortcuts: MainTabsTest.job6_homeShortcutsOpenTheirScreens
    }

    /** Job 2: the library's type tabs come from the backend, each lists its online groups page by page. */
    @Test
    fun libraryListsOnlineGroupsByTypeWithPaging() {
        // The nanoTime tag keeps this run's groups apart from any other type-5 groups on the
        // backend.
        Stands.signIn()
        val tag = "Lesson${System.nanoTime()}"
        runBlocking {
            val file = File(app.cacheDir, "lesson.stl").apply { writeBytes(ByteArray(100)) }
            // Eleven public type-5 groups, each with its own upload: one full page of 10 plus one
            // left for the second page, as the waits for 10 and then 11 show.
            repeat(11) { n ->
                val upload = UserRepository.getInstance().uploadFile(UploadFileRequest().apply { init(file, 1, "uploadModel") }).data()!!
                ModelRepository.getInstance().addModelsGroup(AddModelsGroupsRequest().apply {
                    models_group_name = "$tag $n"; models_type_id = 5; is_public = 1
                    models = listOf(AddModelsGroupsRequest.ModelsInfo().apply { original = upload.id })
                })
            }
        }
        val library = open(CommonR.string.navigationToModelFragment)
        val network = all(library.childFragmentManager.fragments).filterIsInstance<NetworkModelFragment>().first()
        val types = network.requireView().findViewById<RecyclerView>(R.id.rv_model_type)
        // The wait needs exactly six type tabs, and the sixth must be Education.
        waitFor("type tabs") { types.adapter?.itemCount == 6 }
        assertEquals("Education", (types.adapter as com.valralio.module.model.adapter.ModelTypeVerticalAdapter).getItem(5).modelsTypeName)
        // A ViewHolder exists only for laid-out rows, so the tab list is scrolled and idled before
        // the lookup.
        types.scrollToPosition(5)
        idle()
        types.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idle()
        // Re-evaluated on every call, finding the list fragment whose KEY_MODEL_TYPE argument is
        // 5.
        val page = { all(network.childFragmentManager.fragments).filterIsInstance<NetworkModelListFragment>().firstOrNull { it.requireArguments().getInt("KEY_MODEL_TYPE") == 5 } }
        waitFor("first page") { page()?.list<ModelGroupListResponse>()?.size == 10 }
        val row = page()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
        // A non-zero size shows the first row was actually measured and laid out, not just bound.
        assertTrue("the first row is on the screen", row != null && row.width > 0 && row.height > 0)
        val refresh = page()!!.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
        // a pull up starts only once the first page's refresh has closed
        waitFor("second page") { refresh.autoLoadMore(); page()!!.list<ModelGroupListResponse>().size == 11 }
        // Every listed name carries the tag, so both pages hold only the groups seeded above.
        assertTrue(page()!!.list<ModelGroupListResponse>().all { it.modelsGroupName.startsWith(tag) })
    }

    /** Job 2: favourites: a group collected in its details is listed, deleting it from the list uncollects it; uncollecting in details too. */
    @Test
    fun favouritesCollectDeleteAndUncollect() {
        // Collecting happens in the group's details, and favourites() then reopens the library on
        // its favourites tab.
        Stands.signIn()
        val stand = group("Phone Stand")
        toggleCollect(stand.id, true)
        assertTrue(favourites().contains("Phone Stand"))
        // After favourites(), current() is the library screen that call opened.
        val list = all(current().childFragmentManager.fragments).filterIsInstance<ModelListFragment>().first { it.view != null }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The stand is the only favourite, so row 0 is its row and deleting it leaves the empty
        // message.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnDelete).performClick()
        idle()
        // The confirmation button is looked up in nav's decor view.
        nav.window.decorView.findViewById<View>(CommonR.id.tv_confirm).performClick()
        waitFor("uncollected") { texts(list.requireView()).contains(app.getString(R.string.model_no_favorite_data)) }
        // isCollect is read from the backend, so the delete must have reached the server.
        assertEquals(0, runBlocking { ModelRepository.getInstance().getModelsGroupInfo(stand.id).data()!!.isCollect })
        toggleCollect(stand.id, true)
        toggleCollect(stand.id, false)
        assertTrue(favourites().contains(app.getString(R.string.model_no_favorite_data)))
    }

    /** Job 4: group details collect; print sends the ticked models on to device choice; model details print goes to print confirmation. */
    @Test
    fun detailsCollectAndGoOnToPrint() {
        // toggleCollect leaves the group details as the current fragment, which the following
        // lines use.
        Stands.signIn()
        val deviceId = onlinePrinter()
        val stand = group("Phone Stand")
        toggleCollect(stand.id, true)
        val details = current() as ModelGroupDetailsFragment
        val v = details.requireView()
        // Enters select mode, where every model starts ticked.
        v.findViewById<View>(R.id.tvSelect).performClick()
        idle()
        // select mode starts with all ticked: untick the first, only the second goes to print
        v.findViewById<RecyclerView>(R.id.rvModels).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSelected).performClick()
        // With models [a, b] and a unticked, MODEL_ID must equal [b]; the check on the next lines
        // relies on the group having exactly two models.
        v.findViewById<View>(R.id.llPrintModel).performClick()
        idle()
        val models = details.modelGroupDetails!!.models
        assertEquals(R.id.selectPrintDeviceFragment, currentDestination())
        assertEquals(listOf(models[1].id), ints(params(current())["MODEL_ID"]))

        // Opened inside the same nav host, with TYPE 1 and the printer bound above.
        val model = open(CommonR.string.navigationToModelDetailsFragment, hashMapOf("ID" to models[0].id, "TYPE" to 1, "DEVICE_ID" to deviceId))
        assertTrue(model is ModelDetailsFragment)
        // The title being non-empty marks the model details as loaded before the print click.
        waitFor("model details") { (model as ModelDetailsFragment).view?.findViewById<TextView>(R.id.tvModelTitle)?.text?.isNotEmpty() == true }
        model.requireView().findViewById<View>(R.id.llPrintModel).performClick()
        idle()
        assertEquals(R.id.printParameterConfirmationFragment, currentDestination())
        @Suppress("UNCHECKED_CAST")
        val task = params(current())["PRINT_TASK_INFO"] as Map<String, Any>
        assertEquals(listOf(models[0].id), ints(task["modelIds"]))
        assertEquals(listOf(deviceId), ints(task["deviceIds"]))
    }

    /** Job 5: a new group from a picked model file (thumbnails rendered offscreen) and a picked cover, uploaded to S3, then added and listed. */
    @Test
    fun createGroupUploadsFilesAndIsListed() {
        // After signing in, any queued start of the S3 TransferService is built and started by
        // hand, since Robolectric records startService calls without running the service.
        Stands.signIn()
        // no storage permission: the system picker hands the file over
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == TransferService::class.java.name }
            ?.let { Robolectric.buildService(TransferService::class.java, it).create().startCommand(0, 1) }
        val add = open(CommonR.string.navigationToAddModelGroupFragment) as AddModelGroupFragment
        val v = add.requireView()
        // A repeating 0 to 96 byte pattern, so the final byte comparison catches truncation or
        // reordering of the uploaded file.
        val bytes = ByteArray(5000) { (it % 97).toByte() }
        val stl = File(app.cacheDir, "bracket.stl").apply { writeBytes(bytes) }
        v.findViewById<View>(R.id.tvAddModel).performClick()
        idle()
        // The pick request is taken from the for-result queue and answered with the file's Uri, as
        // the system picker would return it.
        val pick = shadowOf(nav).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(nav).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(stl)))
        val rows = v.findViewById<RecyclerView>(R.id.recycler_view).adapter as UploadModelAdapter
        // The single upload row must be complete, with a thumbnail and an end-progress value,
        // before the cover is picked.
        waitFor("model uploaded, thumbnails rendered") { rows.data.singleOrNull()?.let { it.isComplete && it.thumbnail != null && it.endProgress != null } == true }

        val png = File(app.cacheDir, "cover.png").apply { writeBytes(ByteArray(300) { 7 }) }
        // Position 0 of the picture list holds the add-image cell while no cover is picked yet.
        v.findViewById<RecyclerView>(R.id.recyclerPic).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivAddImage).performClick()
        idle()
        val album = shadowOf(nav).nextStartedActivityForResult
        val media = LocalMedia().apply { fileName = png.name; realPath = png.path; mimeType = "image/png"; size = png.length(); width = 1; height = 1 }
        // PictureSelector.putIntentResult packs the media list into the result intent the album
        // screen would return.
        shadowOf(nav).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        idle()
        assertEquals(listOf("cover.png"), add.locaImageUrls.map { it.file_name })

        // A unique name so the later search of the user's groups finds only this group.
        val name = "Bracket ${System.nanoTime()}"
        v.findViewById<EditText>(R.id.etModelGroupName).setText(name)
        v.findViewById<View>(R.id.btnAddModel).performClick()
        waitFor("group added") { current() !is AddModelGroupFragment }
        val mine = runBlocking { ModelRepository.getInstance().getUserModelsGroupList(ModelsGroupsRequest().apply { type = 1 }).data()!!.items!! }
        val created = mine.first { it.modelsGroupName == name }
        val info = runBlocking { ModelRepository.getInstance().getModelsGroupInfo(created.id).data()!! }
        assertEquals(1, info.banner?.size)
        val file = info.models.single()
        assertTrue(file.thumbnail != null)
        // The object key is the file path after /valralio/ in bucket valralio; for a path
        // a/valralio/b/c.stl the key is b/c.stl.
        assertArrayEquals(bytes, Stands.store.get("valralio", file.filePath!!.substringAfter("/valralio/")))
    }

    /** Job 7: picking a model to print goes on to print confirmation (view type 1, back to the editor, is in EditModelTest). */
    @Test
    fun pickAModelToPrint() {
        MqttHost.start(app)
        Stands.signIn()
        val deviceId = onlinePrinter()
        val cube = group("Calibration Cube")
        // The cube is collected through the repository, so it is already a favourite when the pick
        // screen opens.
        runBlocking { ModelRepository.getInstance().collectModelsGroup(com.valralio.lib.network.request.CollectModelsGroupRequest().apply { is_collect = 1; models_group_ids = mutableListOf(cube.id) }) }
        // Polls the pick screen's child fragments for the list with KEY_VIEW_TYPE 2 and returns
        // the itemView of its first row once that row is bound.
        val firstCollected = { pick: Fragment ->
            var row: View? = null
            waitFor("favourites to pick from") {
                row = all(pick.childFragmentManager.fragments).filterIsInstance<com.valralio.module.model.fragment.SelectPrintModelListFragment>()
                    .firstOrNull { it.requireArguments().getInt("KEY_VIEW_TYPE") == 2 }?.view
                    ?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.itemView)
                row != null
            }
            row!!
        }
        // VIEW_TYPE 0 selects the flow that ends at print confirmation.
        val pick = open(CommonR.string.navigationToSelectPrintModelFragment, hashMapOf("DEVICE_ID" to deviceId, "DEVICE_NO" to "", "VIEW_TYPE" to 0))
        firstCollected(pick).performClick()
        idle()
        assertEquals(R.id.printParameterConfirmationFragment, currentDestination())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the left list lets its rows go (unbinds them) 2 s later
        @Suppress("UNCHECKED_CAST")
        val task = params(current())["PRINT_TASK_INFO"] as Map<String, Any>
        // The task must carry the cube's first model and the printer bound above.
        assertEquals(listOf(cube.models[0].id), ints(task["modelIds"]))
        assertEquals(listOf(deviceId), ints(task["deviceIds"]))
    }
}
