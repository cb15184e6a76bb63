package com.common.kit.ext.ui

import app.attribution.UgStateProvider

/**
 * The age gate is done and the splash moves on: the cold-start flow asks for the cold-start info
 * (its fallback request, which runs after the configured delay and only if no info came in).
 */
fun notifyAgeGateDone(coldBootManager: UgStateProvider) {
    coldBootManager.startElberiaFallback(false)
}
