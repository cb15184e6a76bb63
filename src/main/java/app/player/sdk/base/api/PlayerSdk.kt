package app.player.sdk.base.api

import player.sdk.config.PlayerConfig
import player.sdk.config.PlayerSettings

/**
 * The audio player SDK as its users see it: the configuration set at launch.
 */
object PlayerSdk {
    val config: PlayerConfig?
        get() = PlayerSettings.appConfig
}
