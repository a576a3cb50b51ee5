package com.velvirex.app.data.model

import kotlinx.serialization.Serializable

/**
 * A generated download link, or the error that stopped it.
 */
@Serializable
data class GenLinkResponse(
    val success: Boolean = false,
    val link: String? = null,
    val error: String? = null,
)
