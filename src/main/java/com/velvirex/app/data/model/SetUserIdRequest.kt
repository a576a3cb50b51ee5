/*
 * Serializable request body that carries one user id, written under the key user_id.
 */
package com.velvirex.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetUserIdRequest(
    @SerialName("user_id")
    val userId: String,
)
