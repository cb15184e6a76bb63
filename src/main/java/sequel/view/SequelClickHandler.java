/*
 * Handles a throttled click on the sequel card. It reports the click with the card's book id, from
 * id and analytics params, then opens the first book either in the reader or on its detail page. A
 * remote config type of 1 chooses the reader and passes the cell's whole book list along; any
 * other type goes to the detail page.
 */
package sequel.view;

import android.content.Context;

import app.config.model.TypeConfig3;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import b.t.b.sequel.BookRecallReporter;
import app.settings.ssconfig.SsConfigManager;

import io.reactivex.functions.Consumer;

    public final class SequelClickHandler<T> implements Consumer<Object> {
        public final BookSequelView sequelView;
        public final Context context;

        public SequelClickHandler(final BookSequelView sequelView, final Context context) {
            this.sequelView = sequelView;
            this.context = context;
        }

        @Override public final void accept(Object obj) {
            final BookRecallReporter bookRecallReporter = BookRecallReporter.INSTANCE;
            // The click is reported before navigation, so it is logged even if opening the page
            // then fails.
            BookRecallReporter.reportClick(bookRecallReporter, sequelView.bookInfo.bookId, sequelView.fromId, (PageRecorder) sequelView.analyticsParams.getValue(), false, null, 16);

            final Object objValue = SsConfigManager.getValue("book_sequel_module_click_type", new TypeConfig3(0, 1));
            // Only type 1 leads to the reader; every other value, the fallback config included,
            // takes the detail branch.
            if ((((TypeConfig3) objValue).getType() == 1)){
                //B. 直跳阅读页
                AppNavigator.openReader(AppNavigator.INSTANCE, context, sequelView.bookInfo.bookId, (PageRecorder) sequelView.analyticsParams.getValue(), null, 0, 0, false,  null, null, null, false, sequelView.cellModel.getBookList(), null, null, null,   null, null, null, 260088);
            }else{
                //A. 跳转详情页（默认
                AppNavigator.openBookDetail(AppNavigator.INSTANCE, context, sequelView.bookInfo.bookId, (PageRecorder) sequelView.analyticsParams.getValue(), null, 0, 0, false,  false, null, false, 0, null, null, null, 16376);
            }
        }
    }
