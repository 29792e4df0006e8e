/*
 * Holds the list of files found by a size-filtered scan and publishes each new version of it as an
 * Updated event. findLargeFiles rebuilds the list from the repository, and selectFile and
 * deselectFile change selection on a fresh copy. requestDelete turns the selected items into
 * MediaStore URIs and passes them to the repository. The repository's completion callback rescans,
 * so the list reflects what was actually removed.
 */
package app.filescan

import android.app.Activity
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.LargeFilesEvent
import app.model.LargeFilesModel
import app.model.MediaType
import app.permission.FileRepository
import com.tb.mobiclean.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FileCleanViewModel : ViewModel() {
    private val repository: FileRepository = App.requireInstance().appContainer.fileRepository

    /**
     * Replay of one means a collector that subscribes late still gets the most recent list at
     * once.
     */
    private val events = MutableSharedFlow<LargeFilesEvent>(replay = 1)
    /**
     * Reassigned by coroutines on the main dispatcher and on Dispatchers.IO, and read by
     * requestDelete.
     */
    private var files: MutableList<LargeFilesModel> = mutableListOf()
    /**
     * Changing this value does not rescan by itself; the new minimum is applied on the next
     * findLargeFiles call.
     */
    private val minSizeMb = MutableStateFlow(10) // Min 10 MB
    var isWaitingForSettings: Boolean = false

    /**
     * Any media type other than audio, video or image falls back to the generic Files collection
     * on the external volume.
     */
    private fun contentUriFor(mediaType: MediaType): Uri {
        return when(mediaType) {
            MediaType.AUDIO -> MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            MediaType.VIDEO -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            MediaType.IMAGE -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else -> MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
    }

    fun selectFile(file: LargeFilesModel) = viewModelScope.launch {
        // Copies every item into a new list, so collectors receive a different list instance and
        // not the same mutated one.
        files = files.map { it.copy(it.id, it.fileName, it.size, it.path, it.file, it.uri, it.mediaType, it.isSelected) }.toMutableList()
        // Marks only the first equal item; if none matches, the list is emitted unchanged.
        files.find { it == file }
        ?.isSelected=true
        events.emit(LargeFilesEvent.Updated(files))
    }

    fun deselectFile(file: LargeFilesModel) = viewModelScope.launch {
        files = files.map { it.copy(it.id, it.fileName, it.size, it.path, it.file, it.uri, it.mediaType, it.isSelected) }.toMutableList()
        files.find { it == file }
        ?.isSelected=false
        events.emit(LargeFilesEvent.Updated(files))
    }

    fun requestDelete(activity: Activity, resultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        viewModelScope.launch {
            val uris = files
                .filter { it.isSelected }
                .map { file ->
                    val baseUri = contentUriFor(file.mediaType)
                    // For example, an image with id 42 becomes the Images collection URI with 42
                    // appended as its last path segment.
                    ContentUris.withAppendedId(baseUri, file.id)
                }

            // Rescan once the deletion request has completed
            repository.requestDelete(activity, uris, 1, resultLauncher) {  
                findLargeFiles()
            }
        }
    }

    fun findLargeFiles() = viewModelScope.launch(Dispatchers.IO) {
        Log.e(this::class.java.simpleName, "findLargeFiles: ")

        // With the default of 10, the cutoff is 10 × 1024 × 1024 = 10,485,760 bytes. Every item
        // that is kept starts deselected.
        files = repository.scanFiles()
            .filter { (minSizeMb.value * 1024 * 1024) <= it.size }
            .map {
                LargeFilesModel(
                    it.id,
                    it.fileName,
                    it.size,
                    it.path,
                    it.file,
                    it.uri,
                    it.mediaType,
                    false
                )
            }
            .toMutableList()
        events.emit(LargeFilesEvent.Updated(files))
    }

    val minSizeFlow: StateFlow<Int> = minSizeMb.asStateFlow()
    val eventsFlow: SharedFlow<LargeFilesEvent> = events

    fun setMinSizeMb(sizeMb: Int) = viewModelScope.launch {
        minSizeMb.emit(sizeMb)
    }
}
