/*
 * Shows the paged message list. A pull to refresh loads page 1, and loading more requests the page
 * after the last one received. One observer replaces or extends the adapter's list based on the
 * server's page number, and it switches the empty, error or content state. Confirming "all read"
 * sends a request; a second observer reloads page 1 once it succeeds. A prompt linking to
 * notification settings appears while notifications are off, unless the user dismisses it.
 */
package com.valralio.module.user.ui.fragment

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.valralio.coremodel.ext.loadServiceInit
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.finishRefreshOrLoadMore
import com.valralio.lib.common.ext.showEmpty
import com.valralio.lib.common.ext.showError
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.network.request.MessagesReadRequest
import com.valralio.lib.network.request.QueryMessagesRequest
import com.valralio.module.user.R
import com.valralio.module.user.adapter.MessageListAdapter
import com.valralio.module.user.databinding.FragmentMessageListBinding
import com.valralio.module.user.viewmodel.MessageListState
import com.valralio.module.user.viewmodel.MessageListViewModel

/**
 * 消息中心：分页列表，点击进入详情，全部已读
 */
class MessageListFragment : BaseMviFragment(R.layout.fragment_message_list) {

    private val viewBinding: FragmentMessageListBinding by FragmentViewBindingDelegate(
        FragmentMessageListBinding::class.java, this
    )
    /**
     * Scoped to this fragment, so the list state lasts only as long as the fragment.
     */
    private val viewModel: MessageListViewModel by fragmentViewModel()
    private val mAdapter by lazy { MessageListAdapter() }
    /**
     * Created on first use, which happens after the view exists, and wraps the recycler view to
     * show the loading states.
     */
    private val loadService by lazy { loadServiceInit(viewBinding.recyclerView) }

    /**
     * Last page number the server confirmed. Load-more asks for this plus one.
     */
    private var currentPage = 1

    // 通知提示被用户关掉后，本页不再显示
    private var isPromptClosed = false

    /**
     * The screen reacts through the onAsync observers below, not through invalidate.
     */
    override fun invalidate() = Unit

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        viewBinding.titleView.initTitle(getString(R.string.user_message_center)) {
            findNavController().navigateUp()
        }
        //全部已读
        viewBinding.titleView.setRightImageBtn(R.mipmap.user_icon_message_clear) {
            // Marks every message read only after the user confirms. The list is reloaded by the
            // messageReadRequest observer.
            DialogUtils.showCommonDialog(
                requireContext(),
                content = getString(R.string.user_message_read_tips),
                confirmListener = { viewModel.messageRead(MessagesReadRequest().apply { is_all = 1 }) }
            ).show()
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = mAdapter
        // Opens the details of the tapped message, passing its id as an argument.
        mAdapter.setOnItemClickListener { _, _, position ->
            findNavController().navigate(
                R.id.action_messageList_to_messageDetails,
                bundleOf(MessageDetailsFragment.MESSAGE_ID to mAdapter.getItem(position).id)
            )
        }

        viewBinding.refreshLayout.setOnRefreshListener { queryMessageList(1) }
        // The page number is not advanced here. It changes only when a response arrives.
        viewBinding.refreshLayout.setOnLoadMoreListener { queryMessageList(currentPage + 1) }

        // Opens this app's notification settings page in the system Settings app.
        viewBinding.btnOpenMessageNotification.setOnClickListener {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            startActivity(intent)
        }
        // The prompt stays hidden for the rest of this fragment instance.
        viewBinding.btnClosePrompt.setOnClickListener {
            isPromptClosed = true
            viewBinding.llOpenMessageNotification.isVisible = false
        }
    }

    /**
     * Checked on every resume, so coming back from Settings with notifications turned on hides the
     * prompt.
     */
    override fun onResume() {
        super.onResume()
        // 通知被关掉时提示去打开
        viewBinding.llOpenMessageNotification.isVisible = !isPromptClosed &&
                !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    override fun initData() {
        queryMessageList(1)
    }

    /**
     * Every request asks for PER_PAGE items.
     */
    private fun queryMessageList(page: Int) {
        viewModel.queryMessageList(QueryMessagesRequest().apply {
            current_page = page
            per_page = PER_PAGE
        })
    }

    override fun initViewObservable() {
        // uniqueOnly delivers each Async result once. On failure, the refresh or load-more spinner
        // stops with a failure flag and the error view is shown.
        viewModel.onAsync(MessageListState::queryMessageListRequest, uniqueOnly(), {
            NetworkError.error(it)
            loadService.showError()
            viewBinding.refreshLayout.finishRefreshOrLoadMore(false)
        }) {
            // The spinner is stopped before any early return, so an unsuccessful result does not
            // leave it running.
            viewBinding.refreshLayout.finishRefreshOrLoadMore()
            if (!it.isSuccess) return@onAsync
            val result = it.data() ?: return@onAsync
            // A response without page info counts as page 1 and replaces the list.
            val page = result.pageInfo?.currentPage ?: 1
            // 第一页替换列表，之后的页追加
            if (page <= 1) mAdapter.setNewInstance(result.items.toMutableList())
            else mAdapter.addData(result.items)
            currentPage = page
            // Page 2 of 3 keeps load-more on, and page 3 of 3 turns it off. Without page info, 1 <
            // 1 is false, so it is off.
            viewBinding.refreshLayout.setEnableLoadMore(page < (result.pageInfo?.totalPage ?: 1))
            // Checks the whole adapter list, not just this page, so an empty later page still
            // shows the loaded content.
            if (mAdapter.data.isEmpty()) {
                loadService.showEmpty(R.mipmap.message_load_empty, getString(R.string.user_message_no_new_messages))
            } else {
                loadService.showSuccess()
            }
        }

        // 全部已读后重新加载
        viewModel.onAsync(MessageListState::messageReadRequest, uniqueOnly(), { NetworkError.error(it) }) {
            // A failed read request only reports the error, and the list is left as it was.
            if (it.isSuccess) queryMessageList(1)
        }
    }

    companion object {
        /**
         * Page size sent with every list request.
         */
        const val PER_PAGE = 20
    }
}
