/*
 * Retrofit declarations for the wallet: balance, transactions, payment accounts, direct deposit
 * and withdrawal, and payment orders, including the mock confirmation of a deposit order. The
 * calls return bodies directly, so a non-2xx status is thrown as an exception; confirmPayment, for
 * one, catches it with runCatching and passes the token through withBearerPrefix.
 */
package com.example.baixiaosheng.data.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface WalletApi {
    @POST("api/wallet/payment-accounts")
    suspend fun addPaymentAccount(@Header("Authorization") authorization: String, @Body paymentAccountRequest: PaymentAccountRequest): PaymentAccountResponse

    /**
     * Called by confirmPayment, which puts the order's string id into the path.
     */
    @POST("api/payments/{orderId}/mock-confirm")
    suspend fun confirmMockOrder(@Header("Authorization") authorization: String, @Path("orderId") orderId: String): PaymentOrderResponse

    /**
     * Deposit and withdrawal orders share one request type, and only the path tells them apart.
     */
    @POST("api/payments/deposit-order")
    suspend fun createDepositOrder(@Header("Authorization") authorization: String, @Body request: CreatePaymentOrderRequestDto): PaymentOrderResponse

    @POST("api/payments/withdraw-order")
    suspend fun createWithdrawOrder(@Header("Authorization") authorization: String, @Body request: CreatePaymentOrderRequestDto): PaymentOrderResponse

    /**
     * Answers with a map of flags rather than with the deleted account.
     */
    @DELETE("api/wallet/payment-accounts/{id}")
    suspend fun deletePaymentAccount(@Header("Authorization") authorization: String, @Path("id") id: Long): Map<String, Boolean>

    /**
     * Direct deposit and withdrawal each answer with a TransactionResponse, unlike the order
     * calls, which answer with a PaymentOrderResponse.
     */
    @POST("api/wallet/deposit")
    suspend fun deposit(@Header("Authorization") authorization: String, @Body depositRequest: DepositRequest): TransactionResponse

    @GET("api/wallet/balance")
    suspend fun getBalance(@Header("Authorization") authorization: String): BalanceResponse

    @GET("api/wallet/payment-accounts")
    suspend fun getPaymentAccounts(@Header("Authorization") authorization: String): List<PaymentAccountResponse>

    @GET("api/payments")
    suspend fun getPaymentOrders(@Header("Authorization") authorization: String): List<PaymentOrderResponse>

    @GET("api/wallet/transactions")
    suspend fun getTransactions(@Header("Authorization") authorization: String): List<TransactionResponse>

    @POST("api/wallet/withdraw")
    suspend fun withdraw(@Header("Authorization") authorization: String, @Body withdrawRequest: WithdrawRequest): TransactionResponse
}
