/*
 * Maps a selected option index to the premise type string kept in premiseType.
 */
package app.moving

import app.account.ObservableViewModel
import app.render.MiscUtils

class PremiseTypeViewModel : ObservableViewModel() {

    @JvmField var premiseType: String = "BUYING OR OWNS"

    /**
     * The callback ignores its argument and reads the property back: index 1 gives "RENTING",
     * while 0 or 2 gives "BUYING OR OWNS".
     */
    var usePremiseTypeIndex: Int by MiscUtils.createDescriptor(this, { _: Int ->
        premiseType = if (usePremiseTypeIndex == 1) {
            "RENTING"
        } else {
            "BUYING OR OWNS"
        }
    }, 0, intArrayOf(986))
}
