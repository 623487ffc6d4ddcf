package app.time;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

/**
 * A query for the {@code ZoneOffset}.
 */
public final class ZoneOffsetQuery implements TemporalQuery<ZoneOffset> {

    /**
     * Obtains the zone offset of the given temporal.
     *
     * @return the zone offset of the temporal
     */
    @Override
    public ZoneOffset queryFrom(TemporalAccessor temporal) {
        // ZoneOffset.from throws DateTimeException when the temporal carries no offset, unlike
        // TemporalQueries.offset, which returns null.
        return ZoneOffset.from(temporal);
    }

}
