package graphics

/**
 * A reusable float buffer: values holds the floats, size how many of them are in use.
 */
class ScratchBuffer(var size: Int) {
    var values: FloatArray = FloatArray(size)
}
