package com.ss.android.videoshop.context;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the video player SDK's playback context (an outside SDK that can't be had): one per
 * context, it knows which media view plays last; no player engine is behind it here.
 * Members keep the SDK's shortened names that the app calls.
 */
public class VideoContext {
    private static final Map<Context, VideoContext> contexts = new WeakHashMap<>();

    /** The lifecycle observers bound to this context, by lifecycle. */
    public final Map<Lifecycle, LifeCycleObserver> t = new HashMap<>();

    /** The media view that played last (o_2, the name the app reads). */
    public SimpleMediaView o_2;

    /** The context of the given Android context (created on first use). */
    public static synchronized VideoContext b0(Context context) {
        VideoContext videoContext = contexts.get(context);
        if (videoContext == null) {
            videoContext = new VideoContext();
            contexts.put(context, videoContext);
        }
        return videoContext;
    }

    /** Whether the given view is the one this context plays. */
    public boolean f0(SimpleMediaView view) {
        return view != null && view == o_2;
    }

    /** Whether the current video has played to its end. */
    public boolean l0() {
        return o_2 != null && o_2.completed;
    }
}
