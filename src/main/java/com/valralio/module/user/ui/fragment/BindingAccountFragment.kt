/*
 * Shows a screen with only a title bar: initView pads the container for the status bar and sets
 * the account-binding title.
 */
package com.valralio.module.user.ui.fragment

import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.base.BaseFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentBindingAccountBinding

class BindingAccountFragment : BaseFragment(R.layout.fragment_binding_account) {
    private val viewBinding: FragmentBindingAccountBinding by FragmentViewBindingDelegate(
        FragmentBindingAccountBinding::class.java, this
    )

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        viewBinding.titleView.initTitle(getString(R.string.user_setting_account_security_account_binding)) {
            // The title's back callback goes up one destination in the navigation graph.
            findNavController().navigateUp()
        }
    }

}
