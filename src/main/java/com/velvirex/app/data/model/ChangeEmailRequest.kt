/*
 * Serializable email-change body; both strings are required and non-null.
 */
package com.velvirex.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailRequest(
    val newEmail: String,
    val currentPassword: String
)
