/*
 * Runs the two password actions against the user repository. dispatch sends each action to its
 * private call. That call is dropped while a call of the same kind is Loading, and otherwise
 * writes each Async step into its own SetPasswordState field.
 */
package com.valralio.module.user.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.user.UserRepository

class SetPasswordViewModel(initialState: SetPasswordState) : BaseViewModel<SetPasswordState>(initialState) {

    private val repository: UserRepository by lazy { UserRepository.getInstance() }

    fun dispatch(action: SetPasswordAction) {
        when (action) {
            is SetPasswordAction.OnResetPassword ->
                resetPassword(action.email, action.verifyType, action.verifyCode, action.password)
            is SetPasswordAction.UpdatePassword ->
                updatePassword(action.userId, action.verifyType, action.password, action.oldPassword)
        }
    }

    private fun resetPassword(email: String, verifyType: String, verifyCode: String, password: String) {
        // The guard checks only the reset slot, so an update that is still running does not block
        // a reset.
        withState { state ->
            if (state.resetPasswordRequest is Loading) return@withState
            // Each step, from Loading to Success or Fail, replaces resetPasswordRequest.
            suspend { repository.resetPassword(email, verifyType, verifyCode, password) }.execute {
                copy(resetPasswordRequest = it)
            }
        }
    }

    private fun updatePassword(userId: Int, verifyType: String, password: String, oldPassword: String) {
        withState { state ->
            if (state.updatePasswordRequest is Loading) return@withState
            // Each step of the update replaces updatePasswordRequest in the same way.
            suspend { repository.updatePassword(userId, verifyType, password, oldPassword) }.execute {
                copy(updatePasswordRequest = it)
            }
        }
    }
}
