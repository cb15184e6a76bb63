/*
 * Re-syncs the playing item when privacy settings change. When foreground playback is allowed and
 * the audio SDK is playing or paused, the SDK's current list and item ids are passed to the audio
 * data manager. Every other argument is ignored, and a null or false foreground flag does nothing.
 */
package com.fenrivel.novel.feature.audio.global

import app.audio.manager.AudioDataManager
import app.audio.playback.AudioSdkManager
import app.user.api.PrivacyCallback

class PlaybackStateListener : PrivacyCallback {

    override fun onPrivacyChanged(
        isForegroundPlayable: Boolean?,
        isBackgroundPlayable: Boolean?,
        canShowNotification: Boolean?,
        isMobileNetworkPlayable: Boolean?,
        isAutoPlayNextAvailable: Boolean?,
        canUploadPersonalInfo: Boolean,
        isUploadPlayData: Boolean,
        isCtaSpeed: Boolean?,
        canUseLocalPlayInfo: Boolean
    ) {
        if (isForegroundPlayable == true) {
            // Re-sync the item the player currently holds once playback is allowed again
            if (AudioSdkManager.isPlaying() || AudioSdkManager.isPaused()) {
                val listId = AudioSdkManager.getCurrentListId()
                val itemId = AudioSdkManager.getCurrentItemId()
                AudioDataManager.getInstance().syncPlayingItem(listId, itemId)
            }
        }
    }
}
