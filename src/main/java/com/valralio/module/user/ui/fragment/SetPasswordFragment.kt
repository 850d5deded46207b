/*
 * Runs the set-password and reset-password screen. It reads the email, verification code and view
 * type from the fragment arguments. It then checks the two password fields and sends a reset
 * action to the view model. When the request succeeds, it logs out any current session and
 * navigates to login. Text watchers enable the Next button once both fields have text, and the eye
 * icons switch each field between plain and masked text.
 */
package com.valralio.module.user.ui.fragment

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.utils.ValidUtils
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentSetPasswordBinding
import com.valralio.module.user.viewmodel.SetPasswordAction
import com.valralio.module.user.viewmodel.SetPasswordState
import com.valralio.module.user.viewmodel.SetPasswordViewModel

/**
 * @Description: 设置/重置账号密码
 */

class SetPasswordFragment: BaseMviFragment(R.layout.fragment_set_password) {

    private val viewBinding: FragmentSetPasswordBinding by FragmentViewBindingDelegate(FragmentSetPasswordBinding::class.java, this)
    private val viewModel: SetPasswordViewModel by fragmentViewModel()

    // true while the password is shown in plain text
    private var isPwdHide = false
    /**
     * Same meaning for the confirm field. Both flags start false, so the first tap on an eye icon
     * reveals that field's text.
     */
    private var isConfirmPwdHide = false

    /**
     * Re-runs on every state change. The loading overlay shows only while the reset request is
     * Loading; it is hidden for success, failure or no request yet.
     */
    override fun invalidate() = withState(viewModel) { state ->
        showLoading(state.resetPasswordRequest is Loading)
    }

    override fun initView() {

        viewBinding.container.setTopPaddingForStatusBarHeight()

        viewBinding.titleView.initTitle(""){
            findNavController().navigateUp()
        }
        // Defaults to 1 when the key is absent, and is null when there are no arguments at all.
        val type = arguments?.getInt("KEY_VIEW_TYPE",1)
        val email = arguments?.getString("e_mail")
        // Email and code may be null here; they are replaced by empty strings when the action is
        // dispatched.
        val code = arguments?.getString("KET_VERIFY_CODE")
        // Only a type of exactly 6 picks the set-password title; any other value, including null,
        // picks the reset title.
        viewBinding.tvTitle.text = if (type == 6) getString(R.string.user_set_password) else getString(R.string.user_reset_password)
        setTextChangedListener()
        viewBinding.ivPwdHide.setOnClickListener {
            setPswEyeViewState()
        }
        viewBinding.ivConfirmPwdHide.setOnClickListener {
            setConfirmPwdHideEyeViewState()
        }
        // The format check runs first and shows a toast. The match check runs second and shows the
        // inline error, which the confirm field's watcher hides again on the next edit. The action
        // is dispatched only when both checks pass.
        viewBinding.btnNext.setOnClickListener {
            val pwd = viewBinding.etEmailPassword.text.toString()
            val confirmPwd = viewBinding.etConfirmPassword.text.toString()
            if (!ValidUtils.isPassword(pwd)) {
                showToast(getString(R.string.user_login_password_incorrect_format))
                return@setOnClickListener
            } else if (pwd != confirmPwd) {
                viewBinding.tvConfirmPasswordError.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // The arguments are email, the fixed string "email", the code and the new password, in
            // that order.
            viewModel.dispatch(SetPasswordAction.OnResetPassword(email?:"","email",code?:"",pwd))
        }
    }

    override fun initViewObservable() {
        // uniqueOnly delivers each distinct async value once, so a success is not handled again
        // when the observer resubscribes.
        viewModel.onAsync(
            SetPasswordState::resetPasswordRequest,
            deliveryMode = uniqueOnly()
        ){
            // The request must both succeed and carry res == true. A success with res false or
            // null, or any failure, gets no handling here.
            if (it.isSuccess && it.data()?.res == true) {
                showToast(getString(R.string.user_set_password_success))
                // The session is cleared before navigating, so the login screen starts logged out.
                if (LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().loginOut()
                }
                findNavController().navigate(R.id.action_to_login_up_all)
            }
        }
    }


    /**
     * Flipping the flag and then swapping the icon and inputType keeps both in step with the
     * field's visibility.
     */
    private fun setPswEyeViewState() {
        isPwdHide = !isPwdHide

        if (isPwdHide) {
            viewBinding.ivPwdHide.setImageResource(R.mipmap.uset_icon_pwd_reveal)
            viewBinding.etEmailPassword.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            viewBinding.ivPwdHide.setImageResource(R.mipmap.user_icon_pwd_hide)
            viewBinding.etEmailPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }
        // Changing inputType can move the cursor, so it is put back after the last character.
        viewBinding.etEmailPassword.setSelection(viewBinding.etEmailPassword.text!!.length)
    }

    /**
     * Does the same toggle as the password field, for the confirm field.
     */
    private fun setConfirmPwdHideEyeViewState() {
        isConfirmPwdHide = !isConfirmPwdHide

        if (isConfirmPwdHide) {
            viewBinding.ivConfirmPwdHide.setImageResource(R.mipmap.uset_icon_pwd_reveal)
            viewBinding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            viewBinding.ivConfirmPwdHide.setImageResource(R.mipmap.user_icon_pwd_hide)
            viewBinding.etConfirmPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }
        viewBinding.etConfirmPassword.setSelection(viewBinding.etConfirmPassword.text!!.length)
    }

    private fun setTextChangedListener() {
        viewBinding.etEmailPassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Recomputes the Next button state and uses 14sp text while the field is empty and
            // 16sp once it has input.
            override fun afterTextChanged(p0: Editable) {
                setNextNtnClickable()
                viewBinding.etEmailPassword.textSize = if (viewBinding.etEmailPassword.text.isNullOrEmpty()) {
                    14f
                }else{
                    16f
                }
            }

        })
        viewBinding.etConfirmPassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable) {
                setNextNtnClickable()
                viewBinding.etConfirmPassword.textSize = if (viewBinding.etConfirmPassword.text.isNullOrEmpty()) {
                    14f
                }else{
                    16f
                }
                // Any edit to the confirm field hides a previously shown mismatch error.
                viewBinding.tvConfirmPasswordError.visibility = View.GONE
            }

        })
    }

    /**
     * Only checks that both fields are non-empty, so "a" and "" gives a disabled button. Format
     * and matching are checked on click.
     */
    private fun setNextNtnClickable() {
        val isClickable = viewBinding.etEmailPassword.text.toString().isNotEmpty() &&
                viewBinding.etConfirmPassword.text.toString().isNotEmpty()
        viewBinding.btnNext.isEnabled = isClickable
        viewBinding.btnNext.setBackgroundResource(if(isClickable) com.valralio.lib.common.R.drawable.common_radius_50_gradient_42c6e2_23e8c2 else com.valralio.lib.common.R.drawable.common_radius_50_line_cccccc_bg_transparent)
        viewBinding.btnNext.setTextColor(ContextCompat.getColor(requireContext(),if(isClickable)com.valralio.lib.common.R.color.white else com.valralio.lib.common.R.color.color_cccccc))

    }
}
