/*
 * Each call creates a new PhoneCallListener bound to the given GlobalPlayManager.
 */
package com.fenrivel.novel.feature.audio.global

import app.audio.livecatalog.PhoneCallListener

class ControllerFactory(private val manager: GlobalPlayManager) : () -> PhoneCallListener {

    override fun invoke(): PhoneCallListener {
        return PhoneCallListener(manager)
    }
}
