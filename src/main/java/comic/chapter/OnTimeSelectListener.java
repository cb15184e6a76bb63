package comic.chapter;

import android.app.Activity;
import android.content.Context;

import app.image.ToastUtils;
import app.rx.main.FallbackObserver;

import ebooks.reader.mytopia.R;

/**
 * Run on the main thread when the opened comic is age-gated: the reader tells the user the book
 * cannot be read here and closes.
 */
public final class OnTimeSelectListener extends FallbackObserver<Object> {
    public final NormalComicProvider provider;

    public OnTimeSelectListener(NormalComicProvider provider) {
        super("NormalComicProvider-filteredByPelneFen");
        this.provider = provider;
    }

    @Override
    public void onEmpty() {
        ToastUtils.showResToast(R.string.book_status_adultcontent_cannotread_toast);
        Context context = provider.comicClient.context;
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
