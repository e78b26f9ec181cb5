/*
 * Checks that UpcomingStopAdapter fills a stop row's number, name and time views, with the time in
 * 24-hour form when the last constructor argument is true.
 */
package app.tripplanner.adapters

import android.app.Activity
import android.widget.ListView
import android.widget.TextView
import com.kieran.winnipegbus.R
import d.b.b.f.StopTime
import d.b.b.f.UpcomingStop
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class UpcomingStopAdapterTest {
    @Test
    fun rowShowsNumberNameAndTwentyFourHourTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val stops = mutableListOf(UpcomingStop(10064, "Main at First", StopTime(LocalTime.of(20, 5))))
        // A null convertView makes getView inflate upcoming_stop_row; the ListView serves only as
        // the parent.
        val row = UpcomingStopAdapter(activity, R.layout.upcoming_stop_row, stops, true)
                .getView(0, null, ListView(activity))
        // 20:05 rather than 8:05 PM shows the 24-hour pattern was chosen.
        assertEquals(listOf("10064", "Main at First", "20:05"),
                listOf(R.id.upcoming_stop_number, R.id.upcoming_stop_name, R.id.upcoming_stop_time)
                        .map { row.findViewById<TextView>(it)!!.text.toString() })
    }
}
