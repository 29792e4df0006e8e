package app.rating

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/** The Play in-app review: start() asks Play for a review flow, show() launches it when one came. */
class RatingManager(context: Context) {
    private val reviewManager = ReviewManagerFactory.create(context)
    private var reviewInfo: ReviewInfo? = null

    fun start() {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            reviewInfo = if (task.isSuccessful) task.result else null
        }
    }

    fun show(activity: Activity) {
        val info = reviewInfo ?: return
        reviewInfo = null
        reviewManager.launchReviewFlow(activity, info)
    }
}
