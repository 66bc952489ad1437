/*
 * Counts down once per second on the Default dispatcher and delivers each tick and the final
 * callback on Main, through a Job launched in the given scope, which is GlobalScope by default.
 */
@file:JvmName("CountDownTimerExKt")

package app.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

@JvmOverloads
fun startCountDown(
    totalTime: Int,
    onTick: (t: Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope = GlobalScope,
): Job {
    // For totalTime 3 the ticks are 3, 2, 1, 0 with a delay after each, so onFinish fires about 4
    // seconds in; a negative value finishes at once.
    return flow<Int> {
            (totalTime downTo 0).forEach {
                emit(it)
                delay(1000L)
            }
        }.flowOn(Dispatchers.Default)
            .onCompletion { onFinish.invoke() }
            .onEach { onTick.invoke(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)

}
