/*
 * Turns deserialization error reports into IllegalStateExceptions. An incomplete class hierarchy
 * or a visibility that cannot be inferred then stops deserialization instead of being recorded.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

object ThrowingErrorReporter : ErrorReporter {

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedClasses: List<String>) {
        // The message names the class and lists every unresolved class name.
        throw IllegalStateException("Incomplete hierarchy for class " + descriptor.name + ", unresolved classes " + unresolvedClasses)
    }

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for " + descriptor)
    }
}
