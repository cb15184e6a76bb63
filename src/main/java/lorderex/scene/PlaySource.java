package lorderex.scene;

/**
 * Scene of a short series action.
 */
public enum PlaySource {
    /**
     * Passed as the scene to SeriesCardController.showDialog; reordering the constants changes
     * their ordinals.
     */
    VIDEO_PLAYER,
    SERIES_MORE,
    VIDEO_PAGE,
    TAB_INFINITE_AUTO,
    EXIT_SERIES,
    VIDEO_EDIT_BOTTOM,
    VIDEO_HISTORY,
    VIDEO_PLAYER_POPUP;
}
