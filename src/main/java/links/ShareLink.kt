package links

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a download link to the chosen download app ("download app" setting): "default" opens it
 * with whatever app the system picks, "1dm", "1dm_plus" and "1dm_lite" with that 1DM app. A
 * missing app throws ActivityNotFoundException, which the caller shows.
 */
fun shareLink(context: Context, link: String, fileName: String, mode: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .putExtra(Intent.EXTRA_TITLE, fileName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    when (mode) {
        "1dm" -> intent.setPackage("idm.internet.download.manager")
        "1dm_plus" -> intent.setPackage("idm.internet.download.manager.plus")
        "1dm_lite" -> intent.setPackage("idm.internet.download.manager.lite")
    }
    context.startActivity(intent)
}
