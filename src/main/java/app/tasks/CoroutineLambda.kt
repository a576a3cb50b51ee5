package app.tasks

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.MutableState
import api.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * Two coroutine bodies the Java screens start. Kind 11 (home, LaunchedEffect): the catalogue's file
 * count into the home screen's "Search from N files" state; a failed call leaves it null, which
 * hides the line. Kind 18 (root screen, callbackFlow producer): sends whether the device is online,
 * on every connectivity change, until the flow's collector goes away. The trailing Continuation of
 * the compiled constructors is unused (always null).
 */
class CoroutineLambda private constructor(
    private val kind: Int,
    private val client: ApiService?,
    private val fileCount: MutableState<String?>?,
    private val context: Context?,
) : suspend (CoroutineScope) -> Unit {
    constructor(client: ApiService, fileCount: MutableState<String?>, continuation: Continuation<*>?, kind: Int) :
        this(kind, client, fileCount, null)

    constructor(context: Context, continuation: Continuation<*>?, kind: Int) : this(kind, null, null, context)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> fileCount!!.value = try {
                client!!.getFileCount()
            } catch (e: Exception) {
                null
            }
            18 -> watchConnectivity(scope as ProducerScope<Boolean>)
        }
    }

    private suspend fun watchConnectivity(producer: ProducerScope<Boolean>) {
        val manager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                producer.trySend(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            }

            override fun onLost(network: Network) {
                // Another network may still be up: report the active one.
                val active = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
                producer.trySend(active?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
            }
        }
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        manager.registerNetworkCallback(request, callback)
        producer.awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}
