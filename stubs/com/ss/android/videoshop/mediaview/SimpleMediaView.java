package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.videoshop.context.VideoContext;

/**
 * Stand-in for the video player SDK's media view (an outside SDK that can't be had): a plain
 * FrameLayout that the app's video views hang off; no player engine is behind it here, it keeps
 * only the play state. Members keep the SDK's shortened names that the app calls.
 */
public class SimpleMediaView extends FrameLayout {
    /** The playback context the view plays in (set on first play). */
    public VideoContext q;
    /** The SDK's patch layout; this stand-in has none. */
    public VideoPatchLayout o_2;
    private boolean playing;
    private boolean paused;
    /** Set when the video has played to its end. */
    public boolean completed;

    public SimpleMediaView(Context context) {
        super(context);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the video is playing. */
    public boolean n() {
        return playing;
    }

    /** Whether the video is paused. */
    public boolean b() {
        return paused;
    }

    /** Pauses the video. */
    public void q() {
        paused = playing;
        playing = false;
    }

    /** Plays (or resumes) the video. */
    public void r() {
        q = VideoContext.b0(getContext());
        q.o_2 = this;
        playing = true;
        paused = false;
        completed = false;
    }
}
