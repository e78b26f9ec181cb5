/*
 * Shows upcoming stops, one row per stop with its number, name and formatted time. It uses the
 * list handed to ArrayAdapter and keeps a holder in each row's tag. When there is no holder or no
 * stop, it returns a bare placeholder View carrying the holder instead of a filled row. Each text
 * is set only when both the view and the value are non-null. A recycled row with a missing value
 * therefore keeps the text it showed before.
 */
package app.tripplanner.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.kieran.winnipegbus.R
import d.b.b.f.UpcomingStop

class UpcomingStopAdapter(private var context: Context, private var layoutResId: Int,
                          private var upComingStops: MutableList<UpcomingStop>,
                          private val use24Hour: Boolean) :
        ArrayAdapter<UpcomingStop>(context, layoutResId, upComingStops) {
    /**
     * The cast throws ClassCastException unless the context is an Activity.
     */
    private var inflater: LayoutInflater = (context as Activity).layoutInflater

    // Empty row that only carries the holder, used when the row cannot be filled
    private fun createPlaceholderView(context: Context?, holder: UpcomingStopHolder?): View {
        val view = View(context)
        view.tag = holder
        return view
    }

    override fun getView(position: Int, localConvertView: View?, parent: ViewGroup): View {
        var convertView: View? = localConvertView
        var holder: UpcomingStopHolder?
        if (convertView == null) {
            // Row layout comes from the resource id given to the constructor, and that layout must
            // contain the three ids looked up below.
            convertView = inflater.inflate(layoutResId, parent, false)
            holder = UpcomingStopHolder()
            if (convertView == null) {
                return createPlaceholderView(context, holder)
            }
            holder.setNumber(convertView.findViewById<View>(R.id.upcoming_stop_number) as TextView)
            holder.setName(convertView.findViewById<View>(R.id.upcoming_stop_name) as TextView)
            holder.setTime(convertView.findViewById<View>(R.id.upcoming_stop_time) as TextView)
            convertView.tag = holder
        } else {
            // Cast to a nullable type, so a recycled view with no tag gives a null holder and
            // takes the placeholder branch.
            holder = convertView.tag as UpcomingStopHolder?
        }
        val stop = upComingStops[position]
        if (holder != null && stop != null) {
            if (holder.getNumber() != null && stop.number != null) {
                holder.getNumber()!!.text = stop.number.toString()
            }
            if (holder.getName() != null && stop.name != null) {
                holder.getName()!!.text = stop.name
            }
            if (holder.getTime() != null && stop.time != null) {
                // The 24-hour choice is fixed when the adapter is built.
                holder.getTime()!!.text = stop.time.format(null, use24Hour)
            }
        } else {
            // The filled row is replaced, not returned, when the holder or stop is missing.
            convertView = createPlaceholderView(context, holder)
        }
        return convertView
    }

    /**
     * Holds the three text views of a row for reuse through the view tag.
     */
    class UpcomingStopHolder {
        private var number: TextView? = null
        private var name: TextView? = null
        private var time: TextView? = null

        fun getNumber(): TextView? {
            return number
        }

        fun getName(): TextView? {
            return name
        }

        fun getTime(): TextView? {
            return time
        }

        fun setNumber(number: TextView?) {
            this.number = number
        }

        fun setName(name: TextView?) {
            this.name = name
        }

        fun setTime(time: TextView?) {
            this.time = time
        }
    }
}
