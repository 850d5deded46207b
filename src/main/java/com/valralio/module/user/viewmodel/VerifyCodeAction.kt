/*
 * Action types carrying the data to send a code, register, check a code or bind an email.
 */
package com.valralio.module.user.viewmodel

import com.valralio.lib.network.request.RegisterRequest

/**
 * The class is sealed, so a when over these cases needs no else branch.
 */
sealed class VerifyCodeAction {
    data class OnSendVerifyCode(val email: String, val action: String) : VerifyCodeAction()
    data class OnRegister(val request: RegisterRequest) : VerifyCodeAction()
    data class OnCheckVerifyCode(val email: String, val verifyCode: String, val action: String) : VerifyCodeAction()
    data class OnBindingEmail(val userId: Int, val verifyCode: String, val email: String) : VerifyCodeAction()
}
