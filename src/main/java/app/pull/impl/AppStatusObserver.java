/*
 * Tracks foreground and background transitions reported through Observer and mirrors them into the
 * shared pull service state, also recording when the app went to the background.
 */
package app.pull.impl;

import android.os.SystemClock;

import java.util.Observable;
import java.util.Observer;

import app.push.pull.PullLog;

public class AppStatusObserver implements Observer {

    public final PullServiceImpl pullService;

    public AppStatusObserver(PullServiceImpl pullService) {
        this.pullService = pullService;
    }

    @Override
    public void update(Observable o, Object arg) {
        // The argument must be a Boolean; a null or any other type throws here, before any state
        // changes.
        boolean isInBackGround = (boolean) arg;
        PullLog.info("PullServiceImpl", "app ground status changed , isInBackGround is " + isInBackGround);
        // 前台->后台
        if (!this.pullService.inBackground && isInBackGround) {
            PullLog.info("PullServiceImpl", "app from foreground to background");
            // Uses the uptime clock, which excludes deep sleep; the value goes back to 0 when the
            // app returns to the foreground.
            pullService.backgroundSince = SystemClock.uptimeMillis();
            this.pullService.handler.sendEmptyMessage(10071);
        }
        // 后台->前台
        else if (pullService.inBackground && !isInBackGround) {
            PullLog.info("PullServiceImpl", "app from background to foreground");
            pullService.backgroundSince = 0;
        }
        // Assigned last so both checks above compare against the previous state; repeated
        // same-state updates change nothing else.
        pullService.inBackground = isInBackGround;
    }
}
