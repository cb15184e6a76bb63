/*
 * Callback run when the coin dialog opens. It copies the playback controls' isMuted value into
 * PolarisHelper.polarisEnabled and marks the coin dialog as showing, which blocks
 * canShowPolarisView. It pauses playback when that flag is true, then runs onDone.
 * PolarisHideBlock reads the same flag to decide whether to resume.
 */
package app.guide.slide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import video.player.view.PlaybackControls;
import video.player.view.ViewBundle;

public final class PolarisEnableBlock extends Lambda<Unit> implements Function0<Unit> {

    public PolarisEnableBlock(ViewBundle controller, Function0<Unit> cb) {
        super(0);
        this.controller = controller;
        this.onDone = cb;
    }

    public final ViewBundle controller;
    public final Function0<Unit> onDone;

    @Override
    public Unit invoke() {
        PlaybackControls controls = controller.getControls();
        Boolean muted;
        boolean enabled;
        // With no controls or a null isMuted result the flag becomes false, so nothing is paused
        // here and PolarisHideBlock will not resume play.
        if (controls != null && (muted = controls.isMuted()) != null) {
            enabled = muted;
        } else {
            enabled = false;
        }
        PolarisHelper.polarisEnabled = enabled;
        PolarisHelper.coinDialogShowing = true;
        if (PolarisHelper.polarisEnabled) {
            PlaybackControls currentControls = controller.getControls();
            if (currentControls != null) {
                currentControls.pause();
            }
        }

        if (this.onDone != null) {
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
