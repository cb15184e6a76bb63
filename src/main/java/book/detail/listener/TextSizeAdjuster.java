/*
 * Shrinks the book description page's title, status and collect-count text to 10 sp once the title
 * has wrapped past one line, and does nothing otherwise.
 */
package book.detail.listener;

import android.widget.TextView;

import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

import e.books.reading.apps.databinding.LayoutBookDescriptionPageBinding;

/**
 * 图书简介页多行标题的字号调整。
 *
 * <p>标题文字超过一行时，将标题、状态、收藏数文字统一缩小到 10sp。
 */
public final class TextSizeAdjuster implements Runnable {
    public final BookDescriptionPage page;

    public TextSizeAdjuster(BookDescriptionPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        // 当 title 文字超过 1 行时，对标题、状态和收藏数等文字字体进行缩小，否则，不做处理
        int lineCount = 0;
        LayoutBookDescriptionPageBinding binding = page.binding;
        TextView titleView = binding != null ? binding.tvTitle : null;
        // A missing binding or title leaves lineCount at 0, so the method returns without changes.
        if (titleView != null) {
            lineCount = titleView.getLineCount();
        }
        // Before layout, getLineCount returns 0, so a run before the title is laid out shrinks
        // nothing.
        if (lineCount <= 1) {
            return;
        }

        // 标题
        TextView textView = page.binding != null ? page.binding.tvTitle : null;
        if (textView != null) {
            textView.setTextSize(10.0f);
        }

        // 状态
        textView = page.binding != null ? page.binding.tvStatus : null;
        if (textView != null) {
            textView.setTextSize(10.0f);
        }

        // 收藏数
        textView = page.binding != null ? page.binding.tvCollectCount : null;
        if (textView != null) {
            textView.setTextSize(10.0f);
        }
    }
}
