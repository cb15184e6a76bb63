/*
 * Measures the time from entering the book description page to its first drawn frame and sends it
 * twice through the page tracker under "first_frame_draw".
 */
package book.detail.listener;

import android.os.SystemClock;

import app.book.detail.data.BookDetailReporter;
import app.player.callback.AppUtils;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;
import com.fenrivel.novel.pages.detail.widget.BookDescriptionPageView;

/**
 * 图书描述页首帧绘制的监听器。
 *
 * <p>首帧绘制完成后，上报首帧绘制耗时的埋点。
 */
public final class BookDescriptionFirstFrameListener implements BookDescriptionPageView.FirstFrameListener {
    public final BookDescriptionPage page;

    public BookDescriptionFirstFrameListener(BookDescriptionPage page) {
        this.page = page;
    }

    @Override
    public void onFirstFrame() {
        // 进入页面到首帧绘制的耗时
        long renderTime = SystemClock.elapsedRealtime() - BookDetailReporter.lastEnterTotalTime;
        
        // 打点
        if (page.tracker != null) {
            // renderTime is elapsedRealtime minus the static enter time; for example, entering at
            // 10,000 ms and drawing at 10,350 ms gives 350. The second report also carries the
            // number of book ids and the current position.
            AppUtils.recordPageEvent(page.tracker, "first_frame_draw",
                    renderTime, page.trackParams, null, 8, null);
            page.tracker.reportReadProgress("first_frame_draw",
                    renderTime, page.bookIds.size(), page.position);
        }
    }
}
