/*
 * Checks the rows TripPlannerAdapter builds for an expandable list: a group row per trip with its
 * time range, length in minutes and one coloured chip per bus route, and a child row per segment
 * with its text, minutes and an icon for its kind. Rows are inflated with an activity that is only
 * created, not set up.
 */
package app.tripplanner.adapters

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import com.kieran.winnipegbus.R
import d.b.b.e.a.g.e.BusSegment
import d.b.b.e.a.g.e.Route
import d.b.b.e.a.g.e.Times
import d.b.b.e.a.g.e.Trip
import d.b.b.e.a.g.e.WaitSegment
import d.b.b.e.a.g.e.WalkSegment
import d.b.b.f.StopTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class TripPlannerAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val parent = ExpandableListView(activity)
    private val route24 = Route(24, Color.RED)
    /**
     * The first trip crosses midnight, 23:50 to 0:10, so its length must come out as 20 minutes
     * rather than negative; the second trip has a single bus segment.
     */
    private val trips = mutableListOf(
            Trip(Times(at(23, 50), at(0, 10)), listOf(
                    WalkSegment(Times(at(23, 50), at(23, 55)), "Main at First"),
                    WaitSegment(Times(at(23, 55), at(23, 58)), "Main at First"),
                    BusSegment(Times(at(23, 58), at(0, 5)), Route(11, Color.BLUE), "Park Mall"),
                    BusSegment(Times(at(0, 5), at(0, 10)), route24, "Downtown"))),
            Trip(Times(at(8, 0), at(8, 30)), listOf(
                    BusSegment(Times(at(8, 0), at(8, 30)), route24, "Downtown"))))
    private val adapter = TripPlannerAdapter(activity, trips)

    private fun at(hour: Int, minute: Int) = StopTime(LocalTime.of(hour, minute))

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun groupRowShowsTimesDurationAndOneChipPerRoute() {
        // A null convertView makes the adapter inflate a new group row.
        val row = adapter.getGroupView(0, false, null, parent)!!
        val routes = row.findViewById<LinearLayout>(R.id.trip_routes)!!
        val chips = { (0 until routes.childCount).map { (routes.getChildAt(it) as TextView).text.toString() } }
        // The range reads start - end in 12-hour form, and 20 is the minutes from 23:50 to 0:10
        // once the day wraps.
        assertEquals("11:50 PM - 12:10 AM", text(row, R.id.trip_time_range))
        assertEquals("20", text(row, R.id.trip_time))
        assertEquals(listOf("11", "24"), chips())
        // A chip's background is a ColorDrawable of its route's colour, here route 11's blue.
        assertEquals(Color.BLUE, (routes.getChildAt(0).background as ColorDrawable).color)

        // Handing the old row back as convertView must return that same view, rebound: its texts
        // change and its chips are rebuilt, so trip 0's two chips do not stay beside trip 1's
        // single 24.
        assertSame(row, adapter.getGroupView(1, false, row, parent))
        assertEquals("8:00 AM - 8:30 AM", text(row, R.id.trip_time_range))
        assertEquals(listOf("24"), chips())
    }

    @Test
    fun childRowShowsSegmentTextDurationAndItsKindsIcon() {
        // Builds rows for trip 0's first three segments: walk, wait, bus.
        val rows = (0..2).map { adapter.getChildView(0, it, false, null, parent)!! }
        assertEquals("Wait at Main at First", text(rows[1], R.id.segment_string))
        // The wait runs 23:55 to 23:58, giving 3 minutes.
        assertEquals("3", text(rows[1], R.id.segment_time))
        // The kind's icon is at index 2 of the compound drawables, the right-hand one, and the
        // Robolectric shadow reports the resource it was loaded from.
        assertEquals(listOf(R.drawable.ic_walk_dark, R.drawable.ic_clock_dark, R.drawable.ic_bus_dark),
                rows.map { shadowOf(it.findViewById<TextView>(R.id.segment_time)!!.compoundDrawables[2]).createdFromResId })
    }
}
