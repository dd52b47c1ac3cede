package login

/**
 * The four forms of the login screen: password or SMS login, registration, password reset.
 */
enum class LoginMode {
    PasswordLogin,
    SmsLogin,
    Register,
    ResetPassword,
}
