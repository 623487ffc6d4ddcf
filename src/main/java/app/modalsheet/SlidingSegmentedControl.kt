package app.modalsheet

import S.C3_2
import S.Y0_2
import W.s1_2
import androidx.compose.foundation.BorderModifierNodeElement
import p0.N0_2
import p0.U0_2
import style.AppColors
import style.TextStyles
import theme.AppTheme

/**
 * Segmented control whose indicator slides to the selected index; segments come from the content
 * registry.
 */
fun SlidingSegmentedControl(
    selectedIndex: Int,
    modifier: i0.h_2,
    onSegmentClick: (Int) -> Unit,
    animationDurationMs: Int,
    selectedStyle: Q0.H_2?,
    unselectedStyle: Q0.H_2?,
    content: ItemRegistry.() -> Unit,
    composer: W.j_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.q(-1058468501)
    var dirty = changed
    // Parameter stability is computed only when the caller did not supply it in changed.
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.h(selectedIndex)) 4 else 2) or changed
    }
    // Bit 2 of defaults means the caller omitted modifier, so the empty modifier is used.
    val modifierDefaulted = (defaults and 2) != 0
    var currentModifier = modifier
    if (modifierDefaulted) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.J(modifier)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.l(onSegmentClick)) 256 else 128)
    }
    // The duration and style slots are always marked as defaulted here.
    dirty = dirty or 0x36c00
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.l(content)) 1048576 else 524288)
    }
    var duration = animationDurationMs
    val selectedUsed: Q0.H_2?
    val unselectedUsed: Q0.H_2?
    if ((dirty and 0x2db6db) != 599186 || !composerImpl.t()) {
        val emptyModifier = i0.h_2.a_2.a
        if (modifierDefaulted) {
            currentModifier = emptyModifier
        }
        selectedUsed = TextStyles.segmentSelected
        unselectedUsed = TextStyles.segmentUnselected
        val itemScope = ItemRegistryImpl().apply(content)
        val items = itemScope.items
        // Clamps into range, e.g. index 5 with 3 items gives 2; with no items coerceIn throws
        // because the range is empty.
        val target = selectedIndex.coerceIn(0, items.size - 1)
        val saver = SegmentedControlState.saver
        val empty = W.j_2.a_2.a

        composerImpl.K(-832774530)
        // A new initializer is needed when the clamped target changes.
        val invalidInitializer = ((dirty and 0x1c00) == 2048) or composerImpl.h(target)
        var initializer = composerImpl.f()
        if (invalidInitializer || initializer === empty) {
            // The state starts at the target index with an animation duration of 200.
            initializer = { G3.g_2.e(SegmentedControlState(target, 200), s1_2.a) }
            composerImpl.D(initializer)
        }
        composerImpl.T(false)
        // Saved state goes through the saver, so position survives a saved-instance restore.
        val selectedIndexState = Y6.N_2.j(
            arrayOf<Any>(),
            L2.b_2(f0.d_2(saver), f0.e_2(saver)),
            null,
            initializer as () -> Any?,
            composerImpl,
            0,
            0
        ) as W.n0_2<SegmentedControlState>

        // Animate the indicator whenever the target index changes
        composerImpl.K(-832766863)
        // The effect is rebuilt when the state object or target changes, and it is relaunched
        // under the target key.
        val invalidEffect = composerImpl.J(selectedIndexState) or composerImpl.h(target)
        var effect = composerImpl.f()
        if (invalidEffect || effect === empty) {
            val animateToTarget: suspend ob.B_2.() -> Unit = {
                selectedIndexState.value.animateTo(target)
            }
            effect = animateToTarget
            composerImpl.D(effect)
        }
        composerImpl.T(false)
        W.Q_2.d(effect as suspend ob.B_2.() -> Unit, composerImpl, target)

        val shape = J.f_2.a
        val borderWidth = 1f
        val containerModifier = androidx.compose.foundation.a_2.a(
            J3.g_2.b(currentModifier, shape)
                .d(BorderModifierNodeElement(borderWidth, U0_2(AppColors.border), shape)),
            (composerImpl.z(S.w0_2.a_5) as S.v0_2).r,
            N0_2.a
        )
        val measurePolicy = object : F0.I_2 {
            override fun j(constraints: Long, measureScope: F0.L_2, measurables: List<F0.H_2>): F0.J_2 {
                // Every segment gets an equal share of the maximum width
                val segmentWidth = c1.a_2.h(constraints) / maxOf(items.size, 1)
                // Find the maximum height among all children
                val maxHeight = measurables.maxOf { it.j0(segmentWidth) }
                if (segmentWidth < 0 || maxHeight < 0) {
                    Eb.s_2.h("width(" + segmentWidth + ") and height(" + maxHeight + ") must be >= 0")
                    throw NullPointerException()
                }
                // All children, indicator included, get a fixed size of one segment width by the
                // tallest height.
                val childConstraints = A.w_2.k(segmentWidth, segmentWidth, maxHeight, maxHeight)
                // The indicator is the child tagged with layout id -1
                val indicatorPlaceable = measurables
                    .first { androidx.compose.ui.layout.a_2.a(it) == -1 }
                    .L(childConstraints)
                val segmentPlaceables = measurables
                    .filter { androidx.compose.ui.layout.a_2.a(it) != -1 }
                    .map { it.L(childConstraints) }
                // Place Indicator and Segment Tabs
                return measureScope.m1(
                    c1.a_2.h(constraints),
                    maxHeight,
                    emptyMap(),
                    SegmentPlacementBlock(indicatorPlaceable, segmentWidth, segmentPlaceables, selectedIndexState)
                )
            }
        }
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.P()
        val materializedModifier = i0.g_2.c(composerImpl, containerModifier)
        val factory = H0.g_2.a_2.b_4
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.v(factory)
        } else {
            composerImpl.B()
        }
        A.E0_2.g(H0.g_2.a_2.f, composerImpl, measurePolicy)
        A.E0_2.g(H0.g_2.a_2.e_4, composerImpl, localMap)
        val setCompositeKeyHash = H0.g_2.a_2.g
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            X7.f_2.c(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        A.E0_2.g(H0.g_2.a_2.d_4, composerImpl, materializedModifier)

        composerImpl.K(2056655170)
        items.forEachIndexed { index, item ->
            // Blend between the two styles by the indicator's distance from this segment
            val animatedPosition = (selectedIndexState.value.animatable.d() as Number).toFloat()
            val textStyle = H.j_2.c(
                selectedUsed,
                unselectedUsed,
                Math.abs(animatedPosition - index).coerceAtMost(1.0f)
            )
            // Segments are tagged with their index; only -1 is kept for the indicator.
            val idModifier = androidx.compose.ui.layout.a_2.b(emptyModifier, index)
            val mediumSpacing = AppTheme.spacing(composerImpl).medium
            val paddedModifier = androidx.compose.foundation.layout.e_2.f(
                idModifier,
                AppTheme.spacing(composerImpl).small,
                mediumSpacing
            )
            val interactionSource = D.m()
            composerImpl.K(548212331)
            // The click lambda is rebuilt when the item, the callback or the index changes.
            val invalidClick = composerImpl.J(item) or ((dirty and 0x380) == 256) or composerImpl.h(index)
            var onClick = composerImpl.f()
            if (invalidClick || onClick === empty) {
                onClick = { onSegmentClick(index) }
                composerImpl.D(onClick)
            }
            composerImpl.T(false)
            val segmentModifier = androidx.compose.foundation.b_2.b(
                paddedModifier,
                interactionSource,
                null,
                true,
                null,
                onClick as () -> Unit,
                24
            )
            val boxPolicy = E.i_2.e(i0.b_2.a_2.e, false)
            val segmentHash = composerImpl.P
            val segmentLocalMap = composerImpl.P()
            val materializedSegment = i0.g_2.c(composerImpl, segmentModifier)
            val segmentFactory = H0.g_2.a_2.b_4
            composerImpl.s()
            if (composerImpl.O) {
                composerImpl.v(segmentFactory)
            } else {
                composerImpl.B()
            }
            A.E0_2.g(H0.g_2.a_2.f, composerImpl, boxPolicy)
            A.E0_2.g(H0.g_2.a_2.e_4, composerImpl, segmentLocalMap)
            val setSegmentHash = H0.g_2.a_2.g
            if (composerImpl.O || composerImpl.f() != segmentHash) {
                X7.f_2.c(segmentHash, composerImpl, segmentHash, setSegmentHash)
            }
            A.E0_2.g(H0.g_2.a_2.d_4, composerImpl, materializedSegment)
            C3_2.a(
                Q0.H_2.a(textStyle, Y0_2.a(composerImpl).f, 0L, null, null, 0L, 3, 0L, null, null, 16744446),
                e0.b_2.b(163326071, { tabComposer: W.j_2, tabChanged: Int ->
                    if ((tabChanged and 0xb) == 2 && tabComposer.t()) {
                        tabComposer.x()
                    } else {
                        item.content.invoke(StubImpl, tabComposer, 6)
                    }
                }, composerImpl),
                composerImpl,
                48
            )
            // Ends the box node that was opened for this segment.
            composerImpl.T(true)
        }
        composerImpl.T(false)

        // Sliding indicator, drawn behind the segments
        val indicatorId = androidx.compose.ui.layout.a_2.b(emptyModifier, -1)
        // The indicator colour comes from the current colour scheme.
        val indicatorColor = (composerImpl.z(S.w0_2.a_5) as S.v0_2).p
        val indicatorShape = J.f_2.a
        val indicatorBackground = androidx.compose.foundation.a_2.a(indicatorId, indicatorColor, indicatorShape)
        E.i_2.a(
            indicatorBackground.d(BorderModifierNodeElement(borderWidth, U0_2(AppColors.border), indicatorShape)),
            composerImpl,
            0
        )
        composerImpl.T(true)
        // The restart lambda reports the duration the state was built with.
        duration = 200
    } else {
        composerImpl.x()
        // In the skipped branch the previous styles are kept for the restart lambda.
        selectedUsed = selectedStyle
        unselectedUsed = unselectedStyle
    }
    // Registers a restart with the same inputs; changed or 1 forces recomposition of this scope.
    val scope = composerImpl.V()
    if (scope != null) {
        val restartModifier = currentModifier
        val restartDuration = duration
        scope.d = { restartComposer: W.j_2, _: Int ->
            SlidingSegmentedControl(
                selectedIndex,
                restartModifier,
                onSegmentClick,
                restartDuration,
                selectedUsed,
                unselectedUsed,
                content,
                restartComposer,
                Eb.p_2.h(changed or 1),
                defaults
            )
        }
    }
}
