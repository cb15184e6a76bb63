/*
 * Binds the chapter and volume rows of a book's catalog footer with theme-specific colors. Chapter
 * rows dim read chapters to 0.4, except the one matching currentChapter, which also gets the
 * skin's C2 color; unread chapters stay fully opaque. The chapter row accent view takes a
 * per-theme C4 resource color, and both row kinds hide their divider. Volume titles always use the
 * theme text color at 40% alpha, with no remote config check.
 */
package app.reader.catalog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.reader.api.ReaderStyle;
import app.catalog.foot.VolumeCatalogFootAdapter;
import app.book.db.BookProgress;
import app.reader.skin.SkinHelper;
import app.theme.color.ThemeColors;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.platform.baseres.R;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorCatalogMenu extends VolumeCatalogFootAdapter {
    public final CatalogFootCommonView footView3;
    /**
     * Set by the caller before binding; null leaves no row highlighted and every read row dimmed.
     */
    public BookProgress currentChapter;
    public final ReaderStyle config;

    public ThemeColorCatalogMenu(CatalogFootCommonView commonFootView, String bookId, ReaderStyle config) {
        super(commonFootView, bookId);
        Intrinsics.checkNotNullParameter(config, "config");
        this.footView3 = commonFootView;
        this.config = config;
    }

    @Override // app.catalog.foot.VolumeCatalogFootAdapter
    public View createRooterView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new View(viewGroup.getContext());
    }

    @Override // app.catalog.foot.VolumeCatalogFootAdapter
    public void bindChapterItem(TextView textView, View divider, View view, Catalog catalog) {
        float f;
        int theme = this.config.getTheme();
        if (textView != null) {
            textView.setText(catalog != null ? catalog.getCatalogName() : null);
        }
        Set read = this.readChapterIds;
        // With no read set, the row's alpha is not touched at all.
        if (read != null && textView != null) {
            if (CollectionsKt.contains(read, catalog != null ? catalog.getChapterId() : null)) {
                BookProgress bookProgress = this.currentChapter;
                if (Intrinsics.areEqual(bookProgress != null ? bookProgress.chapterId : null, catalog != null ? catalog.getChapterId() : null)) {
                    f = 1.0f;
                } else {
                    f = 0.4f;
                }
            } else {
                f = 1.0f;
            }
            textView.setAlpha(f);
        }
        BookProgress bookProgress2 = this.currentChapter;
        // Only a non-null currentChapter with the same id as this row gets the C2 color.
        if (bookProgress2 == null || !Intrinsics.areEqual(bookProgress2 != null ? bookProgress2.chapterId : null, catalog != null ? catalog.getChapterId() : null)) {
            if (textView != null) {
                textView.setTextColor(ThemeColors.instance.getTextColor(theme));
            }
        } else if (textView != null) {
            textView.setTextColor(SkinHelper.instance.getC2Color(theme));
        }
        if (view != null) {
            // Resolves the color from the application context rather than the view's own.
            Context context = BaseApplication.getAppContext();
            int color = R.color.light_C4;
            int i = color;
            // Theme 2 maps to yellow, 3 to green, 4 to blue and 5 to dark, while theme 1 and any
            // other value keep light_C4; for example, theme 4 gives blue_C4.
            if (theme != 1) {
                if (theme != 2) {
                    if (theme != 3) {
                        if (theme != 4) {
                            if (theme != 5) {
                                i = color;
                            } else {
                                i = R.color.dark_C4;
                            }
                        } else {
                            i = R.color.blue_C4;
                        }
                    } else {
                        i = R.color.green_C4;
                    }
                } else {
                    i = R.color.yellow_C4;
                }
            }
            view.setBackgroundColor(ContextCompat.getColor(context, i));
        }
        if (divider != null) {
            // The divider is hidden and takes no layout space.
            divider.setVisibility(View.GONE);
        }
    }

    @Override // app.catalog.foot.VolumeCatalogFootAdapter
    public void bindVolumeItem(TextView textView, View divider, View view, Catalog catalog) {
        int theme = this.config.getTheme();
        if (textView != null) {
            textView.setText(catalog != null ? catalog.getVolumeName() : null);
        }
        if (textView != null) {
            // Volume titles are always dimmed, with no config lookup.
            textView.setTextColor(ThemeColors.instance.getTextColorWithAlpha(theme, 0.4f));
        }
        if (view != null) {
            // The volume row accent uses the theme accent color, not the C4 resources used for
            // chapter rows.
            view.setBackgroundColor(ThemeColors.instance.getAccentColor(theme));
        }
        if (divider != null) {
            // Volume rows hide their divider too.
            divider.setVisibility(View.GONE);
        }
    }

    @Override // app.catalog.foot.VolumeCatalogFootAdapter
    public ReaderStyle createItemDecoration() {
        // Returns the same reader style that supplies the theme.
        return this.config;
    }

    @Override
    public String getCatalogSource() {
        return "page_menu";
    }
}
