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
import androidx.fragment.app.FragmentManager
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
import com.valralio.module.model.fragment.ModelDetailsFragment
import com.valralio.module.model.fragment.ModelGroupDetailsFragment
import com.valralio.module.model.fragment.ModelListFragment
import com.valralio.module.model.fragment.NetworkModelListFragment
import com.valralio.module.model.fragment.UpdateModelGroupFragment
import com.valralio.printer.NavigationActivity
import com.valralio.printer.MqttHost
import com.valralio.printer.Stands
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

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var nav: NavigationActivity

    @Before
    fun setUp() {
        Stands.pointAppAtStandIns()
        Stands.arouterOnThisTestsApp()
        MqttHost.start(RuntimeEnvironment.getApplication()) // MainFragment binds the MQTT service
        XKeyValue.putBoolean("KEY_SHOW_USER_AGREEMENT", true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Idles the main looper until [done] or 10 s pass (replies come on background threads). */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle(); Thread.sleep(5)
        }
    }

    /** The first link starts NavigationActivity from MainActivity; later ones navigate inside it. */
    private fun open(uri: Int, params: HashMap<String, Any>? = null): Fragment {
        if (!::nav.isInitialized) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            NavigationEntrance.launch(main, main.getString(uri), params)
            idle()
            val intent = generateSequence { shadowOf(main).nextStartedActivity }
                .first { it.component?.className == NavigationActivity::class.java.name }
            nav = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        } else NavigationEntrance.launch(nav, nav.getString(uri), params)
        idle()
        return current()
    }

    private fun current(): Fragment =
        nav.supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.primaryNavigationFragment!!

    private fun currentDestination() =
        (nav.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController.currentDestination?.id

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun pager(view: View): ViewPager2? = view as? ViewPager2
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T> Fragment.list(): List<T> =
        @Suppress("UNCHECKED_CAST")
        ((view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<T, *>)?.data).orEmpty()

    /** The public groups the library's "all" page lists. */
    private fun onlineGroups(): List<ModelGroupListResponse> {
        val library = open(CommonR.string.navigationToModelFragment)
        var shown = emptyList<ModelGroupListResponse>()
        waitFor("online groups") {
            shown = all(library.childFragmentManager).filterIsInstance<NetworkModelListFragment>()
                .firstOrNull { it.requireArguments().getInt("KEY_MODEL_TYPE") == 0 }?.list<ModelGroupListResponse>().orEmpty()
            shown.isNotEmpty()
        }
        return shown
    }

    /** Group details: collects (or uncollects) and waits for the favourite mark the server's reply sets. */
    private fun toggleCollect(groupId: Int, collected: Boolean) {
        val details = open(CommonR.string.navigationToModelGroupDetailsFragment, hashMapOf("GROUP_ID" to groupId))
        assertTrue(details is ModelGroupDetailsFragment)
        val mark = details.requireView().findViewById<ImageView>(R.id.ivCollection)
        waitFor("group details") { (details as ModelGroupDetailsFragment).modelGroupDetails != null }
        mark.performClick()
        val want = if (collected) R.mipmap.model_icon_card_favorite else R.mipmap.model_icon_card_favorite_not
        waitFor("favourite mark") { shadowOf(mark.drawable).createdFromResId == want }
    }

    /** The favourites tab of a freshly opened library. */
    private fun favourites(): List<String> {
        val library = open(CommonR.string.navigationToModelFragment)
        pager(library.requireView())!!.currentItem = 1
        var list: Fragment? = null
        waitFor("favourites") {
            list = all(library.childFragmentManager).filterIsInstance<ModelListFragment>().firstOrNull { it.view != null }
            list != null && texts(list!!.requireView()).let { t ->
                t.any { it == "Phone Stand" } || t.contains(app.getString(R.string.model_no_favorite_data))
            }
        }
        return texts(list!!.requireView())
    }

    private fun bindPrinter(): Int = runBlocking {
        val no = "VP${System.nanoTime()}"
        Stands.backend.addPrinter(no, "Bench printer")
        DeviceRepository.getInstance().getDeviceVerifyCode(no)
        DeviceRepository.getInstance().bindDevice(no, Stands.backend.bindCode(no)!!).data()!!.deviceId
    }

    /** Job 6: editing a group's name; the backend holds the new name. */
    @Test
    fun editGroupRenamesItOnTheBackend() {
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
        waitFor("group loaded") { name.text.toString() == "Hook" }
        name.setText("Wall Hook")
        edit.requireView().findViewById<View>(R.id.btnUpdateModel).performClick()
        waitFor("saved") { current() !is UpdateModelGroupFragment }
        assertEquals("Wall Hook", runBlocking { ModelRepository.getInstance().getModelsGroupInfo(id).data()!!.modelsGroupName })
    }

    /** Job 3: search lists the backend's groups that match the keyword. */
    @Test
    fun searchListsMatchingGroupsFromTheBackend() {
        val search = Robolectric.buildActivity(SearchModelActivity::class.java, Intent(app, SearchModelActivity::class.java)).setup().get()
        search.findViewById<EditText>(R.id.etSearchContent).setText("vase")
        search.findViewById<View>(R.id.btnSearchModel).performClick()
        val root = search.window.decorView
        waitFor("results") { texts(root).contains("Spiral Vase") }
        assertTrue(texts(root).none { it == "Phone Stand" || it == "Harbour Boat" })
    }
}
