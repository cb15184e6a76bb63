package com.ss.android.videoshop.context;

/**
 * Stand-in for the video player SDK's playback context (an outside SDK that can't be had). The app's
 * listeners only receive it; no player engine is behind it here.
 */
public class VideoContext {
}
