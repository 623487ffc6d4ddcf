/*
 * Passes a value to onValid only when its length is at most maxLength. With a limit of 4, "1234"
 * passes and "12345" is dropped.
 */
package registration.validate

internal class MaxLengthFilter(
    private val maxLength: Int,
    private val onValid: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= maxLength) onValid(value)
    }
}
