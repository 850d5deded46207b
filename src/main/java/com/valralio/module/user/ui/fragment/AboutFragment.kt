/*
 * Shows an about screen with the app version, a close button, links to the privacy and user
 * agreement web pages, and an update check. The update button dispatches QueryAppConfig to
 * MeViewModel. initViewObservable watches queryAppConfigRequest and, on success, shows the latest
 * Android version in a toast built from a string resource; failures go to NetworkError. A long
 * press on the logo opens a server address dialog only when HttpConstant.isDebug is set.
 */
package com.valralio.module.user.ui.fragment

import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.WebUrls
import com.valralio.lib.common.fragment.WebFragment
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentAboutBinding
import com.valralio.module.user.dialog.SelectServerAddressDialog
import com.valralio.module.user.viewmodel.MeAction
import com.valralio.module.user.viewmodel.MeState
import com.valralio.module.user.viewmodel.MeViewModel

class AboutFragment : BaseMviFragment(R.layout.fragment_about) {
    /**
     * fragmentViewModel scopes the view model to this fragment, so its request state lasts only as
     * long as this screen.
     */
    private val viewModel: MeViewModel by fragmentViewModel()

    private val binding: FragmentAboutBinding by FragmentViewBindingDelegate(FragmentAboutBinding::class.java, this)

    override fun initView() {
        binding.tvVersion.text = AppUtils.getAppVersionName()
        binding.ivClose.onClickNoRepeat { findNavController().navigateUp() }
        binding.tvPrivacyAgreement.onClickNoRepeat { WebFragment.launch(requireContext(), WebUrls.privacyAgreement) }
        binding.tvUserAgreement.onClickNoRepeat { WebFragment.launch(requireContext(), WebUrls.userAgreement) }
        binding.btnCheckUpdate.onClickNoRepeat {
            // The reply is not read here; it comes back through queryAppConfigRequest, which
            // initViewObservable observes.
            viewModel.dispatch(MeAction.QueryAppConfig)
        }
        // Long press on the logo opens the server address picker in debug builds
        binding.ivLogo.setOnLongClickListener {
            if (HttpConstant.isDebug) {
                XPopup.Builder(context)
                    .hasShadowBg(true)
                    .borderRadius(XPopupUtils.dp2px(context, 15f))
                    .isDestroyOnDismiss(true)
                    .asCustom(SelectServerAddressDialog(requireContext()))
                    .show()
            }
            // Returning true consumes the long press in every build, so no click handling follows
            // it.
            true
        }
    }

    /**
     * Nothing is drawn from state here; the request result is handled in initViewObservable.
     */
    override fun invalidate() = withState(viewModel) {state->
    }

    /**
     * 处理异步状态, queryAppConfigRequest 是请求状态
     */
    override fun initViewObservable() {
        // uniqueOnly makes a value that has already been delivered not re-run this block, so an
        // earlier result does not toast again.
        viewModel.onAsync(
            MeState::queryAppConfigRequest,
            uniqueOnly(),
            onFail = {
                NetworkError.error(it)
            }
        ) { result ->
            if (result.isSuccess()) {
                // 申请回调成功
                showToast(
                    String.format(
                        getString(R.string.user_app_version),
                        result.data()?.latestVersion?.android
                    )
                )
            }

        }
    }

}
