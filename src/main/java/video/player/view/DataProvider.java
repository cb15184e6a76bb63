/*
 * Gives the page's VideoDetailModel and an untyped extra object.
 */
package video.player.view;

import app.video.model.VideoDetailModel;

public interface DataProvider {
    Object getExtra();

    VideoDetailModel getMediaInfo();
}
