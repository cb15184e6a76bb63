/*
 * Holds the parts of one single-page recommend section: its root FrameLayout, the cell model and
 * adapter bound to it, a size limit and a recommendation reason. Equality, hashing and the text
 * form cover all five fields. Two instances therefore match only when every field matches,
 * including the mutable ones.
 */
package app.comic.recommend.singlepage.listener;

import android.widget.FrameLayout;

import app.talvetix.cell.BaseCellModel;

import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;

import java.util.Objects;

public final class ComicSingleRecommendModelV2 {
    public final FrameLayout root;
    public BaseCellModel recommendCellModel;
    public ReaderRecommendAdapter adapter;
    public int maxSize;
    public String recommendReason;

    /** A section on frameLayout with every other field at its default. */
    public ComicSingleRecommendModelV2(FrameLayout frameLayout) {
        this(frameLayout, null, null, 0, null, 24);
    }

    // Bits of defaultsMask mark the arguments that take their default values
    public ComicSingleRecommendModelV2(FrameLayout frameLayout, BaseCellModel baseCellModel, ReaderRecommendAdapter readerRecommendAdapter, int maxSize, String recommendReason, int defaultsMask) {
        // Bit 8 sets maxSize to 0 and bit 16 sets recommendReason to "common". The one-argument
        // constructor passes 24 (8 + 16), so it takes both defaults.
        maxSize = (defaultsMask & 8) != 0 ? 0 : maxSize;
        recommendReason = (defaultsMask & 16) != 0 ? "common" : recommendReason;
        this.root = frameLayout;
        // The cell model and adapter always start null here, whatever arguments are given; they
        // are reached through the public fields.
        this.recommendCellModel = null;
        this.adapter = null;
        this.maxSize = maxSize;
        this.recommendReason = recommendReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComicSingleRecommendModelV2)) {
            return false;
        }
        ComicSingleRecommendModelV2 other = (ComicSingleRecommendModelV2) o;
        if (!Objects.equals(root, other.root)) {
            return false;
        }
        if (!Objects.equals(recommendCellModel, other.recommendCellModel)) {
            return false;
        }
        if (!Objects.equals(adapter, other.adapter)) {
            return false;
        }
        if (maxSize != other.maxSize) {
            return false;
        }
        return Objects.equals(recommendReason, other.recommendReason);
    }

    @Override
    public int hashCode() {
        // root is dereferenced without a null check, so it must be non-null, while each nullable
        // field contributes 0 when null. Each step multiplies the running value by 31 before
        // adding the next field.
        int result = root.hashCode() * 31;
        result = (result + (recommendCellModel == null ? 0 : recommendCellModel.hashCode())) * 31;
        return ((result + (adapter != null ? adapter.hashCode() : 0)) * 31 + maxSize) * 31 + (recommendReason != null ? recommendReason.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ComicSingleRecommendModelV2(root=" + root + ", recommendCellModel=" + recommendCellModel + ", adapter="
                + adapter + ", maxSize=" + maxSize + ", recommendReason=" + recommendReason + ")";
    }
}
