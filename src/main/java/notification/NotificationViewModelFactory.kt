/*
 * Ignores modelClass and always builds a NotificationViewModel from the given repository and ad
 * manager, cast unchecked to T. It therefore suits only that one class.
 */
package notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ads.AdLoadManager
import app.permission.AppRepository

class NotificationViewModelFactory(
    private val sharePreferencesManager: AppRepository,
    private val adLoadManager: AdLoadManager,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NotificationViewModel(sharePreferencesManager, adLoadManager) as T
}
