package api

import org.junit.rules.ExternalResource
import stubs.BackendStub
import java.nio.file.Path

/** The backend stand-in on a free port for each test, ApiService pointed at it, and a client sending the last sign-in's token. */
open class StandIn : ExternalResource() {
    lateinit var stub: BackendStub
    var token: String? = null
    val api = ApiService { token }

    override fun before() {
        stub = BackendStub(0, Path.of("stubs/data")).also { it.start() }
        ApiService.baseUrl = stub.url()
    }

    override fun after() {
        api.client.close()
        stub.stop()
    }

    /** Signs user in with the code the stand-in made; the client sends its token from then on. */
    suspend fun signIn(user: String): String {
        api.requestOtp(user)
        return api.verifyOtp(user, stub.lastCode(user)).token!!.also { token = it }
    }
}
