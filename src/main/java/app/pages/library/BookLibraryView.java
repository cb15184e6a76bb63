package app.pages.library;

/**
 * Callbacks the library screen implements for list refresh, loading state, edit mode and selection
 * counts.
 */
public interface BookLibraryView {
    void refreshBookList();

  void showLoadingState();

  void hideLoadingState();

  void onDataChanged();

  void applyFilter(EditMode editMode, int selectCount, boolean showCheckbox, int selectedAll,
    boolean isNewRelease);

  void dismissDialog();

  void showDeleteDialog();

  void updateSelectionCount(int selectCount, int totalItemSize);

  void exitEditMode();

  void setEditModeState(EditMode editMode, boolean enabled);

  void switchEditMode(EditMode editMode);

  /** updateSelectionCount under the name the history list shows or hides the tab's bar by. */
  default void setScrollerVisibility(int visibility, int fromTab) {
    updateSelectionCount(visibility, fromTab);
  }
}
