package com.valralio.module.model

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.network.response.SearchHotWordResponse
import com.valralio.module.model.activity.SearchModelActivity
import com.valralio.module.model.adapter.SelectImageAdapter
import com.valralio.module.model.fragment.AddModelGroupFragment
import com.valralio.module.model.fragment.ModelFragment
import com.valralio.printer.NavigationActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Model module screens: library, search history, covers of a new group. */
@RunWith(RobolectricTestRunner::class)
class ModelScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    // a frame's worth of main-looper time, so posted work and layout passes run
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Idles the main looper until [done] or 10 s pass (state updates come from a background dispatcher). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(5) }
    }

    @Before
    fun setUp() {
        // the stand-ins, as every test points the app (RetrofitClient keeps the first base URL in the JVM)
        com.valralio.printer.Stands.pointAppAtStandIns()
        XKeyValue.putBoolean("KEY_SHOW_USER_AGREEMENT", true)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Opens a deep link in the navigation host: the intent NavigationEntrance has ARouter start
     * (ARouter's own interceptor table is not in this build yet, so its navigation is not run here).
     */
    private fun openDeepLink(uriRes: Int, params: HashMap<String, Any>? = null): FragmentActivity {
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra(NavigationActivity.FRAGMENT_DEEP_LINK_URI, app.getString(uriRes))
            .putExtra(NavigationActivity.PARAMS, params)
        val host = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idle()
        return host
    }

    private fun current(host: FragmentActivity): Fragment {
        val nav = host.supportFragmentManager.fragments.first { it is NavHostFragment }
        return nav.childFragmentManager.primaryNavigationFragment!!
    }

    /** Job: model library (its deep link opens it with the online and favourites tabs). */
    @Test
    fun modelLibraryOpensWithOnlineAndFavouriteTabs() {
        val host = openDeepLink(com.valralio.lib.common.R.string.navigationToModelFragment)
        val fragment = current(host)
        assertTrue(fragment is ModelFragment)
        val shown = texts(fragment.requireView())
        assertTrue(shown.toString(), shown.contains(host.getString(R.string.main_model_tab_network_model)))
        assertTrue(shown.toString(), shown.contains(host.getString(com.valralio.lib.common.R.string.main_model_tab_collection)))
    }

    /** Job: search (local history: newest first, a repeated word moves up, no duplicates). */
    @Test
    fun searchKeepsLocalHistoryNewestFirstWithoutRepeats() {
        XKeyValue.putString("KEY_HISTORY_SEARCH_KEYWORD", "")
        var shown = 0
        for ((word, count) in listOf("cube" to 1, "gear" to 2, "cube" to 2)) {
            // each search opens the screen as the home screen's search button does
            val controller = Robolectric.buildActivity(SearchModelActivity::class.java, Intent(app, SearchModelActivity::class.java)).setup()
            val activity = controller.get()
            val history = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvHistoricalSearch)
            // the stored history comes back through the view model's state (bounded wait)
            waitFor { history.adapter?.itemCount == shown }
            assertEquals(shown, history.adapter?.itemCount)
            activity.findViewById<EditText>(R.id.etSearchContent).setText(word)
            activity.findViewById<View>(R.id.btnSearchModel).performClick()
            waitFor { history.adapter?.itemCount == count }
            assertEquals(count, history.adapter?.itemCount)
            shown = count
            controller.pause().stop().destroy()
        }
        val stored: List<SearchHotWordResponse> = GsonUtils.fromJson(
            XKeyValue.getString("KEY_HISTORY_SEARCH_KEYWORD"),
            GsonUtils.getListType(SearchHotWordResponse::class.java)
        )
        assertEquals(listOf("cube", "gear"), stored.map { it.hotWord })
    }

    /** Job: create a group (covers keep pick order, so deleting one drops that one from the upload). */
    @Test
    fun deletingACoverRemovesThatCoverFromTheUploadList() {
        val host = openDeepLink(com.valralio.lib.common.R.string.navigationToAddModelGroupFragment)
        val fragment = current(host) as AddModelGroupFragment
        // two separate picks from the album, one picture each
        for (name in listOf("first", "second")) {
            val file = File(app.cacheDir, "$name.png").apply { writeBytes(byteArrayOf(1)) }
            val media = LocalMedia().apply {
                fileName = file.name; realPath = file.path; mimeType = "image/png"; size = 1; width = 1; height = 1
            }
            fragment.onActivityResult(369852, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        }
        idle()
        val pictures = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerPic)
        val shown = { (pictures.adapter as SelectImageAdapter).data.mapNotNull { it.file_name } }
        // covers show in pick order, as the upload list holds them
        assertEquals(listOf("first.png", "second.png"), shown())
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete).performClick()
        idle()
        assertEquals(listOf("second.png"), shown())
        assertEquals(listOf("second.png"), fragment.locaImageUrls.map { it.file_name })
    }
}
