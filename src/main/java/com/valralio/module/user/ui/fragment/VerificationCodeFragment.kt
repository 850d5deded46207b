/*
 * Drives an email verification-code screen: it shows the email passed in the arguments, sends a
 * code with a 60-second resend throttle, and on "next" acts according to the view type. The
 * throttle survives leaving the screen because the send time is stored in XKeyValue under a key
 * built from the action name and the email. Clicks dispatch VerifyCodeAction values to
 * VerifyCodeViewModel, and the onAsync observers react to the results with toasts, login or
 * logout, and navigation. initView must read the arguments before sending a code or setting
 * listeners, because the key, the action name and the click branch all depend on viewType and
 * email.
 */
package com.valralio.module.user.ui.fragment

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.network.request.RegisterRequest
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentVerificationCodeBinding
import com.valralio.module.user.viewmodel.VerifyCodeAction
import com.valralio.module.user.viewmodel.VerifyCodeState
import com.valralio.module.user.viewmodel.VerifyCodeViewModel

class VerificationCodeFragment : BaseMviFragment(R.layout.fragment_verification_code) {

    companion object {
        const val KET_REGISTER_REQUEST = "KET_REGISTER_REQUEST" //注册数据
        const val KEY_VIEW_TYPE = "KEY_VIEW_TYPE"
        const val KET_E_MAIL = "e_mail"
        const val KET_VERIFY_CODE = "KET_VERIFY_CODE"
        const val TYPE_REGISTER = 0 //注册
        const val TYPE_RETRIEVE_PASSWORD = 1 //密码找回
        const val TYPE_CANCEL_ACCOUNT = 4 //账号注销
        const val TYPE_BINDING_CHECK_EMAIL = 2 //旧邮箱验证
        const val TYPE_BINDING_NEW_EMAIL = 3 //绑定新邮箱
        const val TYPE_BINDING_DEVICE = 5 //绑定设备
        const val TYPE_SET_PASSWORD = 6 //设置登录密码
        /**
         * Interval in seconds, used both as the persisted resend window and as the length of a
         * fresh countdown.
         */
        const val GET_VERIFY_CODE_INTERVAL = 60 // S
        const val LAST_GET_VERIFICATION_CODE_TIME = "last_get_verification_code_time"
    }

    private val viewModel: VerifyCodeViewModel by fragmentViewModel()
    private val viewBinding: FragmentVerificationCodeBinding by FragmentViewBindingDelegate(FragmentVerificationCodeBinding::class.java, this)

    /**
     * Set from the arguments in initView; it chooses the click action, the send action name and
     * where a checked code leads.
     */
    private var viewType = 0

    private var countDownTimer: CountDownTimer? = null

    /**
     * Stays empty when the argument is missing, and initView then leaves the screen.
     */
    private var email = ""

    /**
     * sendVerifyCodeRequest is left out, so sending a code shows no loading state; only register,
     * email binding and code checking do.
     */
    override fun invalidate() = withState(viewModel) {
        showLoading(it.registerRequest is Loading || it.bindingEmailRequest is Loading
            || it.checkVerifyCodeRequest is Loading)
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        viewBinding.titleView.initTitle(""){
            findNavController().navigateUp()
        }
        email = arguments?.getString(KET_E_MAIL) ?: ""
        // Null arguments fall back to TYPE_REGISTER, and a missing key also reads as 0, which is
        // TYPE_REGISTER.
        viewType = arguments?.getInt(KEY_VIEW_TYPE) ?: TYPE_REGISTER
        // Returning here skips the code request and the listeners, so nothing is sent without an
        // email.
        if (email.isEmpty()) {
            showToast(getString(R.string.user_login_email_date_error))
            findNavController().navigateUp()
            return
        }
        viewBinding.tvEmail.text = email
        val lastGetVerificationCodeTime = XKeyValue.getLong(lastCodeTimeKey())
        // Integer division floors to whole seconds; for example, a send 45.7 s ago gives check 45
        // and a 15-second countdown, while check 60 gives a zero-length countdown.
        val check = (System.currentTimeMillis() - lastGetVerificationCodeTime)/1000
        if (check > GET_VERIFY_CODE_INTERVAL){ //超过60秒需要重新获取验证码,否则倒计时
            geiVerifyCode(email)
        }else{
            startCountDownTimer(GET_VERIFY_CODE_INTERVAL-check.toInt())
        }
        // Listeners are attached only after the email check, so an empty email never reaches the
        // click handlers.
        initOnClickListener()
    }

    override fun initViewObservable() {
        // uniqueOnly keeps a result that was already delivered from being delivered again when the
        // view is recreated, so a past success does not navigate twice; failures go to
        // NetworkError.error.
        viewModel.onAsync(VerifyCodeState::registerRequest, uniqueOnly(), {
            NetworkError.error(it)
        }) {
            if (it.isSuccess()) {
                showToast(getString(R.string.user_login_register_success))
                // The registration response data is handed to LoginManager, so the user is logged
                // in before the navigation.
                LoginManager.getInstance().loginIn(it.data())
                findNavController().navigate(R.id.action_to_login_up_all)
            }
        }
        // Success only shows a toast, because the countdown was already started in geiVerifyCode
        // before the request went out.
        viewModel.onAsync(VerifyCodeState::sendVerifyCodeRequest, uniqueOnly(), {
            NetworkError.error(it)
        }) {
            if (it.isSuccess()) {
                showToast(getString(R.string.user_verification_code_send_success))
            }
        }

        viewModel.onAsync(VerifyCodeState::checkVerifyCodeRequest, uniqueOnly(), {
            NetworkError.error(it)
        }) {
            if (it.isSuccess()) {
                // Only an explicit false result counts as a wrong code; null data or a true result
                // goes on to the navigation below.
                if ((it.data() as BooleanResponse?)?.res == false){
                    showToast(getString(com.valralio.lib.common.R.string.common_verification_code_error))
                    return@onAsync
                }
                // Other view types do nothing after a code check; for TYPE_BINDING_CHECK_EMAIL the
                // next screen is opened as TYPE_BINDING_NEW_EMAIL.
                when (viewType) {
                    TYPE_RETRIEVE_PASSWORD,TYPE_SET_PASSWORD  -> {
                        val bundle = bundleOf(
                            KET_E_MAIL to email,
                            KEY_VIEW_TYPE to viewType,
                            KET_VERIFY_CODE to viewBinding.mCodeInputView.text.toString()
                        )
                        findNavController().navigate(R.id.action_verifyCode_to_setPassword, bundle)
                    }
                    TYPE_BINDING_CHECK_EMAIL ->{ //需要验证新邮箱
                        val bundle = bundleOf(KEY_VIEW_TYPE to TYPE_BINDING_NEW_EMAIL)
                        findNavController().navigate(R.id.action_verifyCode_to_checkEmail,bundle)
                    }

                }

            }
        }

        viewModel.onAsync(VerifyCodeState::bindingEmailRequest, uniqueOnly(), {
            NetworkError.error(it)
        }) {
            if (it.isSuccess()) {
                showToast(getString(R.string.user_binding_email_success))
                // After binding a new email the current session is ended, so the user must log in
                // again on the login screen.
                if (LoginManager.getInstance().isLogin()){
                    LoginManager.getInstance().loginOut()
                }
                findNavController().navigate(R.id.action_to_login_up_all)
            }
        }
    }

    private fun initOnClickListener() {
        viewBinding.btnNext.setOnClickListener {
            // Types not listed, such as TYPE_CANCEL_ACCOUNT and TYPE_BINDING_DEVICE, make the
            // button do nothing.
            when (viewType) {
                TYPE_REGISTER -> {
                    onRegister()
                }
                TYPE_RETRIEVE_PASSWORD, TYPE_BINDING_CHECK_EMAIL, TYPE_SET_PASSWORD -> {
                    viewModel.dispatch(
                        VerifyCodeAction.OnCheckVerifyCode(
                            email,
                            viewBinding.mCodeInputView.text.toString(),
                            getSendVerifyCodeAction()
                        )
                    )

                }
                TYPE_BINDING_NEW_EMAIL -> {
                    // Binding uses the logged-in user's id together with the code and the new
                    // email shown on this screen.
                    viewModel.dispatch(VerifyCodeAction.OnBindingEmail(LoginManager.getInstance().userId,viewBinding.mCodeInputView.text.toString(),email))

                }
            }
        }
        viewBinding.tvGetVerificationCode.setOnClickListener {
            geiVerifyCode(email)
        }
        viewBinding.mCodeInputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled once four or more characters are typed, and its background
                // and text color switch to match.
                val enable = viewBinding.mCodeInputView.text.length >= 4
                viewBinding.btnNext.isEnabled = enable
                viewBinding.btnNext.setBackgroundResource(if (enable) com.valralio.lib.common.R.drawable.common_radius_50_gradient_42c6e2_23e8c2 else com.valralio.lib.common.R.drawable.common_radius_50_line_cccccc_bg_transparent)
                viewBinding.btnNext.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (enable) com.valralio.lib.common.R.color.white else com.valralio.lib.common.R.color.color_cccccc
                    )
                )
            }

        })
    }

    private fun onRegister() {
        // The serialized RegisterRequest from the arguments gets the typed code and is dispatched;
        // without it, nothing happens.
        arguments?.getSerializable(KET_REGISTER_REQUEST)
            ?.let { it as RegisterRequest }
            ?.let {
                it.verify_code = viewBinding.mCodeInputView.text.toString()
                viewModel.dispatch(VerifyCodeAction.OnRegister(it))
            }
    }

    private fun geiVerifyCode(email: String) {
        // The timestamp is stored before the request is sent, so reopening this screen within 60 s
        // resumes the countdown instead of sending again. The key is kept per email and action
        // name.
        XKeyValue.putLong(lastCodeTimeKey(), System.currentTimeMillis())
        startCountDownTimer(GET_VERIFY_CODE_INTERVAL)
        viewModel.dispatch(VerifyCodeAction.OnSendVerifyCode(email, getSendVerifyCodeAction()))
    }

    /**
     * Because "resetPassword" is shared, the password reset and set-password flows share one
     * throttle for the same email.
     */
    private fun lastCodeTimeKey(): String =
        "${LAST_GET_VERIFICATION_CODE_TIME}_${getSendVerifyCodeAction()}_$email"

    /**
     * The view types not listed give an empty action name, which is used in both the send request
     * and the throttle key.
     */
    private fun getSendVerifyCodeAction(): String {
        return when (viewType) {
            TYPE_REGISTER -> "register"
            TYPE_RETRIEVE_PASSWORD -> "resetPassword"
            TYPE_BINDING_CHECK_EMAIL -> "checkEmail"
            TYPE_BINDING_NEW_EMAIL -> "bindEmail"
            TYPE_SET_PASSWORD -> "resetPassword"
            else -> ""
        }
    }

    private fun startCountDownTimer(times: Int) {
        var leftTime = times
        viewBinding.tvGetVerificationCode.text =
            getString(R.string.user_verification_code_resend) + "($leftTime)"
        // leftTime goes down once per onTick, not from millisUntilFinished, so the label counts
        // down from the value passed in.
        countDownTimer = object : CountDownTimer(times * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                leftTime--
                viewBinding.tvGetVerificationCode.text =
                    getString(R.string.user_verification_code_resend) + "($leftTime)"
                // The resend link is disabled from the first tick, which blocks new requests while
                // the countdown runs.
                viewBinding.tvGetVerificationCode.isEnabled = false
            }

            // Clears the count and enables the resend link again, so the user can request a new
            // code.
            override fun onFinish() {
                leftTime = 0
                viewBinding.tvGetVerificationCode.text =
                    getString(R.string.user_verification_code_resend)
                viewBinding.tvGetVerificationCode.isEnabled = true
                this.cancel()
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        // Cancelling here stops ticks from writing to the binding after the view is gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }
}
