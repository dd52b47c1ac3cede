package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Body of the recall call. No caller reads or fills a field yet, so it serializes as an empty
 * JSON object.
 */
@Serializable
class RecallMessageRequestDto
