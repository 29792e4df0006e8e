package app.model

import android.graphics.drawable.Drawable

/** One row of a progress list: an icon and its text. */
data class ProgressItem(val icon: Drawable?, val text: String)
