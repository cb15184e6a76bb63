/*
 * Adapts the shared volume catalogue footer adapter for the comic reader's menu. It inflates the
 * reader catalogue row layout, binds nothing for volume rows or the footer, and styles chapter
 * rows by read state and by the current chapter id. Read chapters are dimmed, the current chapter
 * gets its own text color, and each row's bottom line gets a faint tint of a theme text color.
 * getCatalogSource tags this catalogue as "reader_menu".
 */
package app.comic.reader.catalog.foot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import app.catalog.foot.VolumeCatalogFootAdapter;

import app.monitor.util.MonitorUtils;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;

import ebooks.reader.mytopia.R;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ComicCatalogItemHolder extends VolumeCatalogFootAdapter {
    /**
     * Checked non-null at construction but public and mutable. It chooses which row is highlighted
     * and exempts that row from dimming.
     */
    public String currentChapterId;

    public ComicCatalogItemHolder(String curChapterId, String comicId, CatalogFootCommonView newCatalogFootView) {
        super(newCatalogFootView, comicId);
        // These checks run after the super call; a null argument makes them throw.
        Intrinsics.checkNotNullParameter(curChapterId, "curChapterId");
        Intrinsics.checkNotNullParameter(comicId, "comicId");
        Intrinsics.checkNotNullParameter(newCatalogFootView, "newCatalogFootView");
        this.currentChapterId = curChapterId;
    }

    @Override
    public void bindRooterItem(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @Override
    public View createRooterView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with a null parent means the layout params on the XML root are not applied
        // against the list.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_reader_catalog_item, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(e.…eader_catalog_item, null)");
        return inflate;
    }

    /**
     * Volume rows receive no binding at all, so their title and lines keep whatever the layout or
     * an earlier bind set.
     */
    @Override
    public void bindVolumeItem(TextView tvTitle, View topLine, View bottomLine, Catalog item) {
    }

    @Override
    public void bindChapterItem(TextView tvTitle, View bottomLine, View redPoint, Catalog item) {
        if (item != null) {
            if (tvTitle != null) {
                tvTitle.setText(item.getCatalogName());
            }
            Set<String> set = this.readChapterIds;
            if (set != null && tvTitle != null) {
                // A read chapter gets alpha 0.4 unless it is the current chapter, which stays at
                // 1.0 even when read. If readChapterIds is null, alpha is not set here.
                tvTitle.setAlpha((set.contains(item.getChapterId()) && !Intrinsics.areEqual(this.currentChapterId, item.getChapterId())) ? 0.4f : 1.0f);
            }
            // An empty current chapter id highlights no row; every title becomes black.
            if (!MonitorUtils.isEmptyString(this.currentChapterId) && Intrinsics.areEqual(this.currentChapterId, item.getChapterId())) {
                if (tvTitle != null) {
                    tvTitle.setTextColor(ContextCompat.getColor(this.context, R.color.light_C2));
                }
            } else if (tvTitle != null) {
                tvTitle.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            }
            if (bottomLine != null) {
                int color = ContextCompat.getColor(this.context, R.color.theme_text_skwhite);
                // The comparison of two constants is always true, so the tint is applied every
                // time. ceil(255 * 0.08) = ceil(20.4) = 21, so the bottom line uses the theme
                // color at alpha 21 of 255.
                if (0.08f != 1.0f) {
                    int clamp = MathUtils.clamp((int) Math.ceil(255 * 0.08f), 0, 255);
                    if (clamp != 255) {
                        color = ColorUtils.setAlphaComponent(color, clamp);
                    }
                }
                bottomLine.setBackgroundColor(color);
            }
        }
    }

    @Override
    public String getCatalogSource() {
        return "reader_menu";
    }
}
