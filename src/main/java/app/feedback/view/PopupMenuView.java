package app.feedback.view;

import android.graphics.RectF;
import android.view.View;

import app.share.model.ReadingStats;

import reader.marking.MarkingInfo;

/**
 * The reader's selection menu (report, underline, listen, ...) shown over a text selection.
 * Written from its implementation, SentencePopupWindow.
 */
public interface PopupMenuView {

    /** The menu's height, used to place it above or below the selection. */
    int getPosition();

    void setOnSelectListener(OnSelectListener listener);

    /** Shows the menu at the selection rect over the anchor view. */
    void show(View anchorView, RectF rectF, MarkingInfo markingInfo, boolean isStartEdgeSelect);

    void hide();

    void setLayoutListener(ReadingStats readerInfo);

    void setSelectUnderline(boolean isSelectUnderline);

    void setAudioVisible(boolean shouldShowReportAudio);

    boolean isShowing();

    void dismiss();

    /** setLayoutListener under the name the reader's theme change calls it by. */
    default void updateTheme(ReadingStats readerInfo) {
        setLayoutListener(readerInfo);
    }

    /** getPosition (the menu's height) under the name the reader's selection handler reads it by. */
    default int getMenuHeight() {
        return getPosition();
    }

    /** setAudioVisible under the name the reader's selection handler calls it by. */
    default void setListenEnabled(boolean listenEnabled) {
        setAudioVisible(listenEnabled);
    }

    /** setLayoutListener under the name the reader's selection handler calls it by. */
    default void setStyleConfig(ReadingStats readerInfo) {
        setLayoutListener(readerInfo);
    }

    /** setSelectUnderline under the name the reader's selection handler calls it by. */
    default void setUnderlineAdded(boolean underlineAdded) {
        setSelectUnderline(underlineAdded);
    }

    /** hide, which applies the theme's colours to the menu, under the name the theme change calls. */
    default void refresh() {
        hide();
    }

    /** Told which menu item was picked, by its index. */
    interface OnSelectListener {
        void onSelected(int index);
    }
}
