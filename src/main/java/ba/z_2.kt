package ba

import kotlin.coroutines.CoroutineContext

/** A flow collector and the context that it collects in. */
class z_2(val L: CoroutineContext)
