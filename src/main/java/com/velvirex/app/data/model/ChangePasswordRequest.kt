/*
 * Serializable password-change body holding the current and new passwords.
 */
package com.velvirex.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    val currentPassword: String,
    val newPassword: String
)
