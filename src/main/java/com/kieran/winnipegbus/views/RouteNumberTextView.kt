package com.kieran.winnipegbus.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * A route chip: the route's number on the route's colour.
 */
class RouteNumberTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    /**
     * The background becomes a flat ColorDrawable of the colour, which the adapter test reads
     * back.
     */
    fun setRoute(number: Int, color: Int) {
        text = number.toString()
        setBackgroundColor(color)
    }
}
