/*
 * Checks that DataFavourite records compare, hash and print by their field values, using one base
 * record varied only in its use count or alias.
 */
package app.favourite.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class DataFavouriteTest {
    /**
     * Builds a fresh base record on each call, so equality is checked between distinct objects.
     */
    private fun favourite(timesUsed: Int = 3, alias: String? = "Home") =
            DataFavourite(1, 2, 0, null, "Main at First", alias, "10064", timesUsed, 45.42, -75.69,
                    null, "11, 24")

    @Test
    fun equalFieldsMakeEqualRecordsWithOneHash() {
        assertEquals(favourite(), favourite())
        assertEquals(favourite().hashCode(), favourite().hashCode())
    }

    @Test
    fun anyDifferingFieldMakesRecordsUnequal() {
        assertNotEquals(favourite(), favourite(timesUsed = 4))
        assertNotEquals(favourite(), favourite(alias = null))
        // Checked in both orders so a null alias on either side still yields inequality.
        assertNotEquals(favourite(alias = null), favourite())
        // Also expects the hash to change when only the alias becomes null.
        assertNotEquals(favourite().hashCode(), favourite(alias = null).hashCode())
    }

    @Test
    fun toStringShowsEveryField() {
        assertEquals("DataFavourite(id=1, agencyId=2, sortOrder=0, homeSortOrder=null, " +
                "name=Main at First, alias=Home, agencyIdentifier=10064, timesUsed=3, " +
                "latitude=45.42, longitude=-75.69, agencyMetadata=null, routes=11, 24)",
                favourite().toString())
    }
}
