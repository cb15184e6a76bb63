package app.novel.feature.device

import app.settings.ssconfig.getDeviceScore

/** The device's overall performance score from the "device_config" setting (read on each use). */
val deviceScore: Float
    get() = getDeviceScore()
