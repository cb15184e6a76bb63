/*
 * Handles taps on rows of a recycler list. The protected constructor passes null to
 * RecyclerViewItemClickListener, and onItemClick reads PlaceholderDialog.DEFAULT_FLAG when a row
 * is clicked.
 */
package com.fenrivel.novel.feature.bookreader.exit.dialog;

import android.view.View;

import app.reader.ttsguide.PlaceholderDialog;

import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener;

import java.util.Objects;

public final class ExitBookListDialog$bindListener$4 extends RecyclerViewItemClickListener {

    @Override
    public void onItemClick(View view, int position) {
        int defaultFlag = PlaceholderDialog.DEFAULT_FLAG;
        Objects.requireNonNull(null);
        throw null;
    }

    protected ExitBookListDialog$bindListener$4() {
        super(null);
    }
}
