package com.velvirex.app.data.model

import kotlinx.serialization.Serializable

/**
 * Answer to a login-code request: where the code went ("email" or "telegram") and the bot that
 * sent it, or an error.
 */
@Serializable
data class OtpResponse(
    val error: String? = null,
    val loginType: String? = "email",
    val botId: String? = "",
)
