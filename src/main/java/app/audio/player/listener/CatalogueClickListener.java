/*
 * Opens the chapter catalogue for the book playing in AudioPlayFragment and reports the click. On
 * each click it reuses the fragment's CatalogDialog or creates one, builds a fresh
 * AudioCatalogItem for the current book, attaches it and shows it as a section, then stores it in
 * the fragment's catalogItem. When the catalogue finishes loading, CatalogueDialogCallbackImpl
 * refreshes the fragment's title and navigation buttons.
 */
package app.audio.player.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.event.Params;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.report2.ReportManager;
import detail.catalog.CatalogDialog;

import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogueClickListener implements View.OnClickListener {

    private final AudioPlayFragment fragment;

    public CatalogueClickListener(AudioPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final FragmentActivity safeActivity = this.fragment.getActivity();
        // Without an attached activity the click does nothing: no dialog is shown and no event is
        // reported.
        if (safeActivity != null) {
            AudioPlayFragment audioPlayFragment = this.fragment;
            // The dialog is created once and kept on the fragment, so later clicks reuse it while
            // the catalogue item is rebuilt every time.
            if (audioPlayFragment.catalogDialog == null) {
                audioPlayFragment.catalogDialog = new CatalogDialog(safeActivity, null);
            }
            AudioBookInfo bookInfo = AudioDataManager.getBookInfoDefault(AudioDataManager.Companion.getInstance(), null, 1);
            AudioCatalogItem audioCatalogItem = new AudioCatalogItem(safeActivity, audioPlayFragment.bookId, bookInfo, 1, new CatalogueDialogCallbackImpl(audioPlayFragment));
            audioCatalogItem.attachToDialog(audioPlayFragment.catalogDialog);
            CatalogDialog catalogDialog = audioPlayFragment.catalogDialog;
            if (catalogDialog != null) {
                catalogDialog.showSection(audioCatalogItem);
            }
            audioPlayFragment.catalogItem = audioCatalogItem;
            String bookId = this.fragment.bookId;
            String chapterId = audioPlayFragment.chapterId;
            Intrinsics.checkNotNullParameter("catalogue", "position");
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("clicked_content", "catalogue");
            ReportManager.reportEvent("click_player", params);
        }
    }
}
