/*
 * Creates and fills the loading and error views shown on reader pages, and fills in a missing page
 * title before the page model is set. The error view is tagged so that the network callback,
 * registered in onReaderAttached, can find it on the current page and press its retry area.
 * onDestroy clears the client and removes that callback, so the two calls must be paired.
 * bindErrorView picks a hint, an animation and a click behaviour from the connection state and the
 * error code, then reports the error. bindErrorView and bindLoadingView do nothing once
 * readerClient is null.
 */
package app.reader.chapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;

import ebooks.reader.mytopia.bookreader.R;

import app.reader.loading.PageStateHandler;
import app.reader.layout.ReaderViewUtils;
import app.reader.report.ReaderMonitor;
import reader.page.data.PageData;
import app.reader.api.ReaderStyle;
import app.image.LogUtils2;
import app.image.TaggedLogger;
import app.image.NetErrorReporter;
import app.image.NetworkStateMonitor;
import app.player.callback.AppUtils;
import app.activity.ActivityRecordManager;
import app.report2.ReportManager;
import app.common.ui.LoadingLottieDrawable;
import app.exception.ErrorCodeException;
import chapter.ChapterItem;
import reader.args.ChapterChangedArgs;
import reader.args.PageViewLayoutArgs;
import reader.args.ProgressData;
import reader.ReaderClient;
import reader.transition.DefaultChangeType;
import analytics.event.Params;
import app.network.NetworkUtils;

public class ExceptionViewHandler extends PageStateHandler {
    public static final TaggedLogger LOGGER = new TaggedLogger("ExceptionViewHandler", 3, false);
    /**
     * Reused by each callback run as the output of getGlobalVisibleRect. Its content is
     * overwritten every time and is read nowhere else.
     */
    public final Rect visibleRect = new Rect();
    /**
     * Registered with NetworkStateMonitor in onReaderAttached and removed in onDestroy. Only
     * onNetLost is overridden, so other connection events use the base class behaviour.
     */
    public final NetworkStateMonitor.ConnectionCallback exceptionClickListener = new NetworkStateMonitor.BaseConnectionCallback() {
        @Override
        public void onNetLost() {
            ReaderClient client = ExceptionViewHandler.this.readerClient;
            // The current page must be a PageViewLayout for findViewWithTag to reach the view
            // tagged in createErrorView.
            if (client != null && client.pageLayout.getCurrentPageView() instanceof PageViewLayout) {
                // retry automatically when the error page is visible on screen
                View errorLayout = ((PageViewLayout) ExceptionViewHandler.this.readerClient.pageLayout.getCurrentPageView())
                        .findViewWithTag("exception_handle_error_layout");
                View retryView = errorLayout != null ? errorLayout.findViewById(R.id.error_img_layout) : null;
                // All four checks must pass. A clickable retry area exists only for the
                // network-type error states set in bindErrorView. The visible-rect and attached
                // checks stop off-screen or detached pages from reloading.
                if (retryView != null && retryView.isClickable() && retryView.getGlobalVisibleRect(ExceptionViewHandler.this.visibleRect)
                        && retryView.isAttachedToWindow()) {
                    NetErrorReporter.reportAutoRefresh("page", "reader");
                    // callOnClick runs the listener set in bindErrorView, which posts a
                    // ChapterChangedArgs for the chapter in the saved progress.
                    retryView.callOnClick();
                }
            }
        }
    };

    public ExceptionViewHandler() {
    }

    @Override
    public void setModel(PageViewLayoutArgs args) {
        PageData pageData = args.layer;
        // A null layer is only logged, and super still runs with the unchanged args.
        if (pageData == null) {
            String msgInfo = "onHandle pagedata null";
            LogUtils2.infoLogAlt("ExceptionViewHandler", msgInfo);
            super.setModel(args);
        } else {
            // Lookup order: first the volume name, when the catalog marks the chapter as the first
            // chapter of its volume; then the chapter item's name. If both are empty or missing,
            // an empty string is set.
            if (TextUtils.isEmpty(pageData.getName())) {
                String chapterId = args.layer.chapterId;
                ChapterItem chapterItem = readerClient.catalogProvider.getChapterItem(chapterId);
                Catalog catalog = AppUtils.findCatalogByChapterId(readerClient.catalogProvider, chapterId);
                String name;
                if (catalog != null && AppUtils.getCatalogExtra(catalog).isVolumeFirstChapter()) {
                    name = catalog.getVolumeName();
                } else {
                    name = "";
                }

                if (TextUtils.isEmpty(name) && chapterItem != null) {
                    name = chapterItem.getChapterName();
                }

                pageData.setName(name);
            }

            super.setModel(args);
        }
    }

    @Override
    @NonNull
    public View createErrorView(PageViewLayout view, @NonNull Throwable error) {
        Context context = view.getContext();
        // Inflated with attachToRoot false, so the view is returned unattached and the caller adds
        // it to the page.
        View errorView = LayoutInflater.from(context).inflate(R.layout.layout_common_hint_image_text_reader, view, false);
        // The network callback finds the error view by this tag, so both strings must match or the
        // automatic retry stops working.
        errorView.setTag("exception_handle_error_layout");
        return errorView;
    }

    @Override
    @NonNull
    public View createLoadingView(PageViewLayout view) {
        Context context = view.getContext();
        return LayoutInflater.from(context).inflate(R.layout.layout_common_chapter_loading_reader, view, false);
    }

    @Override
    public void onReaderAttached() {
        // Holds this handler in the monitor's callback list until onDestroy removes it.
        NetworkStateMonitor.instance.addCallback(this.exceptionClickListener);
    }

    @Override
    public void bindErrorView(View view, final Throwable throwable) {
        if (this.readerClient != null) {
            int type = -1;
            String msg = "pageData2:" + this.readerClient.pageLayout.getCurrentPageData() + " throwable:" + throwable.toString();
            LogUtils2.infoLogAlt("ExceptionViewHandler", msg);
            ErrorCodeException exception = null;
            if (throwable instanceof ErrorCodeException) {
                exception = (ErrorCodeException) throwable;
            }

            // The cause is checked after the throwable itself and wins if both match, so a wrapped
            // ErrorCodeException still selects the under-review state.
            if (throwable.getCause() instanceof ErrorCodeException) {
                exception = (ErrorCodeException) throwable.getCause();
            }

            this.readerClient.style.isShadowEnabled();
            View errorView = view.findViewById(R.id.error_img_layout);
            Context context = view.getContext();
            String strHint = context.getString(ebooks.reader.mytopia.R.string.common_errors_network);
            String folder = "";
            String anim = "";
            // Connectivity is checked first. Offline gives type 1001 with the network hint. Online
            // with error code -3 gives 1002 with the under-review hint. Any other online failure
            // gives 1004, which reuses the network hint and animation. Example: code -3 while
            // offline still shows 1001.
            if (!NetworkUtils.isConnected(context)) {
                type = 1001;
                strHint = context.getString(ebooks.reader.mytopia.R.string.common_errors_network);
                anim = "book_network.json";
                folder = "lottie_img/book_network/";
            } else {
                if (exception != null && exception.code == -3) {
                    type = 1002;
                    strHint = context.getString(ebooks.reader.mytopia.R.string.read_settings_under_review);
                    anim = "book_underreview.json";
                    folder = "lottie_img/book_underreview/";
                }

                if (type == -1) {
                    type = 1004;
                    strHint = context.getString(ebooks.reader.mytopia.R.string.common_errors_network);
                    anim = "book_network.json";
                    folder = "lottie_img/book_network/";
                }
            }

            // Only 1001 and 1004 keep a clickable retry area. The under-review state 1002 becomes
            // unclickable, which also keeps the network callback from pressing it, because that
            // callback checks isClickable.
            if (type != 1001 && type != 1004) {
                errorView.setOnClickListener(null);
                errorView.setClickable(false);
            } else {
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ReaderClient client = ExceptionViewHandler.this.readerClient;
                        if (client != null) {
                            // The retry posts a chapter change for the chapter and page index in
                            // the saved progress. With an empty dataId nothing is posted, but the
                            // error is still logged.
                            ProgressData progress = ((CatalogHolder) ReaderViewUtils.getProgressTracker(client)).bookInfoState;
                            ChapterItem chapterItem = client.catalogProvider.getChapterItem(progress.dataId);
                            if (!TextUtils.isEmpty(progress.dataId)) {
                                String bookId = ExceptionViewHandler.this.readerClient.bookProvider.bookId;
                                ChapterChangedArgs changedArgs = new ChapterChangedArgs(client, bookId, chapterItem, progress.pageIndex);
                                changedArgs.source = (new DefaultChangeType());
                                client.eventBus.post(changedArgs);
                            }

                            String message = "reader chapter abnormal，progress = %s, error = %s";
                            LOGGER.log(6, message, progress, throwable);
                        }
                    }
                });
            }

            // Tapping elsewhere on the error page makes the reader view of the last recorded
            // ReaderActivity reload. If the last activity is not a ReaderActivity, the tap does
            // nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityRecordManager.getInstance().getLastActivity() instanceof ReaderActivity) {
                        ((ReaderViewLayout) ((ReaderActivity) ActivityRecordManager.getInstance().getLastActivity())
                                ._$_findCachedViewById(com.fenrivel.novel.feature.bookreader.R.id.reader_view)).reload();
                    }
                }
            });
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.image);
            // The static image is hidden and the Lottie animation below is shown
            // instead, looping forever with a repeat count of -1.
            imageView.setVisibility(View.GONE);
            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText(strHint);
            textView.setAlpha(0.4F);
            LottieAnimationView ani = (LottieAnimationView) view.findViewById(R.id.reader_lottie);
            // Folder and file are chosen together in the type branches above, so each animation
            // reads its images from its own lottie_img subfolder.
            ani.setImageAssetsFolder(folder);
            ani.setAnimation(anim);
            ani.setRepeatCount(-1);
            ani.playAnimation();
            ani.setVisibility(View.VISIBLE);
            // Text takes the style's default colour, dimmed by the 0.4 alpha set above.
            textView.setTextColor(this.readerClient.style.getDefaultColor());

            Params params = new Params();
            String bookId = this.readerClient.bookProvider.bookId;
            String chapterId = this.readerClient.pageLayout.getCurrentPageData().chapterId;
            params.put("book_id", bookId);
            String reason;
            // Maps the type to a report reason: 1001 is network, 1002 verify, 1003 delete, and
            // anything else, 1004 included, is other.
            switch (type) {
                case 1001:
                    reason = "network";
                    break;
                case 1002:
                    reason = "verify";
                    break;
                case 1003:
                    reason = "delete";
                    break;
                default:
                    reason = "other";
            }

            params.put("error_type", reason);
            ReportManager.reportEvent("go_detail_error", params);
            // Also reports the error to ReaderMonitor under "errorpage", with the book id as the
            // third argument.
            ReaderMonitor.INSTANCE.reportError("errorpage", throwable, bookId);
        }
    }

    @Override
    public void onDestroy() {
        // The client is cleared first, so a callback or click listener that runs afterwards finds
        // null and returns. The network callback is removed directly from the monitor's callback
        // list.
        this.readerClient = null;
        NetworkStateMonitor monitor = NetworkStateMonitor.instance;
        NetworkStateMonitor.ConnectionCallback callback = this.exceptionClickListener;
        monitor.connectionCallbacks.remove(callback);
    }

    @Override
    public void bindLoadingView(View view) {
        ReaderStyle style;
        if (this.readerClient != null) {
            style = this.readerClient.style;
        } else {
            style = null;
        }
        // Runs only when a style is available. Theme value 5 sets both the image and the whole
        // view to 0.5 alpha. Because child alpha multiplies with its parent's, the image ends up
        // at 0.25 opacity. Any other theme uses full alpha.
        if (style != null) {
            String message = "pageData1:" + this.readerClient.pageLayout.getCurrentPageData();
            LogUtils2.infoLogAlt("ExceptionViewHandler", message);
            int theme = style.getTheme();
            boolean isNight = theme == 5;
            ImageView img = (ImageView) view.findViewById(R.id.iv_chapter_loading);
            // A new LoadingLottieDrawable is installed on each bind.
            img.setImageDrawable(new LoadingLottieDrawable(BaseApplication.getAppContext()));
            float alpha;
            float alpha_;
            if (isNight) {
                alpha = 0.5F;
            } else {
                alpha = 1.0F;
            }
            img.setAlpha(alpha);
            if (isNight) {
                alpha_ = 0.5F;
            } else {
                alpha_ = 1.0F;
            }
            view.setAlpha(alpha_);
        }
    }
}
