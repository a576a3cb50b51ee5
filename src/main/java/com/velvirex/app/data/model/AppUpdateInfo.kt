/*
 * Update metadata decoded with kotlinx.serialization; snake_case JSON keys map to camelCase
 * fields.
 */
package com.velvirex.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: version 1.0.0, code 1, no changelog, not forced.
 */
@Serializable
data class AppUpdateInfo(
    val version: String = "1.0.0",
    @SerialName("version_code") val versionCode: Int = 1,
    val changelog: String? = null,
    @SerialName("force_update") val forceUpdate: Boolean = false
)
