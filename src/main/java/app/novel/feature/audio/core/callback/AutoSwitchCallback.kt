package app.novel.feature.audio.core.callback

/** The Kotlin callers' name for the global player's switch callback. */
typealias AutoSwitchCallback = app.audio.callback.AutoSwitchCallback
