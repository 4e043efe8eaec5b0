package X9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias c0_2 = Job

object u_2 {
    val L = Job
}

/** A job's link to its parent. */
class n_2(val parent: Job?)

object j0_2 {
    object L {
        @OptIn(ExperimentalCoroutinesApi::class)
        fun get(job: Job) = job.parent?.let(::n_2)
    }
}

object z_2 {
    @JvmStatic
    fun v(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
