/*
 * Renames a device whose id and current name arrive as fragment arguments, then hands the new name
 * back to the previous screen. The Save button calls RenameDeviceViewModel.renameDevice, which
 * keeps the request's Async state in RenameDeviceState. invalidate shows a loading indicator while
 * that state is Loading. initViewObservable reacts to the finished result by toasting, navigating
 * up and posting a fragment result.
 */
package com.valralio.module.device.ui.fragment

import androidx.core.os.bundleOf
import com.valralio.coremodel.ext.setTopPaddingForStatusBarHeight
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentDeviceRenameBinding

class RenameDeviceFragment :
    BaseMviFragment(R.layout.fragment_device_rename) {
    private val viewBinding: FragmentDeviceRenameBinding by FragmentViewBindingDelegate(
        FragmentDeviceRenameBinding::class.java, this
    )

    private val mViewModel: RenameDeviceViewModel by fragmentViewModel()

    private var deviceId = 0
    private var deviceName = ""

    override fun invalidate() {
        withState(mViewModel) { state ->
            showLoading(state.renameDeviceRequest is Loading)
        }
    }

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()

        // Missing arguments fall back to id 0 and an empty name; with an empty original name, any
        // non-empty input counts as a change.
        deviceId = arguments?.getInt("KEY_DEVICE_ID") ?: 0
        deviceName = arguments?.getString("KEY_DEVICE_NAME") ?: ""

        viewBinding.titleView.initTitle(getString(R.string.device_modify_device_name)) {
            findNavController().navigateUp()
        }
        viewBinding.titleView.setRightTextBtn(getString(com.valralio.lib.common.R.string.common_save)) {
            val newDeviceName = viewBinding.etDeviceNewName.text.toString()
            // Save does nothing when the field is empty or equals the current name, so no request
            // is sent for a no-op rename.
            if (newDeviceName.isNotEmpty() && newDeviceName != deviceName) {
                mViewModel.renameDevice(deviceId, newDeviceName)
            }
        }

        viewBinding.tvDeviceName.text =
            String.format(getString(R.string.device_original_name_for_device), deviceName)
    }

    override fun initViewObservable() {
        // uniqueOnly delivers each async value once, so the toast and navigation are not repeated
        // when the view is recreated. Errors go to NetworkError, and an unsuccessful BaseResult is
        // otherwise ignored.
        mViewModel.onAsync(RenameDeviceState::renameDeviceRequest, uniqueOnly(), { error ->
            NetworkError.error(error)
        }, { result: BaseResult<BooleanResponse> ->
            if (result.isSuccess()) {
                showToast(getString(R.string.device_rename_device_success))
                // The result bundle carries the edit field's text under the same KEY_DEVICE_NAME
                // key used for the incoming argument.
                findNavController().navigateUp()
                // 传递重命名之后的设备名称
                setFragmentResult(
                    "REQUEST_RENAME_DEVICE",
                    bundleOf(
                        "KEY_DEVICE_NAME" to viewBinding.etDeviceNewName.text.toString()
                    )
                )
            }
        })
    }

    /**
     * Stays Uninitialized until the first accepted Save.
     */
    data class RenameDeviceState(
        val renameDeviceRequest: Async<BaseResult<BooleanResponse>> = Uninitialized
    ) : MavericksState

    class RenameDeviceViewModel(initialState: RenameDeviceState) :
        BaseViewModel<RenameDeviceState>(initialState) {

        fun renameDevice(deviceId: Int, deviceName: String) {
            // A second Save while a request is Loading returns early, so only one rename is in
            // flight at a time.
            withState { state ->
                if (state.renameDeviceRequest is Loading) return@withState
                // execute moves the state to Loading, then to Success or Fail, which invalidate
                // and the onAsync subscriber consume.
                suspend {
                    DeviceRepository.instance.renameDevice(deviceId, deviceName)
                }.execute { copy(renameDeviceRequest = it) }
            }
        }
    }

}
