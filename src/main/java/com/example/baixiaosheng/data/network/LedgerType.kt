/*
 * Lists the ledger entry kinds; kotlinx.serialization encodes each one by its constant name, so
 * renaming one changes the data format.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 账务流水类型枚举
 */
@Serializable
enum class LedgerType {
    RECHARGE,
    FREEZE,
    UNFREEZE,
    PAYOUT,
    REFUND,
    FEE
}
