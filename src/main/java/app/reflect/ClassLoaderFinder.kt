/*
 * Finds Kotlin classes for the reflection deserializer by loading them through a given
 * ClassLoader. A class that loads is wrapped via LoadedKotlinClass.create and returned as a
 * KotlinClass result.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder as q_2
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion as e_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader as d_2
import app.render.MiscUtils

class ClassLoaderFinder(val classLoader: ClassLoader) : q_2 {
    val packageMapper = d_2()

    override fun findKotlinClassOrContent(classId: b_2, jvmMetadataVersion: e_2): q_2.Result.KotlinClass? {
        // Nested classes are separated by '$' in binary class names
        val relativeName = classId.relativeClassName.asString().replace('.', '$')
        // Root-package classes get no prefix; e.g. package a.b with relative name Outer.Inner
        // gives a.b.Outer$Inner.
        val className = if (!classId.packageFqName.isRoot) "${classId.packageFqName}.$relativeName" else relativeName
        val loadedClass = MiscUtils.loadClassOrNull(classLoader, className)
        if (loadedClass != null) {
            val kotlinClass = LoadedKotlinClass.create(loadedClass)
            // A null from LoadedKotlinClass.create, like a class that fails to load, makes the
            // lookup return null.
            if (kotlinClass != null) {
                return q_2.Result.KotlinClass(kotlinClass)
            }
        }
        return null
    }
}
