package B9

import kotlin.coroutines.CoroutineContext

typealias f_2 = CoroutineContext.Element
