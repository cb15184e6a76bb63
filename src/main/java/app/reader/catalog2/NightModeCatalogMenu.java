/*
 * Binds the chapter and volume rows of a book's catalog footer using colors from the theme held by
 * the reader style. Chapter rows take their opacity from the inherited read-chapter set and the
 * currentChapter field. Read chapters dim to 0.4, while unread chapters and the current chapter
 * stay fully opaque. Only the current chapter gets the skin's C2 text color. Volume row text is
 * dimmed or full depending on a remote config flag, and nothing is highlighted until the caller
 * sets currentChapter.
 */
package app.reader.catalog2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.reader.api.ReaderStyle;
import app.catalog.foot.VolumeCatalogFootAdapter;
import app.book.db.BookProgress;
import app.config.model.VersionConfig;
import app.reader.skin.SkinHelper;
import app.theme.color.ThemeColors;
import app.settings.ssconfig.SsConfigManager;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NightModeCatalogMenu extends VolumeCatalogFootAdapter {
    public final CatalogFootCommonView footView2;
    /**
     * Null means no row counts as current, so every read chapter stays dimmed.
     */
    public BookProgress currentChapter;
    public final ReaderStyle config;

    public NightModeCatalogMenu(CatalogFootCommonView commonFootView, String bookId, ReaderStyle config) {
        super(commonFootView, bookId);
        Intrinsics.checkNotNullParameter(config, "config");
        this.footView2 = commonFootView;
        this.config = config;
    }

    @Override // app.catalog.foot.VolumeCatalogFootAdapter
    public View createRooterView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The footer is an empty plain View with no content.
        return new View(viewGroup.getContext());
    }

    @Override // app.catalog.foot.VolumeCatalogFootAdapter
    public void bindChapterItem(TextView textView, View divider, View view, Catalog catalog) {
        int theme = this.config.getTheme();
        // Default opacity for a read chapter that is not the current one.
        float f = 0.4f;
        if (textView != null) {
            textView.setText(catalog != null ? catalog.getCatalogName() : null);
        }
        // If the read set is null, the row's alpha is left untouched.
        Set read = this.readChapterIds;
        if (read != null && textView != null) {
            if (CollectionsKt.contains(read, catalog != null ? catalog.getChapterId() : null)) {
                BookProgress bookProgress = this.currentChapter;
                if (Intrinsics.areEqual(bookProgress != null ? bookProgress.chapterId : null, catalog != null ? catalog.getChapterId() : null)) {
                    f = 1.0f;
                }
            } else {
                f = 1.0f;
            }
            textView.setAlpha(f);
        }
        BookProgress bookProgress2 = this.currentChapter;
        // A null currentChapter or a different id gives the theme text color; only the matching
        // row gets the C2 color.
        if (bookProgress2 == null || !Intrinsics.areEqual(bookProgress2 != null ? bookProgress2.chapterId : null, catalog != null ? catalog.getChapterId() : null)) {
            if (textView != null) {
                textView.setTextColor(ThemeColors.instance.getTextColor(theme));
            }
        } else if (textView != null) {
            textView.setTextColor(SkinHelper.instance.getC2Color(theme));
        }
        if (view != null) {
            view.setBackgroundColor(ThemeColors.instance.getAccentColor(theme));
        }
        if (divider != null) {
            // Dividers use the theme text color at 8% alpha.
            divider.setBackgroundColor(ThemeColors.instance.getTextColorWithAlpha(theme, 0.08f));
        }
    }

    @Override // app.catalog.foot.VolumeCatalogFootAdapter
    public void bindVolumeItem(TextView textView, View divider, View view, Catalog catalog) {
        int theme = this.config.getTheme();
        if (textView != null) {
            textView.setText(catalog != null ? catalog.getVolumeName() : null);
        }
        // Used directly when the config manager is disabled; version 0 dims volume titles to 40%
        // alpha, and any other version shows them in full text color.
        Object defaultConfig = new VersionConfig(0, 1);
        VersionConfig volumeItemTextAlphaConfig = (VersionConfig) (SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452", defaultConfig, true, false) : defaultConfig);
        if (volumeItemTextAlphaConfig.getVersion() == 0) {
            if (textView != null) {
                textView.setTextColor(ThemeColors.instance.getTextColorWithAlpha(theme, 0.4f));
            }
        } else if (textView != null) {
            textView.setTextColor(ThemeColors.instance.getTextColor(theme));
        }
        if (view != null) {
            view.setBackgroundColor(ThemeColors.instance.getAccentColor(theme));
        }
        if (divider != null) {
            divider.setBackgroundColor(ThemeColors.instance.getTextColorWithAlpha(theme, 0.08f));
        }
    }

    @Override // app.catalog.foot.VolumeCatalogFootAdapter
    public ReaderStyle createItemDecoration() {
        return this.config;
    }

    @Override
    public String getCatalogSource() {
        // Fixed source tag reported for this catalog.
        return "page_menu";
    }
}
