/*
 * Restores the list's default background color only when the view's change tag is TRUE, then sets
 * the tag to FALSE so later runs do nothing until the tag is set again.
 */
package app.talvetix.listeners;

import androidx.recyclerview.widget.RecyclerView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerBackgroundResetRunnable implements Runnable {
    public final RecyclerView $recyclerView;

    public RecyclerBackgroundResetRunnable(RecyclerView recyclerView) {
        this.$recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // areEqual accepts null, so a view without this tag is left as it is.
        if (Intrinsics.areEqual(this.$recyclerView.getTag(R.id.talvetix_rv_bg_change), Boolean.TRUE)) {
            this.$recyclerView.setBackgroundResource(R.color.color_F6F6F6);
            this.$recyclerView.setTag(R.id.talvetix_rv_bg_change, Boolean.FALSE);
        }
    }
}
