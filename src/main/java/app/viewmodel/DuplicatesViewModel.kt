/*
 * Scans the device's images off the main thread and publishes the outcome as a StateFlow that goes
 * from Loading to Success, carrying the matching photos, or to Error on any exception.
 * findDuplicates reads four columns from the media store, keeps the photos whose size is shared,
 * and hashes each of them through the content resolver with md5; it then keeps those whose hash is
 * shared. The settings flag is plain state that the screen sets and reads around a trip to the
 * app's settings.
 */
package app.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.model.DuplicatesState
import app.model.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest

/**
 * Finds the device's photos that have a copy: photos of the same size whose bytes have the same
 * MD5. Each group of copies comes out together, in the media store's order.
 */
class DuplicatesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Only scan writes this. Observers read it through the read-only state below.
     */
    private val mutableState = MutableStateFlow<DuplicatesState>(DuplicatesState.Loading)
    val state: StateFlow<DuplicatesState> = mutableState.asStateFlow()

    // Set while the user is in the app's settings to grant the media permission.
    private var waitingForSettings = false

    fun setWaitingForSettings(waiting: Boolean) {
        waitingForSettings = waiting
    }

    fun isWaitingForSettings(): Boolean = waitingForSettings

    /**
     * Loading is set at once, before the coroutine starts, so a repeat call shows the spinner
     * again even when a result was showing.
     */
    fun scan() {
        mutableState.value = DuplicatesState.Loading
        viewModelScope.launch {
            mutableState.value = try {
                DuplicatesState.Success(withContext(Dispatchers.IO) { findDuplicates() })
            } catch (e: Exception) {
                DuplicatesState.Error
            }
        }
    }

    private fun findDuplicates(): List<ImageModel> {
        val resolver = getApplication<Application>().contentResolver
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATA
        )
        val photos = mutableListOf<Photo>()
        // The columns are read by index in projection order: 0 is the id, 1 the name, 2 the size
        // and 3 the path. A null name or path becomes an empty string.
        checkNotNull(resolver.query(collection, projection, null, null, null)).use { cursor ->
            while (cursor.moveToNext()) {
                photos += Photo(cursor.getLong(0), cursor.getString(1) ?: "", cursor.getLong(2), cursor.getString(3) ?: "")
            }
        }
        // Only photos that share their size can be copies, so only those are read and hashed.
        return photos.groupBy { it.size }.values.filter { it.size > 1 }.flatten()
            .map { photo ->
                val uri = ContentUris.withAppendedId(collection, photo.id)
                // md5 is computed here, once for each size-matched photo. For example, with sizes
                // 100, 100 and 200, the 200-byte photo is never opened, and if the two 100-byte
                // photos hash differently both are dropped, leaving an empty result.
                ImageModel(photo.id.toString(), photo.name, photo.size, File(photo.path), uri, md5(resolver, uri), false)
            }
            .groupBy { it.md5 }.values.filter { it.size > 1 }.flatten()
    }

    /**
     * Feeds the stream to the digest in 8 KB blocks, so a large photo is never held whole in
     * memory. read returns -1 at the end, which ends the loop.
     */
    private fun md5(resolver: ContentResolver, uri: Uri): String {
        val digest = MessageDigest.getInstance("MD5")
        checkNotNull(resolver.openInputStream(uri)).use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Each byte becomes two lowercase hex digits, so the hash is always 32 characters.
        // Negative bytes print as two digits as well, because Java's formatter treats a Byte as
        // unsigned for %x.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Holds one raw media store row until it is hashed.
     */
    private class Photo(val id: Long, val name: String, val size: Long, val path: String)
}
