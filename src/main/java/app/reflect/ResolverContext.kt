package app.reflect

import Xa.k_2

/**
 * Keeps the k_2 context and the class cache together for resolution.
 */
class ResolverContext(val context: k_2, val cache: ModuleClassCache)
