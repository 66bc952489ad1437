// Stand-in for Channel (com.github.liangjingkanji:Channel, not served here): an event bus over a
// shared flow. sendEvent hands the event to every receiveEvent whose owner is alive at that moment;
// each receiver runs on the main thread and stops when its owner is destroyed.
package com.drake.channel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ChannelEvent(val event: Any, val tag: String?)

@PublishedApi
internal val channelFlow = MutableSharedFlow<ChannelEvent>(extraBufferCapacity = 64)

/** Sends event, with an optional tag, to the receivers alive now. */
@JvmOverloads
fun sendEvent(event: Any, tag: String? = null) {
    channelFlow.tryEmit(ChannelEvent(event, tag))
}

/**
 * Runs block for each event of type T sent from now on (with one of tags, when any are given)
 * until the owner is destroyed.
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String? = emptyArray(),
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = receiveEvent(T::class.java, *tags, block = block)

fun <T> LifecycleOwner.receiveEvent(
    type: Class<T>,
    vararg tags: String?,
    block: suspend CoroutineScope.(event: T) -> Unit
): Job = lifecycleScope.launch(Dispatchers.Main.immediate) {
    channelFlow.collect {
        if (type.isInstance(it.event) && (tags.isEmpty() || it.tag in tags)) {
            block(type.cast(it.event))
        }
    }
}
