/*
 * Popup listener that maps the chosen option to an edit mode and submits it, along with the
 * fragment's current tab, through AppUtils.submitChapterRecord.
 */
package app.pages.library;

import b.t.b.b0.g.j.bookshelfui.EditSwitchPopup;
import app.player.callback.AppUtils;

import com.fenrivel.novel.pages.library.BookLibraryFragment;

public final class EditModeSelectListener implements EditSwitchPopup.EditSwitchListener {
  public final BookLibraryFragment fragment;

  public EditModeSelectListener(BookLibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelect(int option) {
    // Option 1 selects BookEdit and option 0 selects DownloadEdit; any other value does nothing.
    if (option == 1) {
      AppUtils.submitChapterRecord(fragment, EditMode.BookEdit, 0, false, fragment.currentTab, false, 2, null);
    } else if (option == 0) {
      AppUtils.submitChapterRecord(fragment, EditMode.DownloadEdit, 0, false, fragment.currentTab, false, 2, null);
    }
  }
}
