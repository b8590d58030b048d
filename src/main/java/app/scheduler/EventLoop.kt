/*
 * Provides a coroutine dispatcher base with its own ring-buffer queue of DispatchedTask items and
 * a use count that can trigger shutdown. enqueue adds at the tail, runNext takes and runs one task
 * from the head, and release drops one use and calls shutdown once the count is no longer positive
 * and shutdownWhenIdle is set.
 */
package app.scheduler

import com.google.android.gms.internal.ads.ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    var refCount = 0L
    var shutdownWhenIdle = false

    var queue: ArrayQueue<DispatchedTask<*>>? = null

    fun enqueue(task: DispatchedTask<*>) {
        val currentQueue = queue ?: run {
            val newQueue = ArrayQueue<DispatchedTask<*>>()
            queue = newQueue
            newQueue
        }
        val elements = currentQueue.elements as Array<Any?>
        val tail = currentQueue.tail
        elements[tail] = task
        // Index wraparound uses a mask, which relies on the capacity being a power of two;
        // doubling keeps it one.
        val nextTail = (elements.size - 1) and (tail + 1)
        currentQueue.tail = nextTail
        val head = currentQueue.head
        // a full ring buffer doubles its capacity and is unrolled to start at index 0
        if (nextTail == head) {
            // Example with capacity 4 and head 1: elements 1..3 go to grown 0..2 and element 0 to
            // grown 3, then head becomes 0 and tail 4.
            val length = elements.size
            val grown = arrayOfNulls<Any>(length shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = currentQueue.elements as Array<Any?>
            val currentHead = currentQueue.head
            current.copyInto(grown, current.size - currentHead, endIndex = currentHead)
            currentQueue.elements = grown
            currentQueue.head = 0
            currentQueue.tail = length
        }
    }

    fun runNext(): Boolean {
        val queue = queue
        // Returns false without running anything when the queue was never created or head equals
        // tail.
        val task = if (queue != null) {
            val head = queue.head
            if (head != queue.tail) {
                val elements = queue.elements as Array<Any?>?
                val element = elements!![head]
                elements[head] = null
                queue.head = (head + 1) and (elements.size - 1)
                if (element != null) element as DispatchedTask<*> else throw NullPointerException(
                    "null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue"
                )
            } else {
                null
            }
        } else {
            null
        }
        return if (task == null) {
            false
        } else {
            task.run()
            true
        }
    }

    fun release() {
        // each use is counted in the upper 32 bits
        val newCount = refCount - 4294967296L
        refCount = newCount
        // Example: a refCount of 1 shl 32 (one use) drops to 0 here, so shutdown runs if
        // shutdownWhenIdle is set; any positive remainder returns early.
        if (newCount > 0) return
        if (shutdownWhenIdle) {
            shutdown()
        }
    }

    open fun shutdown() {}
}
