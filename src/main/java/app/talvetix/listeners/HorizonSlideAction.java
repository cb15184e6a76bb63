/*
 * Zero-argument action for the cyclic horizontal book pager: it moves the pager toward the page at
 * the common offset with a fake drag and logs a "book_slide" click for the book at the given
 * index. The boolean result tells the caller whether a slide was started.
 */
package app.talvetix.listeners;

import androidx.viewpager2.widget.ViewPager2;

import app.image.ScreenUtils;
import app.talvetix.cell.BaseCellModel;

import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.holder.HorizonCyclicListItemHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HorizonSlideAction extends Lambda implements Function0 {
    public final HorizonCyclicListItemHolder.HorizonCyclicAdapter $adapter;
    public final int $commonOffset;
    public final int $index;
    public final HorizonCyclicListItemHolder this$0;

    public HorizonSlideAction(HorizonCyclicListItemHolder horizonCyclicListItemHolder, int commonOffset, HorizonCyclicListItemHolder.HorizonCyclicAdapter horizonCyclicAdapter, int index) {
        super(0);
        this.this$0 = horizonCyclicListItemHolder;
        this.$commonOffset = commonOffset;
        this.$adapter = horizonCyclicAdapter;
        this.$index = index;
    }

    // Drags the pager to the target page and reports the slide; false when it is already there.
    @Override
    public Object invoke() {
        if (this.this$0.mVpBookList.getCurrentItem() == this.$commonOffset) {
            return false;
        }
        ViewPager2 viewPager2 = this.this$0.mVpBookList;
        // Signed page distance from the current page to the target: with target 5 and current 3 it
        // is 2, giving a drag value of 160; with current 7 it is -2 and -160, so the sign sets the
        // direction.
        int currentItem = this.$commonOffset - this.this$0.mVpBookList.getCurrentItem();
        Math.abs(currentItem);
        ScreenUtils.animatePagerFakeDrag(viewPager2, currentItem * 80, 300L, this.this$0.fadeInterpolator);
        HorizonCyclicListItemHolder horizonCyclicListItemHolder = this.this$0;
        Object obj = horizonCyclicListItemHolder.currentItem;
        // The reported book comes from the adapter's list at the index, which must be in range for
        // that list, and the cell is the holder's current item cast to BaseCellModel.
        TalveTixHolder.reportModuleClick$default(horizonCyclicListItemHolder, (BaseCellModel) obj, "book_slide", this.$adapter.bookInfoList.get(this.$index).bookId, null, null, null, null, null, null, null, null, 0, 4088, null);
        return true;
    }
}
