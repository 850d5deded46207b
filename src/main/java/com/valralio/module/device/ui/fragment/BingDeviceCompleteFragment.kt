/*
 * Shows the screen that follows binding a device and sends the user onward. Close ends the hosting
 * activity. The other two buttons first leave this screen, then open either the QR scan
 * destination or the model destination by deep link. initView reads the navigation parameters
 * before it wires the click handlers, and invalidate has nothing to render.
 */
package com.valralio.module.device.ui.fragment

import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentBingDeviceCompleteBinding

class BingDeviceCompleteFragment :
    BaseMviFragment(R.layout.fragment_bing_device_complete) {

    private val viewBinding: FragmentBingDeviceCompleteBinding by FragmentViewBindingDelegate(FragmentBingDeviceCompleteBinding::class.java,this)
    private var deviceId: Int = 0

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)

        // A missing DEVICE_ID gives 0. A present value goes through toString and then toInt, so
        // text that is not a number throws NumberFormatException.
        deviceId = (navigateParams["DEVICE_ID"]?.toString())?.toInt()?:0
        val deviceNo = navigateParams["DEVICE_NO"]?.toString()

        viewBinding.ivClose.onClickNoRepeat {
            activity?.finish()
        }

        viewBinding.btnBindDevice.onClickNoRepeat {
            // Popping this screen before the deep link means going back from the scanner does not
            // return here.
            findNavController().navigateUp()
            navigateForDeepLink(getString(com.valralio.lib.common.R.string.navigationToScanQRCodeFragment))
        }

        viewBinding.llPrintModel.onClickNoRepeat {
            findNavController().navigateUp()
            navigateForDeepLink(getString(com.valralio.lib.common.R.string.navigationToModelFragment))
        }

    }

    override fun invalidate() {

    }
}
