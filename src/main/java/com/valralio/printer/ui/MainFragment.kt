/*
 * Builds a bottom-navigation shell over a ViewPager2 that holds four child fragments, with swiping
 * turned off so pages change only when a nav item is selected. Each selection also sets the
 * status-bar icon mode for that tab, and the device tab first requires login. The fragment also
 * starts the MQTT client and subscribes to the device-error topic one second later if the user is
 * logged in. After that, login changes posted on the live bus subscribe or unsubscribe, and
 * destroying the fragment disconnects.
 */
package com.valralio.printer.ui

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.TopicManager
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.module.device.ui.fragment.DeviceFragment
import com.valralio.module.model.fragment.HomeFragment
import com.valralio.module.model.fragment.ModelFragment
import com.valralio.module.user.ui.fragment.MeFragment
import com.valralio.printer.R
import com.valralio.printer.databinding.FragmentMainBinding

class MainFragment : BaseMviFragment(R.layout.fragment_main) {

    companion object {
        /**
         * ViewPager Index
         */
        const val INDEX_HOME = 0
        /**
         * These indices must match the order of the fragments list below.
         */
        const val INDEX_DEVICE = 1
        const val INDEX_MODEL = 2
        const val INDEX_ME = 3
    }

    override fun invalidate() = Unit

    /**
     * Created once per MainFragment and returned as-is by the adapter. The list order is what the
     * INDEX constants point at.
     */
    private val fragments: List<BaseMviFragment> =
        listOf(HomeFragment(), DeviceFragment(), ModelFragment(), MeFragment())

    private val binding: FragmentMainBinding by FragmentViewBindingDelegate(FragmentMainBinding::class.java, this)

    override fun initView() {
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        binding.navView.apply {
            // A null tint list draws the menu icons in their own colors.
            itemIconTintList = null
            this.setOnItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.navigation_home -> {
                        BarUtils.setStatusBarLightMode(requireActivity(), false)
                        binding.viewPager.setCurrentItem(INDEX_HOME, false)
                    }
                    R.id.navigation_device -> {
                        // When this reports false, the listener returns false, so the nav view
                        // keeps the previous item selected and the page does not change.
                        val isLogin = LoginManager.getInstance().checkLoginAndOpenLoginFragment
                        if (!isLogin) {
                            return@setOnItemSelectedListener false
                        }
                        BarUtils.setStatusBarLightMode(requireActivity(), false)
                        binding.viewPager.setCurrentItem(INDEX_DEVICE, false)
                    }
                    R.id.navigation_model -> {
                        BarUtils.setStatusBarLightMode(requireActivity(), true)
                        binding.viewPager.setCurrentItem(INDEX_MODEL, false)
                    }
                    R.id.navigation_me -> {
                        BarUtils.setStatusBarLightMode(requireActivity(), true)
                        binding.viewPager.setCurrentItem(INDEX_ME, false)
                    }
                    else -> {
                        // Any menu id other than the four handled ones throws.
                        throw RuntimeException()
                    }
                }
                // Returning true lets the nav view mark the tapped item as selected.
                true
            }
        }
        binding.viewPager.apply {
            // With swiping off, the nav listener is the only way to change page, which keeps the
            // status-bar mode and the device login check in step with the shown page.
            isUserInputEnabled = false
            // The limit equals the page count, so once created, none of the four pages is dropped
            // for being offscreen.
            offscreenPageLimit = fragments.size
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount() = fragments.size
                override fun createFragment(position: Int) = fragments[position]
            }
        }
        MqttClientManage.getInstance().init(requireContext())
        // The first subscription runs 1000 ms after init, on the main thread. subscribeTopic
        // itself does nothing when the user is not logged in.
        Handler(Looper.getMainLooper()).postDelayed({
            subscribeTopic()
        }, 1000)

        // True subscribes, still subject to the isLogin check. False unsubscribes without any
        // check.
        onLiveBus<Boolean>(this, "KEY_USER_LOGIN") {
            if (it) {
                subscribeTopic()
            } else {
                unsubscribeTopic()
            }
        }
    }

    private fun subscribeTopic() {
        if (LoginManager.getInstance().isLogin) {
            // The topic and QoS arrays pair by position, so the device-error topic is subscribed
            // at QoS 1.
            MqttClientManage.getInstance()
                .subscribeTopic(arrayOf(TopicManager.deviceErrorTopic), intArrayOf(1))
        }
    }

    private fun unsubscribeTopic() {
        MqttClientManage.getInstance().unsubscribeTopic(arrayOf(TopicManager.deviceErrorTopic))
    }

    override fun onDestroy() {
        // The shared MQTT client is disconnected before the fragment's own teardown.
        MqttClientManage.getInstance().disconnect()
        super.onDestroy()
    }

}
