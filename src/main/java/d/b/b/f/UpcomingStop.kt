package d.b.b.f

/**
 * A stop ahead on a bus's way, with the time the bus is due there; any field may be missing.
 */
class UpcomingStop(val number: Int?, val name: String?, val time: StopTime?)
