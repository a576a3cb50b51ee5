package com.velvirex.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in account. The ids are sent as "user_id" and "channel_id", as the set requests send
 * them; null until set.
 */
@Serializable
data class ProfileResponse(
    val email: String? = null,
    val username: String? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("channel_id") val channelId: String? = null,
)
