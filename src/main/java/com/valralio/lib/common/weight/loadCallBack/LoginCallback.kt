/*
 * A LoadSir state page showing a login layout whose button sends the user to the login
 * destination. If the top activity is exactly NavigationEntrance, it navigates inside that
 * activity through its first fragment when that is a NavHostFragment. Otherwise it launches
 * NavigationEntrance with the same navigation string.
 */
package com.valralio.lib.common.weight.loadCallBack

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ActivityUtils
import com.kingja.loadsir.callback.Callback
import com.valralio.lib.common.R
import com.valralio.lib.common.activity.NavigationEntrance

class LoginCallback : Callback() {
    /**
     * The getter builds the options on first read and reuses them; single-top launching keeps a
     * repeated login destination from stacking on top of itself.
     */
    private var navOptions: NavOptions? = null
        get() {
            if (field == null)
                field = NavOptions.Builder().setLaunchSingleTop(true)
                    .setEnterAnim(com.valralio.coremodel.R.anim.anim_enter)
                    .setExitAnim(com.valralio.coremodel.R.anim.anim_exit)
                    .setPopEnterAnim(com.valralio.coremodel.R.anim.anim_pop_enter)
                    .setPopExitAnim(com.valralio.coremodel.R.anim.anim_pop_exit)
                    .build()
            return field
        }

    override fun onCreateView(): Int {
        return R.layout.layout_login
    }

    /**
     * Returning true tells LoadSir this callback handled the click, so no reload listener runs
     * when the login page is tapped.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

    override fun onViewCreate(context: Context?, view: View?) {
        view?.findViewById<TextView>(R.id.btnLogin)?.setOnClickListener {
            // The exact class is compared, so a subclass of NavigationEntrance on top takes the
            // launch branch instead.
            if (ActivityUtils.getTopActivity()?.javaClass == NavigationEntrance::class.java) {
                // If the context is not an AppCompatActivity, the click does nothing.
                if (context is AppCompatActivity) {
                    context.supportFragmentManager.fragments.let {
                        when (it.size) {
                            // With no fragments attached there is nothing to navigate with, so the
                            // click is ignored.
                            0 -> {
                            }
                            else -> {
                                // Only the first fragment is checked; if it is not a
                                // NavHostFragment, nothing happens.
                                if(it[0] is NavHostFragment){
                                    val navHostFragment = (it[0] as NavHostFragment)
                                    navHostFragment.findNavController()
                                        .navigate(
                                            Uri.parse(context.getString(R.string.navigationToLoginFragment)),
                                            navOptions
                                        )
                                }
                            }
                        }
                    }
                }
            } else {
                // A null context leaves the click without effect.
                context?.let {
                    NavigationEntrance.launch(
                        it,
                        it.getString(R.string.navigationToLoginFragment)
                    )
                }
            }
        }
    }
}
