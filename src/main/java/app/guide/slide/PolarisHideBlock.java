/*
 * Callback run when the coin dialog closes. It clears coinDialogShowing, resumes playback only
 * when PolarisHelper.polarisEnabled is true, then runs onDone.
 */
package app.guide.slide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import video.player.view.PlaybackControls;
import video.player.view.ViewBundle;

public final class PolarisHideBlock extends Lambda<Unit> implements Function0<Unit> {

    public PolarisHideBlock(ViewBundle controller, Function0<Unit> cb) {
        super(0);
        this.controller = controller;
        this.onDone = cb;
    }

    public final ViewBundle controller;
    public final Function0<Unit> onDone;

    @Override
    public Unit invoke() {
        PolarisHelper.coinDialogShowing = false;
        // The flag holds whatever PolarisEnableBlock last stored; if that block never ran, the
        // static default true makes this call play().
        if (PolarisHelper.polarisEnabled) {
            PlaybackControls controls = controller.getControls();
            if (controls != null) {
                controls.play();
            }
        }

        if (this.onDone != null) {
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
