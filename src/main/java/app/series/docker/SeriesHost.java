/*
 * Gives the player app-level state: the current activity from ActivityRecordManager and a debug
 * flag from the channel check on the application context. Each getPlaybackPolicy call returns a
 * new NoopPlaybackPolicy, and onRelease holds nothing to release.
 */
package app.series.docker;

import android.app.Activity;

import app.activity.ActivityRecordManager;
import app.channel.ChannelChecker;
import lorderex.docker.ActivityService;
import app.player.api.config.RenderConfig;
import com.fenrivel.baselib.base.BaseApplication;

public final class SeriesHost implements ActivityService {

    public SeriesHost() {
        ActivityRecordManager.getInstance().getLastVisibleActivity();
    }

    @Override
    public RenderConfig getPlaybackPolicy() {
        return new NoopPlaybackPolicy();
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityRecordManager.getInstance().getLastActivity();
    }

    @Override
    public boolean isDebugMode() {
        return ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext());
    }

    @Override
    public void onRelease() {
    }
}
