/*
 * Drives an email login and registration screen on top of an MvRx view model: clicks and text
 * input become LoginAction dispatches, and onEach and onAsync subscriptions redraw the views from
 * state fields. A login goes from the validated tvLogin click through loginRequest, stores the
 * session in LoginManager, then fetches user info before the screen pops itself. Registration
 * first runs checkEmailRequest and, if the address is free, passes a prepared RegisterRequest to
 * the verification-code destination. Key-value entries prefill the fields and keep the agreement
 * checkbox between launches, and text watchers keep each submit button enabled only while its
 * fields are filled.
 */
package com.valralio.module.user.ui.fragment

import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.ColorUtils
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.ValidUtils
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.WebUrls
import com.valralio.lib.common.fragment.WebFragment
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.network.request.LoginRequest
import com.valralio.lib.network.request.RegisterRequest
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentLoginBinding
import com.valralio.module.user.viewmodel.LoginViewModel
import com.valralio.lib.common.R as CommonR

/**
 * The base class inflates fragment_login; the binding delegate and the fragment-scoped view model
 * are both resolved lazily from this fragment.
 */
class LoginFragment : BaseMviFragment(R.layout.fragment_login) {
    private val viewBinding: FragmentLoginBinding by
            FragmentViewBindingDelegate(FragmentLoginBinding::class.java, this)
    private val viewModel: LoginViewModel by fragmentViewModel()

    /**
     * MvRx calls this on state changes; the loading indicator follows loginRequest only, so the
     * user-info and email-check requests show no indicator.
     */
    override fun invalidate() {
        withState(viewModel) {
            showLoading(it.loginRequest is Loading)
        }
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        initClickListener()
        setTextChangedListener()
        // Buttons are first evaluated for empty fields; the setText calls below fire the watchers
        // registered just before, so prefilled values run the same checks again.
        setLoginByPswClickable()
        setRegisterByPswClickable()
        // Seeds state with the saved agreement flag; the isAgreeUserAgreement observer writes
        // every value back under the same key, so the checkbox survives restarts.
        viewModel.dispatch(LoginViewModel.LoginAction.OnUserAgreement(XKeyValue.getBoolean("key_agree_user_agreement")))

        // These keys are written only by the loginRequest success handler, so the fields come back
        // as they were at the last successful login.
        viewBinding.etEmailAccounts.setText(XKeyValue.getString("KEY_LAST_LOGIN_ACCOUNT", ""))
        viewBinding.etEmailPassword.setText(XKeyValue.getString("KEY_LAST_LOGIN_PASSWORD", ""))

        // 设置 用户协议,隐私协议文本
        val allAgreementTxt = getString(R.string.user_login_user_agreement)
        val userAgreementTxt = getString(CommonR.string.user_agreement)
        val privacyAgreementTxt = getString(CommonR.string.privacy_agreement)
        // Both link texts must occur inside the full string, since each span runs from its indexOf
        // start for the link's length; e.g. with a full text "Agree to Terms and Privacy" and a
        // link text "Terms", the span covers 9 to 14.
        val userAgreementStartIndex = allAgreementTxt.indexOf(userAgreementTxt)
        val privacyAgreementStartIndex = allAgreementTxt.indexOf(privacyAgreementTxt)
        val ssb = SpannableStringBuilder(allAgreementTxt)
        ssb.setSpan(
            UserAgreementTextClick(), userAgreementStartIndex,
            (userAgreementStartIndex + userAgreementTxt.length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            PrivacyAgreementTextClick(), privacyAgreementStartIndex,
            (privacyAgreementStartIndex + privacyAgreementTxt.length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan
        // onClick handlers.
        viewBinding.tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvUserAgreement.text = ssb
    }

    override fun initViewObservable() {
        // uniqueOnly() keeps a given Async result from being handled again, for example after the
        // view is recreated; failures go to NetworkError, while a response whose isSuccess() is
        // false is ignored.
        viewModel.onAsync(LoginViewModel.LoginState::loginRequest,
            uniqueOnly(),
            onFail = {
                NetworkError.error(it)
            },
            onSuccess = {
                if (it.isSuccess()) {
                    // The session is stored first because the GetUserInfo dispatch below reads the
                    // user id back from LoginManager.
                    LoginManager.getInstance().loginIn(it.data())

                    // The field text is read when the response arrives, so any edit made while the
                    // request ran is what gets saved.
                    XKeyValue.putString(
                        "KEY_LAST_LOGIN_ACCOUNT",
                        viewBinding.etEmailAccounts.text.toString()
                    )
                    XKeyValue.putString(
                        "KEY_LAST_LOGIN_PASSWORD",
                        viewBinding.etEmailPassword.text.toString()
                    )

                    viewModel.dispatch(LoginViewModel.LoginAction.GetUserInfo(LoginManager.getInstance().getUserId()))
                }
            })

        // Both a failed and a successful user-info request leave the screen; the login session
        // stored earlier stays in place either way, and only a response with isSuccess() false
        // keeps the screen open.
        viewModel.onAsync(LoginViewModel.LoginState::userInfoRequest,
            uniqueOnly(),
            onFail = {
                NetworkError.error(it)

                findNavController().navigateUp()
            },
            onSuccess = {
                if (it.isSuccess()) {
                    LoginManager.getInstance().userInfo = it.data()

                    findNavController().navigateUp()
                }
            })

        // isRegister chooses which of the two modes toRegister lays out.
        viewModel.onEach(LoginViewModel.LoginState::isRegister) { isRegister ->
            toRegister(isRegister)
        }

        viewModel.onEach(LoginViewModel.LoginState::isPwdHide) { isRegister ->
            setPswEyeViewState(isRegister)
        }

        viewModel.onEach(LoginViewModel.LoginState::isConfirmPwdHide) { isPwdHide ->
            setConfirmPwdHideEyeViewState(isPwdHide)
        }

        // Runs for the initial value dispatched in initView as well as for each toggle, so the
        // stored flag and the checkbox icon always follow state.
        viewModel.onEach(LoginViewModel.LoginState::isAgreeUserAgreement) { isAgree ->
            XKeyValue.putBoolean("key_agree_user_agreement", isAgree)

            viewBinding.ivUserAgreement.setImageResource(if (isAgree) CommonR.mipmap.common_icon_check_square_selected
            else CommonR.mipmap.common_icon_check_square_selected_false)
        }

        // Only success is handled here; a true res means the email already has an account, while a
        // null payload or false res continues to registration.
        viewModel.onAsync(LoginViewModel.LoginState::checkEmailRequest,
            uniqueOnly(),
            onSuccess = {
                if (it.isSuccess()) {
                    if (it.data() != null && it.data()!!.res) {
                        showToast(getString(R.string.user_login_email_accounts_registered))
                    } else {
                        val registerRequest = RegisterRequest()
                        registerRequest.setEmail(viewBinding.etEmailAccounts.text.toString())
                        registerRequest.setPassword(viewBinding.etEmailPassword.text.toString())
                        registerRequest.setRegister_type("email")

                        // KEY_VIEW_TYPE is 0 on this route and 1 on the forgot-password route; the
                        // destination receives the email both on its own and inside the
                        // RegisterRequest.
                        val bundle = bundleOf(
                            "e_mail" to viewBinding.etEmailAccounts.text.toString(),
                            "KET_REGISTER_REQUEST" to registerRequest,
                            "KEY_VIEW_TYPE" to 0
                        )
                        findNavController().navigate(R.id.action_to_verificationCodeFragment, bundle)
                    }
                }
            })
    }

    /**
     * 构建可点击的策略协议 SpannableString
     */
    private fun buildPolicySpannableString(
        text: String,
        clickColor: Int = ColorUtils.getColor(CommonR.color.color_4f7caf),
        clickTextAction: (view: View) -> Unit
    ): SpannableString {
        // The whole text becomes one clickable span drawn in clickColor with no underline, and a
        // tap forwards the widget to clickTextAction.
        val spannableText = SpannableString(text)
        spannableText.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = clickColor
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                clickTextAction.invoke(widget)
            }
        }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableText
    }

    private fun initClickListener() {
        // btnLogin and btnRegister are the mode tabs; the actual submit actions sit on tvLogin and
        // tvRegister.
        viewBinding.btnLogin.onClickNoRepeat {
            viewModel.dispatch(LoginViewModel.LoginAction.OnRegister(false))
        }

        viewBinding.btnRegister.onClickNoRepeat {
            viewModel.dispatch(LoginViewModel.LoginAction.OnRegister(true))
        }

        viewBinding.ivPwdHide.onClickNoRepeat {
            viewModel.dispatch(LoginViewModel.LoginAction.OnPwdHide)
        }

        viewBinding.ivConfirmPwdHide.onClickNoRepeat {
            viewModel.dispatch(LoginViewModel.LoginAction.OnConfirmPwdHide)
        }

        // Opens the email check with the typed email, which may be empty or badly formed since
        // nothing is validated here.
        viewBinding.tvForgetPassword.onClickNoRepeat {
            val bundle = bundleOf(
                "e_mail" to viewBinding.etEmailAccounts.text.toString(),
                "KEY_VIEW_TYPE" to 1
            )

            findNavController().navigate(R.id.action_to_checkEmail, bundle)
        }

        // Only the email format is checked; a non-empty password is already ensured because
        // setLoginByPswClickable disables tvLogin until both fields have text.
        viewBinding.tvLogin.onClickNoRepeat {
            if (!ValidUtils.isEmail(viewBinding.etEmailAccounts.text.toString())) {
                showToast(getString(R.string.user_login_email_accounts_incorrect_format))
                return@onClickNoRepeat
            }

            val loginRequest = LoginRequest()
            loginRequest.setLogin_type("email")
            loginRequest.setEmail(viewBinding.etEmailAccounts.text.toString())
            loginRequest.setPassword(viewBinding.etEmailPassword.text.toString())

            viewModel.dispatch(LoginViewModel.LoginAction.OnLogin(loginRequest))
        }

        // Checks run in order email format, password rule, then match; the first failure stops the
        // click, and the mismatch label shown here is hidden by the confirm field's watcher on the
        // next edit.
        viewBinding.tvRegister.onClickNoRepeat {
            if (!ValidUtils.isEmail(viewBinding.etEmailAccounts.text.toString())) {
                showToast(getString(R.string.user_login_email_accounts_incorrect_format))
                return@onClickNoRepeat
            }

            val password = viewBinding.etEmailPassword.text.toString()
            if (!ValidUtils.isPassword(password)) {
                showToast(getString(R.string.user_login_password_incorrect_format))
                return@onClickNoRepeat
            }

            val confirmPassword = viewBinding.etConfirmPassword.text.toString()
            if (password != confirmPassword) {
                viewBinding.tvConfirmPasswordError.visibility = View.VISIBLE
                return@onClickNoRepeat
            }

            val email = viewBinding.etEmailAccounts.text.toString()
            // Registration continues in the checkEmailRequest observer, which reads the fields
            // again when the result arrives.
            viewModel.dispatch(LoginViewModel.LoginAction.OnCheckEmail(email))
        }

        viewBinding.ivUserAgreement.onClickNoRepeat {
            // Reads the current state so the dispatched value is the inverse of what is shown.
            withState(viewModel) {
                viewModel.dispatch(LoginViewModel.LoginAction.OnUserAgreement(!it.isAgreeUserAgreement))
            }
        }

        // The three social sign-in icons only show the same under-development toast.
        viewBinding.ivLoginTwitter.onClickNoRepeat {
            showToast(getString(CommonR.string.common_features_under_development_tips))
        }

        viewBinding.ivLoginFacebook.onClickNoRepeat {
            showToast(getString(CommonR.string.common_features_under_development_tips))
        }

        viewBinding.ivLoginGoogle.onClickNoRepeat {
            showToast(getString(CommonR.string.common_features_under_development_tips))
        }

        viewBinding.ivClose.onClickNoRepeat {
            findNavController().navigateUp()
        }
    }

    /**
     * Enabled only when email and password both have text; the background and text color switch
     * with the enabled state.
     */
    private fun setLoginByPswClickable() {
        val isClickable = !viewBinding.etEmailAccounts.text.isNullOrEmpty()
                && !viewBinding.etEmailPassword.text.isNullOrEmpty()

        viewBinding.tvLogin.isEnabled = isClickable
        viewBinding.tvLogin.setBackgroundResource(
            if (isClickable) CommonR.drawable.common_radius_50_gradient_42c6e2_23e8c2 else CommonR.drawable.common_radius_50_line_cccccc_bg_transparent)
        viewBinding.tvLogin.setTextColor(
            ContextCompat.getColor(requireContext(), if (isClickable) CommonR.color.white else CommonR.color.color_cccccc)
        )
    }

    /**
     * Same rule as login plus a non-empty confirm field, since register mode shows all three
     * inputs.
     */
    private fun setRegisterByPswClickable() {
        val isClickable = !viewBinding.etEmailAccounts.text.isNullOrEmpty()
                && !viewBinding.etEmailPassword.text.isNullOrEmpty()
                && !viewBinding.etConfirmPassword.text.isNullOrEmpty()

        viewBinding.tvRegister.isEnabled = isClickable
        viewBinding.tvRegister.setBackgroundResource(
            if (isClickable) CommonR.drawable.common_radius_50_gradient_42c6e2_23e8c2 else CommonR.drawable.common_radius_50_line_cccccc_bg_transparent)
        viewBinding.tvRegister.setTextColor(
            ContextCompat.getColor(requireContext(), if (isClickable) CommonR.color.white else CommonR.color.color_cccccc)
        )
    }

    /**
     * A true flag switches the field to plain text input and sets the reveal icon; false restores
     * password masking.
     */
    private fun setPswEyeViewState(isPwdHide: Boolean) {
        if (isPwdHide) {
            viewBinding.ivPwdHide.setImageResource(R.mipmap.uset_icon_pwd_reveal)
            viewBinding.etEmailPassword.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            viewBinding.ivPwdHide.setImageResource(R.mipmap.user_icon_pwd_hide)
            viewBinding.etEmailPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        // Puts the caret back at the end of the text after the input type swap; the non-null
        // assertion relies on the EditText always having an Editable.
        viewBinding.etEmailPassword.setSelection(viewBinding.etEmailPassword.text!!.length)
    }

    /**
     * Same handling as setPswEyeViewState, applied to the confirm field and its own eye icon.
     */
    private fun setConfirmPwdHideEyeViewState(isPwdHide: Boolean) {
        if (isPwdHide) {
            viewBinding.ivConfirmPwdHide.setImageResource(R.mipmap.uset_icon_pwd_reveal)
            viewBinding.etConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            viewBinding.ivConfirmPwdHide.setImageResource(R.mipmap.user_icon_pwd_hide)
            viewBinding.etConfirmPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        viewBinding.etConfirmPassword.setSelection(viewBinding.etConfirmPassword.text!!.length)
    }

    /**
     * Each watcher re-runs the button checks that depend on its field; the email and password
     * fields feed both buttons, the confirm field only the register button.
     */
    private fun setTextChangedListener() {
        viewBinding.etEmailAccounts.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setLoginByPswClickable()
                setRegisterByPswClickable()

                // Text size is 14 while the field is empty and 16 once it has text.
                viewBinding.etEmailAccounts.setTextSize(if (viewBinding.etEmailAccounts.text.isNullOrEmpty()) 14F else 16F)
            }
        })

        viewBinding.etEmailPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setLoginByPswClickable()
                setRegisterByPswClickable()

                viewBinding.etEmailPassword.setTextSize(if (viewBinding.etEmailPassword.text.isNullOrEmpty()) 14F else 16F)
            }
        })

        viewBinding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setRegisterByPswClickable()

                viewBinding.etConfirmPassword.setTextSize(if (viewBinding.etConfirmPassword.text.isNullOrEmpty()) 14F else 16F)
                // Any edit to the confirm field clears the mismatch error from the last register
                // attempt.
                viewBinding.tvConfirmPasswordError.visibility = View.GONE
            }
        })
    }

    /**
     * Swaps tab text colors and underlines, and shows the forgot-password link and login button in
     * login mode, or the confirm field and register button in register mode.
     */
    private fun toRegister(isRegister: Boolean) {
        viewBinding.btnLogin.setTextColor(
            ContextCompat.getColor(requireContext(), if (isRegister) CommonR.color.color_999999 else CommonR.color.color_333333)
        )
        viewBinding.btnRegister.setTextColor(
            ContextCompat.getColor(requireContext(), if (isRegister) CommonR.color.color_333333 else CommonR.color.color_999999)
        )
        viewBinding.lineLogin.visibility = if (!isRegister) View.VISIBLE else View.GONE
        viewBinding.lineRegister.visibility = if (isRegister) View.VISIBLE else View.GONE
        viewBinding.tvForgetPassword.visibility = if (!isRegister) View.VISIBLE else View.GONE
        viewBinding.clConfirmPassword.visibility = if (isRegister) View.VISIBLE else View.GONE
        viewBinding.tvLogin.visibility = if (!isRegister) View.VISIBLE else View.GONE
        viewBinding.tvRegister.visibility = if (isRegister) View.VISIBLE else View.GONE
    }

    /**
     * 用户协议文本点击处理
     */
    class UserAgreementTextClick : ClickableSpan() {

        /**
         * Opens the user agreement page in WebFragment using the tapped view's context.
         */
        override fun onClick(view: View) {
            WebFragment.launch(view.context, WebUrls.userAgreement)
        }

        /**
         * Overriding without super sets only the color, so ClickableSpan's default underline is
         * not applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(CommonR.color.color_23e8c2)
        }
    }

    /**
     * 隐私协议文本点击处理
     */
    class PrivacyAgreementTextClick : ClickableSpan() {

        /**
         * Opens the privacy agreement page in WebFragment using the tapped view's context.
         */
        override fun onClick(view: View) {
            WebFragment.launch(view.context, WebUrls.privacyAgreement)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(CommonR.color.color_23e8c2)
        }
    }
}
