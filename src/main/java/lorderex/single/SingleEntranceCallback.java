package lorderex.single;

import app.video.model.VideoSeriesModel;

public interface SingleEntranceCallback {

    /**
     * isClick is true when the selection comes from tapping the next-episode layout.
     */
    void onSelect(VideoSeriesModel data, boolean isClick);

    /** onSelect under the name the single-series entrance's own button calls it by. */
    default void onEntranceClick(VideoSeriesModel data, boolean isClick) {
        onSelect(data, isClick);
    }
}
