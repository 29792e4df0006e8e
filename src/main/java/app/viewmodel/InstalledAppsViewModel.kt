/*
 * Loads the installed apps through InstalledAppsRepository in a coroutine and hands the untyped
 * result to observers through LiveData. Nothing is posted until load is called.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.InstalledAppsRepository
import kotlinx.coroutines.launch

class InstalledAppsViewModel : ViewModel() {

    private val liveData = MutableLiveData<Any?>()

    fun load(context: Context) {
        // Runs in viewModelScope, so the load is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which setValue needs.
            liveData.value = InstalledAppsRepository.load(context)
        }
    }

    fun getLiveData(): LiveData<*> = liveData

    companion object
}
