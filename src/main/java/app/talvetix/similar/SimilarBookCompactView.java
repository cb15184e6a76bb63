/*
 * Variant of the scrolling similar-book view that changes only the gap between items, taking it
 * from the shared spacing value. All other behaviour comes from AbsScrollSimilarBookView.
 */
package app.talvetix.similar;

import android.view.View;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;
import com.fenrivel.novel.pages.talvetix.holder.unlimited.AbsScrollSimilarBookView;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarBookCompactView extends AbsScrollSimilarBookView {
    public SimilarBookCompactView(View view, InfiniteBookHolder<?> infiniteBookHolder) {
        super(view, infiniteBookHolder);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(infiniteBookHolder, "holder");
    }

    @Override // com.fenrivel.novel.pages.talvetix.holder.unlimited.AbsScrollSimilarBookView
    public float getItemGap() {
        // The shared value is read as a Number and narrowed through double to float.
        return (float) ((Number) AbsScrollSimilarBookView.spacing.getValue()).doubleValue();
    }
}
