/*
 * Drives the real login screen through AppDriver against the shared StubServer, covering
 * registration, password login, SMS login, password reset and the form's refusals. Each test signs
 * out and opens the login screen from the Chat tab. The test reads the SMS code from the server's
 * record instead of a message, and decides whether a session exists by the token UserManager
 * holds.
 */
package com.example.baixiaosheng

import com.example.baixiaosheng.data.UserManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account jobs, from the login prompt of the chat tab, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class AccountTest {
    private lateinit var app: AppDriver
    /**
     * A random phone per test instance keeps the users from different tests apart on the single
     * server the JVM shares.
     */
    private val phone = "139" + (10_000_000..99_999_999).random()

    private fun users() = UserManager(app.activity)
    private fun token(): String? = runBlocking { users().authToken.first() }
    /**
     * getValue throws if the server has recorded no code for this phone and purpose.
     */
    private fun code(purpose: String) = app.server.smsCodes.getValue(phone to purpose).code

    @Before
    fun openLogin() {
        app = AppDriver()
        runBlocking { users().logout() }
        app.click("Chat")
        app.click("Log in")
        app.waitUntil("login screen") { app.has("Welcome back") }
    }

    /** Asks for a code for the phone in field 0 and types the one the server sent into field 1. */
    private fun enterSentCode(purpose: String) {
        // On these forms field 0 is the phone and field 1 is the code.
        app.type(0, phone)
        app.click("Send code")
        app.waitUntil("code sent") { app.has("Code sent. Please check your messages.") }
        app.type(1, code(purpose))
    }

    private fun logIn(account: String, password: String) {
        app.type(0, account)
        app.type(1, password)
        app.click("Log in")
    }

    @Test
    fun registerWithTheSentCodeThenLogInByPassword() {
        app.click("Sign up")
        enterSentCode("register")
        app.type(2, "secret-1")
        app.type(3, "Amy $phone")
        // Ticks the first toggle on screen, the agreement box, without which sign-up is refused.
        app.toggle()
        app.click("Sign up now")
        app.waitUntil("signed in") { token() != null }
        val user = app.server.userByPhone(phone)!!

        // The session shows on Me; logging out there ends it.
        app.click("Me")
        // Me shows the nickname and a text ending in the server's public id for this user.
        app.waitUntil("session on Me") { app.has("Amy $phone") && app.texts().any { it.endsWith(user.publicId) } }
        app.click("Log out")
        app.waitUntil("guest card") { app.has("Not logged in") }
        assertNull(token())
        assertTrue(runBlocking { users().userId.first() } == null)

        app.click("Chat")
        app.click("Log in")
        app.waitUntil("login screen") { app.has("Welcome back") }
        logIn(phone, "secret-1")
        app.waitUntil("logged in by password") { token() != null }
        app.click("Me")
        app.waitUntil("session on Me again") { app.has("Amy $phone") }
    }

    @Test
    fun logInWithAnSmsCode() {
        app.server.createUser("sms$phone", "Sam", phone, "pw-123")
        app.click("SMS code")
        enterSentCode("login")
        app.click("Log in")
        app.waitUntil("logged in by code") { token() != null }
        assertEquals("Sam", runBlocking { users().nickname.first() })
    }

    @Test
    fun resetThePasswordThenLogInWithTheNewOne() {
        app.server.createUser("rose$phone", "Rose", phone, "old-pass")
        app.click("Forgot password?")
        // The reset form's code is read under the purpose "register".
        enterSentCode("register")
        app.type(2, "new-pass")
        app.click("Reset password")
        app.waitUntil("back on password login") { app.has("Password") && app.has("SMS code") }
        logIn(phone, "old-pass")
        // The server's refusal text is shown as sent, and no token is saved.
        app.waitUntil("old password refused") { app.has("密码错误") }
        assertNull(token())
        app.type(1, "new-pass")
        // Clicking is retried until it succeeds and a token appears, since the button may not be
        // clickable right after the refusal.
        app.waitUntil("button free again") { runCatching { app.click("Log in") }.isSuccess && token() != null }
    }

    @Test
    fun theFormRulesAndTheServersRefusals() {
        app.click("Sign up")
        app.type(0, "1391234")
        app.click("Send code")
        // The seven-digit number fails the phone check before any code is sent.
        app.waitUntil("the phone rule") { app.has("Please enter a valid 11-digit phone number") }

        enterSentCode("register")
        // Builds a wrong code by adding one, wrapping at a million and zero-padding: "012345"
        // becomes "012346" and "999999" becomes "000000".
        app.type(1, "%06d".format((code("register").toInt() + 1) % 1_000_000))
        app.type(2, "secret-1")
        app.type(3, "Bo")
        app.click("Sign up now")
        // With the agreement unticked, the form refuses before the wrong code reaches the server.
        app.waitUntil("agreement required") { app.has("Please read and agree to the User Agreement and Privacy Policy first") }

        app.toggle()
        app.click("Sign up now")
        app.waitUntil("wrong code refused") { app.has("验证码错误") }
        assertNull(token())
    }
}
