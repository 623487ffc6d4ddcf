/*
 * Holds standalone helpers: ASCII-only case changes, primitive and boxed class mapping, conversion
 * of a Retrofit Response into an UploadResult, a reflective search for a class's kotlinx
 * serializer, delivery of an unhandled coroutine exception, two Compose clipping modifiers and a
 * segment search in an Okio SegmentedByteString. The file-level suppressions let it use internal
 * declarations such as platformExceptionHandlers. lookupSerializer tries findSerializerMethod and
 * getObjectInstanceSerializer in a fixed order and returns the first hit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package networkstack

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.platformExceptionHandlers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.NamedCompanion
import okio.SegmentedByteString
import common.UploadResult
import retrofit2.Response
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier as JavaModifier

private const val SERIALIZER_FACTORY_METHOD = "serializer"

/**
 * Only A to Z change, so the result does not depend on locale and non-ASCII letters stay as they
 * are: "ÀBc" becomes "Àbc".
 */
internal fun String.asciiLowercase() = buildString {
    for (i in 0 until this@asciiLowercase.length) {
        val c = this@asciiLowercase[i]
        append(if (c in 'A'..'Z') c.lowercaseChar() else c)
    }
}

internal fun intsEqual(first: Int, second: Int): Boolean = first == second

internal fun Annotation.annotationKClass() = this.annotationClass.java.kotlin
internal fun KClass<*>.javaClassOf() = java
/**
 * Boxed class for a primitive, e.g. Int::class (primitive int) gives java.lang.Integer; a class
 * that is not primitive comes back unchanged.
 */
internal fun KClass<*>.wrapperJavaClass() =
    if (!java.isPrimitive) {
        java
    } else {
        when (java.name) {
            "int" -> Int::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "void" -> Void::class.javaObjectType
            else -> java
        }
    }

internal fun KClass<*>.primitiveJavaClass(): Class<*>? {
    if (java.isPrimitive) {
        return java
    }

    return when (java.name) {
        "java.lang.Integer" -> Int::class.javaPrimitiveType
        "java.lang.Double" -> Double::class.javaPrimitiveType
        "java.lang.Float" -> Float::class.javaPrimitiveType
        "java.lang.Long" -> Long::class.javaPrimitiveType
        "java.lang.Short" -> Short::class.javaPrimitiveType
        "java.lang.Byte" -> Byte::class.javaPrimitiveType
        "java.lang.Character" -> Char::class.javaPrimitiveType
        "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
        "java.lang.Void" -> Void.TYPE
        else -> null
    }
}

internal fun Class<*>.kotlinClass() = kotlin

/**
 * Success means a code from 200 to 299; a 404 whose error body reads "not found" yields
 * UploadError(404, "not found"). A null body or error body makes !! throw, and string() reads the
 * error body to its end.
 */
fun Response<*>.toApiResult(): UploadResult {
    val rawResponse = this.raw()
    return if (rawResponse.isSuccessful) {
        UploadResult.UploadSuccess(this.body()!!)
    } else {
        val errorString = this.errorBody()!!.string()
        UploadResult.UploadError(rawResponse.code, errorString)
    }
}

internal fun findSerializerMethod(provider: Any, vararg args: KSerializer<*>): KSerializer<*>? {
    // One KSerializer parameter per argument, so two type-argument serializers select
    // serializer(KSerializer, KSerializer) and no arguments select serializer().
    val argClasses = Array(args.size) { KSerializer::class.java }
    return try {
        val method = provider.javaClass.getDeclaredMethod(SERIALIZER_FACTORY_METHOD, *argClasses)
        method.invoke(provider, *args) as? KSerializer<*>
    } catch (_: NoSuchMethodException) {
        null
    } catch (e: InvocationTargetException) {
        throw e.targetException?.let { InvocationTargetException(it, it.message ?: e.message) } ?: e
    }
}

internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Each handler is tried in turn; ExceptionSuccessfullyProcessed from one ends delivery at
    // once, while any other throw from a handler is reported to the thread and the loop continues.
    for (handler in platformExceptionHandlers) {
        try {
            handler.handleException(context, exception)
        } catch (_: ExceptionSuccessfullyProcessed) {
            return
        } catch (t: Throwable) {
            val current = Thread.currentThread()
            // A handler that rethrew the same exception has it reported unchanged; otherwise the
            // handler failure is wrapped, with the original attached as suppressed.
            val exc = if (exception === t) exception else {
                RuntimeException("Exception while trying to handle coroutine exception", t).also { it.addSuppressed(exception) }
            }
            current.uncaughtExceptionHandler.uncaughtException(current, exc)
        }
    }

    try {
        exception.addSuppressed(DiagnosticCoroutineContextException(context))
    } catch (t: Throwable) {
    }

    // Send the exception to the thread
    val current = Thread.currentThread()
    current.uncaughtExceptionHandler.uncaughtException(current, exception)
}

internal fun Modifier.resetGraphicsLayer(): Modifier {
    // With no shape given, graphicsLayer uses its default rectangle, so content is clipped to the
    // layout bounds.
    return this.graphicsLayer(
        clip = true
    )
}

internal fun Modifier.clipToShape(shape: Shape): Modifier{
    return this.graphicsLayer(
        shape = shape,
        clip = true
    )
}

/**
 * Only a leading a to z is uppercased: "abc" becomes "Abc", while "éclair" and "" are returned
 * unchanged.
 */
internal fun String.capitalize() =
        if (isEmpty()) this else (if (this[0] in 'a'..'z') this[0].uppercaseChar().toString() + substring(1) else this)


internal fun isUpperCaseAt(idx: Int, text: String): Boolean {
    val c = text[idx]
    return (c in 'A'..'Z')
}

// Tries, in order: enum, interface, companion, object instance, named companion and generated serializer lookups
internal fun KClass<*>.lookupSerializer(vararg args: KSerializer<*>): KSerializer<*>? {
    val jClass = javaClassOf()
    val typeArgs = args.copyOf()
    // Enums without @Serializable or @Polymorphic get a plain EnumSerializer named by
    // canonicalName; annotated enums fall through to their own serializer.
    if (jClass.isEnum && jClass.getAnnotation(Serializable::class.java) == null &&
        jClass.getAnnotation(Polymorphic::class.java) == null
    ) {
        @Suppress("UNCHECKED_CAST")
        return EnumSerializer(
            jClass.canonicalName,
            jClass.enumConstants as Array<out Enum<*>>
        )
    }

    if (jClass.isInterface) {
        val annotation = jClass.getAnnotation(Serializable::class.java)
        // An interface that names a custom serializer in @Serializable(with) skips this branch and
        // is searched like a class.
        if (annotation == null || annotation.with == PolymorphicSerializer::class) {
            return PolymorphicSerializer(jClass.kotlinClass())
        }
    }

    // Search for serializer defined on companion object declaration
    val companion = try {
        val f = jClass.getDeclaredField("Companion")
        f.isAccessible = true
        f[null]
    } catch (e: Throwable) {
        null
    }
    var serializer = if (companion == null) null else findSerializerMethod(companion, *typeArgs)
    if (serializer != null) return serializer

    serializer = jClass.getObjectInstanceSerializer()
    if (serializer != null) return serializer

    // A companion declared with a name is found by its NamedCompanion annotation and read from the
    // static field named after its class.
    val namedCompanionClass = jClass.declaredClasses.firstOrNull { it.getAnnotation(NamedCompanion::class.java) != null }
    val namedCompanion = if (namedCompanionClass == null) null else {
        try {
            val f = jClass.getDeclaredField(namedCompanionClass.simpleName)
            f.isAccessible = true
            f[null]
        } catch (t: Throwable) {
            null
        }
    }
    serializer = namedCompanion?.let { findSerializerMethod(it, *typeArgs) }
    if (serializer == null) {
        serializer = try {
            // Falls back to a nested class named $serializer and its static INSTANCE; if there is
            // no such class, or more than one, singleOrNull gives null.
            val serializerClass = jClass.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
            serializerClass?.getField("INSTANCE")?.get(null) as? KSerializer<*>
        } catch (e: NoSuchFieldException) {
            null
        }
    }
    if (serializer != null) return serializer

    // Last resort: PolymorphicSerializer only for @Polymorphic or @Serializable(with =
    // PolymorphicSerializer::class); any other class has no serializer.
    if (jClass.getAnnotation(Polymorphic::class.java) == null) {
        val annotation = jClass.getAnnotation(Serializable::class.java) ?: return null
        if (annotation.with != PolymorphicSerializer::class) return null
    }
    return PolymorphicSerializer(jClass.kotlinClass())
}

internal fun Class<*>.getObjectInstanceSerializer(): KSerializer<*>? {
    val jClass = this
    val canonicalName = jClass.canonicalName
    if (canonicalName == null || canonicalName.startsWith("java.") || canonicalName.startsWith("kotlin.")) {
        return null
    }
    val instance =
        jClass.declaredFields.singleOrNull { it.name == "INSTANCE" && it.type == jClass && JavaModifier.isStatic(it.modifiers) }
            ?: return null
    val instanceValue = instance.get(null)
    // jClass.methods covers public methods, inherited ones included; exactly one no-argument
    // serializer() returning KSerializer must exist, or the lookup gives null.
    val objectMethod = jClass.methods.singleOrNull {
        it.name == SERIALIZER_FACTORY_METHOD &&
                it.parameterTypes.isEmpty() &&
                KSerializer::class.java == it.returnType
    } ?: return null
    return objectMethod.invoke(instanceValue) as? KSerializer<*>
}

// Index of the segment that holds the given position
internal fun findSourceLine(g: SegmentedByteString, nInstruction: Int): Int {
    // The first segments.size directory entries hold each segment's end offset. With ends [3, 7,
    // 10], position 3 searches for 4, misses with insertion point 1 and maps to segment 1;
    // position 2 searches for 3, hits index 0 and maps to segment 0.
    val n = nInstruction + 1
    val idx = g.directory.binarySearch(n, 0, g.segments.size)
    return if (idx < 0) (-idx - 1) else idx
}
