/*
 * Shows the account-security screen, where each row opens the next step: the e-mail check, setting
 * or changing a password, account binding, account cancellation, or a toast for phone editing.
 * Account cancellation is the only path through the view model. A confirmation dialog dispatches
 * MeAction.CancelAccount to MeViewModel, invalidate mirrors the request's Loading state as a
 * progress indicator, and initViewObservable handles the result by logging out and routing to
 * login.
 */
package com.valralio.module.user.ui.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentAccountSecurityBinding
import com.valralio.module.user.viewmodel.MeAction
import com.valralio.module.user.viewmodel.MeState
import com.valralio.module.user.viewmodel.MeViewModel

class AccountSecurityFragment : BaseMviFragment(R.layout.fragment_account_security) {
    private val viewBinding by FragmentViewBindingDelegate(FragmentAccountSecurityBinding::class.java, this)
    private val viewModel: MeViewModel by fragmentViewModel()
    /**
     * Called on each state change; the loading indicator shows only while the cancel request is
     * Loading and is hidden for every other status, failures included.
     */
    override fun invalidate(): Unit = withState(viewModel){
        showLoading(it.cancelAccountRequest is Loading)
    }

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        viewBinding.titleView.setBackOnClick { findNavController().navigateUp() }

        viewBinding.tvModifyEmail.onClickNoRepeat {
            val userInfo = LoginManager.getInstance().getUserInfo()
            // view type 2: check e-mail opened from the account settings
            val bundle = bundleOf("e_mail" to userInfo?.email, "KEY_VIEW_TYPE" to 2)
            findNavController().navigate(R.id.action_accountSecurity_to_checkEmail, bundle)
        }
        // isSetPassword == 0 labels the row "set password"; any other value, or no logged-in user,
        // labels it "modify password".
        val userInfo = LoginManager.getInstance().getUserInfo()
        viewBinding.tvModifyPassword.text =
            if (userInfo != null && userInfo.isSetPassword == 0) getString(R.string.user_setting_account_security_set_password)
            else getString(R.string.user_setting_account_security_modify_password)
        viewBinding.tvModifyPassword.onClickNoRepeat {
            // User info is read again at click time, so the branch follows what LoginManager holds
            // now rather than what set the label. A null user falls through to the update-password
            // screen.
            val userInfo = LoginManager.getInstance().getUserInfo()
            if (userInfo != null && userInfo.isSetPassword == 0) {
                val userInfo = LoginManager.getInstance().getUserInfo()
                // view type 6: verification code for setting a first password
                val bundle = bundleOf("e_mail" to userInfo?.email, "KEY_VIEW_TYPE" to 6)
                findNavController().navigate(R.id.action_to_verificationCodeFragment, bundle)
                return@onClickNoRepeat
            }
            findNavController().navigate(R.id.action_accountSecurity_to_updatePassword)
        }
        viewBinding.tvAccountBinding.onClickNoRepeat { findNavController().navigate(R.id.action_accountSecurity_to_bindingAccount) }
        viewBinding.tvCancelAccount.onClickNoRepeat {
            // Nothing is dispatched unless the dialog is confirmed, and the user id is read only
            // at that moment.
            DialogUtils.showCommonDialog(
                requireContext(),
                getString(com.valralio.lib.common.R.string.common_dialog_title),
                getString(R.string.user_account_cancellation_tips),
                confirmListener = { viewModel.dispatch(MeAction.CancelAccount(LoginManager.getInstance().getUserId())) }
            ).show()
        }
        viewBinding.tvModifyPhone.onClickNoRepeat {
            showToast(getString(com.valralio.lib.common.R.string.common_features_under_development_tips))
        }
    }

    override fun initViewObservable() {
        // uniqueOnly() means each distinct result is handled once, so returning to the screen does
        // not replay the toast and logout. Failures go to NetworkError.error.
        viewModel.onAsync(
            MeState::cancelAccountRequest,
            uniqueOnly(),
            {NetworkError.error(it)},
            onSuccess = {
                if (it.isSuccess) {
                    // A response with isSuccess false is ignored here: no toast, no logout and no
                    // navigation.
                    showToast(getString(R.string.user_account_cancellation_success))
                    // The session is cleared before navigating, so the login destination opens
                    // already logged out.
                    LoginManager.getInstance().loginOut()
                    findNavController().navigate(R.id.action_to_login_up_all)
                }
            }
        )
    }
}
