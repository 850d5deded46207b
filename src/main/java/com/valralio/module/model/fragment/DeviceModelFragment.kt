/*
 * Hosts a device's local model list. It reads the device number and id from the navigation params,
 * sets the title with a back action that navigates up, and embeds a DeviceModelListFragment into
 * the R.id.fragment container. The list is added only when the container is empty.
 */
package com.valralio.module.model.fragment

import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.ext.setTopPaddingForStatusBarHeight
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.module.model.R
import com.valralio.module.model.databinding.FragmentDeviceModelBinding

class DeviceModelFragment : BaseMviFragment(R.layout.fragment_device_model) {

    private val viewBinding by FragmentViewBindingDelegate(FragmentDeviceModelBinding::class.java, this)

    override fun invalidate() {
    }

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        val deviceNo = navigateParams["DEVICE_NO"]?.toString() ?: ""
        // A missing id becomes 0, and a value that is not an integer makes toInt throw.
        val deviceId = navigateParams["DEVICE_ID"]?.toString()?.toInt() ?: 0
        viewBinding.titleView.initTitle(getString(R.string.main_model_tab_local_model)) { findNavController().navigateUp() }

        // After recreation the child fragment manager restores the earlier list, so adding another
        // one would stack a duplicate in the container.
        if (childFragmentManager.findFragmentById(R.id.fragment) != null) return
        val deviceModelListFragment = DeviceModelListFragment.getInstance(3, deviceId, deviceNo)
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment, deviceModelListFragment)
        }.commit()
    }

}
