package app.reflect

import Da.q_2
import Ja.e_2
import Ka.b_2
import Ya.d_2
import app.render.MiscUtils

class ClassLoaderFinder(val classLoader: ClassLoader) : q_2 {
    val packageMapper = d_2()

    /**
     * Returns null, never throws, when the class cannot be loaded or wrapped.
     */
    override fun a(classId: b_2, jvmMetadataVersion: e_2): q_2.a_2.b_2? {
        // Nested classes are separated by '$' in binary class names
        val relativeName = classId.h().b().replace('.', '$')
        // Example: prefix a.b with relative name Outer.Inner gives a.b.Outer$Inner.
        val className = if (!classId.g().d()) "${classId.g()}.$relativeName" else relativeName
        val loadedClass = MiscUtils.loadClassOrNull(classLoader, className)
        if (loadedClass != null) {
            val kotlinClass = LoadedKotlinClass.create(loadedClass)
            if (kotlinClass != null) {
                return q_2.a_2.b_2(kotlinClass)
            }
        }
        return null
    }
}
