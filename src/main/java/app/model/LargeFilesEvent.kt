package app.model

/** What the large files screen receives from its view model. */
sealed class LargeFilesEvent {
    /** The current list of large files, with their selection. */
    data class Updated(val files: List<LargeFilesModel>) : LargeFilesEvent()
}
