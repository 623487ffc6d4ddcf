/*
 * Turns a vector description into a remembered, density-aware PainterHolder for Compose.
 * createPainter converts the default size to pixels, resolves the viewport size, builds an
 * optional tint filter and fills the holder's state. appendChildren copies the node tree into
 * builder objects depth-first.
 */
package app.ui.render

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.platform.LocalDensity
import p0.ApplicantDetailBindingBase
import p0.BlendModeHelper

/**
 * Создает и запоминает [PainterHolder] для параметров вектора с учетом текущей плотности экрана.
 *
 * @param d параметры вектора
 */
@Composable
fun createPainter(d: PainterParams): PainterHolder {

    // Density is part of the memo key, so a density change rebuilds the painter, while a change to
    // any other PainterParams field under the same genId reuses the cached holder.
    val density = LocalDensity.current
    // ключ запоминания: genId и плотность, упакованные в одно значение Long
    val key = (d.genId.toFloat().toRawBits().toLong() shl 32) or
        (density.density.toRawBits().toLong() and 0xFFFFFFFFL)
    // genId's float bits fill the high 32 bits and density's the low 32, masked so sign extension
    // cannot spill into the high half; genId 1 at density 2.0 gives 0x3F800000_40000000.
    return remember(key) {
        val parent = GroupBuilder()
        appendChildren(parent, d.root)
        // For example, a 24.dp default width at density 2.0 gives 48 px.
        val intrinsicSize =
            with(density) { Size(d.defaultWidth.toPx(), d.defaultHeight.toPx()) }
        // A NaN viewport counts as unset, so the pixel size is used instead; otherwise the
        // viewport value is used.
        val intrinsicWidth =
            if (d.viewportWidth.isNaN()) {
                intrinsicSize.width
            } else {
                d.viewportWidth
            }
        val intrinsicHeight =
            if (d.viewportHeight.isNaN()) {
                intrinsicSize.height
            } else {
                d.viewportHeight
            }

        var tintFilterHolder: ApplicantDetailBindingBase? = null

        // 16L означает, что цвет tint не задан
        if (d.tintColor != 16L) {
            // Android Q and later go through the blend-mode helper; older versions map the blend
            // mode onto a PorterDuff mode.
            val colorFilter =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    BlendModeHelper.createColorFilter(d.tintColor, d.tintBlendMode)
                } else {
                    PorterDuffColorFilter(
                        d.tintColor.toArgb(),
                        d.tintBlendMode.toPorterDuffMode()
                    )
                }
            tintFilterHolder = ApplicantDetailBindingBase(d.tintColor, d.tintBlendMode, colorFilter)
        }

        // The container size stays in pixels while the vector params get the viewport-resolved
        // size, so the two can differ.
        PainterHolder(parent).apply {
            containerSize.value = intrinsicSize
            autoMirror.value = d.autoMirror
            vectorParams.apply {
                this.intrinsicSize = Size(intrinsicWidth, intrinsicHeight)
                this.tintFilterHolder = tintFilterHolder
                this.autoMirror = d.name
            }
        }
    }
}

/**
 * Рекурсивно создает узлы для дочерних элементов группы [g] и добавляет их в [parent].
 *
 * Обрабатываются только пути ([PathNode]) и группы ([GroupNode]).
 */
fun appendChildren(parent: GroupBuilder, g: GroupNode) {
    val children = g.children

    // Each child is inserted at its own index in the source list, and a group is filled
    // recursively before it is attached to parent.
    children.forEachIndexed { index, child ->
        when (child) {
            is PathNode -> {
                val node = createPathNodeBuilder(child)
                parent.insertAt(index, node)
            }
            is GroupNode -> {
                val node = createGroupNodeBuilder(child)
                appendChildren(node, child)
                parent.insertAt(index, node)
            }
        }
    }
}

/**
 * Copies a group's transform and clip but not its children; appendChildren adds those.
 */
private fun createGroupNodeBuilder(child: GroupNode): GroupBuilder {
    return GroupBuilder().apply {
        this.name = child.name
        this.rotation = child.rotation
        this.scaleX = child.scaleX
        this.scaleY = child.scaleY
        this.translationX = child.translationX
        this.translationY = child.translationY
        this.pivotX = child.pivotX
        this.pivotY = child.pivotY
        this.clipPathData = child.clipPathData
    }
}

private fun createPathNodeBuilder(child: PathNode): PathBuilder {
    return PathBuilder().apply {
        pathData = child.children
        pathFillType = child.pathFillType
        brush = child.fillBrush
        alpha = child.fillAlpha
        strokeBrush = child.strokeBrush
        strokeAlpha = child.strokeAlpha
        strokeLineWidth = child.strokeWidth
        strokeLineCap = child.strokeCap
        strokeLineJoin = child.strokeJoin
        this.strokeLineMiter = child.strokeMiterLimit
        trimPathStart = child.trimPathStart
        trimPathEnd = child.trimPathEnd
        trimPathOffset = child.trimPathOffset
    }
}
