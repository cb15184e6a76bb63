package app.video.model;

import android.content.Context;

import app.report.PageRecorder;

import java.io.Serializable;

public final class ShortVideoParams implements Serializable {

    private static final long serialVersionUID = -16L;

    //模块
    public PageRecorder pageRecorder;
    public Context context;

    //数据模型
    public String source = "";// 来源
    /**
     * -1 in these fields marks "not specified".
     */
    public int position = -1;
    public int episodeIndex = -1;//指定剧集
    public long seriesId = -1;//指定剧
    public boolean followed;// 短剧追剧status

    /**
     * Where the series page is opened from, which episode it shows and from where it plays on.
     */
    public android.app.Activity activity;
    public String episodesId = "";
    public int playbackTime;
    public boolean continuePlay;
    public int sourceType;

    public final ShortVideoParams setEpisodesId(String episodesId) {
        this.episodesId = episodesId;
        return this;
    }

    /**
     * Null or empty input keeps the current value, "" by default; returns this for chaining.
     */
    public final ShortVideoParams setSource(final String source) {
        boolean isEmpty = source == null || source.length() == 0;
        if (!isEmpty) {
            this.source = source;
        }
        return this;
    }

}
