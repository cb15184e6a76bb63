/*
 * Base class for player event receivers. Every callback is an empty no-op, so a subclass overrides
 * only the events it needs. PlayerListenerDispatcher keeps instances in its listeners list and
 * calls some of these methods on each non-null one.
 */
package player.intercept;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.VideoEngineInfos;

import app.play.manager.player.Player;
import app.play.address.PlayAddressResponse;
import app.play.address.PlayRequest;
import player.param.PlayEngineInfo;
import player.param.PlayList;

public abstract class PlayEventListener {

    public void onVideoSizeChanged(int width, int height) {
    }

    /**
     * PlayerListenerDispatcher.dispatchStatusChanged calls this only when the state differs from
     * the last state it dispatched.
     */
    public void onStatusChanged(@Nullable Player playInfo, int playerPlayState) {

    }

    /**
     * PlayerListenerDispatcher.dispatchBitrateChanged calls this only when the quality differs
     * from the last quality it dispatched.
     */
    public void onBitrateChanged(@Nullable Player playInfo, int videoQuality) {

    }

    public void onPlayItemChanged(@Nullable Player player) {

    }

    public void onSpeedChanged(int currentSpeed) {

    }

    public void onPlayEvent(int event) {

    }

    public void onProgressChanged(@Nullable Player player, int currentTime, int totalTime) {

    }

    public void onPlayListSwitch(PlayList from, PlayList to) {

    }

    public void onPlayError(@Nullable Player playInfo, int what, String message) {

    }

    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * dispatchSeek delivers this to every non-null listener without the list-id check that the
     * other dispatch methods apply.
     */
    public void onPlayPositionChanged(@Nullable Integer position, @Nullable Integer second) {
    }

    public void onPlayResumed() {
    }

    public void onPlayCompleted() {
    }

    public void onPlayStopped() {
    }

    public void onPlayPaused() {

    }

    public void onPlayStart() {

    }

    public void onPlayRetry() {

    }

    public void onPlayInfoLoaded(PlayRequest playRequest) {
    }

    public void onCacheReady() {

    }

    public void onPlayerReleased() {
    }

    /**
     * dispatchPlayAddress rejects a null response before any listener is reached, so the response
     * it passes here is non-null.
     */
    public void onPlayAddressResponse(PlayAddressResponse response) {
    }

    public void onPlayFinished() {
    }

    public void onPlayPrepared() {
    }

    public void onEngineInfos(VideoEngineInfos vEInfos) {
    }

    public void onPlayUrlChanged(String url, String backupUrl) {
    }

    public void onPlayParamChanged(PlayEngineInfo engineInfo) {
    }

    public void onAudioFocusChange(int focusChange) {
    }

    public void onPlayPrevious() {
    }

}
