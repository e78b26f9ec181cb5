package d.b.b.e.a.g.e

import d.b.b.f.StopTime
import java.time.temporal.ChronoUnit

/**
 * For example, 23:50 to 0:10 is -1420 minutes, and floorMod by 1440 gives 20; equal times give 0.
 */
class Times(val start: StopTime?, val end: StopTime?) {
    /**
     * Whole minutes from start to end, an end earlier in the day being on the next day; 0 when
     * either is missing.
     */
    val duration: Long
        get() = if (start == null || end == null) 0
                else Math.floorMod(ChronoUnit.MINUTES.between(start.time, end.time), 24 * 60L)
}
