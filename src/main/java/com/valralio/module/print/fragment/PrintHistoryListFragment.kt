/*
 * Shows one device's print tasks as a paged list, either active jobs or finished history, chosen
 * by a view-type argument. initView fills one shared PrintTaskListRequest with a device filter and
 * a status list. Every load sends that same object to the view model: the first load,
 * pull-to-refresh, a filter change, a successful delete and the paging row. Results come back as
 * state observed in initViewObservable, which stops the refresh spinner, sets the load-state view
 * and asks the Epoxy list to rebuild from state.printTaskList. In history mode a filter panel
 * rewrites the status list and reloads, and finished rows can be deleted after a confirm dialog.
 */
package com.valralio.module.print.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.SizeUtils
import com.valralio.coremodel.mvi.BaseListFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.showEmpty
import com.valralio.lib.common.ext.showError
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.network.enum_.PrintStatus
import com.valralio.lib.network.request.PrintTaskListRequest
import com.valralio.lib.network.response.PrintTaskListResponse
import com.valralio.module.print.R
import com.valralio.module.print.adapter.PrintHistoryScreenAdapter
import com.valralio.module.print.databinding.FragmentPrintHistoryListBinding
import com.valralio.module.print.item.ItemPrintHistoryModel_
import com.valralio.module.print.item.ItemPrintQueueModel_
import com.valralio.lib.common.viewpager.LoadingRowModel_
import com.valralio.module.print.viewmodel.PrintHistoryState
import com.valralio.module.print.viewmodel.PrintHistoryViewModel

class PrintHistoryListFragment : BaseListFragment(R.layout.fragment_print_history_list) {

    companion object {
        private const val KEY_VIEW_TYPE = "KEY_VIEW_TYPE"
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        /**
         * Only 0 selects the active-jobs mode, because initView's when sends every other value,
         * not just 1, to the history branch.
         */
        const val VALUE_VIEW_TYPE_PRINTING = 0
        const val VALUE_VIEW_TYPE_COMPLETE = 1

        /**
         * [viewType] 区分 0 打印中  1 历史记录
         */
        fun getInstance(deviceId: Int, viewType: Int) =
            PrintHistoryListFragment().apply {
                // A deviceId of 0 or below is stored as given, but initView turns it into a null
                // filter.
                arguments = Bundle().apply {
                    putInt(KEY_VIEW_TYPE, viewType)
                    putInt(KEY_DEVICE_ID, deviceId)
                }
            }
    }

    private val mViewBinding: FragmentPrintHistoryListBinding by FragmentViewBindingDelegate(
        FragmentPrintHistoryListBinding::class.java, this
    )

    private val mViewModel: PrintHistoryViewModel by fragmentViewModel()

    /**
     * One mutable request for the fragment's lifetime. The filter handler changes print_status in
     * place, so later refreshes and page loads keep the chosen filter.
     */
    private val request: PrintTaskListRequest by lazy {
        PrintTaskListRequest()
    }

    private val screenAdapter: PrintHistoryScreenAdapter by lazy {
        PrintHistoryScreenAdapter()
    }

    /**
     * Only the delete call drives this loading indicator. List loads show progress through the
     * refresh spinner and the load-state view instead.
     */
    override fun invalidate() = withState(mViewModel) { state ->
        this.showLoading(state.deletePrintTaskRequest is Loading)
    }

    /**
     * The RecyclerView is the target for the showError, showEmpty and showSuccess states set in
     * initViewObservable.
     */
    override fun registerLoadSir() = mViewBinding.recyclerView

    override fun initView() {
        // getInt gives 0 for a missing key and null only when there is no bundle. For example, 7
        // stays 7, while 0, a negative id or no bundle become null.
        val deviceId = arguments?.getInt(KEY_DEVICE_ID)
        this.request.device_id = if (deviceId != null && deviceId > 0) deviceId else null
        // A missing bundle falls back to the active-jobs mode. A bundle without the key also gives
        // 0 and lands there.
        when (arguments?.getInt(KEY_VIEW_TYPE) ?: VALUE_VIEW_TYPE_PRINTING) {
            VALUE_VIEW_TYPE_PRINTING -> {
                // 打印中
                this.request.print_status = mutableListOf(
                    PrintStatus.WAIT.ordinal,
                    PrintStatus.PRINTING.ordinal,
                    PrintStatus.PAUSE.ordinal,
                    PrintStatus.PREPARE.ordinal
                )
                // Active jobs have no filter, so the filter label is hidden and the refresh layout
                // gets a 12dp top inset in its place.
                mViewBinding.tvScreen.visibility = View.GONE
                mViewBinding.refresh.setPadding(0, SizeUtils.dp2px(12f), 0, 0)
            }
            else -> {
                // 历史记录
                this.request.print_status = mutableListOf(
                    PrintStatus.UNKNOWN.ordinal,
                    PrintStatus.COMPLETE.ordinal,
                    PrintStatus.FAIL.ordinal,
                    PrintStatus.CANCEL.ordinal
                )
                this.initScreenView()
            }
        }
        // Models are built from view-model state at build time. A build runs when the list-load
        // success handler calls requestModelBuild.
        mViewBinding.recyclerView.withModels {
            this@PrintHistoryListFragment.buildModels(this)
        }
        // Tapping the filter label opens the condition panel, and tapping the panel closes it
        // again.
        mViewBinding.tvScreen.setOnClickListener {
            mViewBinding.llHistoryScreen.isVisible = true
        }
        mViewBinding.llHistoryScreen.setOnClickListener {
            mViewBinding.llHistoryScreen.isVisible = false
        }
        // Uses the one-argument call. The paging row instead passes false as a second argument.
        mViewBinding.refresh.setOnRefreshListener {
            this.mViewModel.getPrintTaskList(this.request)
        }
    }

    /**
     * Also called after a filter change and after a successful delete, so each of these reloads
     * with the current request.
     */
    override fun initData() = this.mViewModel.getPrintTaskList(this.request)

    override fun initViewObservable() {
        // With uniqueOnly, the same Async value does not run these callbacks twice, for example
        // after the view is recreated.
        this.mViewModel.onAsync(
            PrintHistoryState::printTaskListRequest,
            uniqueOnly(),
            onFail = {
                mViewBinding.refresh.isRefreshing = false
                loadsir.showError()
                NetworkError.error(it)
            },
            onSuccess = {
                mViewBinding.refresh.isRefreshing = false
                if (!it.isSuccess()) {
                    // The call reached the server, but the response says it failed, so the error
                    // view is shown.
                    loadsir.showError()
                } else if (it.data() != null && !it.data()?.items.isNullOrEmpty()) {
                    mViewBinding.recyclerView.requestModelBuild()
                    loadsir.showSuccess()
                } else {
                    loadsir.showEmpty()
                }
            }
        )

        this.mViewModel.onAsync(
            PrintHistoryState::deletePrintTaskRequest,
            uniqueOnly(),
            onFail = {
                NetworkError.error(it)
            },
            onSuccess = {
                if (it.isSuccess()) {
                    // A delete the server rejects gives no toast and no reload.
                    showToast(getString(com.valralio.lib.common.R.string.common_delete_success))
                    this.initData()
                }
            })

    }

    private fun initScreenView() {
        mViewBinding.rvScreenCondition.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvScreenCondition.adapter = screenAdapter

        // The order of this list sets the positions used for selectedPosition. The status mapping
        // below matches by label text, not by position.
        screenAdapter.setNewInstance(
            mutableListOf(
                getString(R.string.print_print_records_all),
                getString(R.string.print_print_records_success),
                getString(R.string.print_print_records_stop),
                getString(R.string.print_print_records_fail)
            )
        )
        // Updates the label, highlights the new choice and closes the panel before the request is
        // changed and reloaded.
        screenAdapter.setOnItemClickListener { adapter, _, position ->
            mViewBinding.tvScreen.text = adapter.getItem(position).toString()
            this.screenAdapter.selectedPosition = position
            mViewBinding.llHistoryScreen.isVisible = false
            this.screenAdapter.notifyDataSetChanged()
            // For example, the success label gives [COMPLETE.ordinal]. The "all" label falls to
            // else and restores the same four statuses that initView sets for history.
            this.request.print_status = when (adapter.getItem(position)) {
                getString(R.string.print_print_records_success) -> {
                    mutableListOf(PrintStatus.COMPLETE.ordinal)
                }
                getString(R.string.print_print_records_stop) -> {
                    mutableListOf(PrintStatus.CANCEL.ordinal)
                }
                getString(R.string.print_print_records_fail) -> {
                    mutableListOf(PrintStatus.FAIL.ordinal)
                }
                else -> {
                    mutableListOf(
                        PrintStatus.UNKNOWN.ordinal,
                        PrintStatus.COMPLETE.ordinal,
                        PrintStatus.FAIL.ordinal,
                        PrintStatus.CANCEL.ordinal
                    )
                }
            }
            // Reloads at once with the new status list.
            this.initData()
        }
    }

    /**
     * 删除历史记录
     */
    private fun deletePrintHistory(item: PrintTaskListResponse) {
        // Only tasks that are not printing can be deleted. A confirmed dialog calls
        // deletePrintState with the task id and null, and its result arrives through the
        // deletePrintTaskRequest observer.
        if (!PrintStatus.isPrinting(item.printStatus)) {
            DialogUtils.showCommonDialog(
                context = requireContext(),
                content = getString(R.string.print_delete_print_records_tips),
                confirmListener = {
                    this.mViewModel.deletePrintState(item.id, null)
                },
            ).show()
        }
    }

    /**
     * Async -> LoadMore
     */
    private fun buildModels(controller: EpoxyController) = withState(this.mViewModel) { state ->
        state.printTaskList.forEach { item ->
            if (PrintStatus.isPrinting(item.printStatus)) {
                // 设备正在打印
                ItemPrintQueueModel_()
                    .id(item.id)
                    .item(item)
                    .itemClickListener { _ ->
                        this.toPrintDetailsFragment(item)
                    }.addTo(controller)
            } else {
                // 设备打印结束
                ItemPrintHistoryModel_()
                    .id(item.id)
                    .item(item)
                    .itemClickListener { _ ->
                        this.toPrintDetailsFragment(item)
                    }.deleteClickListener { _ ->
                        this.deletePrintHistory(item)
                    }.addTo(controller)
            }
        }
        // Async -> LoadMore
        state.printTaskListPageInfo?.let {
            // A loading row is added only while pages remain. For example, page 1 of 3 adds
            // "loading1". When the row is bound on scrolling, it requests the next page. That page
            // gives a new row id, "loading2", so the next row also binds and loads.
            if (it.currentPage < it.totalPage) {
                LoadingRowModel_()
                    .id("loading${it.currentPage}")
                    .onBind { _, _, _ ->
                        this.mViewModel.getPrintTaskList(this.request, false)
                    }.addTo(controller)
            }
        }
    }

    /**
     * 跳转打印明细
     */
    private fun toPrintDetailsFragment(item: PrintTaskListResponse) {
        // Tasks that isPrintFinish accepts open the report screen. All others open the details
        // screen. Both screens get the task id as PRINT_RECORD_ID.
        val deepLinkPage = if (PrintStatus.isPrintFinish(item.printStatus)) {
            com.valralio.lib.common.R.string.navigationToPrintReportFragment
        } else {
            com.valralio.lib.common.R.string.navigationToPrintDetailsFragment
        }
        this.navigateForDeepLink(
            deepLink = getString(deepLinkPage),
            params = mutableMapOf(
                "PRINT_RECORD_ID" to item.id
            )
        )
    }
}
