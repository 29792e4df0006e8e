/*
 * Drives the notification cleaner's progress screen. loadProgress copies the repository's current
 * notifications into a row list, then collects a flow that counts from 0 to 100 and drops the top
 * row at each share of that range, after clearing the notifications from the status bar. When the
 * count ends, it sets the loading flag and then calls the base class's initialize. The row list
 * and the flag are LiveData that are written while the flow is collected in viewModelScope.
 */
package notification

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tb.mobiclean.App

import app.ads.AdLoadManager

import app.permission.AppRepository
import app.permission.NotificationRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

import app.model.ProgressItem

import app.base.BaseViewModel

class NotificationViewModel(
    sharePreferencesManager: AppRepository,
    adLoadManager: AdLoadManager
) :
    BaseViewModel(sharePreferencesManager, adLoadManager) {

    /**
     * The repository comes from the app container in init rather than from the constructor, unlike
     * the two base class arguments.
     */
    private val notificationRepository: NotificationRepository
    private val progressList: MutableLiveData<List<ProgressItem>>
    private val loading: MutableLiveData<Boolean>

    init {
        notificationRepository = App.requireInstance().appContainer.notificationRepository

        progressList = MutableLiveData(emptyList())
        loading = MutableLiveData(false)
    }

    fun loadProgress() {
        // The rows are read before the flow clears the notifications, so they show what was
        // present beforehand. A null text becomes an empty string.
        val list = notificationRepository.getNotifications()
            .map { notification ->
                ProgressItem(notification.icon, notification.text ?: "")
            }
        progressList.value = list

        // The listed rows go one by one as the progress runs; the ad is loaded once it has ended.
        viewModelScope.launch {
            createProgressFlow().collect()
            initialize()
        }
    }

    private fun clearNotifications() = notificationRepository.clearNotifications()

    private fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    protected override fun createProgressFlow(): Flow<Int> = flow {
        // Falls back to 1 so the division below never divides by zero, and a share is at least 1 so
        // the modulo below never takes zero; with 3 notifications each share is 33, so items drop at 0, 33,
        // 66 and 99.
        val size = if (notificationRepository.getNotifications().isNotEmpty()) notificationRepository.getNotifications().size else 1
        // With 1 notification the share is 100, so a row drops at 0, and at 100 the list is
        // already empty and nothing happens. With 150 notifications, 100 / 150 is 0 and is raised
        // to 1, so a row drops at every one of the 101 steps, leaving 49 rows.
        val percentPerItem = maxOf(100 / size, 1)
        // Cleared from the status bar once their count is read.
        clearNotifications()
        var progress = 0

        while (true) {
            // Emits 0 through 100 inclusive, 70 ms apart, about 7 seconds in all.
            if (progress >= 101) break

            emit(progress)

            Log.e("NotificationViewModel", "startProgress: $progress")

            // Drop the first item each time another share of the progress is reached
            if (progress % percentPerItem == 0 && !progressList.value.isNullOrEmpty()) {
                // Builds a new list of copied items, so observers receive a fresh instance rather
                // than a changed version of the one they already hold.
                val currentList = progressList.value?.map { item ->
                    item.copy()
                }?.toMutableList()

                currentList?.removeAt(0)

                // LiveData.setValue must run on the main thread, so the flow has to be collected
                // there.
                progressList.value = currentList ?: emptyList()
            }

            delay(70)

            progress++
        }

        // Runs only after progress passes 100.
        setLoading(true)
    }

    /**
     * Exposed with the read-only LiveData type, so only this class can change the rows.
     */
    fun getProgressList(): LiveData<List<ProgressItem>> = progressList
}
