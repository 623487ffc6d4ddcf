package app.reflect

import Da.k_2
import Ka.b_2
import Ua.j_2
import java.util.concurrent.ConcurrentHashMap

class ModuleClassCache(val resolver: k_2, val classFinder: ClassLoaderFinder) {
    /**
     * Concurrent map, so lookups from several threads need no outside lock.
     */
    val cache = ConcurrentHashMap<b_2, j_2>()
}
