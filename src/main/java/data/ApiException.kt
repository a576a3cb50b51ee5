package data

/**
 * An HTTP error status from the backend: its code (401 = the session has expired) and the
 * backend's error text.
 */
class ApiException(val code: Int, override val message: String) : Exception(message)
