/*
 * Turns a segmented-control index into a SelectValidationType event: 0 gives ACCT_SSN, and any
 * other index, such as 1, gives ACCT_ZIP.
 */
package registration.validate

class ValidationTypeHandler(
    val callback: ValidationEventHandler,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        callback.onEvent(
            ValidationEvent.SelectValidationType(
                if (index == 0) ValidationType.ACCT_SSN else ValidationType.ACCT_ZIP
            )
        )
    }
}
