package app.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tb.mobiclean.R

/** The drawer's outside actions: share the app, write feedback, read the privacy policy. */
class ShareHelper(private val activity: Activity) {

    fun share() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, STORE_URL + activity.packageName))
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)))
    }

    fun sendFeedback() {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject))
        activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.feedback)))
    }

    fun openPrivacyPolicy() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_URL)))
    }

    private companion object {
        const val STORE_URL = "https://play.google.com/store/apps/details?id="
        const val PRIVACY_URL = "https://privacy.example/privacy-policy"
    }
}
