/*
 * Receives the result of a detail preload for a book detail page line and logs it. On success it
 * shows the line's content and binds the loaded detail data.
 */
package app.reader.bookdetail;

import app.image.LogUtils2;
import app.reader.preload.PreloadHelper;
import com.fenrivel.novel.feature.bookreader.bookdetail.BookDetailPageLine;
import com.fenrivel.novel.feature.bookreader.databinding.LineBookDetailPageBinding;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;

public final class PreloadDetailCallback extends PreloadHelper.DetailObserver {
    public final BookDetailPageLine line;

    public PreloadDetailCallback(BookDetailPageLine line) {
        super(0, 1);
        this.line = line;
    }

    @Override
    public void onSuccess(MGetBookDetailData data) {
        LogUtils2.infoLogAlt("ReaderModule", "DetailPageLine> PreloadDetail succeed, detailData=" + data);
        line.showContent();
        line.bindDetailData(data);
    }

    @Override
    public void onError(Throwable err) {
        LogUtils2.infoLogAlt("ReaderModule", "DetailPageLine> PreloadDetail err=" + err);
        BookDetailPageLine pageLine = line;
        ApiBookInfo bookInfo;
        LineBookDetailPageBinding binding = pageLine.binding;
        // On error, if the line's binding already holds a book info, likes are bound from it so
        // the page keeps what it has; the error is shown only when there is no binding or no book
        // info.
        if (binding != null && (bookInfo = binding.bookInfo) != null) {
            pageLine.bindLikes(bookInfo);
        } else {
            pageLine.showError(err);
        }
    }
}
