package d.b.b.e.a.g.e

/**
 * One leg of a trip; toString is the text of its row.
 */
abstract class TripSegment(val times: Times)

class WalkSegment(times: Times, val destination: String) : TripSegment(times) {
    override fun toString() = "Walk to $destination"
}

class BusSegment(times: Times, val route: Route, val destination: String) : TripSegment(times) {
    /**
     * Only the number shows here; the route's colour shows on its chip.
     */
    override fun toString() = "Ride route ${route.number} to $destination"
}

/**
 * The trip adapter test expects this exact text, such as "Wait at Main at First".
 */
class WaitSegment(times: Times, val stop: String) : TripSegment(times) {
    override fun toString() = "Wait at $stop"
}
