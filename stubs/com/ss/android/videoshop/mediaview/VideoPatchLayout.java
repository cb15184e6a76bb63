package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the video player SDK's patch layout (an outside SDK that can't be had); the media
 * view stand-in never makes one. u is its playback controller, whose g() tells whether the video
 * has played to its end.
 */
public class VideoPatchLayout extends FrameLayout {
    public Controller u;

    public VideoPatchLayout(Context context) {
        super(context);
    }

    public static class Controller {
        public boolean g() {
            return false;
        }
    }
}
