/*
 * Drives the large-files feature under Robolectric: files of chosen sizes are written to the
 * emulated shared storage, and a small content provider registered under the media store authority
 * serves them as query rows and records delete requests. The first test follows the process screen
 * into the list, checks which files are shown and their total, opens one row and asks to delete
 * another. The second checks that a scan which finished before anyone collects still delivers its
 * event, and the third denies the permission and reads the dialog. Scans run off the main thread,
 * so waitFor polls while advancing the main looper.
 */
package com.tb.mobiclean.f.features.tools.large_files

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.filescan.FileCleanViewModel
import app.model.LargeFilesEvent
import app.util.FormatUtils
import com.tb.mobiclean.App
import com.tb.mobiclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class LargeFilesTest {
    /** The system's media store in small: lists the files in shared storage, records delete requests. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Null until call runs, then the URIs from the last delete request's clip data, in clip
         * order.
         */
        var deleteRequest: List<Uri>? = null

        /**
         * Ignores uri, selection, args and sort: every query returns one row per file in the
         * external storage directory, sorted by name, with 1-based ids in that order. With
         * backup.zip, movie.mp4, notes.txt and photo.jpg, movie.mp4 gets _ID 2.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                Environment.getExternalStorageDirectory().listFiles()!!.sortedBy { it.name }.forEachIndexed { i, f ->
                    addRow(projection!!.map {
                        // Values follow the projection's column order; a null projection throws,
                        // and any column other than id, size and data gets the media type, video
                        // only for .mp4 names.
                        when (it) {
                            FileColumns._ID -> i + 1L
                            FileColumns.SIZE -> f.length()
                            FileColumns.DATA -> f.path
                            else -> if (f.extension == "mp4") FileColumns.MEDIA_TYPE_VIDEO else FileColumns.MEDIA_TYPE_NONE
                        }
                    })
                }
            }

        /**
         * Answers any method as a delete request: it takes the URIs from the clip in extras,
         * stores them, and returns a PendingIntent under EXTRA_RESULT for the screen to launch.
         * Missing extras or clip throws.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            val clip = extras!!.getParcelable<ClipData>(MediaStore.EXTRA_CLIP_DATA)!!
            deleteRequest = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
            val confirm = PendingIntent.getActivity(context, 0, Intent("confirm_delete"), PendingIntent.FLAG_IMMUTABLE)
            return Bundle().apply { putParcelable(MediaStore.EXTRA_RESULT, confirm) }
        }

        /**
         * True so the provider counts as loaded; the remaining operations return null or zero.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication() as App

    /**
     * shl 20 turns megabytes into bytes, so 12 becomes 12,582,912; setLength sizes the file
     * without writing data.
     */
    private fun createFile(name: String, megabytes: Long) =
        RandomAccessFile(File(Environment.getExternalStorageDirectory(), name), "rw").use { it.setLength(megabytes shl 20) }

    /**
     * Waits up to 10 seconds of wall time, each round moving the main looper 100 ms ahead so
     * posted work runs and sleeping 10 ms so background threads advance. On timeout it returns
     * quietly and the next assertion fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun listsTheLargeFilesAndAsksToDeleteTheSelectedOne() {
        // With every permission the permission manager lists granted, the process screen goes on
        // to scan instead of asking.
        shadowOf(app).grantPermissions(*app.appContainer.permissionManager.requiredPermissions)
        createFile("backup.zip", 12)
        createFile("movie.mp4", 25)
        createFile("notes.txt", 1)
        createFile("photo.jpg", 9)
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)

        val process = Robolectric.buildActivity(LargeFilesProcessActivity::class.java,
            Intent(app, LargeFilesProcessActivity::class.java)).setup().get()
        var next: Intent? = null
        // nextStartedActivity takes the intent off the queue, so the lambda keeps the one that
        // ended the wait.
        waitFor { next = shadowOf(process).nextStartedActivity; next != null }
        assertEquals(LargeFilesActivity::class.java.name, next!!.component!!.className)
        assertTrue(process.isFinishing)

        val activity = Robolectric.buildActivity(LargeFilesActivity::class.java, next).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        // Of the four files only the 12 MB and 25 MB ones are expected as rows; the 1 MB and 9 MB
        // ones are not listed.
        waitFor { list.adapter!!.itemCount == 2 }
        // Without measure and layout the RecyclerView creates no holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("backup.zip", "movie.mp4"), rows.map { it.requireViewById<TextView>(R.id.itemLabel).text.toString() })
        // The footer total is 12 + 25 = 37 MB, shifted to bytes and formatted the same way as on
        // screen.
        assertEquals(app.getString(R.string.large_files_total_size, FormatUtils.formatSize(37L shl 20)),
            activity.requireViewById<TextView>(R.id.footer).text.toString())

        rows[0].performClick()
        // A row click starts an intent that carries the open intent under EXTRA_INTENT; its data
        // is a content URI under the app's provider with the path external/backup.zip.
        val opened = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Uri.parse("content://com.tb.mobiclean.provider/external/backup.zip"), opened.data)

        // Ticks movie.mp4; the idle that follows lets the selection reach the action button.
        rows[1].requireViewById<CheckBox>(R.id.itemCheckBox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.requireViewById<Button>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // movie.mp4 is named by its video URI with id 2, the id the query gave it.
        assertEquals(listOf(Uri.parse("content://media/external/video/media/2")), media.deleteRequest)
        // The PendingIntent returned by call was launched as an intent sender for the user to
        // confirm.
        assertNotNull(shadowOf(activity).lastIntentSenderRequest)
    }

    @Test
    fun aScanThatEndsBeforeTheScreenCollectsStillReachesIt() = runBlocking {
        createFile("movie.mp4", 25)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val viewModel = FileCleanViewModel()
        // join finishes the whole scan before any collector exists.
        viewModel.findLargeFiles().join()
        val seen = mutableListOf<LargeFilesEvent>()
        // Dispatchers.Unconfined runs the collector at once on this thread, so whatever eventsFlow
        // holds is delivered before cancel; single() then requires exactly one Updated event.
        launch(Dispatchers.Unconfined) { viewModel.eventsFlow.collect { seen += it } }.cancel()
        assertEquals(listOf("movie.mp4"), seen.filterIsInstance<LargeFilesEvent.Updated>().single().files.map { it.fileName })
    }

    @Test
    fun deniedPermissionShowsTheDeniedText() {
        // No permission is granted here, so setup makes the screen request it.
        val activity = Robolectric.buildActivity(LargeFilesActivity::class.java,
            Intent(app, LargeFilesActivity::class.java)).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // Every requested permission is answered DENIED through the activity's own result
        // callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        // The idle lets the dialog be shown before it is read.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.large_files_permission_denied),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
