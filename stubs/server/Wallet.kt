// Replacement of the app's backend for tests and local runs: wallets, their ledger and payment orders (deposit, mock confirm, withdraw).
package stubs.server

import java.time.OffsetDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

// Contract: app's data/network/WalletApi.kt and app/wallet/*. Amounts are yuan as Double; a ledger
// entry's amount carries its sign (balanceAfter - balanceBefore).

/** One user's wallet: [balance] is available, [frozen] is held for published tasks. */
class Wallet(var balance: Double = 0.0, var frozen: Double = 0.0)

class Transaction(
    val id: Long, val userId: Long, val type: String, val amount: Double,
    val balanceBefore: Double, val balanceAfter: Double, val description: String?, val createdAt: String,
)

class PaymentOrder(
    val id: String, val userId: Long, val type: String, val channel: String, var status: String,
    val amount: Double, val description: String?, val outTradeNo: String, val mockMode: Boolean,
    val targetAccount: String?, val providerPayload: String?, val createdAt: String,
) {
    var relatedTransactionId: Long? = null
}

fun StubServer.wallet(user: User): Wallet = wallets.getOrPut(user.id) { Wallet() }

/** Moves [amount] (signed) in or out of [user]'s available balance and writes the ledger entry. */
fun StubServer.postTransaction(user: User, type: String, amount: Double, description: String?): Transaction {
    val wallet = wallet(user)
    val before = wallet.balance
    wallet.balance = Math.round((before + amount) * 100) / 100.0
    return Transaction(nextTransactionId++, user.id, type, amount, before, wallet.balance, description, now())
        .also { transactions += it }
}

fun StubServer.walletRoutes() {
    router.get("api/wallet/balance") { call ->
        val wallet = wallet(requireUser(call.request))
        ok(json("balance" to wallet.balance, "frozenBalance" to wallet.frozen, "totalBalance" to wallet.balance + wallet.frozen))
    }

    // newest first
    router.get("api/wallet/transactions") { call ->
        val user = requireUser(call.request)
        ok(JsonArray(transactions.filter { it.userId == user.id }.reversed().map { it.toJson() }))
    }

    // no endpoint of the app adds accounts on a screen; the list is empty until one is added
    router.get("api/wallet/payment-accounts") { call ->
        requireUser(call.request)
        ok(JsonArray(emptyList()))
    }

    router.get("api/payments") { call ->
        val user = requireUser(call.request)
        ok(JsonArray(paymentOrders.filter { it.userId == user.id }.reversed().map { it.toJson() }))
    }

    // {amount, channel, description|remark?} -> a PENDING order. With no Alipay merchant set up
    // (alipayMerchant false) the order is a mock one that the client confirms itself; with one, an
    // ALIPAY order carries the order string that the Alipay SDK takes.
    router.post("api/payments/deposit-order") { call ->
        val user = requireUser(call.request)
        val amount = amountOf(call)
        val channel = call.field("channel") ?: throw ApiError(400, "请选择支付渠道")
        val outTradeNo = "D" + randomHex(8)
        val live = alipayMerchant && channel == "ALIPAY"
        val payload = if (live) "out_trade_no=$outTradeNo&total_amount=%.2f&subject=wallet".format(amount) else null
        ok(newOrder(user, "DEPOSIT", channel, amount, call.field("description", "remark"), outTradeNo, !live, null, payload).toJson())
    }

    // marks a pending mock deposit paid, once, and credits the wallet
    router.post("api/payments/{orderId}/mock-confirm") { call ->
        val user = requireUser(call.request)
        val order = paymentOrders.firstOrNull { it.id == call.pathParams["orderId"] && it.userId == user.id }
            ?: throw ApiError(404, "订单不存在")
        if (!order.mockMode || order.type != "DEPOSIT") throw ApiError(400, "该订单不支持模拟支付")
        if (order.status != "PENDING") throw ApiError(409, "订单已处理")
        order.status = "PAID"
        order.relatedTransactionId = postTransaction(user, "DEPOSIT", order.amount, order.description).id
        ok(order.toJson())
    }

    // {amount, channel, description|remark?, targetAccount|accountName?} -> a PROCESSING order; the
    // amount leaves the available balance at once, and is refused above it
    router.post("api/payments/withdraw-order") { call ->
        val user = requireUser(call.request)
        val amount = amountOf(call)
        val channel = call.field("channel") ?: throw ApiError(400, "请选择提现渠道")
        if (amount > wallet(user).balance) throw ApiError(400, "Insufficient balance")
        val order = newOrder(user, "WITHDRAW", channel, amount, call.field("description", "remark"), "W" + randomHex(8), false,
            call.field("targetAccount", "accountName"), null)
        order.status = "PROCESSING"
        order.relatedTransactionId = postTransaction(user, "WITHDRAW", -amount, order.description).id
        ok(order.toJson())
    }
}

private fun amountOf(call: Call): Double {
    val amount = call.field("amount")?.toDoubleOrNull() ?: throw ApiError(400, "Amount must be positive")
    if (amount <= 0 || amount.isNaN() || amount.isInfinite()) throw ApiError(400, "Amount must be positive")
    return amount
}

private fun StubServer.newOrder(
    user: User, type: String, channel: String, amount: Double, description: String?, outTradeNo: String,
    mockMode: Boolean, targetAccount: String?, providerPayload: String?,
) = PaymentOrder((nextOrderId++).toString(), user.id, type, channel, "PENDING", amount, description, outTradeNo, mockMode,
    targetAccount, providerPayload, now()).also { paymentOrders += it }

private fun now(): String = OffsetDateTime.now().toString()

private fun Transaction.toJson(): JsonObject = json(
    "id" to id, "type" to type, "amount" to amount, "balanceBefore" to balanceBefore, "balanceAfter" to balanceAfter,
    "description" to description, "relatedTaskId" to null, "relatedUserId" to null, "createdAt" to createdAt,
)

private fun PaymentOrder.toJson(): JsonObject = json(
    "id" to id, "type" to type, "channel" to channel, "status" to status, "amount" to amount,
    "description" to description, "outTradeNo" to outTradeNo, "mockMode" to mockMode, "targetAccount" to targetAccount,
    "providerPayload" to providerPayload, "relatedTransactionId" to relatedTransactionId?.toString(), "createdAt" to createdAt,
)
