/*
 * Binds the chapter and volume rows of a volume catalog for the page menu with fixed colours. A
 * chapter title is drawn at 0.4 alpha when its ID is in the inherited readChapterIds, unless it is
 * selectedChapter, which is coloured light_C2 while other titles get black_text. Lock and
 * chapter-tip backgrounds use the theme text colour at 8% alpha, volume names the same colour at
 * 40%, and progress and foot marks are white. The footer is an empty View, and the catalog source
 * is reported as "page_menu".
 */
package app.bookdetail.catalog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import app.catalog.foot.VolumeCatalogFootAdapter;
import app.book.db.BookProgress;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;

import ebooks.reader.mytopia.R;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Volume catalog adapter shown in the page menu.
 */
public final class FootCatalogAdapter extends VolumeCatalogFootAdapter {
    /**
     * Chapter to highlight; while null no title is highlighted and every read chapter is dimmed.
     */
    public BookProgress selectedChapter;

    public FootCatalogAdapter(CatalogFootCommonView footView, String bookId) {
        super(footView, bookId);
    }

    @Override
    public View createRooterView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A bare View with no content stands in as the footer.
        return new View(parent.getContext());
    }

    @Override
    public void bindChapterItem(TextView title, View lock, View progress, Catalog tipsInfo) {
        if (title != null) {
            title.setText(tipsInfo != null ? tipsInfo.getCatalogName() : null);
        }
        Set set = this.readChapterIds;
        // While readChapterIds has not been loaded, title alpha is left as it was.
        if (set != null && title != null) {
            // Full alpha for unread chapters and for the selected one even if read; e.g. a read
            // chapter that is not selected gets 0.4.
            title.setAlpha(!CollectionsKt.contains(set, tipsInfo != null ? tipsInfo.getChapterId() : null) || Intrinsics.areEqual((this.selectedChapter != null ? this.selectedChapter.chapterId : null), tipsInfo != null ? tipsInfo.getChapterId() : null) ? 1.0f : 0.4f);
        }
        if (this.selectedChapter != null && Intrinsics.areEqual(this.selectedChapter.chapterId, tipsInfo != null ? tipsInfo.getChapterId() : null)) {
            if (title != null) {
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.light_C2));
            }
        } else if (title != null) {
            title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.black_text));
        }
        if (progress != null) {
            // The colour is resolved from the application context rather than the view's.
            progress.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.white));
        }
        if (lock != null) {
            // theme text colour at 8% alpha
            int color = ContextCompat.getColor(context, R.color.theme_text_skwhite);
            if (0.08f != 1.0f) {
                // ceil(255 × 0.08) = ceil(20.4) = 21, clamped to 0–255, so the backgrounds use
                // alpha 21 of 255.
                int alpha = MathUtils.clamp((int) (float) Math.ceil(255 * 0.08f), 0, 255);
                // An alpha of 255 leaves the colour unchanged.
                if (alpha != 255) {
                    color = ColorUtils.setAlphaComponent(color, alpha);
                }
            }
            lock.setBackgroundColor(color);
        }
    }

    @Override
    public void bindVolumeItem(TextView volume, View chapterTips, View footMark, Catalog inShelf) {
        if (volume != null) {
            volume.setText(inShelf != null ? inShelf.getVolumeName() : null);
        }
        if (volume != null) {
            // theme text colour at 40% alpha
            int color = ContextCompat.getColor(context, R.color.theme_text_skwhite);
            if (0.4f != 1.0f) {
                // ceil(255 × 0.4) = 102, so volume names are drawn at alpha 102 of 255.
                int alpha = MathUtils.clamp((int) (float) Math.ceil(255 * 0.4f), 0, 255);
                if (alpha != 255) {
                    color = ColorUtils.setAlphaComponent(color, alpha);
                }
            }
            volume.setTextColor(color);
        }
        if (footMark != null) {
            footMark.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.white));
        }
        if (chapterTips != null) {
            // theme text colour at 8% alpha
            int color = ContextCompat.getColor(context, R.color.theme_text_skwhite);
            if (0.08f != 1.0f) {
                int alpha = MathUtils.clamp((int) (float) Math.ceil(255 * 0.08f), 0, 255);
                if (alpha != 255) {
                    color = ColorUtils.setAlphaComponent(color, alpha);
                }
            }
            chapterTips.setBackgroundColor(color);
        }
    }

    @Override
    public String getCatalogSource() {
        return "page_menu";
    }
}
