/*
 * Fits a book title on one line. If the given title view has wrapped, it and the page's status and
 * collect-count text drop to 10 sp; in every case the title is then forced to a single line.
 */
package book.detail.listener;

import android.widget.TextView;

import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;
import com.fenrivel.novel.platform.baseres.widget.DrawableTextView;

/**
 * 图书标题文案自适应。
 *
 * <p>标题超过一行时，将标题及页面上的状态、收藏数文字缩小到 10sp，
 * 之后标题强制单行显示。
 */
public final class TitleTextSizeFitter implements Runnable {
    public final DrawableTextView titleView;
    public final BookDescriptionPage page;

    public TitleTextSizeFitter(DrawableTextView titleView, BookDescriptionPage page) {
        this.titleView = titleView;
        this.page = page;
    }

    @Override
    public final void run() {
        // 标题文字超过 1 行，对标题、状态、收藏数等文字进行字体缩小
        if (this.titleView.getLineCount() > 1) {
            this.titleView.setTextSize(10.0f);
            // Status and collect count come from the page binding and are skipped when absent.
            TextView binding = page.binding != null ? page.binding.tvStatus : null;
            if (binding != null)
                binding.setTextSize(10.0f);

            binding = page.binding != null ? page.binding.tvCollectCount : null;
            if (binding != null)
                binding.setTextSize(10.0f);
        }

        // 强制 titleView 单行显示
        this.titleView.setSingleLine(true);
    }
}
