/*
 * Builds a short snackbar on the given view with the text of messageRes, puts iconRes at the start
 * of that text, then shows it.
 */
package app.scan

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/** Tells the user that a page's job is already done: a short message with the page's icon. */
object AlreadyDoneSnackbar {

    fun show(view: View, context: Context, messageRes: Int, iconRes: Int) {
        val snackbar = Snackbar.make(view, context.getString(messageRes), Snackbar.LENGTH_SHORT)
        // If the text view is not found, no icon is set and the message still shows.
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        snackbar.show()
    }
}
