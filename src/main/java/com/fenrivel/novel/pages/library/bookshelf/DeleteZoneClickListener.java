/*
 * Handles a tap on the delete zone of the edit-mode bottom bar. It builds one selection snapshot
 * with buildSelection, reports the counts as click_remove, and shows a confirm dialog. The confirm
 * button deletes exactly that snapshot's books and reports the same counts as confirm_remove.
 * updateDeleteButton installs a new instance whenever the selection changes, so $enabled reflects
 * the count at that moment.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import core.app.base.data.ReportArgs;
import core.app.base.report.Analytics;
import core.app.base.ui.dialog.DialogBuilder;

import ebooks.reader.mytopia.R;

public final class DeleteZoneClickListener implements View.OnClickListener {
    public final View $view;

    public final boolean $enabled;
    public final BookShelfFragment $fragment;
    public DeleteZoneClickListener(View $view,boolean $enabled, BookShelfFragment $fragment,int selectedCount){
        this.$view = $view;

        this.$enabled= $enabled;
        this.$fragment = $fragment;

    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // Disabled means no row was selected when this listener was made, so the tap only passes
        // through ClickAgent.
        if (!this.$enabled) {
            return;
        }
        // The selection is captured once at tap time. The confirm handler below reuses it instead
        // of reading the adapter again.
        BookShelfFragment.SelectionState selection = BookShelfFragment.buildSelection($fragment);
        int user =selection.userAddedCount;
        int bulitin = selection.builtInCount;
        int total = selection.totalCount;
        ReportArgs removeArgs = new ReportArgs();
        removeArgs.put("tab_name", "library");
        removeArgs.put("selected_user_added", String.valueOf( user));
        removeArgs.put("selected_built_in", String.valueOf( bulitin));
        removeArgs.put("all_book", String.valueOf( total));
        Analytics.report("click_remove", removeArgs);
        DialogBuilder dialog = new DialogBuilder($view.getContext());
        dialog.setContent(R.string.library_settings_delete);
        dialog.setConfirm(R.string.common_confirm, new View.OnClickListener() {
            @Override
            public final void onClick(View confirmView) {
                ClickAgent.onClick(confirmView);
                // Deletion gets the BookRef list built from the rows selected when the delete zone
                // was tapped.
                BookShelfFragment.deleteBooks(DeleteZoneClickListener.this.$fragment,selection.selectedBooks);
                BookShelfFragment.SelectionState state = selection;
                int user1 = state.userAddedCount;
                int builtIn1 = state.builtInCount;
                int total1 = state.totalCount;
                ReportArgs confirmArgs = new ReportArgs();
                confirmArgs.put("tab_name", "library");
                confirmArgs.put("selected_user_added", String.valueOf(user1));
                confirmArgs.put("selected_built_in", String.valueOf(builtIn1));
                confirmArgs.put("all_book",String.valueOf(total1));
                Analytics.report("confirm_remove", confirmArgs);
            }
        });
        dialog.setCancelText(R.string.common_cancel);
        dialog.showDialog();
    }
}
