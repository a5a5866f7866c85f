/*
 * A simple multicast event where handlers are added with +=, removed with -=, and invoking it
 * calls each handler in the order added.
 */
package com.elbebex.travelpriceconverter4.Core

class Event<T> {
    private val handlers = ArrayList<(Event<T>, T) -> Unit>()
    operator fun plusAssign(handler: (Event<T>, T) -> Unit) {
        this.handlers.add(handler)
    }

    operator fun minusAssign(handler: (Event<T>, T) -> Unit) {
        this.handlers.remove(handler)
    }

    /**
     * Each handler receives this event as well as the value, so a handler can remove itself with
     * -= from inside the call.
     */
    operator fun invoke(value: T) = handlers.forEach { it(this, value) }
}
