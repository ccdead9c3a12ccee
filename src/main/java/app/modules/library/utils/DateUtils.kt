/*
 * Formats epoch milliseconds with the given pattern, the China locale and the device's default
 * time zone, using a new formatter on each call.
 */
package app.modules.library.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun format(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
}
