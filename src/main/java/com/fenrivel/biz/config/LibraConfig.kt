package com.fenrivel.biz.config

import app.settings.ssconfig.SsConfigManager

/**
 * A/B values ("libra") by key, read through SsConfigManager with the caller's default.
 */
object LibraConfig {
    /** Whether the A/B values have arrived from the server. */
    @JvmStatic
    val libraReady: Boolean
        get() = SsConfigManager.isAbReady

    @JvmStatic
    fun <T> getABValue(key: String, defaultValue: T): T = SsConfigManager.getValue(key, defaultValue)
}
