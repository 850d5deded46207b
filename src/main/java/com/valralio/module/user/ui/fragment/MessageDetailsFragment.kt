/*
 * Shows the details of one message. The id comes from the fragment arguments and is passed to the
 * view model's query. When the async result succeeds, the message's time and cause text are filled
 * in. An unread message is then marked read through the same view model. initData reads the
 * messageId field that initView sets, and the help button opens a web page in Chinese or English.
 */
package com.valralio.module.user.ui.fragment

import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.TimeUtils
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.fragment.WebFragment
import com.valralio.lib.network.request.MessagesReadRequest
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentMessageDetailsBinding
import com.valralio.module.user.viewmodel.MessageListState
import com.valralio.module.user.viewmodel.MessageListViewModel

class MessageDetailsFragment : BaseMviFragment(R.layout.fragment_message_details) {

    private val viewBinding: FragmentMessageDetailsBinding by FragmentViewBindingDelegate(FragmentMessageDetailsBinding::class.java, this)
    private val mViewModel: MessageListViewModel by fragmentViewModel()

    private var messageId: Int = 0

    override fun invalidate() = Unit

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()

        // If the arguments or the key are missing, the id is 0. That 0 is still queried and, if
        // the message is unread, sent in the read request.
        messageId = arguments?.getInt(MESSAGE_ID) ?: 0

        viewBinding.titleView.initTitle(getString(R.string.user_message_details_device_exception)) {
            findNavController().navigateUp()
        }

        viewBinding.btnHelp.onClickNoRepeat {
            // Any locale whose language is "zh" gets the Chinese page; every other language gets
            // the English one.
            when (LanguageUtils.getAppliedLanguage().language.startsWith("zh")) {
                true -> WebFragment.launch(requireContext(), "https://www.vendor.example/Content/2296556.html")
                false -> WebFragment.launch(requireContext(), "https://www.vendor.example/en/Content/2296556.html")
            }
        }
    }

    override fun initData() {
        mViewModel.queryMessageInfo(messageId)
    }

    override fun initViewObservable() {
        // uniqueOnly keeps an already delivered result from being handled again on
        // re-subscription, so the read request is not resent; failures go to NetworkError.error.
        mViewModel.onAsync(MessageListState::queryMessageInfoRequest, uniqueOnly(), { NetworkError.error(it) }) {
            if (it.isSuccess) {
                // A successful response with null data changes nothing on screen.
                it.data()?.let {
                    // createdAt is in seconds
                    viewBinding.tvTime.text =
                        TimeUtils.millis2String(it.createdAt * 1000, "yyyy-MM-dd HH:mm")
                    viewBinding.tvAbnormalCause.text = it.message

                    // Only an unread message (isRead == 0) triggers a read request, and the
                    // request carries just this message's id.
                    if (it.isRead == 0) {
                        mViewModel.messageRead(MessagesReadRequest().apply {
                            message_ids = mutableListOf(messageId)
                        })
                    }
                }
            }
        }
    }

    companion object {
        const val MESSAGE_ID = "MESSAGE_ID"
    }

}
