package app.media

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/**
 * Deletes media store items. From Android 11 the system asks the user first: the request is
 * started for a result with requestCode, and the system deletes on confirmation.
 */
class MediaDeleter {
    fun delete(activity: Activity, uris: List<Uri>, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val request = MediaStore.createDeleteRequest(activity.contentResolver, uris)
            activity.startIntentSenderForResult(request.intentSender, requestCode, null, 0, 0, 0)
        } else {
            uris.forEach { activity.contentResolver.delete(it, null, null) }
        }
    }
}
