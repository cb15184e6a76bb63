/*
 * Zero-argument action that slides the cyclic book pager to the page at the common offset by a
 * fake drag, then logs a "book_slide" click naming the adapter's book at the index; the caller
 * learns from the boolean result whether anything was done.
 */
package app.talvetix.listeners;

import androidx.viewpager2.widget.ViewPager2;

import app.image.ScreenUtils;
import app.talvetix.cell.BaseCellModel;

import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.holder.HorizonCyclicListItemHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HorizonSlideFallbackAction extends Lambda implements Function0 {
    public final HorizonCyclicListItemHolder.HorizonCyclicAdapter $adapter;
    public final int $commonOffset;
    public final int $index;
    public final HorizonCyclicListItemHolder this$0;

    public HorizonSlideFallbackAction(HorizonCyclicListItemHolder horizonCyclicListItemHolder, int commonOffset, HorizonCyclicListItemHolder.HorizonCyclicAdapter horizonCyclicAdapter, int index) {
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
        // The difference is signed, so its sign picks the drag direction: current 1 and target 4
        // give 3, passed as 240; current 4 and target 1 give -3 and -240.
        int currentItem = this.$commonOffset - this.this$0.mVpBookList.getCurrentItem();
        Math.abs(currentItem);
        ScreenUtils.animatePagerFakeDrag(viewPager2, currentItem * 80, 300L, this.this$0.fadeInterpolator);
        HorizonCyclicListItemHolder horizonCyclicListItemHolder = this.this$0;
        // The holder's current item must be a BaseCellModel, or the cast fails before anything is
        // reported.
        Object obj = horizonCyclicListItemHolder.currentItem;
        TalveTixHolder.reportModuleClick$default(horizonCyclicListItemHolder, (BaseCellModel) obj, "book_slide", this.$adapter.bookInfoList.get(this.$index).bookId, null, null, null, null, null, null, null, null, 0, 4088, null);
        return true;
    }
}
