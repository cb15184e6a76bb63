/*
 * Forwards banner item clicks to the page's callback as onLoaded(index, true), ignoring indexes
 * that are out of range or already current.
 */
package app.ug.upload.coldboot.view;

import app.image.LogUtils2;
import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage;
import com.fenrivel.novel.pages.base.widget.BannerClickView;

public final class BannerItemClickListener implements BannerClickView.OnItemClickListener {
    public final ColdBootBookDetailPage page;

    public BannerItemClickListener(ColdBootBookDetailPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(int i) {
        // For example, with 3 items and position 1, clicks on 1, -1 or 3 are only logged, while a
        // click on 2 calls onLoaded(2, true).
        if (i < 0 || i >= this.page.items.size() || i == this.page.position) {
            LogUtils2.infoLog("ColdBootBookDetailPage", "onItemClick invalid! because position=" + i + " mPosition=" + this.page.position + " bookIds.size=" + this.page.items.size());
            return;
        }
        if (this.page.callback != null) {
            this.page.callback.onLoaded(i, true);
        }
    }
}
