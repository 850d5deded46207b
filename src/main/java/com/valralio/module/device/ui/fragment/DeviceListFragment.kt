/*
 * Shows the user's devices as a paged list in an Epoxy recycler view with pull-to-refresh, backed
 * by a Mavericks view model. Loads start only through getDeviceList, and only when the login check
 * passes. onAsync on deviceListRequest chooses the error, empty or success view. On success it
 * also triggers requestModelBuild, so buildModels reads the current device list. Bus events for
 * unbinding, binding and login reload the first page, and a trailing loading row fetches the next
 * page when it is bound.
 */
package com.valralio.module.device.ui.fragment

import android.os.Bundle
import android.view.View

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseListFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.showEmpty
import com.valralio.lib.common.ext.showError
import com.valralio.lib.common.ext.toDeepFragment
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.viewpager.LoadingRowModel_
import com.valralio.lib.network.request.DeviceListRequest
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentDeviceListBinding
import com.valralio.module.device.item.ItemDeviceListModel_
import com.valralio.module.device.viewmodel.DeviceListState
import com.valralio.module.device.viewmodel.DeviceListViewModel

class DeviceListFragment : BaseListFragment(R.layout.fragment_device_list) {
    private val viewBinding: FragmentDeviceListBinding by FragmentViewBindingDelegate(
        FragmentDeviceListBinding::class.java,
        this
    )

    /**
     * The recycler view is handed to the base class here, and the loadsir error, empty and success
     * calls below act on it.
     */
    override fun registerLoadSir(): View = viewBinding.recyclerView

    private val mViewModel: DeviceListViewModel by fragmentViewModel(DeviceListViewModel::class)

    /**
     * One request instance is created on first use and passed to every load, both refreshes and
     * next-page requests.
     */
    private val request: DeviceListRequest by lazy {
        DeviceListRequest()
    }

    /**
     * Runs on state changes but only mirrors a Loading request onto the refresh spinner; the list
     * itself is rebuilt from the onAsync success branch instead.
     */
    override fun invalidate(): Unit = withState(mViewModel) { state ->
        viewBinding.refresh.isRefreshing = state.deviceListRequest is Loading
    }

    override fun initView() {
        viewBinding.recyclerView.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) = this@DeviceListFragment.buildModels(controller)
        })
        viewBinding.refresh.setOnRefreshListener {
            getDeviceList()
        }
    }

    override fun initData() {
        getDeviceList()
    }

    /**
     * isRefresh defaults to true, so refresh, initData and every bus event reload from the start;
     * only the loading row passes false.
     */
    fun getDeviceList(isRefresh: Boolean = true) {
        if (isLogin()) {
            mViewModel.getDeviceList(request, isRefresh)
        }
    }

    /**
     * The scan screen needs the camera, so it opens only from onGranted; a denial just shows a
     * toast.
     */
    fun toBingDevice() {
        if (isLogin()) {
            PermissionUtils.permission("android.permission.CAMERA")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        requireContext().toDeepFragment(getString(com.valralio.lib.common.R.string.navigationToScanQRCodeFragment))
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(getString(com.valralio.lib.common.R.string.common_permission_application_prompt))
                    }
                }).request()
        }
    }

    /**
     * The destination reads these exact keys; the details screen uses DEVICE_ID and DEVICE_NO,
     * while the settings screen below uses KEY_-prefixed names.
     */
    fun toDeviceDetails(deviceId: Int, deviceNo: String?) {
        if (isLogin()) {
            requireContext().toDeepFragment(
                getString(com.valralio.lib.common.R.string.navigationToDeviceDetailsFragment),
                hashMapOf(
                    "DEVICE_ID" to deviceId,
                    "DEVICE_NO" to deviceNo,
                )
            )
        }
    }

    fun toDeviceSetting(deviceId: Int, deviceName: String?, deviceNo: String?) {
        if (isLogin()) {
            requireContext().toDeepFragment(
                getString(com.valralio.lib.common.R.string.navigationToSettingDeviceFragment),
                hashMapOf(
                    "KEY_DEVICE_ID" to deviceId,
                    "KEY_DEVICE_NAME" to deviceName,
                    "KEY_DEVICE_NO" to deviceNo,
                )
            )
        }
    }

    /**
     * Every load and navigation entry point goes through this check, so nothing is requested or
     * opened here while it returns false.
     */
    private fun isLogin(): Boolean {
        return LoginManager.instance.checkLoginAndOpenLoginFragment
    }

    override fun initViewObservable() {
        mViewModel.onAsync(
            DeviceListState::deviceListRequest,
            uniqueOnly(),
            onFail = {
                loadsir.showError()
                NetworkError.error(it)
            },
            onSuccess = { result ->
                if (result.isSuccess()) {
                    // A null data object or a null or empty item list both show the empty view,
                    // and its button starts the bind flow.
                    if (result.data()?.items.isNullOrEmpty()) {
                        loadsir.showEmpty(
                            R.mipmap.device_load_empty,
                            getString(R.string.device_bind_device_prompt),
                            getString(R.string.device_bind_device_btn_txt)
                        ) {
                            toBingDevice()
                        }
                    } else {
                        // buildModels reads the state only when a build is requested, so without
                        // this call new data would not appear.
                        viewBinding.recyclerView.requestModelBuild()
                        loadsir.showSuccess()
                    }
                } else {
                    // A response that arrives but reports failure shows the error view, but unlike
                    // onFail it is not passed to NetworkError.
                    loadsir.showError()
                }
            }
        )
        // 解绑设备通知刷新
        onLiveBus<Int>("KEY_UNBIND_DEVICE") {
            getDeviceList()
        }
        // 绑定设备
        onLiveBus<Boolean>("KEY_BIND_DEVICE") {
            getDeviceList()
        }
        // 监听登录
        onLiveBus<Boolean>("KEY_USER_LOGIN") {
            // Only a true login value reloads; a false value is ignored.
            if (it) {
                getDeviceList()
            }
        }
    }

    /**
     * Each device becomes one item keyed by deviceId, so Epoxy can match rows across rebuilds.
     */
    private fun buildModels(controller: EpoxyController) = withState(mViewModel) { state ->
        state.deviceList.forEach { device ->
            ItemDeviceListModel_()
                .id(device.deviceId)
                .item(device)
                .showLowerLeftQuarterBtn(true)
                .clickListener { _ ->
                    toDeviceDetails(device.deviceId, device.deviceNo)
                }
                .cardCameraClickListener { _ ->
                    val cameraId = device.cameraId
                    // A null or empty cameraId shows a prompt instead of opening the monitor
                    // screen.
                    if (cameraId.isNullOrEmpty()) {
                        showToast(getString(R.string.device_miss_camera_info_prompt))
                    } else {
                        requireContext().toDeepFragment(
                            getString(com.valralio.lib.common.R.string.navigationToDeviceMonitorFragment),
                            hashMapOf("CAMERA_ID" to (device.cameraId ?: ""))
                        )
                    }
                }
                .cardSetClickListener { _ ->
                    toDeviceSetting(
                        device.deviceId,
                        device.deviceName,
                        device.deviceNo
                    )
                }
                .addTo(controller)
        }

        // Binding the loading row loads the next page
        val result = state.deviceListPageInfo
        // With currentPage 1 and totalPage 3, a row with id "loading1" is added, and binding it
        // requests page 2. On the last page, when currentPage equals totalPage, no row is added.
        // Because the id contains the page number, each page gets a new row and so a new bind.
        if ((result != null) && (result.currentPage < result.totalPage)) {
            LoadingRowModel_()
                .id("loading${result.currentPage}")
                .onBind { _, _, _ -> getDeviceList(false) }
                .addTo(controller)
        }
    }

    companion object {
        private const val TAB_INDEX = "TAB_INDEX"
        const val TAB_INDEX_ALL = 0
        const val TAB_INDEX_FDM = 1
        const val TAB_INDEX_LCD = 2
        /**
         * Stores viewType in the arguments under TAB_INDEX; TAB_INDEX_ALL, TAB_INDEX_FDM and
         * TAB_INDEX_LCD are the values offered for it.
         */
        fun getInstance(viewType: Int): DeviceListFragment {
            val fragment = DeviceListFragment()
            val bundle = Bundle()
            bundle.putInt(TAB_INDEX, viewType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
