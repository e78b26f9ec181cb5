/*
 * Holds one saved favourite's stored fields as read-only values and gives it value semantics by
 * hand. equals compares every field, hashCode mixes the same fields in the same order, and
 * toString prints them all. Nullable fields match when both are null and add 0 to the hash.
 */
package app.favourite.data

class DataFavourite(val id: Long,
                    val agencyId: Long,
                    val sortOrder: Int?,
                    val homeSortOrder: Int?,
                    val name: String,
                    val alias: String?,
                    val agencyIdentifier: String,
                    val timesUsed: Int,
                    val latitude: Double?,
                    val longitude: Double?,
                    val agencyMetadata: String?,
                    val routes: String?) {

    /**
     * Checks identity first. Any other DataFavourite must then match on all twelve fields. Every
     * other type, and null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is DataFavourite -> (id == other.id && agencyId == other.agencyId &&
                    sortOrder == other.sortOrder &&
                    homeSortOrder == other.homeSortOrder && name == other.name &&
                    alias == other.alias && agencyIdentifier == other.agencyIdentifier &&
                    timesUsed == other.timesUsed && latitude == other.latitude &&
                    longitude == other.longitude && agencyMetadata == other.agencyMetadata &&
                    routes == other.routes)
            else -> false
        }
    }

    /**
     * Starts with the id's hash and, for each later field, multiplies by 31 and adds that field's
     * hash, letting Int overflow wrap. For example, id 1 and agencyId 2 give 1 * 31 + 2 = 33
     * before sortOrder is mixed in. Equal objects get equal hashes because both methods use the
     * same fields.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + agencyId.hashCode()
        result = result * 31 + (sortOrder?.hashCode() ?: 0)
        result = result * 31 + (homeSortOrder?.hashCode() ?: 0)
        result = result * 31 + name.hashCode()
        result = result * 31 + (alias?.hashCode() ?: 0)
        result = result * 31 + agencyIdentifier.hashCode()
        // timesUsed is already an Int, so its value is added directly.
        result = result * 31 + timesUsed
        result = result * 31 + (latitude?.hashCode() ?: 0)
        result = result * 31 + (longitude?.hashCode() ?: 0)
        result = result * 31 + (agencyMetadata?.hashCode() ?: 0)
        result = result * 31 + (routes?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, nulls included, in declaration order.
     */
    override fun toString(): String {
        return "DataFavourite(id=" + id + ", agencyId=" + agencyId + ", sortOrder=" + sortOrder +
                ", homeSortOrder=" + homeSortOrder + ", name=" + name + ", alias=" + alias +
                ", agencyIdentifier=" + agencyIdentifier + ", timesUsed=" + timesUsed +
                ", latitude=" + latitude + ", longitude=" + longitude +
                ", agencyMetadata=" + agencyMetadata + ", routes=" + routes + ")"
    }
}
