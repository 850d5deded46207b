/*
 * Shows fixed customer-service contact text under a title bar; initView pads the container for the
 * status bar, makes the title's back action navigate up, then fills the text view.
 */
package com.valralio.module.user.ui.fragment

import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.base.BaseFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentCustomerServiceBinding

class CustomerServiceFragment : BaseFragment(R.layout.fragment_customer_service) {
    private val viewBinding: FragmentCustomerServiceBinding by FragmentViewBindingDelegate(
        FragmentCustomerServiceBinding::class.java, this
    )

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        viewBinding.titleView.initTitle(getString(R.string.user_customer_service_title)) {
            findNavController().navigateUp()
        }

        // The text is built in code rather than read from resources; each newline puts one contact
        // field on its own row.
        val content = "示例企业\n电话:000-0000000\n网址：www.vendor.example\n邮箱:support@vendor.example"
        viewBinding.tvContent.text = content
    }
}
