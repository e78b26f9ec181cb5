package d.b.b.e.a.g.e

/**
 * routes keeps repeats, so a route ridden twice gives two entries.
 */
class Trip(val times: Times?, val segments: List<TripSegment>) {
    /**
     * The routes of the bus segments, in the order they are ridden.
     */
    val routes: List<Route>
        get() = segments.filterIsInstance<BusSegment>().map { it.route }
}
