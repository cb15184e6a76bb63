/*
 * Wide variant of the scrolling similar-book view. It sizes items from the shared cover width and
 * height values and sets fixed line limits for names and wide titles.
 */
package app.talvetix.similar;

import android.view.View;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;
import com.fenrivel.novel.pages.talvetix.holder.unlimited.AbsScrollSimilarBookView;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarBookWideView extends AbsScrollSimilarBookView {
    public SimilarBookWideView(View view, InfiniteBookHolder<?> infiniteBookHolder) {
        super(view, infiniteBookHolder);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(infiniteBookHolder, "holder");
    }

    @Override // com.fenrivel.novel.pages.talvetix.holder.unlimited.AbsScrollSimilarBookView
    public float getItemHeight() {
        // Both size getters read the shared value as a Number and narrow it through double to
        // float.
        return (float) ((Number) AbsScrollSimilarBookView.coverHeight.getValue()).doubleValue();
    }

    @Override // com.fenrivel.novel.pages.talvetix.holder.unlimited.AbsScrollSimilarBookView
    public float getItemWidth() {
        return (float) ((Number) AbsScrollSimilarBookView.coverWidth.getValue()).doubleValue();
    }

    @Override // com.fenrivel.novel.pages.talvetix.holder.unlimited.AbsScrollSimilarBookView
    public int getNameMaxLines() {
        // Names may wrap to three lines and wide titles to two; both limits are constants.
        return 3;
    }

    @Override // com.fenrivel.novel.pages.talvetix.holder.unlimited.AbsScrollSimilarBookView
    public int getWideTitleMaxLines() {
        return 2;
    }
}
