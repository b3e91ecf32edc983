/*
 * Keeps one shared flow per string key, in one map for plain events that replay nothing and
 * another for sticky events that replay their last value. Senders get an Event through with or
 * withSticky (on and onSticky give the same) and call tryEmit; receivers call observe with a
 * lifecycle owner.
 */
package com.prirelin.tools

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * 基于 SharedFlow 的事件总线。普通事件只发给已在监听的观察者，粘性事件保留最后一个值，
 * 直到 consumeSticky 清除。
 */
object FlowBus {
    /**
     * Separate maps, so one key used plainly and as sticky names two unrelated events.
     */
    private val events = ConcurrentHashMap<String, Event<*>>()
    private val stickyEvents = ConcurrentHashMap<String, Event<*>>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> event(map: ConcurrentHashMap<String, Event<*>>, key: String, replay: Int): Event<T> =
        map.getOrPut(key) { Event<T>(replay) } as Event<T>

    fun <T> with(key: String): Event<T> = event(events, key, 0)

    fun <T> withSticky(key: String): Event<T> = event(stickyEvents, key, 1)

    fun <T> on(key: String): Event<T> = with(key)

    fun <T> onSticky(key: String): Event<T> = withSticky(key)

    @OptIn(ExperimentalCoroutinesApi::class)
    fun consumeSticky(key: String) {
        stickyEvents[key]?.flow?.resetReplayCache()
    }

    class Event<T>(replay: Int) {
        /**
         * DROP_OLDEST makes tryEmit never fail: a collector 64 values behind loses the oldest, and
         * a plain event with no collector is dropped.
         */
        internal val flow = MutableSharedFlow<T>(replay, 64, BufferOverflow.DROP_OLDEST)

        fun tryEmit(value: T): Boolean = flow.tryEmit(value)

        /**
         * Collects until owner is destroyed. A value that arrives while owner is below STARTED is
         * handed to block once owner is started again.
         */
        fun observe(owner: LifecycleOwner, block: (T) -> Unit) {
            owner.lifecycleScope.launch {
                // While withStarted waits for STARTED, collect is paused and later values wait in
                // the buffer.
                flow.collect { owner.withStarted { block(it) } }
            }
        }
    }
}
