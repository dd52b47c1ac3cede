/*
 * Covers the wallet screen reached from Me: the balance, top-ups, withdrawals and their dialogs.
 * Each is checked on screen and against app.server's wallet and payment orders. Each test gets a
 * fresh AppDriver, signs Wally in, may credit a starting balance as a task reward, and then opens
 * the wallet through one of Me's entries. With alipayMerchant false, a top-up takes the mock path
 * and is paid at once. The Alipay test turns the flag on, and then PayTask always answers
 * resultStatus 6001, a user cancel. noAlipayMerchant turns the flag off again after every test.
 */
package com.example.baixiaosheng

import com.example.baixiaosheng.data.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.User
import stubs.server.postTransaction
import stubs.server.wallet

/** The wallet jobs, from Me, against the replacement server's wallets and payment orders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class WalletTest {
    private lateinit var app: AppDriver

    @Before
    fun start() {
        app = AppDriver()
    }

    @After
    fun noAlipayMerchant() {
        // Resets the merchant flag that the Alipay test sets, so it does not carry over to later
        // use of this server.
        app.server.alipayMerchant = false
    }

    /**
     * A positive balance is credited as a TASK_REWARD transaction, which later shows as the 任务收入
     * row. A balance of 0 posts nothing.
     */
    private fun signedIn(balance: Double = 0.0): User = app.signIn("Wally").also {
        if (balance > 0) app.server.postTransaction(it, "TASK_REWARD", balance, null)
    }

    private fun openWallet(entry: String) {
        app.click("Me")
        app.click(entry)
        // Waits for both headings so the wallet data has loaded before any click.
        app.waitUntil("wallet loaded") { app.has("Transactions") && app.has("Wallet") }
    }

    private fun orders(user: User) = app.server.paymentOrders.filter { it.userId == user.id }

    /**
     * Types the values into the dialog's text fields in order: field 0 gets the first value, field
     * 1 the second.
     */
    private fun fillDialog(vararg values: String) = values.forEachIndexed { i, v -> app.type(i, v) }

    private fun deposit(amount: String) {
        app.click("Top up")
        fillDialog(amount)
        app.click("Confirm")
    }

    @Test
    fun topUpFromMesShortcutByTheMockPath() {
        val user = signedIn()
        openWallet("Top up")
        // A fresh user starts at ¥0.00.
        assertTrue(app.has("¥0.00"))
        deposit("100")
        app.waitUntil("deposit confirmed") { app.has("充值已到账") }
        app.waitUntil("balance and row") { app.has("¥100.00") && app.has("钱包充值") && app.has("+¥100.00") }
        assertEquals(100.0, app.server.wallet(user).balance, 0.0)
        // On the mock path the order is marked PAID and the wallet is credited straight away.
        assertEquals(listOf("PAID"), orders(user).map { it.status })
    }

    @Test
    fun theWalletCardShowsTheLedgerThenAWithdrawalLeavesIt() {
        val user = signedIn(balance = 80.0)
        openWallet("My wallet")
        // The ¥80.00 comes from the reward that signedIn posted, which is why the 任务收入 row
        // appears. Nothing is frozen.
        app.waitUntil("balance") { app.has("¥80.00") && app.has("Total assets: ¥80.00") && app.has("任务收入") && app.has("Frozen: ¥0.00") }

        app.click("Withdraw")
        // The first field takes the amount and the second the payout account.
        fillDialog("30", "alipay:wally@example.com")
        app.click("Confirm")
        app.waitUntil("withdrawal submitted") { app.has("提现申请已提交") }
        // 80 − 30 = 50, shown with a -¥30.00 row and an ALIPAY order in PROCESSING.
        app.waitUntil("new balance, row and order") { app.has("¥50.00") && app.has("-¥30.00") && app.has("ALIPAY · PROCESSING") }
        assertEquals(50.0, app.server.wallet(user).balance, 0.0)
        assertEquals("alipay:wally@example.com", orders(user).single().targetAccount)
    }

    @Test
    fun aWithdrawalAboveTheBalanceIsRefused() {
        val user = signedIn(balance = 20.0)
        openWallet("My wallet")
        app.click("Withdraw")
        fillDialog("30", "alipay:wally@example.com")
        app.click("Confirm")
        app.waitUntil("refusal") { app.has("提现申请提交失败，请稍后重试") }
        assertTrue(app.has("¥20.00"))
        assertEquals(20.0, app.server.wallet(user).balance, 0.0)
        // A withdrawal above the balance is refused without creating any order and without
        // touching the balance.
        assertTrue(orders(user).isEmpty())
    }

    @Test
    fun anAlipayOrderReportsThatTheUserCancelled() {
        app.server.alipayMerchant = true
        val user = signedIn()
        openWallet("My wallet")
        deposit("50")
        app.waitUntil("cancelled") { app.has("已取消支付") }
        val order = orders(user).single()
        // The cancel leaves the order PENDING, outside mock mode, and credits nothing.
        assertEquals("PENDING", order.status)
        assertFalse(order.mockMode)
        assertEquals(0.0, app.server.wallet(user).balance, 0.0)
    }

    @Test
    fun theDialogsRefuseBadAmountsAndCutToCents() {
        val user = signedIn(balance = 10.0)
        openWallet("My wallet")
        app.click("Top up")
        // Confirming with an empty amount is refused.
        app.click("Confirm")
        assertTrue(app.has("Enter a valid amount"))
        fillDialog("0")
        app.click("Confirm")
        assertTrue(app.has("The amount must be above 0"))
        // 12.349 is cut to 12.34 rather than rounded to 12.35.
        fillDialog("12.349")
        app.click("Confirm")
        app.waitUntil("deposit confirmed") { app.has("+¥12.34") }
        assertEquals(12.34, orders(user).single().amount, 0.0)
        app.click("Top up")
        // 0.001 cuts down to 0.00, so it is refused like 0.
        fillDialog("0.001")
        app.click("Confirm")
        assertTrue("under a cent is no amount", app.has("The amount must be above 0"))
        // Closes the top-up dialog before the withdrawal dialog opens.
        app.click("Cancel")

        app.click("Withdraw")
        // Only the amount is filled, leaving the payout account empty.
        fillDialog("5")
        app.click("Confirm")
        assertTrue(app.has("Enter the payout account"))
        // The single order is still the 12.34 top-up, because the refused withdrawal created none.
        assertEquals(1, orders(user).size)
        fillDialog("0.29", "alipay:wally@example.com")
        app.click("Confirm")
        app.waitUntil("withdrawal submitted") { app.has("提现申请已提交") }
        // In doubles 0.29 × 100 is 28.999999999999996, so a plain floor to cents would give 0.28.
        // The stored amount must stay 0.29.
        assertEquals("0.29 is not cut to 0.28", 0.29, orders(user).last().amount, 0.0)
    }

    @Test
    fun withoutASessionTheWalletSaysTheLoginExpired() {
        // With the session cleared, the wallet must show the login-expired notice.
        runBlocking { UserManager(app.activity).logout() }
        app.click("Me")
        app.click("My wallet")
        app.waitUntil("login-expired notice") { app.has("登录已过期，请重新登录") }
    }
}
