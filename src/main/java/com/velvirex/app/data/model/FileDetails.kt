package com.velvirex.app.data.model

import kotlinx.serialization.Serializable

/**
 * One file's details, as the details dialog shows them.
 */
@Serializable
data class FileDetails(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val size: String? = null,
    val fileType: String? = null,
    val category: String? = null,
)
