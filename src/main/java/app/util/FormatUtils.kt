/*
 * Turns a byte count into a short size string through the platform's Formatter, using the app
 * instance as its context.
 */
package app.util

import android.text.format.Formatter
import com.tb.mobiclean.App

/** Formats byte sizes for the lists, such as "12.58 MB". */
class FormatUtils {
    companion object {
        fun formatSize(size: Long): String = Formatter.formatFileSize(App.requireInstance(), size)
    }
}
