package api

import com.velvirex.app.AFDSApplication
import com.velvirex.app.data.model.AppUpdateInfo
import com.velvirex.app.data.model.AuthResponse
import com.velvirex.app.data.model.ChangePasswordRequest
import com.velvirex.app.data.model.FileDetails
import com.velvirex.app.data.model.GenLinkResponse
import com.velvirex.app.data.model.OtpResponse
import com.velvirex.app.data.model.ProfileResponse
import com.velvirex.app.data.model.SearchResponse
import com.velvirex.app.data.model.SendToChannelResponse
import com.velvirex.app.data.model.SetChannelIdRequest
import com.velvirex.app.data.model.SetUserIdRequest
import data.ApiException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.http.encodeURLPathPart
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The backend client. Calls that take no token send the stored one (tokenProvider); every HTTP
 * error status throws ApiException with the status code and the backend's "error" text.
 */
class ApiService(
    private val tokenProvider: suspend () -> String? = { AFDSApplication.instance.sessionManager.getToken() },
) {
    private val json = Json { ignoreUnknownKeys = true }

    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(json) }
    }

    suspend fun requestOtp(username: String): OtpResponse =
        post("/auth/otp", mapOf("username" to username)).body()

    suspend fun verifyOtp(username: String, code: String): AuthResponse =
        post("/auth/verify", mapOf("username" to username, "code" to code)).body()

    /** Sends a code by e-mail: a login code for an account's address, or, signed in, a code for a new address. */
    suspend fun sendEmailCode(email: String) {
        post("/auth/email-code", mapOf("email" to email))
    }

    suspend fun getProfile(token: String): ProfileResponse =
        call(HttpMethod.Get, "/profile", token).body()

    /** Sets the account's Telegram user id. */
    suspend fun setUserId(token: String, userId: String) {
        post("/profile/telegram-id", SetUserIdRequest(userId), token)
    }

    /** Sets the account's Telegram channel id. */
    suspend fun setChannelId(token: String, channelId: String) {
        post("/profile/channel-id", SetChannelIdRequest(channelId), token)
    }

    /** Changes the e-mail address with the code sent to the new address. */
    suspend fun updateEmail(token: String, newEmail: String, code: String) {
        post("/profile/email", mapOf("newEmail" to newEmail, "code" to code), token)
    }

    suspend fun changePassword(token: String, currentPassword: String, newPassword: String) {
        post("/profile/password", ChangePasswordRequest(currentPassword, newPassword), token)
    }

    suspend fun search(category: String, query: String, page: Int): SearchResponse =
        call(HttpMethod.Get, "/search", null, null, "q" to query, "category" to category, "page" to page).body()

    /** One page of a category (browse). */
    suspend fun searchFiles(category: String, page: Int): SearchResponse =
        call(HttpMethod.Get, "/browse/" + category.encodeURLPathPart(), null, null, "page" to page).body()

    /** One page of the signed-in user's own files. */
    suspend fun getMyFiles(page: Int): SearchResponse =
        call(HttpMethod.Get, "/my-files", null, null, "page" to page).body()

    suspend fun getFileDetails(fileId: String, key: String): FileDetails =
        call(HttpMethod.Get, "/files/" + fileId.encodeURLPathPart(), null, null, "type" to key).body()

    suspend fun generateLink(category: String, fileId: String): GenLinkResponse =
        post("/files/" + fileId.encodeURLPathPart() + "/link", mapOf("category" to category)).body()

    /** Sends a file to the user's own channel. */
    suspend fun sendToChannel(fileId: String, fileType: String): SendToChannelResponse =
        post("/files/" + fileId.encodeURLPathPart() + "/send", mapOf("type" to fileType)).body()

    /** Saves a file into the user's files (My Files) for the given channel. */
    suspend fun saveToChannel(channelId: String, fileId: String, fileType: String, fileName: String, fileSize: Long): SendToChannelResponse =
        post(
            "/files/" + fileId.encodeURLPathPart() + "/save",
            mapOf("channel_id" to channelId, "type" to fileType, "fileName" to fileName, "fileSize" to fileSize.toString()),
        ).body()

    /** The catalogue's file count, as the home screen shows it. */
    suspend fun getFileCount(): String =
        call(HttpMethod.Get, "/files/count").body<Map<String, String>>()["count"] ?: "0"

    suspend fun getUpdateInfo(): AppUpdateInfo =
        call(HttpMethod.Get, "/update").body()

    /** The newest version's APK (the one getUpdateInfo describes). */
    suspend fun downloadUpdate(): ByteArray =
        call(HttpMethod.Get, "/update/apk").body()

    private suspend inline fun <reified B> post(path: String, body: B, token: String? = null): HttpResponse =
        call(HttpMethod.Post, path, token, TextContent(json.encodeToString(body), ContentType.Application.Json))

    private suspend fun call(
        method: HttpMethod,
        path: String,
        token: String? = null,
        body: TextContent? = null,
        vararg params: Pair<String, Any?>,
    ): HttpResponse {
        val bearer = token ?: runCatching { tokenProvider() }.getOrNull()
        val response = client.request(baseUrl.trimEnd('/') + path) {
            this.method = method
            params.forEach { (name, value) -> parameter(name, value) }
            if (bearer != null) bearerAuth(bearer)
            if (body != null) setBody(body)
        }
        if (!response.status.isSuccess()) {
            val text = response.bodyAsText()
            val error = runCatching { json.parseToJsonElement(text).jsonObject["error"]?.jsonPrimitive?.contentOrNull }.getOrNull()
            throw ApiException(response.status.value, error ?: response.status.description)
        }
        return response
    }

    companion object {
        /**
         * The backend's address: this machine's loopback unless the system property afds.baseUrl
         * (or a test) sets another. Read on every call.
         */
        @JvmStatic
        var baseUrl: String = System.getProperty("afds.baseUrl") ?: "http://localhost:8080"
    }
}
