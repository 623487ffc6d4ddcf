package app.cache;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;

import models.TouchEvent;

// Keeps a mutable list of events for each key
public final class EventCache {
    public static final EventCache instance = new EventCache();
    // Keys mapped to the list of events recorded for them
    public static final LinkedHashMap events = new LinkedHashMap();

    // Returns a copy of the events stored for the key, or an empty list
    public static final List getEvents(long timestamp) {
        // Callers get a copy, so changing the returned list does not touch the cached one.
        List List = (List) events.get(timestamp);
        List updatedList = List != null ? CollectionsKt.toList(List) : null;
        // A missing key yields the shared empty list rather than null.
        return updatedList != null ? updatedList : EmptyList.INSTANCE;
    }

    // Appends the event to the stored list, creating the list when missing
    public static final void addEvent(long timestamp, TouchEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        LinkedHashMap values = EventCache.events;
        List<TouchEvent> List = (List) values.get(timestamp);

        if (List != null) {
            // Mutates the stored list in place, unlike ValueCache, which replaces it with a copy.
            List.add(event);
        }

        // For an existing key this puts back the same list; only a new key gets a fresh list
        // holding just this event.
        values.put(timestamp, List != null ? List : CollectionsKt.mutableListOf(new TouchEvent[]{event}));
    }
}
