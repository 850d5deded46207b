/*
 * Shows a device's sub-accounts in a pull-to-refresh Epoxy list, lets the user remove one through
 * a bottom sheet, and offers an entry that opens the add screen. The fragment reads the device id
 * from its arguments and asks the Mavericks view model to load the list. Each successful load
 * triggers a rebuild of the list models, and each successful unbind triggers a reload. invalidate
 * maps the two request states onto the refresh spinner and a loading overlay.
 */
package com.valralio.module.device.ui.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.entity.PageResult
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.SubAccountResponse
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentSubAccountManageBinding
import com.valralio.module.device.item.ItemSubAccountModel_

class SubAccountManageFragment : BaseMviFragment(R.layout.fragment_sub_account_manage) {
    private val mViewBinding by FragmentViewBindingDelegate(FragmentSubAccountManageBinding::class.java, this)

    private val mViewModel: MyViewModel by fragmentViewModel()

    /**
     * Stays 0 when the argument is absent, and 0 is then still sent to the repository and passed
     * on to the add screen.
     */
    private var deviceId = 0

    /**
     * Runs on every state change: the spinner follows only the list request, and the overlay
     * follows only the unbind request.
     */
    override fun invalidate() = withState(mViewModel) {
        mViewBinding.refresh.isRefreshing = it.subAccountListRequest is Loading

        showLoading(it.unbindSubAccountRequest is Loading)
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(mViewBinding.container)

        deviceId = arguments?.getInt("KEY_DEVICE_ID") ?: 0

        mViewBinding.titleView.initTitle(getString(R.string.device_manage_sub_account)) {
            findNavController().navigateUp()
        }

        mViewBinding.recyclerView.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) {
                this@SubAccountManageFragment.buildModels(controller)
            }
        })

        mViewBinding.refresh.setOnRefreshListener {
            mViewModel.getSubAccountList(deviceId)
        }
    }

    override fun initViewObservable() {
        // Only results that report success request a rebuild, since buildModels reads the list
        // from state. uniqueOnly keeps an already delivered result from being delivered again.
        mViewModel.onAsync(MyState::subAccountListRequest, uniqueOnly(), onFail = { NetworkError.error(it) }) {
            if (it.isSuccess()) {
                mViewBinding.recyclerView.requestModelBuild()
            }
        }
        // Reloading after a successful unbind is what removes the deleted row and may bring back
        // the add entry.
        mViewModel.onAsync(MyState::unbindSubAccountRequest, uniqueOnly(), onFail = { NetworkError.error(it) }) {
            if (it.isSuccess()) {
                mViewModel.getSubAccountList(deviceId)
            }
        }
    }

    override fun initData() {
        withState(mViewModel) {
            // Loads only when the state holds no items, so a view model that already has items
            // skips the request. Pull-to-refresh still forces a load.
            if (it.subAccountList?.items.isNullOrEmpty()) {
                mViewModel.getSubAccountList(deviceId)
            }
        }
    }

    private fun buildModels(controller: EpoxyController) = withState(mViewModel) { state ->
        state.subAccountList?.items?.forEach {
            // Rows are keyed by userId. The click captures the row's own deviceId and userId for
            // the unbind call, not the fragment's deviceId.
            ItemSubAccountModel_()
                .id(it.userId)
                .accountName(it.nickname)
                .clickListener { _ ->
                    XPopup.Builder(context)
                        .borderRadius(XPopupUtils.dp2px(context, 15f))
                        .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
                        .asBottomList(
                            null,
                            arrayOf(getString(R.string.device_delete_sub_account))
                        ) { _, _ ->
                            mViewModel.unbindSubAccount(it.deviceId, it.userId)
                        }
                        .show()
                }
                .addTo(controller)
        }

        // The add entry shows while there is no list or it has fewer than 10 items. For example, 9
        // items show it and 10 hide it. Its id is the current time, so each build gives it a new
        // id.
        if (state.subAccountList == null || state.subAccountList.items.size < 10) {
            ItemSubAccountModel_()
                .id(System.currentTimeMillis())
                .accountName(getString(R.string.device_add_sub_account))
                .clickListener { _ ->
                    val bundle = bundleOf("KEY_DEVICE_ID" to deviceId)

                    findNavController().navigate(
                        R.id.action_to_addSubAccount, bundle
                    )
                }
                .addTo(controller)
        }
    }

    /**
     * subAccountList is taken from the same async result, so it becomes null whenever that result
     * has no value, as while loading or after a failure.
     */
    data class MyState(
        val subAccountList: PageResult<SubAccountResponse>? = null,
        val subAccountListRequest: Async<BaseResult<PageResult<SubAccountResponse>>> = Uninitialized,
        val unbindSubAccountRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
    ) : MavericksState

    class MyViewModel(initialState: MyState) : BaseViewModel<MyState>(initialState) {
        fun getSubAccountList(deviceId: Int) = withState {
            // A call made while a load is in flight is dropped, not queued, so repeated refreshes
            // cannot start parallel requests.
            if (it.subAccountListRequest is Loading) {
                return@withState
            }
            suspend {
                DeviceRepository.instance.getSubAccountList(deviceId)
            }.execute { asyncResult ->
                copy(subAccountList = asyncResult()?.data(), subAccountListRequest = asyncResult)
            }
        }

        fun unbindSubAccount(deviceId: Int, userId: Int) = withState {
            // The same guard applies to unbinding: a second tap on delete during a pending unbind
            // does nothing.
            if (it.unbindSubAccountRequest is Loading) {
                return@withState
            }
            suspend {
                DeviceRepository.instance.unbindSubAccount(deviceId, userId)
            }.execute { asyncResult ->
                copy(unbindSubAccountRequest = asyncResult)
            }
        }
    }
}
