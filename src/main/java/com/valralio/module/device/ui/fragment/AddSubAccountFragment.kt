/*
 * Binds a sub account to a device, taking the account UUID from the text field or from a QR scan
 * page opened once camera permission is granted. Both inputs call
 * RenameDeviceViewModel.bindSubAccount, which keeps the request progress as an Async in
 * RenameDeviceState. invalidate turns that state into the loading indicator, and
 * initViewObservable handles the finished request. The scan page and this fragment are linked by
 * the key ADD_SUB_ACCOUNT.
 */
package com.valralio.module.device.ui.fragment

import android.Manifest
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentAddSubAccountBinding

/**
 * @Description:设备添加子账号
 */
class AddSubAccountFragment :
    BaseMviFragment(R.layout.fragment_add_sub_account) {
    private val viewBinding: FragmentAddSubAccountBinding by FragmentViewBindingDelegate(
        FragmentAddSubAccountBinding::class.java,
        this
    )
    private val mViewModel: RenameDeviceViewModel by fragmentViewModel()
    /**
     * Set from the KEY_DEVICE_ID argument in initView, and left at 0 when that argument is absent.
     */
    private var deviceId: Int = 0

    /**
     * Runs on each state change, so the spinner shows only while the request is Loading.
     */
    override fun invalidate() = withState(mViewModel) {
        showLoading(it.bindSubAccountRequest is Loading)
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        viewBinding.titleView.initTitle(getString(R.string.device_add_sub_account_title)) {
            findNavController().navigateUp()
        }
        // The drawable is null when the fragment has no activity.
        val navigationBarIcon = activity?.getDrawable(com.valralio.lib.common.R.mipmap.common_icon_scan)?.apply {
            DrawableCompat.setTint(
                this,
                ContextCompat.getColor(requireContext(), com.valralio.lib.common.R.color.color_111111)
            )
        }
        viewBinding.titleView.setRightImageBtn(navigationBarIcon) {
            // The scan page opens only if camera access is granted; otherwise a prompt toast is
            // shown.
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // The REQUEST_KEY value must match the result key registered below, or the
                        // scanned UUID never comes back here.
                        navigateForDeepLink(
                            getString(com.valralio.lib.common.R.string.navigationToScanQRCodeFragment),
                            mutableMapOf("REQUEST_KEY" to "ADD_SUB_ACCOUNT"),
                        )
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(getString(com.valralio.lib.common.R.string.common_permission_application_prompt))
                    }
                })
                .request()
        }
        deviceId = this.arguments?.getInt("KEY_DEVICE_ID") ?: 0
        viewBinding.btnConfirm.onClickNoRepeat {
            val uuid = viewBinding.etUserId.text.toString()
            if (uuid.isNotEmpty()) {
                mViewModel.bindSubAccount(deviceId, uuid)
            } else {
                showToast(getString(R.string.device_add_sub_account_input_uuid))
            }
        }
        // 扫码页返回的子账号UUID
        setFragmentResultListener("ADD_SUB_ACCOUNT") { _, bundle ->
            val uuid = bundle.getString("UUID") ?: ""
            // A missing UUID entry is sent as an empty string.
            mViewModel.bindSubAccount(deviceId, uuid)
        }
    }

    override fun initViewObservable() {
        // Failures go to NetworkError.error, and uniqueOnly keeps the same result from being
        // handled twice.
        mViewModel.onAsync(RenameDeviceState::bindSubAccountRequest, uniqueOnly(), {
            NetworkError.error(it)
        }) {
            // Both checks must pass. A success result whose res is false or null leaves the screen
            // open with no message.
            if (it.isSuccess() && it.data()?.res == true) {
                showToast(getString(R.string.device_add_sub_account_success))
                findNavController().navigateUp()
            }
        }
    }

    /**
     * 添加子账号请求状态
     */
    data class RenameDeviceState(
        val bindSubAccountRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    ) : MavericksState

    /**
     * 添加子账号ViewModel
     */
    class RenameDeviceViewModel(initialState: RenameDeviceState) :
        BaseViewModel<RenameDeviceState>(initialState) {
        /**
         * If a request is already Loading the call returns at once, so a second tap or scan result
         * does not start a duplicate request.
         */
        fun bindSubAccount(deviceId: Int, uuid: String) = withState { state ->
            if (state.bindSubAccountRequest is Loading) return@withState
            suspend {
                DeviceRepository.instance.bindSubAccount(deviceId, uuid)
            }.execute {
                copy(
                    bindSubAccountRequest = it
                )
            }
        }
    }

}
