package d.b.b.f

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A time of day at a stop.
 */
class StopTime(val time: LocalTime) {
    /**
     * A null locale means the default one. The 12-hour form reads "8:05 AM", the 24-hour form
     * "20:05".
     */
    fun format(locale: Locale?, use24Hour: Boolean): String {
        // "h" is unpadded, giving 8:05 rather than 08:05; the AM/PM text follows the locale.
        val pattern = if (use24Hour) "HH:mm" else "h:mm a"
        return time.format(DateTimeFormatter.ofPattern(pattern, locale ?: Locale.getDefault()))
    }
}
