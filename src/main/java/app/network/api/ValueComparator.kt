/*
 * Sorts usage periods by their end, latest first, by swapping the compared operands.
 */
package app.network.api

import app.billing3.UsagePeriod

class ValueComparator<T> : Comparator<UsagePeriod> {
    override fun compare(o1: UsagePeriod, o2: UsagePeriod): Int {
        return compareValues(o2.end, o1.end)
    }
}
