package locale

/** Text helpers of the sign-in calls. */
object AppStrings {
    /** An e-mail address or username as the backend matches it: no surrounding blanks, lower case. */
    @JvmStatic
    fun normalize(value: String): String = value.trim().lowercase()
}
