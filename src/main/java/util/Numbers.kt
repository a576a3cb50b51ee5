package util

/** The backend's page numbers and counts arrive as text; null when the text is not a number. */
fun String?.asIntOrNull(): Int? = this?.trim()?.toIntOrNull()
