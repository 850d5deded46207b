package com.valralio.module.user.viewmodel

/**
 * Reset a forgotten password with an email code, or change it with the old one.
 */
sealed class SetPasswordAction {
    /**
     * OnResetPassword is keyed by email and verification code; UpdatePassword by user id and old
     * password.
     */
    data class OnResetPassword(val email: String, val verifyType: String, val verifyCode: String, val password: String) : SetPasswordAction()
    data class UpdatePassword(val userId: Int, val verifyType: String, val password: String, val oldPassword: String) : SetPasswordAction()
}
