package com.example.baixiaosheng.data.network

data class ClientDeviceInfo(
    val deviceId: String,
    val deviceName: String,
    val deviceModel: String,
    val osVersion: String
)
