/*
 * Reads float attributes from a vector drawable's XML and ORs the typed array's
 * changing-configuration flags into config. Equality and hash both use the parser and config, so
 * the hash changes as flags are added.
 */
package app.vector

import graphics.ScratchBuffer
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.core.content.res.TypedArrayUtils as AttributeUtils

class AndroidVectorParser(val xmlParser: XmlResourceParser) {

    var config: Int = 0

    /**
     * A scratch buffer with room for 64 floats.
     */
    val scratch = ScratchBuffer(0).apply { values = FloatArray(64) }

    fun readFloatAttribute(arr: TypedArray, name: String, resId: Int, defaultVal: Float): Float {
        // Reads the typed array only when the attribute is present in the XML; in either case the
        // array's changing configurations are merged.
        val value = if (AttributeUtils.hasAttribute(xmlParser, name)) {
            arr.getFloat(resId, defaultVal)
        } else {
            defaultVal
        }
        addChangingConfigurations(arr.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(configs: Int) {
        // Bitwise OR, so flags only build up; for example 0x1 then 0x4 gives 0x5.
        config = config or configs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=${xmlParser}, config=${config})"
    }
}
