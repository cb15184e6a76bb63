/*
 * Declares callbacks tied to a VideoContext: fullscreen and picture-in-picture changes, lifecycle
 * steps, attach and detach, navigation, and configuration. It also declares two boolean queries,
 * one on back handling and one on autoplay. Most lifecycle methods receive a LifecycleOwner with
 * the context, but onDestroy and onAttach get only the VideoContext. The nested adapter supplies
 * empty bodies and false answers so subclasses override only what they need.
 */
package app.player.callback;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.context.VideoContext;

import app.network.NetworkUtils.PlaybackSession;

public interface VideoContextListener {
    void onFullscreenChanged(VideoContext videoContext, boolean isFullscreen);

    void onPictureInPictureChanged(VideoContext videoContext, boolean isInPictureInPicture);

    void onResume(LifecycleOwner owner, VideoContext videoContext);

    void onPause(LifecycleOwner owner, VideoContext videoContext);

    void onDestroy(VideoContext videoContext);

    void onStart(LifecycleOwner owner, VideoContext videoContext);

    /**
     * Shares its boolean, int, boolean parameter list with shouldInterceptBack, but returns
     * nothing.
     */
    void onConfigChanged(boolean hasVolume, int sequence, boolean isMuted);

    void onAttach(VideoContext videoContext);

    void onDetach(LifecycleOwner owner, VideoContext videoContext);

    void onStopped(LifecycleOwner owner, VideoContext videoContext);

    /**
     * Receives a PlaybackSession with the Context and Intent, so an implementer has everything
     * needed to start navigation itself.
     */
    void onNavigate(PlaybackSession playbackSession, VideoContext videoContext, Context context, Intent intent);

    /**
     * Returns a boolean to the caller; the adapter answers false.
     */
    boolean shouldInterceptBack(boolean hasVolume, int sequence, boolean isMuted);

    void onDestroyView(LifecycleOwner owner, VideoContext videoContext);

    /**
     * The adapter returns false, so a listener built on it reports no autoplay unless canAutoPlay
     * is overridden.
     */
    boolean canAutoPlay(VideoContext videoContext);

    /**
     * A static nested class, implicitly public, that can be instantiated directly as a no-op
     * listener.
     */
    class VideoContextListenerAdapter implements VideoContextListener {

        /**
         * Not part of the interface, so callers need an adapter reference to invoke it; here it
         * does nothing.
         */
        public void reset() {

        }

        @Override
        public void onFullscreenChanged(VideoContext videoContext, boolean isFullscreen) {

        }

        @Override
        public void onPictureInPictureChanged(VideoContext videoContext, boolean isInPictureInPicture) {

        }

        @Override
        public void onResume(LifecycleOwner owner, VideoContext videoContext) {

        }

        @Override
        public void onPause(LifecycleOwner owner, VideoContext videoContext) {

        }

        @Override
        public void onDestroy(VideoContext videoContext) {

        }

        @Override
        public void onStart(LifecycleOwner owner, VideoContext videoContext) {

        }

        @Override
        public void onConfigChanged(boolean hasVolume, int sequence, boolean isMuted) {

        }

        @Override
        public void onAttach(VideoContext videoContext) {

        }

        @Override
        public void onDetach(LifecycleOwner owner, VideoContext videoContext) {

        }

        @Override
        public void onStopped(LifecycleOwner owner, VideoContext videoContext) {

        }

        @Override
        public void onNavigate(PlaybackSession playbackSession, VideoContext videoContext, Context context, Intent intent) {

        }

        @Override
        public boolean shouldInterceptBack(boolean hasVolume, int sequence, boolean isMuted) {
            // Default answer for back interception when a subclass does not override it.
            return false;
        }

        @Override
        public void onDestroyView(LifecycleOwner owner, VideoContext videoContext) {

        }

        @Override
        public boolean canAutoPlay(VideoContext videoContext) {
            // Overriding this is required for any adapter-based listener that should report
            // autoplay as allowed.
            return false;
        }
    }
}
