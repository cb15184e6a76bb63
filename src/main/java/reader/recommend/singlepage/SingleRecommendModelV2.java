/*
 * Holds the state of one recommendation section: its root frame, the cell model and adapter bound
 * into it, and display settings. Those settings are a divider flag, a maximum size, a recommend
 * reason and a flag for dropping the subtitle. The class behaves like a data class: a constructor
 * uses a bit mask to pick default values, and equality, hashing and the string form cover all
 * seven fields. Every field except root can be changed, so a section's equality and hash change
 * when it is updated.
 */
package reader.recommend.singlepage;

import android.widget.FrameLayout;

import app.talvetix.cell.BaseCellModel;

import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SingleRecommendModelV2 {
    public final FrameLayout root;
    public BaseCellModel recommendCellModel;
    public ReaderRecommendAdapter adapter;
    public boolean hasAddDividerItem;
    public int maxSize;
    public String recommendReason;
    public boolean removeSubTitle;

    /** A section on root with every other field at its default. */
    /** recommendCellModel and hasAddDividerItem under the names the single recommend layout uses. */
    public BaseCellModel getCellModel() {
        return recommendCellModel;
    }

    /**
     * The getter and setter pairs read and write the public fields directly, so a change made
     * either way is seen by both.
     */
    public void setCellModel(BaseCellModel cellModel) {
        this.recommendCellModel = cellModel;
    }

    public boolean getHasDividerItem() {
        return hasAddDividerItem;
    }

    public void setHasDividerItem(boolean hasDividerItem) {
        this.hasAddDividerItem = hasDividerItem;
    }

    /**
     * Mask 120 is 8 + 16 + 32 + 64, which gives no divider, maxSize 0, the reason "common" and a
     * kept subtitle.
     */
    public SingleRecommendModelV2(FrameLayout root) {
        this(root, null, null, false, 0, null, false, 120);
    }

    /**
     * Bits 1, 2 and 4 have no effect here, because root, cell model and adapter have no defaults
     * in this constructor.
     */
    public SingleRecommendModelV2(FrameLayout root, BaseCellModel recommendCellModel, ReaderRecommendAdapter adapter, boolean hasAddDividerItem, int maxSize, String recommendReason, boolean removeSubTitle, int defaultMask) {
        // each set bit of defaultMask replaces the matching argument with its default value
        hasAddDividerItem = (defaultMask & 8) != 0 ? false : hasAddDividerItem;
        maxSize = (defaultMask & 16) != 0 ? 0 : maxSize;
        recommendReason = (defaultMask & 32) != 0 ? "common" : recommendReason;
        removeSubTitle = (defaultMask & 64) != 0 ? false : removeSubTitle;
        Intrinsics.checkNotNullParameter(root, "root");
        // The null check runs after defaults are applied. A null reason with mask 32 becomes
        // "common", but with mask 0 it throws here.
        Intrinsics.checkNotNullParameter(recommendReason, "recommendReason");
        this.root = root;
        // Both fields start null; they can be set later through the public fields or setCellModel.
        this.recommendCellModel = null;
        this.adapter = null;
        this.hasAddDividerItem = hasAddDividerItem;
        this.maxSize = maxSize;
        this.recommendReason = recommendReason;
        this.removeSubTitle = removeSubTitle;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares all seven fields, using null-safe equality for the root, the model, the adapter
        // and the reason.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleRecommendModelV2)) {
            return false;
        }
        SingleRecommendModelV2 other = (SingleRecommendModelV2) obj;
        if (!Intrinsics.areEqual(this.root, other.root)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendCellModel, other.recommendCellModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adapter, other.adapter)) {
            return false;
        }
        if (this.hasAddDividerItem != other.hasAddDividerItem) {
            return false;
        }
        if (this.maxSize != other.maxSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendReason, other.recommendReason)) {
            return false;
        }
        return this.removeSubTitle == other.removeSubTitle;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals with a 31 multiplier, counting null as 0 and
        // booleans as 1 or 0, so equal sections hash the same. The int arithmetic wraps on
        // overflow.
        int rootHash = this.root.hashCode() * 31;
        BaseCellModel baseCellModel = this.recommendCellModel;
        int cellHash = (rootHash + (baseCellModel == null ? 0 : baseCellModel.hashCode())) * 31;
        ReaderRecommendAdapter readerRecommendAdapter = this.adapter;
        int adapterHash = (cellHash + (readerRecommendAdapter != null ? readerRecommendAdapter.hashCode() : 0)) * 31;
        int dividerHash = this.hasAddDividerItem ? 1 : 0;
        // Example: maxSize 3 adds 3 * 31 * 31 = 2883 to the result before the subtitle bit is
        // added.
        int result = (((adapterHash + dividerHash) * 31 + this.maxSize) * 31 + this.recommendReason.hashCode()) * 31;
        int subTitleHash = this.removeSubTitle ? 1 : 0;
        return result + subTitleHash;
    }

    @Override
    public String toString() {
        // Uses the data-class form Name(field=value, ...), printing root, model and adapter
        // through their own toString.
        return "SingleRecommendModelV2(root=" + this.root + ", recommendCellModel=" + this.recommendCellModel + ", adapter=" + this.adapter + ", hasAddDividerItem=" + this.hasAddDividerItem + ", maxSize=" + this.maxSize + ", recommendReason=" + this.recommendReason + ", removeSubTitle=" + this.removeSubTitle + ')';
    }
}
