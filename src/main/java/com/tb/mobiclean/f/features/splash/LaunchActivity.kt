/*
 * First screen: asks for the notification permission, starts the ad SDK and the referrer client,
 * and shows a privacy notice with a tappable policy link. onCreate runs these steps in order and
 * then wires the action button, whose tap opens LoadActivity and finishes this screen. Billing is
 * reconnected on every resume. The number of notification denials is stored in the app repository
 * and decides whether the system prompt or a settings dialog appears.
 */
package com.tb.mobiclean.f.features.splash

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.state.ReferrerTracker
import com.tb.mobiclean.App
import com.tb.mobiclean.ui.features.ViewBindingActivity
import com.tb.mobiclean.f.features.loading.LoadActivity
import kotlinx.coroutines.launch
import app.resources.LayoutRes
import app.resources.StringRes
import app.ui.binding.ButtonCardBinding

class LaunchActivity : ViewBindingActivity<ButtonCardBinding>(
    LayoutRes.launchScreen,
    ButtonCardBinding::inflate
) {
    private val permissionManager = App.Companion.requireInstance().appContainer.permissionManager
    private val preferences = App.Companion.requireInstance().appContainer.appRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestNotificationPermission()
        App.Companion.requireInstance().appContainer.adSdkManager.initialize()
        ReferrerTracker.connectReferrerClient(this)
        setupPrivacyText()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        checkConsent()
    }

    private fun requestNotificationPermission() {
        val denialCount = preferences.notificationDenialCount
        // Below Android 13 there is no runtime notification permission, so nothing is asked;
        // nothing is asked either when posting is already allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered during onCreate, as the result API requires before the activity starts;
            // the callback only records denials.
            val permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                onPermissionResult(denialCount, granted)
            }

            if (!permissionManager.canPostNotifications(this)) {
                // When a rationale is due, the dialog's positive action launches the prompt and
                // its negative action does nothing.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionManager.showDialog(
                        this,
                        { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
                        {}
                    )
                } else {
                    // After repeated denials the system prompt no longer appears, so point to settings
                    if (denialCount >= 2) {
                        // Reached for a stored count of 2 or more when no rationale is due; the
                        // Intent targets this activity.
                        permissionManager.showSettingsDialog(
                            this,
                            lifecycleScope,
                            Intent(this, LaunchActivity::class.java)
                        )
                    } else {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }

    }

    private fun onPermissionResult(
        denialCount: Int,
        granted: Boolean
    ) {
        if (!granted) {
            // Adds one to the count read when the prompt was set up; for example, a denial at 1
            // stores 2. Grants leave the count unchanged.
            preferences.notificationDenialCount = denialCount + 1
        }
    }

    private fun openLoadActivity() {
        startActivity(Intent(this@LaunchActivity, LoadActivity::class.java))
        finish()
    }

    private fun onContinueClicked(view: View?) {
        openLoadActivity()
    }

    private fun checkConsent() {
        lifecycleScope.launch {
            // Runs on each resume and hands billing this coroutine's scope.
            App.Companion.requireInstance().appContainer.billingManager.connectBilling(this)
        }
    }

    private fun setupPrivacyText() {
        val message = getString(StringRes.privacyNotice)
        val privacyLabel = getString(StringRes.privacyPolicy)

        // The label follows one space, so it fills the last privacyLabel.length characters; a
        // 40-character notice and a 14-character label give 55 characters and a span of 41 to 55.
        val span = SpannableStringBuilder(message)
            .append(" $privacyLabel")

        span.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // If no app can open the link, the exception is caught and the tap does
                    // nothing.
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://privacy.example/privacy-policy")
                        )
                        startActivity(intent)
                    } catch (_: Exception) {
                    }
                }
            },
            span.length - privacyLabel.length,
            span.length,
            0
        )

        // LinkMovementMethod lets the ClickableSpan receive taps, and SPANNABLE keeps the span in
        // the text.
        binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        binding.subtitleView.isClickable = true
        binding.subtitleView.setText(span, TextView.BufferType.SPANNABLE)
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener { onContinueClicked(it) }
    }

    companion object {
    }
}
