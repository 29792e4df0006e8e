/*
 * Tests the notification cleaner both through its screens and through its listener service. The
 * first test enables the listener through the secure setting, posts three notifications and
 * follows the process screen into the remover screen. It observes the screen's view model from
 * creation, so every progress list is recorded, and checks the rows, the status bar and the final
 * move home. The second test shows the shared notification repository reading the listener's
 * active notifications while it is connected, and the app's own posted notifications after it
 * disconnects.
 */
package com.tb.mobiclean.f.features.tools.notifications_remover

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoadManager
import com.tb.mobiclean.App
import com.tb.mobiclean.R
import com.tb.mobiclean.services.NotificationCleanerService
import com.tb.mobiclean.ui.features.BaseActivity
import notification.NotificationViewModel
import notification.NotificationViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationCleanerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Only an icon and the text are set; rows and the repository both report that text.
     */
    private fun notification(text: String): Notification =
        NotificationCompat.Builder(app, "Default channel ID-6").setSmallIcon(R.mipmap.app_icon).setContentText(text).build()

    /**
     * Counts only the children laid out in a 1080 by 1920 area, not the whole adapter, and reads
     * each child's header label.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.header_label_text)!!.text.toString() }
    }

    @Test
    fun removerListsPostedNotificationsRemovesAndCancelsThemThenOpensHome() {
        // Listing the service's component in enabled_notification_listeners makes the listener
        // count as enabled, so the process screen goes straight on.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationCleanerService::class.java).flattenToString())
        // Ids 1 to 3 keep the three notifications apart; a repeated id would replace the earlier
        // one.
        listOf("Backup done", "New message", "Update ready").forEachIndexed { i, text -> manager.notify(i + 1, notification(text)) }

        val process = Robolectric.buildActivity(NotificationsProcessActivity::class.java,
            Intent(app, NotificationsProcessActivity::class.java)).setup().get()
        // One second of looper time lets the process screen finish and start the remover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(process).nextStartedActivity
        assertEquals(NotificationRemoverActivity::class.java.name, next.component?.className)
        assertTrue(process.isFinishing)

        // Only created here, so the observer below is attached before start and resume make the
        // screen load its list.
        val controller = Robolectric.buildActivity(NotificationRemoverActivity::class.java, next).create()
        // The screen's own view model (the same key and factory as its viewModels delegate), watched from the start.
        val viewModel = ViewModelProvider(controller.get(), NotificationViewModelFactory(
            app.appContainer.appRepository, AdLoadManager(controller.get(), "tools_notification")))[NotificationViewModel::class.java]
        val lists = mutableListOf<List<String>>()
        // observeForever needs no lifecycle; each emission is stored as its list of texts.
        viewModel.getProgressList().observeForever { items -> lists += items.map { it.text } }
        val remover = controller.start().resume().visible().get()
        val list = remover.findViewById<RecyclerView>(R.id.recyclerView)!!

        // Listed, cleared from the status bar, and the first row gone at 0 %.
        assertEquals(listOf("New message", "Update ready"), rows(list))
        // Nothing is left in the status bar once the remover has listed the notifications.
        assertEquals(0, shadowOf(manager).allNotifications.size)

        // Eight seconds run the removal timer to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        // The recorded lists go from empty, to all three when loaded, then lose the first entry
        // per step until empty again.
        assertEquals(listOf(emptyList(), listOf("Backup done", "New message", "Update ready"),
            listOf("New message", "Update ready"), listOf("Update ready"), emptyList<String>()), lists)
        assertEquals(emptyList<String>(), rows(list))
        // With the list empty the remover starts the home screen.
        assertEquals(BaseActivity::class.java.name, shadowOf(remover).nextStartedActivity.component?.className)
    }

    @Test
    fun connectedListenerGivesEveryAppsNotificationsAndClearsThem() {
        val repository = app.appContainer.notificationRepository
        manager.notify(1, notification("Own"))
        // The service is created but not connected until onListenerConnected.
        val service = Robolectric.buildService(NotificationCleanerService::class.java).create().get()
        service.onListenerConnected()
        // Added to the listener's active list under another package with id 7, apart from the
        // app's own "Own".
        shadowOf(service).addActiveNotification("com.example.mail", 7, notification("Two new mails"))

        // While connected the repository reads the listener's active notifications, so "Own" is
        // not among them.
        assertEquals(listOf("Two new mails"), repository.getNotifications().map { it.text })
        repository.clearNotifications()
        // clearNotifications empties the listener's active list.
        assertEquals(0, service.activeNotifications.size)

        service.onListenerDisconnected()
        // After disconnect the repository falls back to the app's own posted notifications, so
        // only "Own" comes back.
        assertEquals(listOf("Own"), repository.getNotifications().map { it.text })
    }
}
