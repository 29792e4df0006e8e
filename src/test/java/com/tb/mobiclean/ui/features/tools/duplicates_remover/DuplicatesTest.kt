/*
 * Robolectric tests drive the duplicate-photo screens against a fake media store. A provider
 * registered under MediaStore.AUTHORITY serves the photo rows, and the shadow content resolver
 * serves each photo's bytes. The scan activity runs first and starts the next activity with an
 * intent, which the test replays into a new remover activity. The remover's grid adapter is then
 * read and clicked to check grouping, selection and the delete request. That request reaches the
 * test as a recorded intent-sender request carrying the provider's pending intent. The permission
 * tests start the remover directly, deny access, follow the settings dialog and resume the
 * activity to stand for coming back.
 */
package com.tb.mobiclean.ui.features.tools.duplicates_remover

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.model.ImageModel
import app.ui.adapter.DuplicatesAdapter
import com.tb.mobiclean.App
import com.tb.mobiclean.R
import com.tb.mobiclean.ui.features.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DuplicatesTest {
    /** The device's media store: the rows a test inserts; a delete request is an activity's pending intent with the uris. */
    class MediaProvider : ContentProvider() {
        /**
         * Rows are kept in insertion order, which is the order query returns them in and the order
         * the tests' expected grids follow.
         */
        private val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The id is the row count before this row is added, plus one, so ids start at 1: the
            // first insert stores _ID 1 and, with the list now one long, returns a uri ending in
            // 1, matching the stored id.
            rows += ContentValues(values).apply { put(MediaStore.Images.Media._ID, rows.size + 1L) }
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        /**
         * Selection, arguments and sort order are ignored, so every row comes back in insertion
         * order; the projection must not be null, and a column a row lacks gives null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
        /**
         * MediaStore's delete request comes in through this call; the method name becomes the
         * intent's action and the uris travel in the clip data, so a test can read them back from
         * the pending intent's saved intent.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            val intent = Intent(method).apply { clipData = extras!!.getParcelable<ClipData>(MediaStore.EXTRA_CLIP_DATA) }
            return Bundle().apply { putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)) }
        }
        override fun getType(uri: Uri): String? = null
        /**
         * Nothing is ever removed from rows, so a row a test sees disappear cannot have been
         * removed through this provider.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * SIZE is the content string's length, and the bytes read back through the resolver are that
     * string's; the supplier makes a fresh stream on each open, so a photo can be read more than
     * once.
     */
    private fun insertPhoto(name: String, bytes: String): Uri {
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.SIZE, bytes.length.toLong())
            put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/$name")
        })!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes.toByteArray()) }
        return uri
    }

    /**
     * Each round advances the main looper 50 ms of fake time and sleeps 20 ms of real time so work
     * on other threads can finish, for at most 100 rounds (5 s of looper time); on timeout it
     * returns quietly and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun gridShowsTheCopiesAndDeletesTheCheckedOne() {
        // The permissions are granted before any activity starts, so the scan does not stop at the
        // permission request that denyAndOpenSettings walks through.
        shadowOf(app).grantPermissions(*App.requireInstance().appContainer.permissionManager.requiredPermissions)
        // Registering under MediaStore.AUTHORITY makes the app's media queries and delete requests
        // reach MediaProvider.
        Robolectric.buildContentProvider(MediaProvider::class.java).create(MediaStore.AUTHORITY)
        // All five have the same size; only the contents tell the two pairs from the single.
        val beach = insertPhoto("beach.jpg", "sea1")
        val cat = insertPhoto("cat.jpg", "cat1")
        insertPhoto("dog.jpg", "dog1")
        val beachCopy = insertPhoto("beach (1).jpg", "sea1")
        val catCopy = insertPhoto("IMG_2.jpg", "cat1")

        // setup() takes the scan activity through create, start and resume; it then starts the
        // next activity and finishes itself, which the next two lines wait for and check.
        val process = Robolectric.buildActivity(DuplicatesProcessActivity::class.java, Intent(app, DuplicatesProcessActivity::class.java)).setup().get()
        idleUntil { shadowOf(process).peekNextStartedActivity() != null }
        assertTrue(process.isFinishing)
        // The remover is built from the very intent the scan started, so whatever the scan put in
        // its extras reaches it.
        val activity = Robolectric.buildActivity(DuplicatesRemoverActivity::class.java, shadowOf(process).nextStartedActivity).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = grid.adapter as DuplicatesAdapter
        idleUntil { adapter.itemCount > 0 }

        // dog.jpg has no copy and is left out; pairs are listed by their first photo, each in
        // insertion order: beach (row 1), beach (1) (row 4), cat (row 2), IMG_2 (row 5).
        assertEquals(listOf(beach, beachCopy, cat, catCopy), adapter.currentList.map(ImageModel::getUri))
        val delete = activity.findViewById<Button>(R.id.button)!!
        delete.performClick()
        assertEquals("No photos selected", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).lastIntentSenderRequest)

        // The grid has no view holders until it is measured and laid out, so the lookup below
        // would give null without this; position 1 is beachCopy, the second of the beach pair.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        (grid.findViewHolderForAdapterPosition(1) as DuplicatesAdapter.Holder).binding.checkBox.performClick()
        idleUntil { adapter.currentList[1].isChecked }
        assertEquals(0xFFD32F2F.toInt(), (delete.background as GradientDrawable).color!!.defaultColor)
        delete.performClick()

        // The shadow records the request without running it; its saved intent is the one
        // MediaProvider.call built, so its clip data lists only the checked uri.
        val request = shadowOf(activity).lastIntentSenderRequest
        val sent = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent
        assertEquals(300, request.requestCode)
        assertEquals(1, sent.clipData!!.itemCount)
        assertEquals(beachCopy, sent.clipData!!.getItemAt(0).uri)
        // No activity result is delivered for the request, yet the row is expected gone: 4 rows
        // less the checked one gives 3, and beach stays although its pair is broken.
        idleUntil { adapter.itemCount == 3 }
        assertEquals(listOf(beach, cat, catCopy), adapter.currentList.map(ImageModel::getUri))
    }

    /** Denies storage access on the remover and takes its dialog's way to the app's settings. */
    private fun denyAndOpenSettings(): ActivityController<DuplicatesRemoverActivity> {
        // No permissions are granted here, so setup() makes the remover ask at once; the request
        // shows up both as the recorded permission request and as a started
        // ACTION_REQUEST_PERMISSIONS activity.
        val controller = Robolectric.buildActivity(DuplicatesRemoverActivity::class.java).setup()
        val activity = controller.get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)
        // Every requested permission is answered as denied under the same request code, which is
        // what brings up the dialog.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.permission_denied_message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the work posted by the button click run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        // The controller is returned so a caller can pause and resume the remover, standing for
        // the return from the settings screen.
        return controller
    }

    @Test
    fun deniedAccessOffersTheSettingsAndGoesHomeWhenStillDenied() {
        // The settings intent is consumed inside the helper, so the next started activity read
        // here is the one the resume starts.
        val controller = denyAndOpenSettings()
        controller.pause().resume()
        assertEquals(BaseActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun accessGrantedInTheSettingsScansOnReturn() {
        // The provider and photos are set up before the denial so they are there when access is
        // granted.
        Robolectric.buildContentProvider(MediaProvider::class.java).create(MediaStore.AUTHORITY)
        val photo = insertPhoto("beach.jpg", "sea1")
        val copy = insertPhoto("beach (1).jpg", "sea1")
        val controller = denyAndOpenSettings()
        // Access is granted only while the remover is paused, so the scan has to start on resume.
        shadowOf(app).grantPermissions(*App.requireInstance().appContainer.permissionManager.requiredPermissions)
        controller.pause().resume()
        val adapter = controller.get().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as DuplicatesAdapter
        idleUntil { adapter.itemCount > 0 }
        assertEquals(listOf(photo, copy), adapter.currentList.map(ImageModel::getUri))
        // The settings intent was already taken, so null here means the resume started nothing
        // new, in particular not the home screen.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
