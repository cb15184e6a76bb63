package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.player.command.PlaybackCommand;
import app.player.command.PlaybackSettings;
import app.player.layer.base.PlayerLayerHost;

/**
 * Stand-in for the video player SDK's layer host layout (an outside SDK that can't be had): the
 * view a media view's layers are put in. No player engine is behind it here; a layer's play, pause
 * and retry commands go to the media view it sits in. Members keep the SDK's shortened names that
 * the app calls. A RelativeLayout, as the layers place their views by RelativeLayout rules.
 */
public class LayerHostMediaLayout extends RelativeLayout implements PlayerLayerHost.Container {

    public LayerHostMediaLayout(Context context) {
        super(context);
    }

    @Override
    public ViewGroup getLayerForePlayContainer() {
        return this;
    }

    /** Runs a layer's command: 207 plays and 214 retries (plays again), 208 pauses. */
    public void y0(PlaybackSettings command) {
        if (!(command instanceof PlaybackCommand) || !(getParent() instanceof SimpleMediaView)) {
            return;
        }
        SimpleMediaView mediaView = (SimpleMediaView) getParent();
        int type = ((PlaybackCommand) command).type;
        if (type == 207 || type == 214) {
            mediaView.r();
        } else if (type == 208) {
            mediaView.q();
        }
    }
}
