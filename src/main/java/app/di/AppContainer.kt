package app.di

import android.content.Context
import app.ads.AdSdkManager
import app.analytics.AnalyticsManager
import app.billing.BillingManager
import app.permission.AppRepository
import app.permission.BluetoothController
import app.permission.PermissionManager
import app.rating.RatingManager
import app.state.FocusAppRepo
import app.media.MediaDeleter
import app.permission.FileRepository
import app.permission.NotificationRepository
import com.tb.mobiclean.ads.managers.RemoteConfigManager

/** The app's shared objects, created once in App.onCreate. */
class AppContainer(context: Context) {
    val appRepository = AppRepository(context)

    val bluetoothController = BluetoothController()

    val mediaDeleter = MediaDeleter()

    val fileRepository = FileRepository(context, mediaDeleter)

    val remoteConfigManager = RemoteConfigManager()

    val startupManager = StartupManager(remoteConfigManager)

    val permissionManager = PermissionManager(context)

    val adSdkManager = AdSdkManager(context)

    val billingManager = BillingManager(context)

    val analytics = AnalyticsManager(context)

    val focusAppRepo = FocusAppRepo(analytics)

    val ratingManager = RatingManager(context)
    val notificationRepository = NotificationRepository(context)
}
