/*
 * Runs the login screen as a Mavericks state holder: the UI sends LoginAction values to dispatch,
 * which either flips flags in LoginState or starts a UserRepository call. Each call runs through
 * execute, so its Async progress (Loading, then a result or a failure) is written into its own
 * request field. A call is skipped while the same request is already Loading, so repeated taps
 * don't start duplicates. Login also needs the agreement flag to be set first.
 */
package com.valralio.module.user.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.blankj.utilcode.util.Utils
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.coremodel.network.BaseResult
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.LoginRequest
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.LoginResponse
import com.valralio.lib.network.response.UserInfoResponse
import com.valralio.module.user.R

class LoginViewModel(initialState: LoginViewModel.LoginState) : BaseViewModel<LoginViewModel.LoginState>(initialState) {
    /**
     * Built lazily, so the repository is only created when the first network action runs.
     */
    private val repository by lazy { UserRepository() }

    sealed class LoginAction {
        data class OnRegister(val isRegister: Boolean) : LoginAction()
        object OnPwdHide : LoginAction()
        object OnConfirmPwdHide : LoginAction()
        data class OnUserAgreement(val isAgree: Boolean) : LoginAction()
        data class OnLogin(val loginRequest: LoginRequest) : LoginAction()
        data class OnCheckEmail(val email: String) : LoginAction()
        data class GetUserInfo(val userId: Int) : LoginAction()
    }

    data class LoginState(
        val isRegister: Boolean = false,
        val isPwdHide: Boolean = false,
        val isConfirmPwdHide: Boolean = false,
        val isAgreeUserAgreement: Boolean = false, //是否阅读用户协议
        val loginResponse: LoginResponse? = null,
        val loginRequest: Async<BaseResult<LoginResponse>> = Uninitialized,
        val registerRequest: Async<BaseResult<LoginResponse>> = Uninitialized,
        val checkEmailRequest: Async<BaseResult<BooleanResponse>> = Uninitialized,
        val userInfoRequest: Async<BaseResult<UserInfoResponse>> = Uninitialized,
    ) : MavericksState

    fun dispatch(action: LoginAction) = when (action) {
        is LoginAction.OnRegister -> setState { copy(isRegister = action.isRegister) }
        is LoginAction.OnPwdHide -> setState { copy(isPwdHide = !isPwdHide) }
        is LoginAction.OnConfirmPwdHide -> setState { copy(isConfirmPwdHide = !isConfirmPwdHide) }
        is LoginAction.OnUserAgreement -> setState { copy(isAgreeUserAgreement = action.isAgree) }
        is LoginAction.OnLogin -> login(action.loginRequest)
        is LoginAction.OnCheckEmail -> isEmailRegistered(action.email)
        is LoginAction.GetUserInfo -> getUserInfo(action.userId)
    }

    /** 登录 **/
    private fun login(loginRequest: LoginRequest) = withState { state ->
        if (!state.isAgreeUserAgreement) {
            // The toast is the only effect here: state is not changed, so loginRequest keeps its
            // previous value.
            showToast(Utils.getApp().getString(R.string.user_login_read_user_agreement))
            return@withState
        }
        // Ignores a second login while one is still in flight.
        if (state.loginRequest is Loading) {
            return@withState
        }
        suspend { repository.login(loginRequest) }.execute {
            // loginResponse is overwritten on every Async update, so it becomes null whenever it()
            // yields no value, for example while the request is Loading.
            copy(loginResponse = it()?.data(), loginRequest = it)
        }
    }

    /** 检查邮箱是否已注册 **/
    private fun isEmailRegistered(email: String) = withState { state ->
        if (state.checkEmailRequest is Loading) return@withState
        // Only checkEmailRequest is set; the UI reads the answer from that field.
        suspend { repository.isEmailRegistered(email) }.execute {
            copy(checkEmailRequest = it)
        }
    }

    /** 获取用户信息 **/
    private fun getUserInfo(userId: Int) = withState { state ->
        if (state.userInfoRequest is Loading) return@withState
        // The result stays inside userInfoRequest; nothing else in the state is updated from it.
        suspend { repository.getUserInfo(userId) }.execute {
            copy(userInfoRequest = it)
        }
    }
}
