/*
 * Shows the print log of one print record as HTML text. initView sets up the title bar and reads
 * the record id from the fragment arguments. initData dispatches a GetPrintLog action with that
 * id, and the refresh button calls initData again. initViewObservable renders each successful
 * result into the text view and passes failures to NetworkError.
 */
package com.valralio.module.print.fragment

import android.text.Html
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.fragmentViewModel
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.module.print.R
import com.valralio.module.print.databinding.FragmentPrintLogBinding
import com.valralio.module.print.viewmodel.PrintAction
import com.valralio.module.print.viewmodel.PrintState
import com.valralio.module.print.viewmodel.PrintViewModel

class PrintLogFragment : BaseMviFragment(R.layout.fragment_print_log) {
    private val mViewBinding: FragmentPrintLogBinding by FragmentViewBindingDelegate(FragmentPrintLogBinding::class.java, this)
    private val mViewModel: PrintViewModel by fragmentViewModel()
    private var printRecordId: Int = 0

    override fun initView() {
        setTopPaddingForStatusBarHeight(mViewBinding.container)
        mViewBinding.titleView.initTitle(getString(R.string.print_print_log_title)) { findNavController().navigateUp() }
        // Refreshing repeats the request with the printRecordId already stored, so it does not
        // reread the arguments.
        mViewBinding.titleView.setRightImageBtn(com.valralio.lib.common.R.mipmap.common_btn_refresh) { initData() }

        // A missing bundle and a missing key both give 0, and that 0 is still sent as the record
        // id.
        printRecordId = arguments?.getInt("PRINT_RECORD_ID", 0) ?: 0
    }

    override fun initData() {
        mViewModel.dispatch(PrintAction.GetPrintLog(printRecordId))
    }

    override fun invalidate() {

    }

    override fun initViewObservable() {
        // With uniqueOnly, a result is not delivered again when the view re-subscribes.
        mViewModel.onAsync(PrintState::getPrintLogRequest, deliveryMode = uniqueOnly(), onFail = {
            NetworkError.error(it)
        }) {
            if (it.isSuccess()) {
                // The log text is rendered as HTML; a successful response with null logs is rendered
                // as empty text.
                mViewBinding.tvPrintLog.text = Html.fromHtml(it.data()?.logs ?: "")
            }
        }
    }
}
