package com.fenrivel.novel.feature.audio.global

import io.reactivex.functions.Consumer

/**
 * Discards the Unit result, for subscriptions where the emission carries nothing.
 */
object IgnoreResultConsumer: Consumer<Unit> {
    override fun accept(t: Unit) {
        // The result is ignored.
    }
}
