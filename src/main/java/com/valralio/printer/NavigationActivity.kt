/*
 * Hides the action bar, makes the status bar transparent with dark icons, and copies the launching
 * intent's deep link and parameter map into the activity-scoped NavigationViewModel, filling it
 * before setContentView inflates the layout.
 */
package com.valralio.printer

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils

@Suppress("UNCHECKED_CAST")
class NavigationActivity : AppCompatActivity() {
    companion object {
        const val FRAGMENT_DEEP_LINK_URI = "FRAGMENT_DEEP_LINK_URI"
        const val PARAMS = "PARAMS"
    }

    /**
     * There is one instance per activity, and fragments that use activityViewModels share it.
     */
    private val viewModel: NavigationViewModel by lazy {
        ViewModelProvider(this).get(
            NavigationViewModel::class.java
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        viewModel.run {
            destinationFragmentDeepLink =
                intent.getStringExtra(FRAGMENT_DEEP_LINK_URI)
            intent.getSerializableExtra(PARAMS)?.run {
                // Only a HashMap extra is kept; anything else leaves params unchanged, and the
                // entry types go unchecked.
                if (this is HashMap<*, *>) {
                    params = this as HashMap<String, Any>
                }
            }
        }
        Log.d("NavigationTransfer", "onCreate")
        setContentView(R.layout.activity_navigation)
    }
}
