package app.model

/** The duplicate-photo scan: running, done with the photos that have a copy, or failed. */
sealed class DuplicatesState {
    data class Success(val items: List<ImageModel>) : DuplicatesState()
    object Loading : DuplicatesState()
    object Error : DuplicatesState()
}
