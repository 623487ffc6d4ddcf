package app.cache;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;

import models.TouchEvent;

// Keeps a list of events for each key
public final class ValueCache {
    // Keys mapped to the list of events recorded for them
    public static final LinkedHashMap values = new LinkedHashMap();

    // Returns the oX value of the first event stored for the key, or 0 if there is none
    public static final float getStartValue(long timestamp) {
        // Retrieve the list of events for the given key
        List valueList = (List) values.get(timestamp);
        // Get the first event in the list, or null if there is none
        TouchEvent firstCoordinate = valueList != null ? (TouchEvent) CollectionsKt.firstOrNull(valueList) : null;
        // If the first event exists, return its oX value, otherwise return 0.0
        return firstCoordinate != null ? firstCoordinate.oX : 0.0F;
    }

    // Returns the oY value of the first event stored for the key, or 0 if there is none
    public static final float getEndValue(long timestamp) {
        // Retrieve the list of events for the given key
        List List = (List) values.get(timestamp);
        // Get the first event in the list, or null if there is none
        TouchEvent firstCoordinate = List != null ? (TouchEvent) CollectionsKt.firstOrNull(List) : null;
        // If the first event exists, return its oY value, otherwise return 0.0
        return firstCoordinate != null ? firstCoordinate.oY : 0.0F;
    }

    // Stores a new list made of the existing events plus the given one
    public static final void addValue(long timestamp, TouchEvent event) {
        // Retrieve the list of events for the given key
        LinkedHashMap values = ValueCache.values;
        // The stored list is never changed in place; readers holding an earlier list keep seeing
        // its old contents.
        List<TouchEvent> List = (List) values.get(timestamp);
        // Copy the list with the new event appended, or start a list with only this event
        List<TouchEvent> updatedList = List != null ? CollectionsKt.plus(List, event) : null;
        // Add or update the list in the map
        values.put(timestamp, updatedList != null ? updatedList : CollectionsKt.listOf(event));
    }
}
