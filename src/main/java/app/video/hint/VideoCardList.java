/*
 * Holds a mutable list of video items that starts empty.
 */
package app.video.hint;

import java.util.ArrayList;
import java.util.List;

import app.player.video.item.VideoItem;

public final class VideoCardList {
    public final List<VideoItem> items = new ArrayList();
}
