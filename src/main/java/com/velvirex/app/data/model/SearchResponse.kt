package com.velvirex.app.data.model

import kotlinx.serialization.Serializable

/**
 * One page of files (search, browse or My Files). The counts arrive as strings.
 */
@Serializable
data class SearchResponse(
    val files: List<FileItem> = emptyList(),
    val totalPages: String = "1",
    val currentPage: String = "1",
    val totalFiles: String = "0",
)
