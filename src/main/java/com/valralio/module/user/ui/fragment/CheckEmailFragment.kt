/*
 * Lets the user enter an email, validates it as they type, and sends a check-email request through
 * LoginViewModel. The response, handled in initViewObservable, either shows an error label or
 * opens the verify-code screen with the email and mode. viewType comes from the arguments and
 * selects one of three modes: 1 forgot password, 2 modify bound email, 3 new email. The mode
 * controls the title, whether the field is locked, a same-email check on click, and whether the
 * server's boolean must be true. viewType has to be set before setTitle and the listeners run,
 * because all of them read it.
 */
package com.valralio.module.user.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.ValidUtils
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentCheckEmailBinding
import com.valralio.module.user.viewmodel.LoginViewModel

/**
 *  @description   输入邮箱账号 fragment
 */
class CheckEmailFragment : BaseMviFragment(R.layout.fragment_check_email) {

    private val viewBinding: FragmentCheckEmailBinding by FragmentViewBindingDelegate(
        FragmentCheckEmailBinding::class.java,
        this
    )

    /**
     * Scoped to this fragment, so its state is shared only with this screen's own invalidate and
     * observers.
     */
    private val viewModel: LoginViewModel by fragmentViewModel()

    /**
     * 1：找回密码界面;2：修改绑定邮箱;3：新邮箱修改页面
     */
    private var viewType = 1

    /**
     * Runs on each state change; the loading indicator is shown only while checkEmailRequest is
     * Loading.
     */
    override fun invalidate() {
        withState(viewModel) {
            showLoading(it.checkEmailRequest is Loading)
        }
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        val email = arguments?.getString("e_mail")
        // Read before setTitle, which branches on it; with no arguments at all it falls back to 1.
        viewType = arguments?.getInt("KEY_VIEW_TYPE") ?: 1
        viewBinding.etEmailAccounts.setText(email)
        setTitle()
        // Needed here because setText above ran before the watcher was attached, so without this
        // call the button would not reflect a prefilled email.
        setNextBtnClickable()

        viewBinding.etEmailAccounts.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit revalidates the button, and the font is 14 while the field is empty and
            // 16 once it has text.
            override fun afterTextChanged(s: Editable?) {
                setNextBtnClickable()
                viewBinding.etEmailAccounts.textSize = if (viewBinding.etEmailAccounts.text.isNullOrEmpty()) {
                    14f
                } else {
                    16f
                }
            }
        })

        // 设置 toolbar
        viewBinding.titleView.initTitle("") {
            findNavController().navigateUp()
        }
        //下一步
        viewBinding.btnNext.setOnClickListener {
            val email = viewBinding.etEmailAccounts.text.toString()
            // Only mode 3 compares against the logged-in user's email; an equal value shows a
            // toast and sends no request. With no user info the comparison is false and the
            // request goes ahead.
            if (viewType == 3) {//新邮箱修改页面
                val userInfo = LoginManager.instance.userInfo
                if (email == userInfo?.email) {
                    showToast(getString(R.string.user_check_email_new_email_identical_tips))
                    return@setOnClickListener
                }
            }
            // The result does not come back here; it arrives through the checkEmailRequest
            // observer in initViewObservable.
            viewModel.dispatch(LoginViewModel.LoginAction.OnCheckEmail(email))
        }
    }

    private fun setTitle() {
        when (viewType) {
            1 -> {
                viewBinding.tvTitle.text = getString(R.string.user_password_retrieve_password)//忘记密码
                viewBinding.tvDescribe.text = getString(R.string.user_password_send_email_tips)
            }
            2 -> {//修改绑定邮箱
                viewBinding.tvTitle.text = getString(R.string.user_check_email_modify_bound_email)
                viewBinding.tvDescribe.text =
                    getString(R.string.user_check_email_modify_bound_email_tips)
                // Only mode 2 locks the field, so the prefilled bound email is the one that gets
                // checked.
                prohibitModifyingEmail()
            }
            3 -> {//新邮箱
                viewBinding.tvTitle.text = getString(R.string.user_check_email_new_email)
                viewBinding.tvDescribe.text = getString(R.string.user_check_email_new_email_tips)
            }
        }
    }

    /**
     * Makes the field non-focusable and blocks long-click; because onCreateActionMode returns
     * false, no copy/paste selection menu is ever shown.
     */
    private fun prohibitModifyingEmail() {
        viewBinding.etEmailAccounts.isFocusable = false
        viewBinding.etEmailAccounts.isLongClickable = false
        viewBinding.etEmailAccounts.customSelectionActionModeCallback =
            object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                    return false
                }

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode?) {
                }

            }
    }

    override fun initViewObservable() {
        // uniqueOnly() means each async result is handled once rather than replayed; failures go
        // to NetworkError.error, and success lands in the trailing lambda.
        viewModel.onAsync(LoginViewModel.LoginState::checkEmailRequest, uniqueOnly(), {
            NetworkError.error(it)
        }) { result: BaseResult<BooleanResponse> ->
            viewBinding.tvVerificationCodeError.visibility = View.GONE
            if (result.isSuccess()) {
                result.data()?.let {
                    // Mode 3 moves on whenever data is non-null, without looking at res.
                    if (viewType == 3) {//新邮箱 直接跳转界面
                        val args = bundleOf(
                            "e_mail" to viewBinding.etEmailAccounts.text.toString(),
                            "KEY_VIEW_TYPE" to viewType
                        )
                        findNavController().navigate(
                            R.id.action_retrievePassword_to_verifyCode,
                            args
                        )
                    } else if (viewType == 1) {
                        //忘记密码 返回值需要校验
                        viewBinding.tvVerificationCodeError.isVisible = !it.res
                        // In mode 1 a true res moves to verify-code; false leaves the error label
                        // that the previous line made visible.
                        if (it.res) {
                            val args = bundleOf(
                                "e_mail" to viewBinding.etEmailAccounts.text.toString(),
                                "KEY_VIEW_TYPE" to viewType
                            )
                            findNavController().navigate(
                                R.id.action_retrievePassword_to_verifyCode,
                                args
                            )
                        }
                    } else if (viewType == 2) {
                        //2：修改绑定邮箱
                        viewBinding.tvVerificationCodeError.isVisible = !it.res
                        // Same rule as mode 1: only res true moves on, and the same navigation
                        // action and argument keys are reused.
                        if (it.res) {
                            val args = bundleOf(
                                "e_mail" to viewBinding.etEmailAccounts.text.toString(),
                                "KEY_VIEW_TYPE" to viewType
                            )
                            findNavController().navigate(
                                R.id.action_retrievePassword_to_verifyCode,
                                args
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The button's enabled state and its style both follow ValidUtils.isEmail. For example, empty
     * text gives a disabled button with a grey outline and grey text, while a valid address gives
     * an enabled gradient button with white text.
     */
    private fun setNextBtnClickable() {
        val isEmail = ValidUtils.isEmail(viewBinding.etEmailAccounts.text.toString())
        viewBinding.btnNext.isEnabled = isEmail
        viewBinding.btnNext.setBackgroundResource(
            if (isEmail) com.valralio.lib.common.R.drawable.common_radius_50_gradient_42c6e2_23e8c2
            else com.valralio.lib.common.R.drawable.common_radius_50_line_cccccc_bg_transparent
        )
        viewBinding.btnNext.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isEmail) com.valralio.lib.common.R.color.white else com.valralio.lib.common.R.color.color_cccccc
            )
        )
    }
}
