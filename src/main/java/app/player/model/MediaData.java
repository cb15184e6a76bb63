package app.player.model;

import android.os.Bundle;

import com.ss.ttvideoengine.model.VideoModel;

/**
 * The media item a player plays, handed to every player callback beside the PlayerState.
 */
public class MediaData {
    /** The page's values that go with the video (enter_from, rank, the book model...). */
    public Bundle bundle;
    /** The video's model; null when the video plays from a URL. */
    public VideoModel videoModel;
}
