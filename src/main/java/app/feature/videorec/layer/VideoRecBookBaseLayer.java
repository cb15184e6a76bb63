/*
 * Base player layer for the video-recommendation book overlay. It reads the entry page recorder
 * and the book model from the bundle carried by the current media data, logs incoming events and
 * outgoing commands, and resolves its container view and commands through the host's container.
 * Every bundle lookup yields null when no media data is attached, so subclasses must handle null.
 */
package app.feature.videorec.layer;

import android.os.Bundle;
import android.view.ViewGroup;

import app.talvetix.model.VideoDataModel;
import app.debug.DebugFlags;
import app.image.AppLog2;
import app.player.command.PlaybackCommand;
import app.player.command.PlaybackSettings;
import app.player.model.MediaData;
import app.player.event.ItemData;
import app.player.layer.PlayerHost;
import app.player.layer.base.PlayerLayer;
import app.player.layer.base.PlayerLayerHost;
import app.report2.PageRecorder;

import com.ss.android.videoshop.mediaview.LayerHostMediaLayout;

import java.io.Serializable;

public abstract class VideoRecBookBaseLayer extends PlayerLayer {
    public final String className;
    public final String logTag;

    /**
     * The log tag is fixed to the base-class name so every subclass logs under one tag, while
     * className holds the runtime subclass name used as the message prefix.
     */
    public VideoRecBookBaseLayer() {
        String simpleName = "VideoRecBookBaseLayer";
        this.logTag = simpleName;
        String simpleName2 = getClass().getSimpleName();
        this.className = simpleName2;
    }

    public final PageRecorder getEnterFrom() {
        Bundle bundle = getBundle();
        Serializable serializable;
        if (bundle != null) {
            serializable = bundle.getSerializable("enter_from");
        } else {
            serializable = null;
        }
        // A missing bundle, a missing key and a value of another type all give null.
        return serializable instanceof PageRecorder ? (PageRecorder) serializable : null;
    }

    public final VideoDataModel getBookModel() {
        Bundle bundle = getBundle();
        Serializable serializable;
        if (bundle != null) {
            serializable = bundle.getSerializable("VideoRecBookModel");
        } else {
            serializable = null;
        }
        return serializable instanceof VideoDataModel ? (VideoDataModel) serializable : null;
    }

    @Override
    public boolean handleEvent(ItemData itemData) {
        // Logs only when the verbose debug flag is on, and always returns false.
        if (DebugFlags.isVerboseEnabled) {
            String str = this.logTag;
            StringBuilder sb = new StringBuilder();
            sb.append(this.className);
            sb.append(" handleEvent = ");
            sb.append(itemData != null ? itemData.getClass().getSimpleName() : null);
            sb.append(", type = ");
            sb.append(itemData != null ? Integer.valueOf(itemData.getType()) : null);
            AppLog2.debugLog(str, sb.toString());
        }
        return false;
    }

    @Override
    public ViewGroup getContainerView() {
        // Returns the host container's fore-play container, or null when the layer has no host or
        // the host has no container.
        PlayerHost host = this.host;
        ViewGroup viewGroup = null;
        if (host != null) {
            PlayerLayerHost.Container container = ((PlayerLayerHost) host).container;
            if (container != null) {
                viewGroup = container.getLayerForePlayContainer();
            }
        }
        return viewGroup;
    }

    /**
     * Logs every command regardless of the debug flag, then forwards it to the host's container
     * when both exist; with no host the command is only logged.
     */
    public void execCommand(PlaybackSettings playbackSettings) {
        String str = this.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(this.className);
        sb.append(" execCommand = ");
        Class cls = playbackSettings.getClass();
        sb.append(cls != null ? cls.getSimpleName() : null);
        sb.append(", type = ");
        // Assumes the settings object is a PlaybackCommand, whose type field is logged.
        sb.append(Integer.valueOf(((PlaybackCommand) playbackSettings).type));
        AppLog2.debugLog(str, sb.toString());
        PlayerHost host = this.host;
        if (host != null) {
            PlayerLayerHost.Container container = ((PlayerLayerHost) host).container;
            if (container != null) {
                ((LayerHostMediaLayout) container).y0(playbackSettings);
            }
        }
    }

    public final Bundle getBundle() {
        MediaData mediaData = getMediaData();
        if (mediaData != null) {
            return mediaData.bundle;
        }
        return null;
    }
}
