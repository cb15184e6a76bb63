/*
 * Contract for a handler that reports its seek direction and jumps to a target progress.
 */
package lorderex.progress;

/**
 * 快进/快退进度处理接口。
 */

public interface SeekProgressHandler {

    boolean isForward();

    void seekTo(float targetProgress);
}
