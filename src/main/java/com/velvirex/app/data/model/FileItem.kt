package com.velvirex.app.data.model

import kotlinx.serialization.Serializable

/**
 * One file of a search, browse or My Files page. The size arrives as a string of bytes.
 */
@Serializable
data class FileItem(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val fileName: String? = null,
    val size: String = "0",
    val fileType: String? = null,
    val extension: String? = null,
) {
    /**
     * The file id that the card actions send; "" when the backend gave none, which the actions
     * report as an invalid id.
     */
    fun fileId(): String = id ?: ""

    companion object {
        /**
         * Other spellings of a file type, mapped to the category name the list shows.
         */
        @JvmField
        val TYPE_ALIASES: Map<String, String> = mapOf(
            "video" to "media", "movie" to "media", "mp4" to "media", "mkv" to "media", "avi" to "media",
            "audio" to "music", "song" to "music", "mp3" to "music", "flac" to "music", "m4a" to "music",
        )
    }
}
