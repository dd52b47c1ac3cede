package com.example.baixiaosheng.data.network;

import coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Results are plain bodies, so a non-2xx reply throws. Every call sends the Authorization string
 * as given.
 */
public interface WalletApi {
    @POST("api/wallet/payment-accounts")
    Object addPaymentAccount(@Header("Authorization") String authorization, @Body PaymentAccountRequest paymentAccountRequest, Continuation<? super PaymentAccountResponse> continuation);

    /**
     * orderId is a string here, while payment-account ids are longs. Both are URL-encoded into the
     * path.
     */
    @POST("api/payments/{orderId}/mock-confirm")
    Object confirmMockOrder(@Header("Authorization") String authorization, @Path("orderId") String orderId, Continuation<? super PaymentOrderResponse> continuation);

    /**
     * Deposit and withdraw orders share CreatePaymentOrderRequestDto, so only the path tells them
     * apart.
     */
    @POST("api/payments/deposit-order")
    Object createDepositOrder(@Header("Authorization") String authorization, @Body CreatePaymentOrderRequestDto createPaymentOrderRequestDto, Continuation<? super PaymentOrderResponse> continuation);

    @POST("api/payments/withdraw-order")
    Object createWithdrawOrder(@Header("Authorization") String authorization, @Body CreatePaymentOrderRequestDto createPaymentOrderRequestDto, Continuation<? super PaymentOrderResponse> continuation);

    /**
     * Returns a map of flags rather than a typed body, so callers must look up the key they
     * expect.
     */
    @DELETE("api/wallet/payment-accounts/{id}")
    Object deletePaymentAccount(@Header("Authorization") String authorization, @Path("id") long id, Continuation<? super Map<String, Boolean>> continuation);

    /**
     * deposit and withdraw post directly to the wallet and return a single transaction. They are
     * separate from the payment-order endpoints.
     */
    @POST("api/wallet/deposit")
    Object deposit(@Header("Authorization") String authorization, @Body DepositRequest depositRequest, Continuation<? super TransactionResponse> continuation);

    @GET("api/wallet/balance")
    Object getBalance(@Header("Authorization") String authorization, Continuation<? super BalanceResponse> continuation);

    @GET("api/wallet/payment-accounts")
    Object getPaymentAccounts(@Header("Authorization") String authorization, Continuation<? super List<PaymentAccountResponse>> continuation);

    @GET("api/payments")
    Object getPaymentOrders(@Header("Authorization") String authorization, Continuation<? super List<PaymentOrderResponse>> continuation);

    @GET("api/wallet/transactions")
    Object getTransactions(@Header("Authorization") String authorization, Continuation<? super List<TransactionResponse>> continuation);

    @POST("api/wallet/withdraw")
    Object withdraw(@Header("Authorization") String authorization, @Body WithdrawRequest withdrawRequest, Continuation<? super TransactionResponse> continuation);
}
