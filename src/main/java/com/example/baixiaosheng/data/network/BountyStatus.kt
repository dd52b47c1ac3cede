/*
 * Ten bounty states, sent by constant name in JSON and as the listing's status query value.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
enum class BountyStatus {
    DRAFT,
    PENDING_AUDIT,
    REJECTED,
    PUBLISHED,
    IN_PROGRESS,
    WAITING_CONFIRM,
    PLATFORM_REVIEW,
    PAID,
    EXPIRED,
    CLOSED
}
