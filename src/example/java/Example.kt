/*
 * Builds two sample trips and three upcoming stops, binds them through TripPlannerAdapter and
 * UpcomingStopAdapter into two lists stacked in one vertical layout, expands every trip group,
 * lets the main looper run so the lists create their rows, and prints each row's texts. It then
 * prints a DataFavourite and compares it with a copy built from the same arguments.
 */
import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.favourite.data.DataFavourite
import app.tripplanner.adapters.TripPlannerAdapter
import app.tripplanner.adapters.UpcomingStopAdapter
import com.kieran.winnipegbus.R
import d.b.b.e.a.g.e.BusSegment
import d.b.b.e.a.g.e.Route
import d.b.b.e.a.g.e.Times
import d.b.b.e.a.g.e.Trip
import d.b.b.e.a.g.e.WaitSegment
import d.b.b.e.a.g.e.WalkSegment
import d.b.b.f.StopTime
import d.b.b.f.UpcomingStop
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalTime

/**
 * The example, with Robolectric as the Android host: a plain Activity shows a trip plan and the
 * stops ahead, and the rows that the lists show are printed. Run it with mvn -B -q test -Pexample.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class Example {
    private fun at(hour: Int, minute: Int) = StopTime(LocalTime.of(hour, minute))

    /**
     * Collects the text of every TextView under a view, depth first in child order; a view that is
     * neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Prints one line per child the list currently holds, which are the rows it has laid out
     * rather than every adapter item; a row's texts are joined with " | ".
     */
    private fun printRows(title: String, list: ViewGroup) {
        println(title)
        for (i in 0 until list.childCount) println("  " + texts(list.getChildAt(i)).joinToString(" | "))
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val route11 = Route(11, Color.rgb(21, 101, 192))
        val route24 = Route(24, Color.rgb(198, 40, 40))
        // Each trip's times span its first to last segment; the second trip has a two-minute gap
        // between its buses, 8:30 to 8:32, with no wait segment for it.
        val trips = mutableListOf(
                Trip(Times(at(8, 0), at(8, 34)), listOf(
                        WalkSegment(Times(at(8, 0), at(8, 6)), "Main at First"),
                        WaitSegment(Times(at(8, 6), at(8, 10)), "Main at First"),
                        BusSegment(Times(at(8, 10), at(8, 34)), route11, "Park Mall"))),
                Trip(Times(at(8, 15), at(8, 52)), listOf(
                        WalkSegment(Times(at(8, 15), at(8, 19)), "First at King"),
                        BusSegment(Times(at(8, 19), at(8, 30)), route24, "Main at First"),
                        BusSegment(Times(at(8, 32), at(8, 52)), route11, "Park Mall"))))
        val stops = mutableListOf(
                UpcomingStop(10064, "Main at First", at(8, 10)),
                UpcomingStop(10620, "Main at Third", at(8, 17)),
                UpcomingStop(10180, "Park Mall", at(8, 34)))

        val tripList = ExpandableListView(activity)
        tripList.setAdapter(TripPlannerAdapter(activity, trips))
        val stopList = ListView(activity)
        // The last argument is false here; the adapter's own test passes true and gets a 24-hour
        // time such as 20:05.
        stopList.adapter = UpcomingStopAdapter(activity, R.layout.upcoming_stop_row, stops, false)
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        // Width -1 is MATCH_PARENT; with zero heights the weights share the height, two thirds to
        // the trips and one third to the stops.
        root.addView(tripList, LinearLayout.LayoutParams(-1, 0, 2f))
        root.addView(stopList, LinearLayout.LayoutParams(-1, 0, 1f))
        activity.setContentView(root)
        // Groups of an ExpandableListView start collapsed, so each is expanded to make its segment
        // rows children of the list.
        trips.indices.forEach { tripList.expandGroup(it) }
        // Runs pending main-thread work, layout included, so both lists have created their row
        // views before printRows reads them.
        shadowOf(Looper.getMainLooper()).idle()
        printRows("Trips:", tripList)
        printRows("Upcoming stops:", stopList)

        val favourite = DataFavourite(1, 1, 0, null, "Main at First", "Work", "10064", 12, 45.4215,
                -75.6972, null, "11, 24")
        // The printed form comes from DataFavourite's toString, which DataFavouriteTest expects to
        // name every field.
        println(favourite)
        // Equality goes by field values, so a record built separately from the same arguments is
        // equal.
        println("A copy is equal: " + (favourite == DataFavourite(1, 1, 0, null, "Main at First",
                "Work", "10064", 12, 45.4215, -75.6972, null, "11, 24")))
    }
}
