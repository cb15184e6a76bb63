package app.audio;

import com.fenrivel.novel.feature.audio.global.GlobalPlayerView;

/**
 * A view that holds the global audio player: its player view, where its playback was entered from
 * and whether the player is expanded.
 */
public interface AudioPlayerHost {

    GlobalPlayerView getGlobalPlayerView();

    String getPlayEntrance();

    void setPlayEntrance(String entrance);

    String getPlaySource();

    void setPlaySource(String source);

    void setGlobalViewExpand(boolean expand);
}
