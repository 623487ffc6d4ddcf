/*
 * Reads and writes AlertPreferencesEntity for Moshi, letting the list fall back to its Kotlin
 * default when the key is absent. A bit mask records whether that key appeared. When it did, the
 * ordinary constructor runs; otherwise a reflectively found defaults constructor receives the mask
 * and fills in the default. List elements go to whichever adapter Moshi supplies for
 * AlertPreference.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertPreferencesEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AlertPreferencesEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("alertPreferences")

    private val alertPreferencesAdapter: JsonAdapter<List<AlertPreferencesEntity.AlertPreference>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                AlertPreferencesEntity.AlertPreference::class.java),
                emptySet(), "alertPreferences")

    /**
     * Caches the reflective lookup across calls; volatile makes a constructor stored by one thread
     * visible to others.
     */
    @Volatile
    private var cachedConstructor: Constructor<AlertPreferencesEntity>? = null

    override fun fromJson(reader: JsonReader): AlertPreferencesEntity {
        var alertPreferences: List<AlertPreferencesEntity.AlertPreference>? = null
        // Every bit starts set. Bit 0 stands for alertPreferences and is cleared once that key is
        // read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    alertPreferences = alertPreferencesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertPreferences", "alertPreferences", reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"alertPreferences":[]} gives -1 and 1.inv(), which is -2, so the direct
        // constructor runs; {} keeps -1 and takes the reflective path below.
        if (mask0 == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            return AlertPreferencesEntity(
                alertPreferences = alertPreferences as List<AlertPreferencesEntity.AlertPreference>
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<AlertPreferencesEntity> =
            this.cachedConstructor ?: AlertPreferencesEntity::class.java.getDeclaredConstructor(
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.cachedConstructor = it
            }

        // Arguments are the values, then the mask, then a null marker; with bit 0 still set, the
        // constructor ignores the null list and uses emptyList().
        return localConstructor.newInstance(
            alertPreferences,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AlertPreferencesEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alertPreferences")
        alertPreferencesAdapter.toJson(writer, value.alertPreferences)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AlertPreferencesEntity").append(')')
    }
}
