/*
 * Tests the app manager and the AppService that watches package changes. The first test installs
 * two packages, follows the process screen into the list, uninstalls by tapping a row and checks
 * that the removal broadcast drops the row, while the screen tells AppService to drop its receiver
 * on open and to restore it on destroy. The second removes the app-ops service so usage access
 * reads as missing, and checks the dialog before and after recreation. The third runs AppService
 * in the foreground, uses a notification shortcut, and shows that a new package prompts a widget
 * screen until the unregister command arrives.
 */
package com.tb.mobiclean.ui.features.tools.appmanager

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tb.mobiclean.R
import com.tb.mobiclean.f.features.widgets.WidgetActivity
import com.tb.mobiclean.services.AppService
import com.tb.mobiclean.ui.features.BaseActivity
import com.tb.mobiclean.view.widgets.NotificAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun install(name: String) {
        // Label and package name are the same, so each row shows the package name.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name }
        })
    }

    /** Lets the app list load on its IO thread and reach the screen. */
    private fun waitFor(check: () -> Boolean) {
        // Gives up after 200 rounds, about two seconds plus idle time, without failing; the next
        // assertion then reports it.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun processScreenLeadsToTheListWhereATapUninstallsAndTheRemovalDropsTheApp() {
        install("com.example.notes")
        install("com.example.game")
        val process = Robolectric.buildActivity(AppManagerProcessActivity::class.java).setup().get()
        // One second lets the process screen finish and start the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(process).nextStartedActivity
        assertEquals(AppManagerActivity::class.java.name, next.component?.className)
        assertTrue(process.isFinishing)

        val controller = Robolectric.buildActivity(AppManagerActivity::class.java, next).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The adapter is set only once the list has loaded, and the loading view is hidden by
        // then.
        waitFor { list.adapter != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingView)!!.visibility)
        list.measure(0, 0)
        list.layout(0, 0, 600, 1200)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.appName)!!.text.toString() }
        // Sorted because row order is not checked.
        assertEquals(listOf("com.example.game", "com.example.notes"), names.sorted())
        // While the list is open AppService drops its package receiver.
        assertEquals(AppService.UNREGISTER_ADD_REMOVE_RECEIVER, shadowOf(app).nextStartedService.action)

        // Kept so the same view can be tapped again after its app is removed.
        val tapped = list.getChildAt(0)
        tapped.performClick()
        val delete = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, delete.action)
        // The uninstall intent names the tapped row's package as a package: URI.
        assertEquals("package:" + names[0], delete.dataString)

        // The removal broadcast uses the same URI, so the screen drops that row and one remains.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse(delete.dataString)))
        ShadowLooper.idleMainLooper()
        assertEquals(1, list.adapter!!.itemCount)
        // A tap on the row that is going has no position, and does nothing.
        tapped.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Laid out again so the remaining app is child 0.
        list.measure(0, 0)
        list.layout(0, 0, 600, 1200)
        assertEquals(names[1], list.getChildAt(0).findViewById<TextView>(R.id.appName)!!.text.toString())

        // Destroying the screen sends the start that brings the package receiver back.
        controller.pause().stop().destroy()
        assertEquals(AppService.INIT_ADD_REMOVE_RECEIVER, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun missingUsageAccessShowsTheDialogThatOpensItsSettings() {
        // Robolectric's noteOp answers MODE_ALLOWED whatever mode is set: with no app-ops service
        // the screen reads the access as missing.
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java)
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext).removeSystemService(Context.APP_OPS_SERVICE)
        val activity = controller.setup().get()
        ShadowLooper.idleMainLooper()

        // The screen adds the dialog under the tag "DialogFragment".
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogFragment") as DialogFragment
        assertEquals(app.getString(R.string.permission_dialog_title), dialog.requireView().findViewById<TextView>(R.id.description)!!.text.toString())

        // Turned while it shows, the screen brings the dialog back with its text.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        // The recreated activity has its own fragment manager, in which the dialog is found again.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("DialogFragment") as DialogFragment
        val view = restored.requireView()
        assertEquals(app.getString(R.string.permission_dialog_title), view.findViewById<TextView>(R.id.description)!!.text.toString())
        // The settings button opens the usage access settings.
        view.findViewById<View>(R.id.settingsButton)!!.performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
    }

    @Test
    fun serviceRunsInTheForegroundWithShortcutsAndPromptsOnANewApp() {
        val controller = Robolectric.buildService(AppService::class.java,
            Intent(app, AppService::class.java).setAction(AppService.INIT_ADD_REMOVE_RECEIVER)).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        assertFalse(service.isForegroundStopped)
        val notification = service.lastForegroundNotification
        // The notification's content view is applied into a parent so its four shortcut slots can
        // be checked for one child each.
        val slots = notification.contentView.apply(app, FrameLayout(app))
        val ids = listOf(R.id.notification_ram, R.id.notification_junk, R.id.notification_cpu, R.id.notification_battery)
        assertTrue(ids.all { slots.findViewById<FrameLayout>(it)!!.childCount == 1 })

        // Clicking the junk slot starts home, which opens page 1.
        slots.findViewById<View>(R.id.notification_junk)!!.performClick()
        val shortcut = shadowOf(app).nextStartedActivity
        assertEquals(BaseActivity::class.java.name, shortcut.component?.className)
        val home = Robolectric.buildActivity(BaseActivity::class.java, shortcut).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, home.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
        // Empties the queue of started activities so later checks see only new ones.
        while (shadowOf(app).nextStartedActivity != null) Unit // the junk page opened its scanner

        // A new package makes the service start the widget screen exactly once.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")))
        ShadowLooper.idleMainLooper()
        val prompt = shadowOf(app).nextStartedActivity
        assertEquals(WidgetActivity::class.java.name, prompt.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)

        val widget = Robolectric.buildActivity(WidgetActivity::class.java, prompt).setup().get()
        // The widget's action button opens home with NotificAction.JUNK and finishes the widget.
        assertEquals(app.getString(R.string.new_app), widget.findViewById<TextView>(R.id.title)!!.text.toString())
        widget.findViewById<View>(R.id.btn_action)!!.performClick()
        val open = shadowOf(widget).nextStartedActivity
        assertEquals(BaseActivity::class.java.name, open.component?.className)
        assertEquals(NotificAction.JUNK, open.getSerializableExtra("ACTION_NOTIFICATION_KEY"))
        assertTrue(widget.isFinishing)

        // The app manager's unregister start stops the prompts.
        controller.withIntent(Intent(app, AppService::class.java).setAction(AppService.UNREGISTER_ADD_REMOVE_RECEIVER)).startCommand(0, 2)
        // After the unregister command, a new package starts nothing.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")))
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedActivity)
        controller.destroy()
    }
}
