package app.permission

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.media.MediaDeleter
import app.model.LargeFilesModel
import app.model.MediaType
import java.io.File

/** The device's shared files, as the MediaStore lists them, and their deletion. */
class FileRepository(private val context: Context, private val mediaDeleter: MediaDeleter) {

    /** Every file of the external volume with its MediaStore id, size, path and media type. */
    fun scanFiles(): List<LargeFilesModel> {
        val collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MEDIA_TYPE
        )
        val files = mutableListOf<LargeFilesModel>()
        context.contentResolver.query(collection, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val file = File(cursor.getString(2))
                files += LargeFilesModel(
                    id, file.name, cursor.getLong(1), file.path, file,
                    ContentUris.withAppendedId(collection, id), mediaTypeOf(cursor.getInt(3)), false
                )
            }
        }
        return files
    }

    private fun mediaTypeOf(column: Int): MediaType = when (column) {
        MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> MediaType.AUDIO
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaType.VIDEO
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> MediaType.IMAGE
        MediaStore.Files.FileColumns.MEDIA_TYPE_PLAYLIST -> MediaType.PLAYLIST
        MediaStore.Files.FileColumns.MEDIA_TYPE_SUBTITLE -> MediaType.SUBTITLE
        MediaStore.Files.FileColumns.MEDIA_TYPE_DOCUMENT -> MediaType.DOCUMENT
        else -> MediaType.NONE
    }

    /**
     * From Android 11 the system asks the user to confirm the deletion, and [launcher]'s result
     * tells the caller; before it the app deletes with its storage permission and calls
     * [onDeleted]. [requestCode] is the caller's number for the request; the launcher needs none.
     */
    fun requestDelete(
        activity: Activity,
        uris: List<Uri>,
        requestCode: Int,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        onDeleted: () -> Unit
    ) {
        val confirmation = mediaDeleter.confirmationFor(activity, uris)
        if (confirmation != null) {
            launcher.launch(IntentSenderRequest.Builder(confirmation).build())
        } else {
            onDeleted()
        }
    }
}
