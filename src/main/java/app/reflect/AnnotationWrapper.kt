/*
 * Wraps a Java annotation so it can act as a descriptor source element.
 */
package app.reflect

import java.lang.annotation.Annotation
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as S_2

class AnnotationWrapper(val annotation: Annotation) : S_2
