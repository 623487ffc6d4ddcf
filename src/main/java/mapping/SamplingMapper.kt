package mapping

import app.sampling.SamplingFlags
import modes.SamplingMode

/** Maps the session info's sampling methods and flags to their codes (SamplingMode, app.sampling.SamplingFlags). */
object SamplingMapper {
    /** A method the collector does not name ("" included) is the last one, which allows no sampling. */
    @JvmStatic
    fun mapMethod(method: String): Int {
        val ordinal = method.trim().toIntOrNull()?.takeIf { it in SamplingMode.values().indices }
            ?: SamplingMode.METHOD_3.ordinal
        return ordinal + 1
    }

    @JvmStatic
    fun mapFlag(flag: Int): Int {
        require(flag in 0 until SamplingFlags.COUNT) { "unknown sampling flag $flag" }
        return flag + 1
    }
}
