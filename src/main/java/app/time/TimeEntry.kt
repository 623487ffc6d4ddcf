package app.time

import java.time.Duration
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A point in time as stored in preferences (ISO-8601 text). */
@Serializable
data class TimeEntry(@Serializable(with = InstantAsText::class) val time: Instant)

object InstantAsText : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("app.time.Instant", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
}

/** How far back a kept entry counts: DEFAULT is the 8 hours a reported outage is remembered. */
enum class TimeWindow(val offset: Duration) { DEFAULT(Duration.ofHours(-8)) }

object TimeUtils {
    fun add(entry: TimeEntry, window: TimeWindow) = TimeEntry(entry.time.plus(window.offset))
}
