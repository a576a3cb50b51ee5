/*
 * Serializable reply with a success flag and optional message and error text; any field missing
 * from the input falls back to false or null.
 */
package com.velvirex.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SendToChannelResponse(
    val success: Boolean = false,
    val message: String? = null,
    val error: String? = null,
)
