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

  /** dismissDialog under the name the library screen implements it by. */
  default void dismissDialog() {
    onDataChangedHook();
  }

  void onDataChangedHook();

  void showDeleteDialog();

  void updateSelectionCount(int selectCount, int totalItemSize);

  /** exitEditMode under the name the library screen implements it by. */
  default void exitEditMode() {
    onEditModeExited();
  }

  void onEditModeExited();

  void setEditModeState(EditMode editMode, boolean enabled);

  void switchEditMode(EditMode editMode);

  /** The history list has books to show: the screen's showLoadingState hook. */
  default void showContentState() {
    showLoadingState();
  }

  /** The history list is empty: the screen resets its header (refreshBookList). */
  default void showEmptyState() {
    refreshBookList();
  }

  /** updateSelectionCount under the name the history list shows or hides the tab's bar by. */
  default void setScrollerVisibility(int visibility, int fromTab) {
    updateSelectionCount(visibility, fromTab);
  }
}
