package app.media

import android.app.Activity
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/** Deletes media store items. */
class MediaDeleter {
    /** The request is started for a result with requestCode. */
    fun delete(activity: Activity, uris: List<Uri>, requestCode: Int) {
        confirmationFor(activity, uris)?.let {
            activity.startIntentSenderForResult(it, requestCode, null, 0, 0, 0)
        }
    }

    /**
     * From Android 11 the system asks the user first: this returns the request to start, and the
     * system deletes on confirmation. Before it the items are deleted here and null is returned.
     */
    fun confirmationFor(activity: Activity, uris: List<Uri>): IntentSender? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return MediaStore.createDeleteRequest(activity.contentResolver, uris).intentSender
        }
        uris.forEach { activity.contentResolver.delete(it, null, null) }
        return null
    }
}
