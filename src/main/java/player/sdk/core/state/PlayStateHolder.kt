/*
 * Keeps one media session for the audio player. The session is made lazily on the first play event
 * once application and mediaSession are set. playListener maps each player status to a playback
 * state and pushes it with a fixed set of actions.
 */
package player.sdk.core.state

import android.app.Application
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.play.manager.player.Player
import app.player.sdk.base.api.notification.IAudioNotification
import player.component.mediasession.MediaSessionProvider
import player.intercept.PlayEventListener

/**
 * The media session of the audio player: headset and lock-screen buttons reach the app's
 * MediaSessionProvider callback through it, and it shows the play state to the system.
 */
object PlayStateHolder {
    @JvmField
    var application: Application? = null

    @JvmField
    var mediaSession: MediaSessionProvider? = null

    @JvmField
    var playError: IAudioNotification? = null

    /**
     * Cached once made; it stays null while application or mediaSession is unset, so a later event
     * tries the creation again.
     */
    private var session: MediaSessionCompat? = null

    private fun session(): MediaSessionCompat? {
        session?.let { return it }
        val app = application ?: return null
        val provider = mediaSession ?: return null
        // A non-null handler from the provider means this holder makes no session and drops the
        // update; nothing is cached in that case, so the check runs again on every update.
        if (provider.createSessionHandler(app) != null) return null
        return MediaSessionCompat(app, "AudioPlayer").also {
            it.setCallback(provider.callback)
            session = it
        }
    }

    private fun update(state: Int) {
        val s = session() ?: return
        val actions = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SEEK_TO
        s.setPlaybackState(
            PlaybackStateCompat.Builder().setActions(actions)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f).build()
        )
        // Active only while playing or paused; the buffering and stopped states leave the session
        // inactive.
        s.isActive = state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED
    }

    @JvmField
    val playListener: PlayEventListener = object : PlayEventListener() {
        override fun onStatusChanged(playInfo: Player?, playerPlayState: Int) {
            when (playerPlayState) {
                // 103 shows as playing and 102 as buffering; every other status shows as paused.
                103 -> update(PlaybackStateCompat.STATE_PLAYING)
                102 -> update(PlaybackStateCompat.STATE_BUFFERING)
                else -> update(PlaybackStateCompat.STATE_PAUSED)
            }
        }

        override fun onPlayStopped() {
            update(PlaybackStateCompat.STATE_STOPPED)
        }
    }
}
