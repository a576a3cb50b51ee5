/*
 * Authentication reply; token and error are each null when absent.
 */
package com.velvirex.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val token: String? = null,
    val error: String? = null
)
