/*
 * Fills the catalog header of a short-series player with a type label and a one-line summary text.
 * The constructor inflates the layout and looks up both text views, and bindVideoDetail then picks
 * the summary format from the model's content type, series status and player settings. Each branch
 * sets the type label and ends with the app-name suffix, except the one that shows a completed
 * note instead.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.config.AppInfo;
import app.player.api.CollectionUtils.PlayerUtils;
import app.video.model.VideoDetailModel;
import app.video.model.VideoSeriesModel;
import lorderex.delegate.player.PlayerInfoDelegate;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView;
import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.rpc.model.SeriesStatus;
import com.belnevio.read.rpc.model.VideoContentType;

import java.util.LinkedHashMap;

public final class LordeRexCatalogView extends ICustomCatalogView {
    public final TextView updateTextView;
    public final TextView typeTextView;

    public LordeRexCatalogView(Context context) {
        super(context);
        new LinkedHashMap();
        FrameLayout.inflate(context, R.layout.layout_short_series_catalog, this);
        // The view ids must exist in the inflated layout, since the casts rely on findViewById
        // finding them.
        View findViewById = findViewById(R.id.update_tv);
        this.updateTextView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.type_tv);
        this.typeTextView = (TextView) findViewById2;
    }

    @Override // com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView
    public void bindVideoDetail(VideoSeriesModel videoDetailModel) {
        // App name suffix, left out when the player is full screen by default
        String str = PlayerInfoDelegate.instance.isFullscreenByDefault() ? "" : AppInfo.getAppName().length() > 0 ? " · " + AppInfo.getAppName() : "";
        String chasingText;
        if (videoDetailModel.contentType == VideoContentType.Movie) {
            this.typeTextView.setText("电影");
            // Integer division truncates, so a duration of 5430 gives 90, not 90.5.
            chasingText = " · 共" + (videoDetailModel.duration / 60) + "分钟" + str;
        } else if (videoDetailModel.seriesStatus != SeriesStatus.SeriesUpdating && PlayerInfoDelegate.instance.delegate.isProgressVisible()) {
            // An empty suffix, from the fullscreen default or an empty app name, makes room for
            // the completed note; otherwise the suffix replaces it.
            if (TextUtils.isEmpty(str)) {
                this.typeTextView.setText("选集");
                chasingText = " · 已完结 · 全" + videoDetailModel.episodeCount + "集";
            } else {
                this.typeTextView.setText("选集");
                chasingText = " · 全" + videoDetailModel.episodeCount + "集" + str;
            }
        } else {
            // This branch needs the model to really be a VideoDetailModel, or the cast throws
            // ClassCastException.
            VideoDetailModel detailModel = (VideoDetailModel) videoDetailModel;
            if (PlayerUtils.isNotBlank(detailModel.episodesListCountText)) {
                this.typeTextView.setText("选集");
                chasingText = " · " + detailModel.episodesListCountText + str;
            } else {
                this.typeTextView.setText("选集");
                // A non-blank updateInfo adds the daily-update label after the chasing text.
                chasingText = (PlayerUtils.isNotBlank(videoDetailModel.updateInfo)
                        ? " · " + videoDetailModel.getChasingText() + " · 每日更新"
                        : " · " + videoDetailModel.getChasingText()) + str;
            }
        }
        // Every branch assigns chasingText, so the text view is always overwritten.
        this.updateTextView.setText(chasingText);
    }
}
