/*
 * Big variant of the single-book desktop widget, drawn into app_widget_single_book_big.
 * showDisabled shows the empty container, whose click opens the main-tab URI. showJumpEntry loads
 * params.coverUrl as a rounded bitmap on an IO thread, then applies a BigBookCoverUpdate on the
 * main thread. That update gets the bitmap, or null when there is no URL or the load fails, so the
 * book is always shown. Cover size and padding are pixel values computed once from display density
 * when the class loads.
 */
package app.widget.singlebook;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import app.image.AppLog2;
import app.widget.scheme.SchemeUri;
import appwidget.AppWidgetType;
import app.widget.desktop.DesktopWidgetBase;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.desktopwidget.base.BaseAppWidgetProvider;
import com.fenrivel.novel.desktopwidget.singlebook.SingleBookWidgetBigProvider;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleBookBigWidget extends SingleBookWidget {
    /**
     * These three are set in the static block below, so loading this class needs the application
     * context to be available already.
     */
    public static final float padding;
    public static final float coverWidth;
    public static final float coverHeight;

    @Override
    public void showDisabled() {
        // Empty state whose click opens the main tab
        final class EmptyStateUpdate extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                RemoteViews view = (RemoteViews) o;
                Intrinsics.checkNotNullParameter(view, "view");
                view.setViewVisibility(R.id.fl_layout, 8);
                view.setViewVisibility(R.id.fl_layout_empty, 0);
                String descText = BaseApplication.getAppContext().getString(R.string.widget_coldstart_empty_cont);
                Intrinsics.checkNotNullExpressionValue(descText, "BaseApplication.getConte\u2026get_coldstart_empty_cont)");
                String buttonText = BaseApplication.getAppContext().getString(R.string.widget_coldstart_border_empty_btn);
                Intrinsics.checkNotNullExpressionValue(buttonText, "BaseApplication.getConte\u2026ldstart_border_empty_btn)");
                view.setTextViewText(R.id.layout_empty_desc, descText);
                view.setTextViewText(R.id.layout_empty_btn, buttonText);
                DesktopWidgetBase.bindClick$default(SingleBookBigWidget.this, view, R.id.fl_layout_empty,
                        SchemeUri.mainTabUri$default(SchemeUri.INSTANCE, "0", false, 2), null, 8, null);
                return Unit.INSTANCE;
            }

            public EmptyStateUpdate() {
                super(1);
            }
        }
        // The local class is an inner class, so it captures this widget and can bind the click
        // against it.
        this.updateViews(R.layout.app_widget_single_book_big, new EmptyStateUpdate());
    }

    @Override
    public void showJumpEntry(SingleBookWidget.SingleBookJumpParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // With a null or empty cover URL the book is shown without a cover.
        if (!(params.coverUrl == null || params.coverUrl.length() == 0)) {
            String url = params.coverUrl;
            float coverHeightPx = coverHeight;
            float coverWidthPx = coverWidth;
            float paddingPx = padding;
            Intrinsics.checkNotNullParameter(url, "url");
            // The pixel sizes are copied into locals and handed to the bitmap source that
            // downloads and rounds the cover.
            Observable observable = Observable.create(new RoundedBitmapSource<>(url, coverHeightPx, coverWidthPx, paddingPx));
            Intrinsics.checkNotNullExpressionValue(observable, "url: String, width: Floa\u2026       }, null)\n        }");
            // The download runs on an IO thread, and the result is delivered on the main thread
            // before any view update is made.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            Bitmap bitmap = (Bitmap) o;
                            SingleBookBigWidget widget = SingleBookBigWidget.this;
                            widget.updateViews(R.layout.app_widget_single_book_big, new BigBookCoverUpdate(params, bitmap, widget));
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            // A failed load is logged, and the book is still shown without a cover
                            // instead of leaving the previous content in place.
                            AppLog2.errorLogAlt("SingleBookWidget", ((Throwable) o).toString());
                            SingleBookBigWidget widget = SingleBookBigWidget.this;
                            widget.updateViews(R.layout.app_widget_single_book_big, new BigBookCoverUpdate(params, null, widget));
                        }
                    });

        } else {
            // With no cover to fetch, the update is applied at once on the calling thread.
            this.updateViews(R.layout.app_widget_single_book_big, new BigBookCoverUpdate(params, null, this));
        }
    }

    @Override
    public Class<? extends BaseAppWidgetProvider> getProviderClass() {
        return SingleBookWidgetBigProvider.class;
    }

    @Override
    public AppWidgetType getWidgetType() {
        return AppWidgetType.SINGLE_BOOK_BIG;
    }

    static {
        // All three values are dp times density; at density 2.0 they give padding 16 px, width 224
        // px and height 158 px.
        padding = BaseApplication.getAppContext().getResources().getDisplayMetrics().density * 8.0F;
        coverWidth = BaseApplication.getAppContext().getResources().getDisplayMetrics().density * 112.0F;
        coverHeight = BaseApplication.getAppContext().getResources().getDisplayMetrics().density * 79.0F;
    }
}
