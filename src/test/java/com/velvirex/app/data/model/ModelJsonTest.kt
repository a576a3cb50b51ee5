package com.velvirex.app.data.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ModelJsonTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test fun responsesDecodeWithDefaultsWhenFieldsAreMissing() {
        assertEquals(AppUpdateInfo(), json.decodeFromString<AppUpdateInfo>("{}"))
        assertEquals(AuthResponse(null, null), json.decodeFromString<AuthResponse>("{}"))
        val sent = json.decodeFromString<SendToChannelResponse>("{}")
        assertFalse(sent.success)
        assertNull(sent.message)
    }

    @Test fun updateInfoReadsSnakeCaseNames() {
        val info = json.decodeFromString<AppUpdateInfo>(
            """{"version":"2.0","version_code":7,"changelog":"x","force_update":true}""")
        assertEquals(AppUpdateInfo("2.0", 7, "x", true), info)
    }

    @Test fun requestsUseTheirWireNames() {
        assertEquals("""{"user_id":"42"}""", json.encodeToString(SetUserIdRequest("42")))
        assertEquals("""{"channel_id":"-100"}""", json.encodeToString(SetChannelIdRequest("-100")))
        assertEquals("""{"currentPassword":"a","newPassword":"b"}""",
            json.encodeToString(ChangePasswordRequest("a", "b")))
        assertEquals("""{"newEmail":"e@x","currentPassword":"p"}""",
            json.encodeToString(ChangeEmailRequest("e@x", "p")))
    }

    @Test(expected = SerializationException::class)
    fun requiredIdIsRequired() {
        json.decodeFromString<SetUserIdRequest>("{}")
    }
}
