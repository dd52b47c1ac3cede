/*
 * Enumerates payment channels; kotlinx.serialization encodes each constant by its name.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
enum class PaymentChannelDto { ALIPAY, WECHAT, BANK_CARD, STRIPE, PAYPAL }
