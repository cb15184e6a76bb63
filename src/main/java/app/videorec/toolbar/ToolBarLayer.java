/*
 * Adds a play/pause toolbar layer over the video. createViews builds the toolbar view, and tapping
 * it toggles playback through playback commands. handleEvent reacts to the codes listed in
 * getEventTypes by fading the play button out, fading it in, or raising it by a margin. The
 * toolbar field is set only in createViews, so each handler checks it for null.
 */
package app.videorec.toolbar;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.callback.AppUtils;
import app.player.command.PlaybackCommand;
import app.player.event.ItemData;
import app.player.event.MarginItemData;
import app.settings.ssconfig.AppUtilsKt;
import app.feature.videorec.layer.VideoRecBookBaseLayer;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.fenrivel.novel.feature.social.videorec.layer.toolbar.VideoRecBookToolBarView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * description 工具条图层
 */
public final class ToolBarLayer extends VideoRecBookBaseLayer {

    /**
     * Null until createViews runs; events that arrive before then change nothing here.
     */
    public VideoRecBookToolBarView toolBar;

    @Override
    public boolean handleEvent(ItemData event) {
        Integer type = event.getType();
        // Code 104 fades the play button out and then sets it GONE.
        if (type != null && type == 104) {
            VideoRecBookToolBarView toolBar = this.toolBar;
            if (toolBar != null) {
                AppUtils.buildConfig(new QuickHideAnimation(toolBar)).start();
            }
        } else if ((type != null && type == 106) || (type != null && type == 102)) {
            VideoRecBookToolBarView toolBar = this.toolBar;
            if (toolBar != null) {
                AppUtils.buildConfig(new QuickShowAnimation(toolBar)).start();
            }
        } else if (type != null && type == 313) {
            MarginItemData getMarginItemData = event instanceof MarginItemData ? (MarginItemData) event : null;
            // A 313 event that is not a MarginItemData is treated as a margin of 0.
            int margin = getMarginItemData != null ? getMarginItemData.margin : 0;
            VideoRecBookToolBarView toolBar = this.toolBar;
            if (toolBar != null) {
                // The bottom margin is twice the event's margin, so a margin of 12 gives 24, and
                // the other three sides are set to 0.
                int i = margin * 2;
                ImageView playButton = toolBar.playButton;
                final ViewGroup.LayoutParams layoutParams = playButton.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams2 = null;
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                }
                if (layoutParams2 != null) {
                    layoutParams2.setMargins(0, 0, 0, i);
                }
                playButton.setLayoutParams(layoutParams2);
            }
        }
        // Every event is forwarded to the base layer after local handling, and false is returned
        // for every type.
        super.handleEvent(event);
        return false;
    }

    @Override
    public ArrayList<Integer> getEventTypes() {
        // Lists the same four codes that handleEvent checks for.
        return CollectionsKt.arrayListOf(106, 104, 102, 313);
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context,
                                                                     final LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        VideoRecBookToolBarView toolBar = new VideoRecBookToolBarView(context);
        // 暂停与开始
        toolBar.setPanelClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Playing state is read at tap time; if the context or any object in the lookup
                // chain is null, playing counts as false and the tap resumes playback.
                Boolean isPlaying = null;
                Context context = getHostContext();
                if (context != null) {
                    VideoContext videoContext = VideoContext.b0(context);
                    if (videoContext != null) {
                        SimpleMediaView videoView = videoContext.o_2;
                        if (videoView != null) {
                            isPlaying = Boolean.valueOf(videoView.n());
                        }
                    }
                }
                boolean playing = isPlaying != null ? isPlaying.booleanValue() : false;
                // The tap toggles playback: a playing video is paused with an over_type tag,
                // otherwise playback resumes with a play_type tag. A null bundle skips only the
                // tag, not the command.
                if (playing) {
                    VideoRecBookBaseLayer $this$logClickPause = ToolBarLayer.this;
                    Bundle bundle = $this$logClickPause.getBundle();
                    if (bundle != null) {
                        bundle.putString("over_type", "pause");
                    }
                    $this$logClickPause.execCommand(new PlaybackCommand(208));
                } else {
                    VideoRecBookBaseLayer $this$logClickPlay = ToolBarLayer.this;
                    Bundle bundle = $this$logClickPlay.getBundle();
                    if (bundle != null) {
                        bundle.putString("play_type", "pause_play");
                    }
                    $this$logClickPlay.execCommand(new PlaybackCommand(207));
                }
            }
        });
        this.toolBar = toolBar;
        // Both sizes are -1, which is MATCH_PARENT, so the toolbar covers the whole layer.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        return AppUtilsKt.singletonListOf(new Pair<>(toolBar, layoutParams));
    }

    @Override
    public int getLayerId() {
        return 2000;
    }
}
