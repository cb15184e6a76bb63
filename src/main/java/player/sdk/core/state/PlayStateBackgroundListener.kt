package player.sdk.core.state

import app.play.manager.PlayManager
import com.xs.fm.player.sdk.component.service.FMPlayService
import player.sdk.lifecycle.AppBackgroundNotifier

/**
 * When the app goes to the background while audio plays, the play service (with its notification)
 * keeps it playing.
 */
object PlayStateBackgroundListener : AppBackgroundNotifier.AppBackgroundListener {
    override fun onAppBackground() {
        if ((PlayManager.getInstance() as PlayManager).isPlaying()) {
            FMPlayService.startService()
        }
    }

    override fun onAppForeground() {
        FMPlayService.updateService()
    }
}
