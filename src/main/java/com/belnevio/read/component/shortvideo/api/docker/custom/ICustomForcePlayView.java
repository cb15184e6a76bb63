package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import android.os.Bundle;

/**
 * A series player's layer that asks the user to play on (e.g. on mobile data); a view names its methods either bindData/dismiss or bind/hide.
 */
public abstract class ICustomForcePlayView extends FrameLayout {
    public ICustomForcePlayView(Context context) {
        super(context);
    }

    public ICustomForcePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomForcePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public void hide() {
        dismiss();
    }

    public void dismiss() {
    }

    public void bindData(Bundle data) {
        bind(data);
    }

    public void bind(Bundle data) {
    }

    public abstract void setCallbackOnClick(ClickCallback callback);

    public interface ClickCallback {
        void onClick();
    }

    /** The click callback under the name the full-screen holder gives it. */
    public interface ForcePlayCallback extends ClickCallback {
    }
}
