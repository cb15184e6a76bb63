/*
 * Forwards a click on any view to an optional force-play callback; when the callback is null,
 * every click does nothing.
 */
package com.fenrivel.novel.feature.series.layer.forceplay;

import android.view.View;

import androidx.annotation.Nullable;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomForcePlayView;

public final class ForcePlayClickListener implements View.OnClickListener {

    @Nullable
    public final ICustomForcePlayView.ClickCallback callback;

    public ForcePlayClickListener(@Nullable ICustomForcePlayView.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(@Nullable View view) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        ICustomForcePlayView.ClickCallback callback = this.callback;
        if (callback != null) {
            callback.onClick();
        }
    }
}
