/*
 * Feeds an expandable list from a list of trips. Each trip is a group row showing its start and
 * end times, its duration and a strip of route-number badges. Each of the trip's segments is a
 * child row showing the segment's text, its duration and an icon chosen by segment type. Both
 * kinds of row reuse recycled views by storing a holder of looked-up TextViews in the view's tag,
 * so inflation and findViewById run only for new rows. Group and child ids are plain positions,
 * and hasStableIds reports false.
 */
package app.tripplanner.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.kieran.winnipegbus.R
import com.kieran.winnipegbus.views.RouteNumberTextView
import d.b.b.e.a.g.e.BusSegment
import d.b.b.e.a.g.e.Trip
import d.b.b.e.a.g.e.TripSegment
import d.b.b.e.a.g.e.WaitSegment
import d.b.b.e.a.g.e.WalkSegment

class TripPlannerAdapter(context: Context,
                         private val trips: MutableList<Trip>) : BaseExpandableListAdapter() {
    private var inflater: LayoutInflater
    private var use24HourTime = false

    init {
        // The cast throws ClassCastException if the context passed in is not an Activity.
        inflater = (context as Activity).layoutInflater
    }

    /**
     * Caches the three views of a trip row so a recycled row needs no fresh lookups.
     */
    private class TripHolder {
        private var timeRange: TextView? = null
        private var time: TextView? = null
        private var routes: LinearLayout? = null

        fun getTimeRange(): TextView? {
            return timeRange
        }

        fun getTime(): TextView? {
            return time
        }

        fun getRoutes(): LinearLayout? {
            return routes
        }

        fun setTimeRange(timeRange: TextView?) {
            this.timeRange = timeRange
        }

        fun setTime(time: TextView?) {
            this.time = time
        }

        fun setRoutes(routes: LinearLayout?) {
            this.routes = routes
        }
    }

    /**
     * Caches the text and time views of a segment row.
     */
    private class SegmentHolder {
        private var text: TextView? = null
        private var time: TextView? = null

        fun getText(): TextView? {
            return text
        }

        fun getTime(): TextView? {
            return time
        }

        fun setText(text: TextView?) {
            this.text = text
        }

        fun setTime(time: TextView?) {
            this.time = time
        }
    }

    /**
     * WaitSegment, null and any other segment type all get the clock icon.
     */
    private fun getSegmentIcon(segment: TripSegment?): Int {
        return when (segment) {
            is WalkSegment -> R.drawable.ic_walk_dark
            is BusSegment -> R.drawable.ic_bus_dark
            is WaitSegment -> R.drawable.ic_clock_dark
            else -> R.drawable.ic_clock_dark
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return trips[groupPosition].segments[childPosition]
    }

    /**
     * Ids are unique only within one group, because the group is not part of the id.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Assumes any recycled view came from this method, so its tag is a SegmentHolder.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean,
                              localConvertView: View?, parent: ViewGroup): View? {
        var convertView: View? = localConvertView
        val holder: SegmentHolder
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the row layout's parameters.
            convertView = inflater.inflate(R.layout.trip_planner_trip_segment_row, parent, false)
            holder = SegmentHolder()
            holder.setText(convertView.findViewById(R.id.segment_string))
            holder.setTime(convertView.findViewById(R.id.segment_time))
            convertView.tag = holder
        } else {
            holder = convertView.tag as SegmentHolder
        }
        val segment = trips[groupPosition].segments[childPosition]
        // The row text is whatever the segment's toString produces.
        holder.getText()!!.text = segment.toString()
        // The duration is printed as a bare integer in the default locale.
        holder.getTime()!!.text = String.format("%d", segment.times.duration)
        // Draws the type icon on the end side of the time text, and the zeros clear the other
        // three sides.
        holder.getTime()!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, getSegmentIcon(segment), 0)
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return trips[groupPosition].segments.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return trips[groupPosition]
    }

    override fun getGroupCount(): Int {
        return trips.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean,
                              localConvertView: View?, parent: ViewGroup): View? {
        var convertView: View? = localConvertView
        val trip = trips[groupPosition]
        val holder: TripHolder
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.trip_planner_trip_row, parent, false)
            holder = TripHolder()
            holder.setTimeRange(convertView.findViewById(R.id.trip_time_range))
            holder.setTime(convertView.findViewById(R.id.trip_time))
            holder.setRoutes(convertView.findViewById(R.id.trip_routes))
            convertView.tag = holder
        } else {
            holder = convertView.tag as TripHolder
        }
        val times = trip.times
        // times, start and end must all be non-null, or the !! operators throw. Both times are
        // formatted with the same 24-hour setting.
        holder.getTimeRange()!!.text = String.format("%s - %s",
                times!!.start!!.format(null, use24HourTime),
                times.end!!.format(null, use24HourTime))
        holder.getTime()!!.text = String.format("%d", times.duration)
        // A recycled row still holds the previous trip's badges, so they are cleared first;
        // otherwise badges would pile up across reuses.
        holder.getRoutes()?.removeAllViews()
        for (route in trip.routes) {
            // Inflated without a parent, so the badge gets default layout parameters when it is
            // added to the routes container.
            val newRoute = inflater.inflate(R.layout.trip_planner_route_number, null) as RouteNumberTextView
            newRoute.setRoute(route.number, route.color)
            newRoute.text = route.number.toString()
            holder.getRoutes()?.addView(newRoute)
        }
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Segment rows cannot be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }
}
