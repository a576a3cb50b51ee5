package app.channel

/**
 * The search category a query, a browse page or a file belongs to. id is the backend's category
 * name ("media", "music", "mix"); displayName is the label the screens show.
 */
enum class ChannelSource(@JvmField val id: String, @JvmField val displayName: String) {
    MEDIA("media", "Media"),
    MUSIC("music", "Music"),
    MIX_MEDIA("mix", "Mix");

    /** The category name the backend's link call takes. */
    fun channelId(): String = id

    /** The key of one file of this category, as the send call and the bot's start link take it: the file id. */
    fun resolve(fileId: String): String = fileId

    companion object {
        /** The category with this backend name (any case); throws IllegalArgumentException for another. */
        fun fromId(id: String): ChannelSource =
            entries.firstOrNull { it.id.equals(id.trim(), ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown category: $id")
    }
}
