package app.guest

import kotlin.jvm.functions.Function2
import A.E0_2
import S.W0_2
import S.C3_2

/**
 * Composable lambdas used by the guest screen.
 */
object GuestComposables {

    /**
     * The integer is this lambda's fixed group key; keep it unchanged and distinct from the other
     * two keys in this object.
     */
    val noOpLambda: e0.a_2 =
        e0.a_2(-1292772950, false, GuestNoOpComposable)

    object GuestNoOpComposable : Function2<W.j_2, Int, Unit> {
        override fun invoke(composer: W.j_2, changed: Int) {
            // Skips the body only when the changed bits mark every input unchanged and the
            // composer allows skipping; otherwise the body runs.
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.x()
            }
        }
    }

    val errorLambda: e0.a_2 =
        e0.a_2(-756097591, false, GuestErrorComposable)

    object GuestErrorComposable : Function2<W.j_2, Int, Unit> {
        override fun invoke(composer: W.j_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.x()
            } else {
                // The description string is a fixed literal, not a looked-up resource, so it is
                // not localized.
                val localizedDescription = "Localized description"
                val alloyIllustration = P.a_2.a()
                // The final argument 48 carries the changed bits for these arguments; change it if
                // the argument list changes.
                W0_2.b(alloyIllustration, localizedDescription, null, 0L, composer, 48)
            }
        }
    }

    val contentLambda: e0.a_2 =
        e0.a_2(2108784341, false, GuestContentComposable)

    object GuestContentComposable : Function2<W.j_2, Int, Unit> {
        override fun invoke(composer: W.j_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.x()
            } else {
                val horizontalPadding = E.d_2.a
                val defaultSpacing = h6.a_2.c(composer).c
                val spacingDp = E.d_2.g(defaultSpacing)
                val spacingAlignment = i0.b_2.a_2.m
                val settingsZone = i0.h_2.a_2.a
                val spacerModifier = E.p_2.a(spacingDp, spacingAlignment, composer, 0)
                val defaultTag = composer.E()
                val settingsTestTag = composer.A()

                val modifierKey = composer
                val ftaModifier = i0.g_2.c(modifierKey, settingsZone)

                val layoutType = H0.g_2.a_2.b_4

                // A null result here always throws, so the code below may assume a non-null value.
                val hasError = composer.u()
                if (hasError == null) {
                    Fb.c_2.c()
                    throw NullPointerException()
                }
                composer.s()

                // When inserting, the layout node is created from the layout type; otherwise the
                // existing node is reused before its properties are set.
                val shouldUpdate = composer.n()
                if (shouldUpdate) {
                    composer.v(layoutType)
                } else {
                    composer.B()
                }
                // The spacer modifier and test tag are set on the node before the key hash, and
                // the zone modifier after it.
                E0_2.g(H0.g_2.a_2.f, composer, spacerModifier)
                E0_2.g(H0.g_2.a_2.e_4, composer, settingsTestTag)

                val setModifier = H0.g_2.a_2.g
                // Only store the key hash when inserting or when it changed
                if (composer.n() || composer.f() != defaultTag) {
                    v0.k_2.b(defaultTag, composer, defaultTag, setModifier)
                }

                E0_2.g(H0.g_2.a_2.d_4, composer, ftaModifier)

                val backupText = H0.r_2.f(2132019414, composer)
                // 65530 is the default bitmask for this call; it must match which of the trailing
                // arguments are passed as defaults.
                C3_2.b(backupText, null, H5.b_2.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, H5.m.e, composer, 0, 0, 65530)

                val streamingText = H0.r_2.f(2132019413, composer)
                C3_2.b(streamingText, null, H5.h_2.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, H5.m.m, composer, 0, 0, 65530)

                // Closes the node opened by the s() call above; every s() here needs exactly one
                // matching I().
                composer.I()
            }
        }
    }
}
