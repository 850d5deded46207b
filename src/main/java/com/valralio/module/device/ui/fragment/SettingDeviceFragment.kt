/*
 * Shows the settings screen for one bound device and sends the user from it to rename,
 * sub-account, local template, print history, unbind and firmware upgrade screens. The device id,
 * name and number come from the navigation params and are passed on to each destination. Unbinding
 * asks for confirmation, then the view model runs the repository call and stores its progress in
 * Mavericks state. invalidate shows a loader while that call runs, and initViewObservable reacts
 * to its result. A rename result sent back through the fragment result API refreshes the stored
 * name and the title.
 */
package com.valralio.module.device.ui.fragment

import androidx.core.os.bundleOf
import com.valralio.coremodel.ext.setTopPaddingForStatusBarHeight
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.sendLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentDeviceSettingBinding

class SettingDeviceFragment : BaseMviFragment(R.layout.fragment_device_setting) {

    /**
     * Stays 0 when no id is passed, and every destination then receives 0.
     */
    private var deviceId = 0

    private val viewBinding: FragmentDeviceSettingBinding by FragmentViewBindingDelegate(
        FragmentDeviceSettingBinding::class.java, this
    )

    private val mViewModel: MyViewModel by fragmentViewModel()

    private var deviceName = ""

    private var deviceNo = ""

    /**
     * Only the loading overlay depends on state, and it is shown exactly while the unbind request
     * is Loading.
     */
    override fun invalidate() {
        withState(mViewModel) { state ->
            showLoading(state.unbindDeviceRequest is Loading)
        }
    }

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        navigateParams.run {
            if (isNotEmpty()) {
                // A param stored as the Int 12 becomes "12" and then 12 again, while a non-numeric
                // value makes toInt throw NumberFormatException.
                deviceId = this["KEY_DEVICE_ID"]?.toString()?.toInt() ?: 0
                deviceName = this["KEY_DEVICE_NAME"]?.toString() ?: ""
                deviceNo = this["KEY_DEVICE_NO"]?.toString() ?: ""
            }
        }
        // The title starts with the name from the params and is set again with the same back
        // action when a rename result arrives.
        viewBinding.titleView.initTitle(deviceName) {
            findNavController().navigateUp()
        }
        //名称管理
        viewBinding.btnModifyDeviceName.onClickNoRepeat {
            findNavController().navigate(
                R.id.action_to_renameDevice,
                bundleOf(
                    "KEY_DEVICE_ID" to deviceId,
                    "KEY_DEVICE_NAME" to deviceName
                )
            )
        }
        //子账号管理
        viewBinding.btnSubAccountManagement.onClickNoRepeat {
            findNavController().navigate(
                R.id.action_to_subAccountManage,
                bundleOf(
                    "KEY_DEVICE_ID" to deviceId
                )
            )
        }
        //本地模版
        viewBinding.tvLocalModel.onClickNoRepeat {
            // Deep-link params use DEVICE_ID and DEVICE_NO, unlike the KEY_-prefixed keys in the
            // navigation bundles.
            navigateForDeepLink(getString(com.valralio.lib.common.R.string.navigationToDeviceModelFragment), mutableMapOf<String, Any>().apply {
                put("DEVICE_ID", deviceId)
                put("DEVICE_NO", deviceNo)
            })
        }
        //打印历史
        viewBinding.tvPrintHistory.onClickNoRepeat {
            navigateForDeepLink(getString(com.valralio.lib.common.R.string.navigationToPrintHistoryFragment), mutableMapOf<String, Any>().apply {
                put("DEVICE_ID", deviceId)
            })
        }
        //解绑设备
        viewBinding.btnUnbind.onClickNoRepeat {
            val content =
                getString(R.string.device_unbinding_device_prompt, deviceName)
            // The unbind call starts only from the confirm listener, so dismissing the dialog
            // leaves the state unchanged.
            DialogUtils.showCommonDialog(
                requireContext(), getString(R.string.device_unbinding_device),
                content,
                confirmListener = {
                    mViewModel.unbindDevice(deviceId)
                }).show()
        }
        //固件升级
        viewBinding.tvDeviceUpgrade.onClickNoRepeat {
            // This bundle mixes the KEY_DEVICE_ID key with the unprefixed DEVICE_NO key.
            findNavController().navigate(
                R.id.action_to_deviceUpgrade,
                bundleOf(
                    "KEY_DEVICE_ID" to deviceId,
                    "DEVICE_NO" to deviceNo
                )
            )
        }
    }

    override fun initViewObservable() {
        // uniqueOnly delivers each Async value once, so the toast and the navigation are not
        // repeated for a result that was already handled.
        mViewModel.onAsync(MyState::unbindDeviceRequest, uniqueOnly(), onFail = {
            NetworkError.error(it)
        }) {
            // A completed response that fails isSuccess is ignored here, so the screen stays open.
            if (it.isSuccess()) {
                showToast(getString(R.string.device_unbinding_device_success))
                // Broadcasts the unbound id so that other screens can drop this device.
                sendLiveBus("KEY_UNBIND_DEVICE", deviceId)
                findNavController().navigateUp()
            }
        }
        setFragmentResultListener("REQUEST_RENAME_DEVICE") { _, bundle ->
            deviceName = bundle.getString("KEY_DEVICE_NAME").orEmpty()
            viewBinding.titleView.initTitle(deviceName) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Holds one request that starts as Uninitialized and moves through the Async states.
     */
    data class MyState(
        val unbindDeviceRequest: Async<BaseResult<BooleanResponse>> = Uninitialized
    ) : MavericksState

    class MyViewModel(initialState: MyState) : BaseViewModel<MyState>(initialState) {

        fun unbindDevice(deviceId: Int) {
            withState { state ->
                if (state.unbindDeviceRequest is Loading) {
                    return@withState
                }
                // execute sets Loading and then Success or Fail, and each copy into state triggers
                // invalidate.
                suspend {
                    DeviceRepository.getInstance().unbindDevice(deviceId)
                }.execute {
                    copy(unbindDeviceRequest = it)
                }
            }
        }
    }
}
