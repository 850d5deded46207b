/*
 * Shows the result report for one print record and lets the user print it again or open its log.
 * The record id comes from the navigation params. Details are requested only when the view model
 * has none, and the details observer fills every view. A reprint goes through a device picker
 * opened by deep link, which answers with the "SELECT_PRINT_DEVICE" fragment result. That result
 * dispatches an add-print request, and on success this page closes and opens the details of the
 * first new record, while invalidate shows the loading indicator during the request.
 */
package com.valralio.module.print.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.valralio.coremodel.ext.millis2FitTimeSpan
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.response.PrintDetailsResponse
import com.valralio.module.print.R
import com.valralio.module.print.databinding.FragmentPrintReportBinding
import com.valralio.module.print.viewmodel.PrintAction
import com.valralio.module.print.viewmodel.PrintState
import com.valralio.module.print.viewmodel.PrintViewModel

/**
 * 打印报告页面
 */
class PrintReportFragment : BaseMviFragment(R.layout.fragment_print_report) {

    private val mViewBinding: FragmentPrintReportBinding by FragmentViewBindingDelegate(
        FragmentPrintReportBinding::class.java, this
    )

    private val mViewModel: PrintViewModel by fragmentViewModel()

    /**
     * Defaults to 0 and is set in initView; initData, the log button and the reprint request all
     * read it.
     */
    private var printRecordId: Int = 0

    override fun invalidate() = withState(mViewModel) {
        (it.addPrintRequest is Loading).let(::showLoading)
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(mViewBinding.container)
        // A missing param gives 0; any other value goes through toString and toInt, so non-numeric
        // text throws NumberFormatException.
        printRecordId = navigateParams["PRINT_RECORD_ID"]?.toString()?.toInt() ?: 0

        mViewBinding.btnBack.onClickNoRepeat {
            findNavController().navigateUp()
        }

        mViewBinding.btnPrintAgain.onClickNoRepeat {
            // State is read at click time, so a click before details arrive does nothing; the
            // REQUEST_KEY must match the result key listened for below.
            withState(mViewModel) { state ->
                state.printDetailsInfo?.let {
                    navigateForDeepLink(
                        getString(com.valralio.lib.common.R.string.navigationToSelectPrintDeviceFragment), mutableMapOf(
                            "REQUEST_KEY" to "SELECT_PRINT_DEVICE",
                            "PRINTER_TYPE" to listOf(it.printerType),
                            "VIEW_TYPE" to 2
                        )
                    )
                }
            }
        }

        mViewBinding.btnPrintLog.onClickNoRepeat {
            findNavController().navigate(
                R.id.action_printReport_to_printLog, bundleOf("PRINT_RECORD_ID" to printRecordId)
            )
        }
    }

    override fun initData() {
        withState(mViewModel) { state ->
            if (state.printDetailsInfo == null) {
                mViewModel.dispatch(PrintAction.GetPrintDetails(printRecordId))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar uses dark-mode content only while this page is visible, and onPause
        // switches light mode back on.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
    }

    override fun onPause() {
        super.onPause()
        BarUtils.setStatusBarLightMode(requireActivity(), true)
    }

    override fun initViewObservable() {
        mViewModel.onAsync(PrintState::printDetailsRequest, onFail = { NetworkError.error(it) }) { it ->
            if (it.isSuccess()) {
                val printDetail = it.data()
                printDetail?.let { details -> handlePrintDetailsData(details) }
            }
        }

        // uniqueOnly keeps one successful add result from being handled again, which would
        // otherwise pop the page and navigate twice.
        mViewModel.onAsync(PrintState::addPrintRequest, uniqueOnly(), { NetworkError.error(it) }) { it ->
            if (it.isSuccess()) {
                it.data()?.printRecordIds?.let { printRecordIds ->
                    findNavController().navigateUp()
                    navigateForDeepLink(
                        getString(com.valralio.lib.common.R.string.navigationToPrintDetailsFragment),
                        mutableMapOf("PRINT_RECORD_ID" to printRecordIds[0])
                    )
                }
            }
        }

        setFragmentResultListener("SELECT_PRINT_DEVICE") { requestKey, bundle ->
            val deviceId = bundle.getInt("DEVICE_ID")
            mViewModel.dispatch(PrintAction.AddPrintData(AddPrintRequest().apply {
                device_ids.add(deviceId)
                print_type = 3
                print_record_id = printRecordId
            }))
        }
    }

    private fun handlePrintDetailsData(details: PrintDetailsResponse) {
        mViewBinding.ivReportIcon.setImageResource(getPrintStatusIcon(details.printStatus))
        mViewBinding.tvState.text = details.printStatusText ?: ""
        mViewBinding.tvTime.text = TimeUtils.millis2String(
            (if (details.startTime > 0) details.startTime else details.createdAt) * 1000L
        )
        mViewBinding.tvPrintNumber.text = details.batchNo ?: ""
        mViewBinding.tvModelName.text =
            details.modelsGroupName?.takeIf { it.isNotEmpty() } ?: details.fileName ?: ""
        // printingTime is in seconds, so 90 becomes 90000 ms, formatted at precision 3.
        mViewBinding.tvPrintTaking.text = millis2FitTimeSpan(details.printingTime * 1000L, 3)
        mViewBinding.tvPrintConfig.text = details.printInfo.configFile

        mViewBinding.tvPrintReason.text = details.reason
        mViewBinding.llPrintReason.visibility =
            if (details.reason.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 图片
        details.endProgress?.let {
            // With endProgress present its url, or an empty string, loads with corner radius 8.
            // Otherwise status 4 picks the local success image and any other status the fail
            // image.
            GlideUtil.loadRadiusImage(mViewBinding.ivPrintThumbnail, it.url ?: "", 8)
        } ?: run {
            mViewBinding.ivPrintThumbnail.setImageResource(
                if (details.printStatus == 4) R.mipmap.print_icon_print_success else R.mipmap.print_icon_print_fail
            )
        }

        // 头像
        GlideUtil.loadCircleImage(
            mViewBinding.ivUserAvatar,
            details.user?.avatar?.url ?: "",
            com.valralio.lib.common.R.mipmap.common_icon_default_avatar,
            com.valralio.lib.common.R.mipmap.common_icon_default_avatar
        )
        mViewBinding.tvUserName.text = details.user?.nickname
        // Name and avatar share one rule: both hide when the nickname is null or empty, even if an
        // avatar url exists.
        mViewBinding.tvUserName.visibility =
            if (details.user?.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
        mViewBinding.ivUserAvatar.visibility =
            if (details.user?.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Maps status 4 to succeeded, 5 to failed and 6 to cancelled; any other value also gets the
     * failed icon.
     */
    private fun getPrintStatusIcon(state: Int) = when (state) {
        4 -> com.valralio.lib.common.R.mipmap.common_icon_print_state_succeed// 打印成功
        5 -> com.valralio.lib.common.R.mipmap.common_icon_print_state_failed // 打印失败
        6 -> com.valralio.lib.common.R.mipmap.common_icon_print_state_canel // 打印取消
        else -> com.valralio.lib.common.R.mipmap.common_icon_print_state_failed // 其他异常状态
    }
}
