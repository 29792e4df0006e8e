package app.base

import adevents.AdLoadEvent
import ads.data.AdData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdLoadManager
import app.permission.AppRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** A process screen's view model: loads its interstitial, unless the user is subscribed. */
open class BaseViewModel(
    private val sharePreferencesManager: AppRepository,
    private val adLoadManager: AdLoadManager,
) : ViewModel() {
    private val events = Channel<AdLoadEvent>(Channel.BUFFERED)

    val adEvents: Flow<AdLoadEvent> = events.receiveAsFlow()

    fun initialize() {
        viewModelScope.launch {
            if (sharePreferencesManager.isSubscribed()) {
                events.send(AdLoadEvent.Failed)
                return@launch
            }
            events.send(AdLoadEvent.Loading)
            when (val ad = adLoadManager.loadAd(this)) {
                is AdData.AdLoaded -> events.send(AdLoadEvent.Loaded(ad))
                is AdData.AdFailure -> events.send(AdLoadEvent.Failed)
            }
        }
    }

    protected open fun createProgressFlow(): Flow<Int> = emptyFlow()
}
