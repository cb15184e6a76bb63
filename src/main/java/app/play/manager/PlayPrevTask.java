/*
 * Runnable that, when run, calls playWithTryResume on the held PlayManager with the stored
 * PlayParam.
 */
package app.play.manager;

import player.param.PlayParam;

public class PlayPrevTask implements Runnable {

    public final PlayManager playAddress;
    public final PlayParam task;

    public PlayPrevTask(PlayManager playAddress, PlayParam task) {
        this.playAddress = playAddress;
        this.task = task;
    }

    @Override
    public void run() {
        playAddress.playWithTryResume(task);
    }
}
