/*
 * Sends and checks email verification codes, registers users and binds emails through
 * UserRepository, keeping each call's progress in its own field of VerifyCodeState. dispatch is
 * the single entry point and hands each action to a private handler. Each handler first checks
 * whether its own request is already Loading and, if so, does nothing. Otherwise it runs the
 * repository call through execute, which writes the call's progress into that field.
 */
package com.valralio.module.user.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.RegisterRequest

class VerifyCodeViewModel(initialState: VerifyCodeState): BaseViewModel<VerifyCodeState>(initialState) {

    /**
     * Built on first use, so no repository is created until an action needs one.
     */
    private val repository: UserRepository by lazy {
        UserRepository()
    }

    fun dispatch(action: VerifyCodeAction) {
        when (action) {
            is VerifyCodeAction.OnSendVerifyCode -> sendVerifyCode(action.email, action.action)
            is VerifyCodeAction.OnCheckVerifyCode -> checkVerifyCode(action.email, action.verifyCode, action.action)
            is VerifyCodeAction.OnRegister -> register(action.request)
            is VerifyCodeAction.OnBindingEmail -> bindingEmail(action.userId, action.verifyCode, action.email)
        }
    }

    private fun register(request: RegisterRequest) {
        // execute sets registerRequest to Loading when it starts, so a second register sent while
        // one is running is dropped here.
        withState { state ->
            if (state.registerRequest is Loading) return@withState
            suspend { repository.register(request) }.execute {
                // copy changes only this request's field, so the other three request states stay
                // as they are.
                copy(registerRequest = it)
            }
        }
    }

    private fun sendVerifyCode(email: String, action: String) {
        withState { state ->
            if (state.sendVerifyCodeRequest is Loading) return@withState
            suspend { repository.sendVerifyCode(email, action) }.execute {
                copy(sendVerifyCodeRequest = it)
            }
        }
    }

    private fun checkVerifyCode(email: String, verifyCode: String, action: String) {
        withState { state ->
            if (state.checkVerifyCodeRequest is Loading) return@withState
            suspend { repository.checkVerifyCode(email, verifyCode, action) }.execute {
                copy(checkVerifyCodeRequest = it)
            }
        }
    }

    /**
     * Follows the same pattern, with bindingEmailRequest as the only guard.
     */
    private fun bindingEmail(userId: Int, verifyCode: String, email: String) {
        withState { state ->
            if (state.bindingEmailRequest is Loading) return@withState
            suspend { repository.bindingEmail(userId, verifyCode, email) }.execute {
                copy(bindingEmailRequest = it)
            }
        }
    }
}
