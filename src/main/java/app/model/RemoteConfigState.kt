package app.model

enum class RemoteConfigState {
    COMPLETED,
    FAILED,
}
