package lib.common.inflate.view;

import android.app.Activity;
import android.view.View;

import lib.common.inflate.source.DynamicInflateSource;

/**
 * A view inflated ahead of the activity that shows it: where its layout comes from, when and in
 * what order it is inflated, and what happens when it is ready.
 */
public abstract class UgStateProvider {
    public abstract DynamicInflateSource getSource();

    public abstract String getTag();

    public abstract int getPriority();

    public abstract InflateStrategy getInflateStrategy();

    public abstract void onViewReady(View view, Activity activity, int index);
}
