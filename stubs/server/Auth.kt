// Replacement of the app's backend for tests and local runs: account endpoints (login, SMS codes, register, password reset).
package stubs.server

import okhttp3.mockwebserver.MockResponse

// Contract: app's data/network/AuthApi.kt + login/LoginScreen.kt. Request keys vary between the app's
// callers (DTO vs. what is actually built), so each field accepts every spelling the app uses.

const val CODE_TTL_SECONDS = 5 * 60L
const val CODE_COOLDOWN_SECONDS = 60L

private val PHONE = Regex("\\d{11}")

fun StubServer.authRoutes() {
    // {account|username|phone, password, captcha?, device…} -> AuthResponse
    router.post("api/auth/login") { call ->
        val account = call.field("account", "username", "phone")?.trim().orEmpty()
        val password = call.field("password").orEmpty()
        if (account.isEmpty() || password.isEmpty()) throw ApiError(400, "请输入账号和密码")
        val user = users.firstOrNull { it.username == account }
            ?: userByPhone(account)
            ?: users.firstOrNull { it.publicId == account }
            ?: throw ApiError(404, "账号不存在")
        if (!checkPassword(user, password)) throw ApiError(401, "密码错误")
        authResponse(user)
    }

    // {phone, device?} -> SendRegisterSmsCodeResponse; the phone must belong to a user
    router.post("api/auth/login/code/send") { call ->
        val phone = phoneOf(call)
        registeredUser(phone)
        sendCode(phone, "login")
    }

    // {phone, verificationCode|code|smsCode, device…} -> AuthResponse
    router.post("api/auth/login/code") { call ->
        val phone = phoneOf(call)
        val code = codeOf(call)
        val user = registeredUser(phone)
        consumeCode(phone, code, "login")
        authResponse(user)
    }

    // {phone} -> SendRegisterSmsCodeResponse. A registered phone is not refused here: the app's
    // login screen also fetches its password-reset code from this endpoint.
    router.post("api/auth/register/code") { call ->
        sendCode(phoneOf(call), "register")
    }

    // {phone} -> SendRegisterSmsCodeResponse; the phone must belong to a user
    router.post("api/auth/password/reset/code") { call ->
        val phone = phoneOf(call)
        registeredUser(phone)
        sendCode(phone, "reset")
    }

    // {phone, verificationCode|code|smsCode, newPassword} -> {message}; takes a reset code or a
    // register code (see above); ends the user's existing sessions
    router.post("api/auth/password/reset") { call ->
        val phone = phoneOf(call)
        val password = call.field("newPassword", "password").orEmpty()
        if (password.isBlank()) throw ApiError(400, "请输入新密码")
        val code = codeOf(call)
        val user = registeredUser(phone)
        consumeCode(phone, code, "reset", "register")
        setPassword(user, password)
        tokens.values.removeAll { it == user.id }
        ok(json("message" to "密码已重置"))
    }

    // {username, password, phone, smsCode|verificationCode|code, nickname?, invitationCode?, …} -> AuthResponse
    router.post("api/auth/register") { call ->
        val phone = phoneOf(call)
        val password = call.field("password").orEmpty()
        if (password.isBlank()) throw ApiError(400, "请输入密码")
        val code = codeOf(call)
        val nickname = call.field("nickname")?.trim()?.ifEmpty { null }
        val username = call.field("username")?.trim()?.ifEmpty { null } ?: nickname ?: phone
        if (userByPhone(phone) != null) throw ApiError(409, "该手机号已注册")
        if (users.any { it.username == username }) throw ApiError(409, "用户名已被占用")
        consumeCode(phone, code, "register")
        authResponse(createUser(username, nickname ?: username, phone, password))
    }
}

private fun phoneOf(call: Call): String {
    val phone = call.field("phone")?.trim().orEmpty()
    if (!PHONE.matches(phone)) throw ApiError(400, "手机号格式不正确")
    return phone
}

private fun StubServer.registeredUser(phone: String): User = userByPhone(phone) ?: throw ApiError(404, "该手机号未注册")

private fun codeOf(call: Call): String =
    call.field("verificationCode", "code", "smsCode")?.trim()?.ifEmpty { null }
        ?: throw ApiError(400, "请输入验证码")

/** Makes a new random 6-digit code for (phone, purpose), unless the last one was sent less than the cooldown ago. */
private fun StubServer.sendCode(phone: String, purpose: String): MockResponse {
    val now = clock()
    smsCodes[phone to purpose]?.let { last ->
        val waitMs = last.sentAt + CODE_COOLDOWN_SECONDS * 1000 - now
        if (waitMs > 0) throw ApiError(429, "发送过于频繁，请 ${(waitMs + 999) / 1000} 秒后再试")
    }
    val code = "%06d".format(random.nextInt(1_000_000))
    smsCodes[phone to purpose] = SmsCode(phone, purpose, code, now, now + CODE_TTL_SECONDS * 1000)
    return ok(
        json(
            "message" to "验证码已发送",
            "expiresInSeconds" to CODE_TTL_SECONDS,
            "cooldownSeconds" to CODE_COOLDOWN_SECONDS,
            "debugCode" to code,  // no real SMS here: the caller reads the code from the reply
        )
    )
}

/** Checks [code] against the unused codes of [phone] for any of [purposes] and marks the matching one used. */
private fun StubServer.consumeCode(phone: String, code: String, vararg purposes: String) {
    val now = clock()
    val live = purposes.mapNotNull { smsCodes[phone to it] }.filter { !it.used }
    if (live.isEmpty()) throw ApiError(400, "请先获取验证码")
    val hit = live.firstOrNull { it.code == code }
        ?: throw ApiError(400, if (live.all { it.expiresAt <= now }) "验证码已过期，请重新获取" else "验证码错误")
    if (hit.expiresAt <= now) throw ApiError(400, "验证码已过期，请重新获取")
    hit.used = true
}

private fun StubServer.authResponse(user: User): MockResponse = ok(json("token" to issueToken(user), *userFields(user)))
