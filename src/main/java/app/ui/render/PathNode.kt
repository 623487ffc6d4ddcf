/*
 * Immutable description of one vector path, holding its path data, fill and stroke styling and
 * trim range as a VectorNode subclass. Equality and hashing cover every constructor field, so two
 * nodes built from the same values compare equal and hash alike.
 */
package app.ui.render

import androidx.compose.ui.graphics.Brush

class PathNode(
    val name: String,
    val children: List<*>,
    val pathFillType: Int,
    val fillBrush: Brush?,
    val fillAlpha: Float,
    val strokeBrush: Brush?,
    val strokeAlpha: Float,
    val strokeWidth: Float,
    val strokeCap: Int,
    val strokeJoin: Int,
    val strokeMiterLimit: Float,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float
) : VectorNode() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means a subclass instance never equals a
        // plain PathNode.
        if (other == null || javaClass != other.javaClass) return false
        other as PathNode
        if (name != other.name) return false
        if (fillBrush != other.fillBrush) return false
        if (fillAlpha != other.fillAlpha) return false
        if (strokeBrush != other.strokeBrush) return false
        if (strokeAlpha != other.strokeAlpha) return false
        if (strokeWidth != other.strokeWidth) return false
        if (strokeCap != other.strokeCap) return false
        if (strokeJoin != other.strokeJoin) return false
        if (strokeMiterLimit != other.strokeMiterLimit) return false
        if (trimPathStart != other.trimPathStart) return false
        if (trimPathEnd != other.trimPathEnd) return false
        if (trimPathOffset != other.trimPathOffset) return false
        if (pathFillType != other.pathFillType) return false
        // children is compared with List equality, element by element in order.
        if (children != other.children) return false
        return true
    }

    /**
     * Folds each field in a fixed order with a multiplier of 31, and a null brush contributes 0;
     * for two fields hashing to 2 and 3, the fold gives 31*2+3 = 65.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + (fillBrush?.hashCode() ?: 0)
        result = 31 * result + fillAlpha.hashCode()
        result = 31 * result + (strokeBrush?.hashCode() ?: 0)
        result = 31 * result + strokeAlpha.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + strokeCap.hashCode()
        result = 31 * result + strokeJoin.hashCode()
        result = 31 * result + strokeMiterLimit.hashCode()
        result = 31 * result + trimPathStart.hashCode()
        result = 31 * result + trimPathEnd.hashCode()
        result = 31 * result + trimPathOffset.hashCode()
        result = 31 * result + pathFillType.hashCode()
        return result
    }
}
