/*
 * Declares getters describing a media source and how to play it. They cover format flags such as
 * HLS, DASH, live and HDR, plus size, codecs, bitrate, quality, duration and start and end
 * positions. Retry and timeout settings and a HandlerThread are included; implementers define each
 * value.
 */
package app.play.model;

import android.os.HandlerThread;

public interface PlayerOptions {
    boolean isPreloaded();
    boolean isCacheable();
    int getQuality();
    int getBitrate();
    boolean isOnline();
    boolean isValid();
    int getSourceType();
    boolean isBackup();
    boolean isLive();
    long getDuration();
    int getWidth();
    int getHeight();
    boolean isHls();
    boolean isDash();
    boolean isEncrypted();
    boolean isExpired();
    int getFormat();
    int getCodec();
    int getAudioCodec();
    HandlerThread getHandlerThread();
    boolean isHdr();
    boolean isSeekable();
    boolean isMuted();
    int getPriority();
    int getRetryTimes();
    int getTimeoutMs();
    int getStartPosition();
    int getEndPosition();
    boolean isAudioOnly();
    int getResolution();
}
