/*
 * Holds a client device's id, name, model and OS version for serialization.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ClientDeviceInfo(
    val deviceId: String,
    val deviceName: String,
    val deviceModel: String,
    val osVersion: String
)
