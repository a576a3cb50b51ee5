/*
 * Serializable request body that carries one channel id, written under the key channel_id.
 */
package com.velvirex.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetChannelIdRequest(
    @SerialName("channel_id")
    val channelId: String,
)
