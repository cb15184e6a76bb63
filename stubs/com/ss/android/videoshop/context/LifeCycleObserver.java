package com.ss.android.videoshop.context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.player.callback.VideoContextListener;

/**
 * Stand-in for the video player SDK's lifecycle observer (an outside SDK that can't be had): it
 * observes the lifecycle it is made with and hands the page's stop and start on to the listener.
 * The app's listener interface names the SDK's callbacks in its own order: its onStart handles the
 * page being stopped, its onStopped the page starting again (see VideoRecommendBookFragment).
 */
public class LifeCycleObserver implements DefaultLifecycleObserver {
    private final VideoContextListener listener;
    private final VideoContext videoContext;

    public LifeCycleObserver(Lifecycle lifecycle, VideoContextListener listener, VideoContext videoContext) {
        this.listener = listener;
        this.videoContext = videoContext;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        listener.onStopped(owner, videoContext);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        listener.onStart(owner, videoContext);
    }
}
