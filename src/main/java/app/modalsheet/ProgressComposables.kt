package app.modalsheet

import S.N0_2

object ProgressComposables {
    /**
     * Composable lambda that shows a progress indicator, skipping work when inputs are unchanged.
     */
    val progressIndicatorComposable: e0.a_2 =
        e0.a_2(801207815, false, { composer: W.j_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.x()
            } else {
                N0_2.b(0.0f, 0, 7, 0L, composer, null)
            }
        })
}
