package app.channel

/** The route argument's category, parsed for the Java screens; unknown names throw (callers fall back to MEDIA). */
object ChannelParser {
    @JvmStatic
    fun parse(category: String): ChannelSource = ChannelSource.fromId(category)
}
