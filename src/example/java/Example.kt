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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun printRows(title: String, list: ViewGroup) {
        println(title)
        for (i in 0 until list.childCount) println("  " + texts(list.getChildAt(i)).joinToString(" | "))
    }

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val route11 = Route(11, Color.rgb(21, 101, 192))
        val route24 = Route(24, Color.rgb(198, 40, 40))
        val trips = mutableListOf(
                Trip(Times(at(8, 0), at(8, 34)), listOf(
                        WalkSegment(Times(at(8, 0), at(8, 6)), "Portage at Main"),
                        WaitSegment(Times(at(8, 6), at(8, 10)), "Portage at Main"),
                        BusSegment(Times(at(8, 10), at(8, 34)), route11, "Polo Park"))),
                Trip(Times(at(8, 15), at(8, 52)), listOf(
                        WalkSegment(Times(at(8, 15), at(8, 19)), "Main at Broadway"),
                        BusSegment(Times(at(8, 19), at(8, 30)), route24, "Portage at Main"),
                        BusSegment(Times(at(8, 32), at(8, 52)), route11, "Polo Park"))))
        val stops = mutableListOf(
                UpcomingStop(10064, "Portage at Main", at(8, 10)),
                UpcomingStop(10620, "Portage at Sherbrook", at(8, 17)),
                UpcomingStop(10180, "Polo Park", at(8, 34)))

        val tripList = ExpandableListView(activity)
        tripList.setAdapter(TripPlannerAdapter(activity, trips))
        val stopList = ListView(activity)
        stopList.adapter = UpcomingStopAdapter(activity, R.layout.upcoming_stop_row, stops, false)
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.addView(tripList, LinearLayout.LayoutParams(-1, 0, 2f))
        root.addView(stopList, LinearLayout.LayoutParams(-1, 0, 1f))
        activity.setContentView(root)
        trips.indices.forEach { tripList.expandGroup(it) }
        shadowOf(Looper.getMainLooper()).idle()
        printRows("Trips:", tripList)
        printRows("Upcoming stops:", stopList)

        val favourite = DataFavourite(1, 1, 0, null, "Portage at Main", "Work", "10064", 12, 49.8954,
                -97.1385, null, "11, 24")
        println(favourite)
        println("A copy is equal: " + (favourite == DataFavourite(1, 1, 0, null, "Portage at Main",
                "Work", "10064", 12, 49.8954, -97.1385, null, "11, 24")))
    }
}
