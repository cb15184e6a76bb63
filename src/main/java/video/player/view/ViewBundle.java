package video.player.view;

import app.player.api.ActivityHolder;

/**
 * Groups the per-item collaborators that most controller methods take.
 */
public interface ViewBundle {
    ViewHolderProvider getViewProvider();

    PlaybackControls getControls();

    DataProvider getDataProvider();

    ActivityHolder getActivityHolder();

    PlayerViewController getViewController();

    /**
     * The holder of the page's activity, under the name the series page asks for it.
     */
    default ActivityHolder getDockerContext() {
        return getActivityHolder();
    }
}
