/*
 * Lets a signed-in user change their password. Tapping the title bar's save button reads the old,
 * new and confirmation fields. The new password is checked for format and against the
 * confirmation, and only then is an update action sent to SetPasswordViewModel with the current
 * user id. The view model's updatePasswordRequest drives both the loading overlay in invalidate
 * and the success path in initViewObservable, which ends the session and goes to login. Three
 * separate eye buttons switch each field between masked and plain text.
 */
package com.valralio.module.user.ui.fragment

import android.text.InputType
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.ValidUtils
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentUpdatePasswordBinding
import com.valralio.module.user.viewmodel.SetPasswordAction
import com.valralio.module.user.viewmodel.SetPasswordState
import com.valralio.module.user.viewmodel.SetPasswordViewModel
import com.valralio.lib.common.R as CoreR

class UpdatePasswordFragment : BaseMviFragment(R.layout.fragment_update_password) {

    private val viewBinding: FragmentUpdatePasswordBinding by FragmentViewBindingDelegate(FragmentUpdatePasswordBinding::class.java, this)
    private val viewModel: SetPasswordViewModel by fragmentViewModel()

    /**
     * The loading overlay follows updatePasswordRequest, the request this screen sends. It stays
     * visible only while that request is Loading.
     */
    override fun invalidate() = withState(viewModel) {
        showLoading(it.updatePasswordRequest is Loading)
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        viewBinding.titleView.setBackOnClick {
            findNavController().navigateUp()
        }
        viewBinding.titleView.setRightTextBtn(getString(CoreR.string.common_save)) {
            updatePassword()
        }
        viewBinding.ivOldPwdHide.setOnClickListener {
            setOldPswEyeViewState()
        }
        viewBinding.ivPwdHide.setOnClickListener {
            setPswEyeViewState()
        }
        viewBinding.ivConfirmPwdHide.setOnClickListener {
            setConfirmPwdHideEyeViewState()
        }
    }

    /**
     * The format check runs first, so a badly formed new password shows only the toast, even when
     * the confirmation also differs. A mismatch only makes tvConfirmPasswordError visible and
     * sends nothing.
     */
    private fun updatePassword() {
        val password = viewBinding.etEmailPassword.text.toString()
        val confirmPassword = viewBinding.etConfirmPassword.text.toString()
        if (!ValidUtils.isPassword(password)) {
            showToast(getString(R.string.user_login_password_incorrect_format))
            return
        }
        if (password != confirmPassword) {
            viewBinding.tvConfirmPasswordError.isVisible = true
            return
        }
        // The old password is passed as typed, with no check in this class, so an empty old field
        // is still dispatched. The literal "password" goes through unchanged as the second
        // argument.
        viewModel.dispatch(SetPasswordAction.UpdatePassword(LoginManager.getInstance().getUserId(), "password", password, viewBinding.etOldPassword.text.toString()))
    }

    override fun initViewObservable() {
        // uniqueOnly() delivers each distinct async value once rather than replaying it on
        // re-subscription, so the success toast and navigation are not repeated. Failures are
        // passed to NetworkError.error.
        viewModel.onAsync(SetPasswordState::updatePasswordRequest, uniqueOnly(), { NetworkError.error(it) }) {
            // After a successful change the session is dropped and the user must sign in again
            if (it.isSuccess()) {
                showToast(getString(R.string.user_update_password_success))
                // The isLogin guard means loginOut is called only while a session exists;
                // navigation to login happens either way.
                if (LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().loginOut()
                }
                findNavController().navigate(R.id.action_to_login_up_all)
            }
        }
    }

    /**
     * Each flag is true while its field shows plain text. All start false, so the first tap on an
     * eye button reveals that field.
     */
    private var isOldPwdHide = false
    private var isPwdHide = false
    private var isConfirmPwdHide = false

    /**
     * Worked case: first tap sets the flag true, shows the reveal icon and sets plain
     * TYPE_CLASS_TEXT. A second tap sets it false, shows the hide icon and adds
     * TYPE_TEXT_VARIATION_PASSWORD to mask the text.
     */
    private fun setOldPswEyeViewState() {
        isOldPwdHide = !isOldPwdHide
        if (isOldPwdHide) {
            viewBinding.ivOldPwdHide.setImageResource(R.mipmap.uset_icon_pwd_reveal)
            viewBinding.etOldPassword.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            viewBinding.ivOldPwdHide.setImageResource(R.mipmap.user_icon_pwd_hide)
            viewBinding.etOldPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // After the input type changes, this puts the cursor back at the end of the existing text.
        // The !! relies on the EditText's text not being null.
        viewBinding.etOldPassword.setSelection(viewBinding.etOldPassword.text!!.length)
    }

    /**
     * Same toggle as the old-password field, applied to the new-password field with its own flag,
     * so each field is toggled on its own.
     */
    private fun setPswEyeViewState() {
        isPwdHide = !isPwdHide
        if (isPwdHide) {
            viewBinding.ivPwdHide.setImageResource(R.mipmap.uset_icon_pwd_reveal)
            viewBinding.etEmailPassword.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            viewBinding.ivPwdHide.setImageResource(R.mipmap.user_icon_pwd_hide)
            viewBinding.etEmailPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        viewBinding.etEmailPassword.setSelection(viewBinding.etEmailPassword.text!!.length)
    }

    /**
     * Same toggle again for the confirmation field. Its flag is independent of the other two.
     */
    private fun setConfirmPwdHideEyeViewState() {
        isConfirmPwdHide = !isConfirmPwdHide
        if (isConfirmPwdHide) {
            viewBinding.ivConfirmPwdHide.setImageResource(R.mipmap.uset_icon_pwd_reveal)
            viewBinding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            viewBinding.ivConfirmPwdHide.setImageResource(R.mipmap.user_icon_pwd_hide)
            viewBinding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        viewBinding.etConfirmPassword.setSelection(viewBinding.etConfirmPassword.text!!.length)
    }
}
