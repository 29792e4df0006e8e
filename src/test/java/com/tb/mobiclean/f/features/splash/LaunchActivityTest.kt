/*
 * Robolectric tests of the launch screen. Its subtitle ends with a clickable privacy link that
 * opens a view intent, and with no stored denials it requests the notification permission. Each
 * denial adds one to the stored count, and the action button moves on to LoadActivity. With two
 * stored denials, no request is made; a dialog instead leads to the app's notification settings.
 */
package com.tb.mobiclean.f.features.splash

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tb.mobiclean.App
import com.tb.mobiclean.R
import com.tb.mobiclean.f.features.loading.LoadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun showsPolicyLinkAsksForNotificationsCountsADenialAndContinues() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val subtitle = activity.findViewById<TextView>(R.id.subtitle_view)!!
        val text = subtitle.text as Spanned
        val policy = app.getString(R.string.privacy_policy)
        assertEquals(app.getString(R.string.privacy_notice) + " " + policy, text.toString())
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // The span covers exactly the policy text at the end. For a 50-character text ending in a
        // 14-character policy, the span starts at 36.
        assertEquals(text.length - policy.length, text.getSpanStart(link))
        // The span is clicked directly, without a touch event.
        link.onClick(subtitle)
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://privacy.example/privacy-policy", view.dataString)

        // No stored denial: the system prompt is asked for; a denial is stored as one more.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The test delivers the denial by hand, since Robolectric does not answer the permission
        // request itself.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        // One denial, starting from none, leaves a stored count of 1.
        assertEquals(1, app.appContainer.appRepository.notificationDenialCount)

        activity.findViewById<View>(R.id.action_button)!!.performClick()
        assertEquals(LoadActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun twoStoredDenialsLeadToTheNotificationSettings() {
        // Set before launch, so the screen reads two denials when it starts.
        app.appContainer.appRepository.notificationDenialCount = 2
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // With two denials, the system prompt is never requested.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button is what leads to the settings screen.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        // The package extra points the settings screen at this app.
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // Going to settings does not count as another denial, so the count stays at 2.
        assertEquals(2, app.appContainer.appRepository.notificationDenialCount)
    }
}
