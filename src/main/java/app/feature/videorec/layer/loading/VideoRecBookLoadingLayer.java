/*
 * Overlays a spinning loading indicator and a tap-to-retry failure view on the video, and switches
 * both on or off by player event type. createViews must run first, because it builds both
 * full-size views and stores them in the fields. Before that, every handler branch finds null and
 * does nothing. handleEvent checks the event type in three separate passes: the first shows or
 * hides the spinner, the second shows or hides the failure view, and the third applies a bottom
 * margin to both. loadFailed links events over time: it records a failure on 112, so that a later
 * 104 also hides the spinner.
 */
package app.feature.videorec.layer.loading;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.feature.videorec.layer.VideoRecBookBaseLayer;
import app.network.NetworkUtils;
import app.player.command.PlaybackCommand;
import app.player.event.ItemData;
import app.player.event.MarginItemData;
import app.image.ToastUtils;

import com.fenrivel.novel.feature.social.videorec.layer.loading.VideoRecBookLoadFailView;
import com.fenrivel.novel.feature.social.videorec.layer.loading.VideoRecBookLoadingView;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoRecBookLoadingLayer extends VideoRecBookBaseLayer {
    /**
     * Null until createViews runs, and each use checks for null; failView below follows the same
     * rule.
     */
    public VideoRecBookLoadingView loadingView;
    public VideoRecBookLoadFailView failView;
    /**
     * Set on event 112 and cleared on 101; only the 104 branch reads it.
     */
    public boolean loadFailed;

    /**
     * Cancels the rotation animator as well, so it does not keep running while the spinner is
     * gone.
     */
    public final void hideLoading() {
        VideoRecBookLoadingView videoRecBookLoadingView = this.loadingView;
        if (videoRecBookLoadingView != null) {
            videoRecBookLoadingView.setVisibility(View.GONE);
            videoRecBookLoadingView.rotationAnimator.cancel();
        }
    }

    @Override
    public boolean handleEvent(ItemData itemData) {
        Integer type = itemData.getType();
        // Types 107 and 4000 show the spinner and start its rotation; a null type falls through
        // every branch of this first pass.
        if ((type != null && type.intValue() == 107) || (type != null && type.intValue() == 4000)) {
            VideoRecBookLoadingView videoRecBookLoadingView = this.loadingView;
            if (videoRecBookLoadingView != null) {
                videoRecBookLoadingView.setVisibility(View.VISIBLE);
                videoRecBookLoadingView.rotationAnimator.start();
            }
        } else if ((type != null && type.intValue() == 116) || (type != null && type.intValue() == 113)
                || (type != null && type.intValue() == 109)) {
            hideLoading();
        } else if (type != null && type.intValue() == 101) {
            this.loadFailed = false;
            hideLoading();
        } else if (type != null && type.intValue() == 104) {
            // Only hide the loader here when the previous load had failed
            if (this.loadFailed) {
                hideLoading();
            }
        } else if (type != null && type.intValue() == 112) {
            // Recorded before hiding, so that a later 104 event, which hides the failure view,
            // also hides the spinner.
            this.loadFailed = true;
            hideLoading();
        }
        // This second pass runs independently of the first. A single 113 event therefore both
        // hides the spinner and shows the failure view.
        Integer failViewType = itemData.getType();
        if (failViewType != null && failViewType.intValue() == 113) {
            FrameLayout frameLayout = this.failView;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
            }
        } else if (failViewType != null && failViewType.intValue() == 104) {
            FrameLayout frameLayout2 = this.failView;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(View.GONE);
            }
        }
        if (itemData.getType() != 313 ? false : true) {
            MarginItemData marginItemData = itemData instanceof MarginItemData ? (MarginItemData) itemData : null;
            // Only a MarginItemData carries a margin; any other item of type 313 resets both
            // bottom margins to 0.
            int bottomMargin = marginItemData != null ? marginItemData.marginBottom : 0;
            VideoRecBookLoadingView loading = this.loadingView;
            if (loading != null) {
                ImageView imageView = loading.loadingImage;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                FrameLayout.LayoutParams frameParams = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
                ViewGroup.LayoutParams newParams;
                if (frameParams != null) {
                    frameParams.bottomMargin = bottomMargin;
                    newParams = frameParams;
                } else {
                    // Params that are not frame params are passed back unchanged, so only a
                    // FrameLayout child gets the new margin.
                    newParams = loading.loadingImage.getLayoutParams();
                }
                imageView.setLayoutParams(newParams);
            }
            VideoRecBookLoadFailView fail = this.failView;
            if (fail != null) {
                TextView textView = fail.errorText;
                ViewGroup.LayoutParams textParams = textView.getLayoutParams();
                FrameLayout.LayoutParams frameTextParams = textParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) textParams : null;
                ViewGroup.LayoutParams newTextParams;
                if (frameTextParams != null) {
                    frameTextParams.bottomMargin = bottomMargin;
                    newTextParams = frameTextParams;
                } else {
                    newTextParams = fail.errorText.getLayoutParams();
                }
                textView.setLayoutParams(newTextParams);
            }
        }
        // The base layer receives every event after this layer's own handling, and false is
        // returned in every case.
        super.handleEvent(itemData);
        return false;
    }

    @Override
    public ArrayList<Integer> getEventTypes() {
        // Type 106 is subscribed but has no branch here, so only the base handler acts on it.
        return CollectionsKt.arrayListOf(new Integer[]{107, 116, 113, 109, 101, 106, 104, 313, 112, 4000});
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.loadingView = new VideoRecBookLoadingView(context);
        // -1 is MATCH_PARENT, so both views cover the whole layer; the failure view comes second
        // in the returned list.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        VideoRecBookLoadFailView videoRecBookLoadFailView = new VideoRecBookLoadFailView(context);
        videoRecBookLoadFailView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoRecBookLoadingLayer videoRecBookLoadingLayer = VideoRecBookLoadingLayer.this;
                // Sends PlaybackCommand 214 only when a network is connected; otherwise shows the
                // network error toast and sends nothing.
                if (NetworkUtils.isNetworkConnected(videoRecBookLoadingLayer.getContext())) {
                    videoRecBookLoadingLayer.execCommand(new PlaybackCommand(214));
                } else {
                    ToastUtils.showResToast(R.string.common_errors_network);
                }
            }
        });
        this.failView = videoRecBookLoadFailView;
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        return CollectionsKt.listOf(new Pair[]{new Pair<>(this.loadingView, layoutParams), new Pair<>(this.failView, layoutParams2)});
    }

    @Override
    public int getLayerId() {
        // Constant layer id; each layer in this document returns a different value.
        return 2016;
    }
}
