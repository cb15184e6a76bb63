/*
 * Pairs an Activity with a replaceable Serializable payload behind the ActivityHolder interface.
 * The activity is fixed at construction, while extra can change afterward, and neither value is
 * checked for null.
 */
package lorderex.delegate.activity;

import android.app.Activity;

import java.io.Serializable;

import app.player.api.ActivityHolder;

public final class ActivityParamsHolder implements ActivityHolder {
    public final Activity activity;
    /**
     * Public and non-final, so a direct write and setExtra both fill the same slot that getExtra
     * reads.
     */
    public Serializable extra;

    public ActivityParamsHolder(Activity context, Serializable serializable) {
        this.activity = context;
        this.extra = serializable;
    }

    @Override // app.player.api.ActivityHolder
    public Activity getActivity() {
        return this.activity;
    }

    @Override // app.player.api.ActivityHolder
    public Serializable getExtra() {
        return this.extra;
    }

    @Override // app.player.api.ActivityHolder
    public void setExtra(Serializable serializable) {
        this.extra = serializable;
    }
}
