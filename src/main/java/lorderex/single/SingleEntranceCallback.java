package lorderex.single;

import app.video.model.VideoSeriesModel;

public interface SingleEntranceCallback {

    /**
     * isClick is true when the selection comes from tapping the next-episode layout.
     */
    void onSelect(VideoSeriesModel data, boolean isClick);
}
