/*
 * A device picker screen that loads a paged device list into Mavericks state, draws it with Epoxy,
 * and decides what a tap does from the VIEW_TYPE navigation parameter. initData and
 * pull-to-refresh fetch page 1. A loading row is added at the end while more pages remain, and
 * binding it fetches the next page. The execute reducer stores the merged list, the page info and
 * the Async result. initViewObservable handles success by rebuilding the models or showing an
 * empty state with a scan action. invalidate only drives the refresh spinner.
 */
package com.valralio.module.device.ui.fragment

import android.app.Activity
import com.valralio.coremodel.ext.setTopPaddingForStatusBarHeight
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.coremodel.mvi.BaseListFragment
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.showEmpty
import com.valralio.lib.common.ext.showError
import com.valralio.lib.common.ext.toDeepFragment
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.viewpager.LoadingRowModel_
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.entity.DeviceListEntity
import com.valralio.lib.network.entity.PageInfo
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.lib.network.request.DeviceListRequest
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentSelectPrintDeviceBinding
import com.valralio.module.device.item.ItemDeviceListModel_

/**
 * 选择设备界面
 */
class SelectPrintDeviceFragment : BaseListFragment(R.layout.fragment_select_print_device) {
    private val viewBinding: FragmentSelectPrintDeviceBinding by FragmentViewBindingDelegate(
        FragmentSelectPrintDeviceBinding::class.java,
        this
    )
    private val mViewModel: MyViewModel by fragmentViewModel()

    /**
     * Model ids parsed from the MODEL_ID JSON param; only view type 0 reads them, and null adds no
     * ids.
     */
    private var mModelIds: ArrayList<Int>? = null

    /**
     * Fragment result key used only by view type 2; when it is null the result is sent under an
     * empty key.
     */
    private var requestKey: String? = null

    /**
     * One request object is reused for every fetch, so the printer_type filter set in initView
     * persists while getDeviceList rewrites per_page and current_page on each call.
     */
    private val request: DeviceListRequest by lazy { DeviceListRequest() }

    /**
     * 点击设备后的处理方式：
     * 0 跳转打印参数确认页面
     * 1 通过Activity结果返回设备ID并关闭页面
     * 2 返回选择的设备ID
     * 3 打开设备视频监控页面
     * 4 跳转选择打印模型页面
     */
    private var viewType: Int = 0

    /**
     * The recycler view is the target of the loadsir empty, error and success states used below.
     */
    override fun registerLoadSir(): View = viewBinding.recyclerView

    /**
     * deviceList accumulates all loaded pages, deviceListPageInfo comes from the latest response,
     * and deviceListRequest holds the Async status the fragment observes.
     */
    data class MyState(
        val deviceList: List<DeviceListEntity> = emptyList(),
        val deviceListPageInfo: PageInfo? = null,
        val deviceListRequest: Async<BaseResult<PageResult<DeviceListEntity>>> = Uninitialized
    ) : MavericksState

    class MyViewModel(initialState: MyState) : BaseViewModel<MyState>(initialState) {

        /**
         * 获取设备列表
         */
        fun getDeviceList(request: DeviceListRequest, isRefresh: Boolean = true) {
            // Any call made while a fetch is Loading is dropped, so repeated loading-row binds or
            // refresh swipes during a fetch send no duplicate request.
            withState { state ->
                if (state.deviceListRequest is Loading) {
                    return@withState
                }
                request.per_page = 10
                // Refresh always asks for page 1; otherwise it asks for the stored page plus one,
                // e.g. currentPage 2 gives 3, and no page info yet gives 1.
                request.current_page = if (isRefresh) 1 else (state.deviceListPageInfo?.currentPage ?: 0) + 1
                // The reducer runs for Loading, Success and Fail; with no retained value, it() is
                // null except on Success.
                suspend { DeviceRepository.instance.getDeviceList(request) }.execute {
                    // pageInfo is null while Loading or after Fail; after a failed append,
                    // buildModels then adds no loading row until the next refresh.
                    val pageInfo = it()?.data()?.pageInfo
                    // A refresh replaces the list, so it is emptied during Loading and refilled on
                    // Success.
                    val dl = if (isRefresh) {
                        it()?.data()?.items ?: emptyList()
                    } else {
                        val items = it()?.data()?.items
                        // An append keeps the existing list and adds the new items, or adds
                        // nothing when the page is null or empty.
                        deviceList + if (items.isNullOrEmpty()) emptyList() else it()?.data()?.items as List<DeviceListEntity>
                    }
                    // Positional copy in field order: list, page info, then the Async.
                    copy(dl, pageInfo, it)
                }
            }
        }

    }

    /**
     * Only the spinner follows state here; the list is redrawn by requestModelBuild in the onAsync
     * success handler.
     */
    override fun invalidate() = withState(mViewModel) { state ->
        viewBinding.refresh.isRefreshing = state.deviceListRequest is Loading
    }

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        // Each param value is turned to a string and parsed as JSON or an int, so a non-numeric
        // VIEW_TYPE throws NumberFormatException.
        if (navigateParams.isNotEmpty()) {
            (navigateParams["MODEL_ID"])?.let { gson ->
                mModelIds = GsonUtils.fromJson(gson.toString(), object : TypeToken<ArrayList<Int>>() {}.type)
            }
            navigateParams["PRINTER_TYPE"]?.let { gson ->
                request.printer_type = GsonUtils.fromJson(gson.toString(), object : TypeToken<List<Int>>() {}.type)
            }
            navigateParams["REQUEST_KEY"]?.let {
                requestKey = it.toString()
            }
            navigateParams["VIEW_TYPE"]?.let {
                viewType = it.toString().toInt()
            }
        }
        viewBinding.titleView.apply {
            initTitle(getString(R.string.device_device_list_title)) {
                findNavController().navigateUp()
            }
        }
        // Each requestModelBuild runs buildModels, which reads the view model's current state.
        viewBinding.recyclerView.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) = this@SelectPrintDeviceFragment.buildModels(controller)
        })

        // A swipe always reloads from page 1 and replaces the list.
        viewBinding.refresh.setOnRefreshListener {
            mViewModel.getDeviceList(request)
        }
    }

    override fun initData() {
        mViewModel.getDeviceList(request)
    }

    override fun initViewObservable() {
        // uniqueOnly makes the handler run once per distinct Async value, so a state copy with the
        // same result does not redraw.
        mViewModel.onAsync(
            MyState::deviceListRequest,
            uniqueOnly(),
            onSuccess = {
                if (it.isSuccess()) {
                    val pageResult = it.data()
                    // An empty page shows the empty state, whose button opens the QR scanner to
                    // add a device.
                    if (pageResult?.items.isNullOrEmpty()) {
                        loadsir.showEmpty(
                            R.mipmap.device_load_empty,
                            getString(R.string.device_bind_device_prompt),
                            getString(R.string.device_bind_device_btn_txt)
                        ) {
                            navigationToScanQRCodeFragment()
                        }
                    } else {
                        viewBinding.recyclerView.requestModelBuild()
                        loadsir.showSuccess()
                    }

                } else {
                    loadsir.showError()
                }
            },
            onFail = {
                loadsir.showError()
                NetworkError.error(it)
            },
        )
    }


    /**
     * 打开设备二维码扫描页面
     */
    private fun navigationToScanQRCodeFragment() {
        // Continues only when this property is true, then asks for the camera permission before
        // opening the scanner.
        if (LoginManager.instance.checkLoginAndOpenLoginFragment) {
            PermissionUtils.permission("android.permission.CAMERA")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // The scanner is opened with VIEW_TYPE 1.
                        navigateForDeepLink(
                            getString(com.valralio.lib.common.R.string.navigationToScanQRCodeFragment),
                            hashMapOf("VIEW_TYPE" to 1)
                        )
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(getString(com.valralio.lib.common.R.string.common_permission_application_prompt))
                    }

                })
                .request()
        }
    }

    private fun buildModels(controller: EpoxyController) {
        withState(mViewModel) { s ->
            s.deviceList.forEach {
                ItemDeviceListModel_().apply {
                    // The id joins deviceId and deviceStatus, so a status change gives a new id
                    // and the row is rebuilt, e.g. device 12 with status 1 gives "121".
                    id("${it.deviceId}${it.deviceStatus}")
                    item(it)
                    showLowerLeftQuarterBtn(false)
                    val bean = it
                    // Status 1 only shows the offline toast; every other status goes to the
                    // viewType branch below, and an unmatched viewType does nothing.
                    clickListener { _ ->
                        if (it.deviceStatus == 1) {
                            showToast(getString(R.string.device_device_offline_tips))
                        } else {
                            when (viewType) {
                                // 选择打印确认
                                0 -> {
                                    // This picker is popped first, then the print parameter screen
                                    // opens with a task holding the tapped device and all passed
                                    // model ids.
                                    findNavController().navigateUp()
                                    val printModelEntity = PrintModelEntity()
                                    printModelEntity.deviceIds.add(bean.deviceId)
                                    printModelEntity.modelIds.addAll(mModelIds ?: emptyList())
                                    printModelEntity.print_type = 1
                                    navigateForDeepLink(
                                        getString(com.valralio.lib.common.R.string.navigationToPrintParameterConfirmationFragment),
                                        mutableMapOf("PRINT_TASK_INFO" to printModelEntity)
                                    )
                                }
                                // 通过Activity结果返回设备ID
                                1 -> {
                                    val intent = Intent()
                                    intent.putExtra("DEVICE_ID", bean.deviceId)
                                    // Returns the id through the hosting activity and closes it,
                                    // so it only reaches a caller that started that activity for a
                                    // result.
                                    activity?.setResult(Activity.RESULT_OK, intent)
                                    activity?.finish()
                                }
                                // 调用选择设备
                                2 -> {
                                    // The picker is popped and the chosen id is delivered as a
                                    // fragment result under requestKey.
                                    findNavController().navigateUp()
                                    setFragmentResult(requestKey ?: "", bundleOf("DEVICE_ID" to bean.deviceId))
                                }
                                // 摄像头
                                3 -> {
                                    // The monitor screen needs a camera id; devices without one
                                    // get a toast.
                                    if (!bean.cameraId.isNullOrEmpty()) {
                                        toDeepFragment(
                                            requireContext(),
                                            getString(com.valralio.lib.common.R.string.navigationToDeviceMonitorFragment),
                                            hashMapOf("CAMERA_ID" to (bean.cameraId ?: ""))
                                        )
                                    } else
                                        showToast(getString(R.string.device_miss_camera_info_prompt))
                                }
                                // 选择打印模型
                                4->{
                                    // The picker is popped, then the model selection screen opens
                                    // with the device id, number and VIEW_TYPE 0.
                                    findNavController().navigateUp()
                                    navigateForDeepLink(
                                        getString(com.valralio.lib.common.R.string.navigationToSelectPrintModelFragment),
                                        mutableMapOf("DEVICE_ID" to bean.deviceId ,"DEVICE_NO" to bean.deviceNo,"VIEW_TYPE" to 0))
                                }
                            }
                        }
                    }

                    // The card's camera button opens monitoring whatever the viewType or device
                    // status.
                    cardCameraClickListener { view ->
                        if (!bean.cameraId.isNullOrEmpty()) {
                            toDeepFragment(
                                requireContext(),
                                getString(com.valralio.lib.common.R.string.navigationToDeviceMonitorFragment),
                                hashMapOf("CAMERA_ID" to (bean.cameraId ?: ""))
                            )
                        } else
                            showToast(getString(R.string.device_miss_camera_info_prompt))
                    }
                }.addTo(controller)
            }

            val pageInfo = s.deviceListPageInfo
            pageInfo?.let {
                // Example: currentPage 1 of totalPage 3 adds a row with id "loading1". When the
                // row binds, the next page is requested; the new page number then gives a new id
                // and a fresh bind. On the last page no row is added.
                if (it.currentPage < it.totalPage) {
                    LoadingRowModel_().apply {
                        id("loading${pageInfo.currentPage}")
                        onBind { _, _, _ ->
                            mViewModel.getDeviceList(request, false)
                        }
                    }.addTo(controller)
                }
            }
        }
    }
}
