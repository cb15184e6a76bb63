/*
 * View the audio player shows, which can be expanded or collapsed.
 */
package reader.audio;

import android.view.View;

public interface AudioPlayerView {
    View getView();

    void setExpand(boolean expand);
}
