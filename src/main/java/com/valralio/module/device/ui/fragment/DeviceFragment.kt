/*
 * Shows the user's devices as tabbed pages under a title bar whose back arrow navigates up and
 * whose add button starts binding a new device. Two listeners keep the tab strip and the ViewPager
 * in step: selecting a tab sets the page, and swiping to a page sets the tab. Pages and tab titles
 * come from two parallel lists indexed by the same position, each with one entry now. Adding a
 * device needs a logged-in user first and camera permission second, and only then opens the QR
 * scan screen by deep link.
 */
package com.valralio.module.device.ui.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.entity.TabEntity
import com.valralio.lib.common.ext.toDeepFragment
import com.valralio.lib.common.manager.LoginManager
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentDeviceBinding

@SuppressLint("NonConstantResourceId")
class DeviceFragment : BaseMviFragment(R.layout.fragment_device) {

    private val binding: FragmentDeviceBinding by FragmentViewBindingDelegate(FragmentDeviceBinding::class.java,this)

    /**
     * This list must keep the same length and order as fragments, because getPageTitle indexes it
     * by pager position.
     */
    private val titleData: ArrayList<CustomTabEntity> by lazy {
        arrayListOf(
            TabEntity("所有设备", 0, 0),
        )
    }

    /**
     * The page instances are created once per DeviceFragment, and getItem hands these same objects
     * to the adapter.
     */
    private val fragments = arrayListOf<Fragment>(
        DeviceListFragment.getInstance(0)
    )

    override fun initView() {
        setTopPaddingForStatusBarHeight(binding.container)

        binding.titleView
            .initTitle(getString(R.string.device_my_device)) {
                findNavController().navigateUp()
            }
        binding.titleView
            .setRightImageBtn(R.mipmap.device_btn_device_add){
                toBingDevice()
            }

        binding.viewPager.adapter = MyPagerAdapter(childFragmentManager)
        // The limit equals the page count, so every page stays attached and switching tabs does
        // not recreate any of them.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.setTabData(titleData)

        binding.tabLayout.setOnTabSelectListener(object: OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and the
     * rest stay STARTED.
     */
    inner class MyPagerAdapter(fm: FragmentManager)
        : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = fragments.size

        override fun getPageTitle(position: Int): CharSequence? {
            return titleData[position].tabTitle
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    private fun toBingDevice() {
        // When this check is false, no permission is requested and nothing further happens in this
        // method.
        if(LoginManager.getInstance().checkLoginAndOpenLoginFragment){
            PermissionUtils
                .permission("android.permission.CAMERA")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // as a tab of MainActivity there is no NavController: open it by its deep link
                        requireContext().toDeepFragment(getString(com.valralio.lib.common.R.string.navigationToScanQRCodeFragment))
                    }
                    override fun onDenied() {
                        // A denied camera request leaves the user on this screen with a short
                        // prompt.
                        ToastUtils.showShort(getString(com.valralio.lib.common.R.string.common_permission_application_prompt))
                    }
                })
                .request()
        }
    }

    override fun invalidate() {

    }
}
