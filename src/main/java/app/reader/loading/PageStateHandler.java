/*
 * Shows each page view in one of three states (error, loading or content) by toggling overlay
 * views stacked on the page layout. setModel picks the state from the page data: a stored
 * throwable other than ReaderInterruptedException means error, a page with no lines means loading,
 * and anything else means content. Each page view gets its overlays once, through createErrorView
 * and createLoadingView, then caches them as view tags under the two layout ids, so later calls
 * only bind and toggle visibility. The attached ReaderClient is held from attachReader until
 * onDestroy.
 */
package app.reader.loading;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import reader.ReaderClient;
import app.reader.api.ReaderModel;
import reader.args.PageViewLayoutArgs;
import app.reader.error.ReaderInterruptedException;
import reader.page.data.PageData;
import app.ui.screen.UiUtils;
import com.belnevio.reader.lib.R;
import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;

public class PageStateHandler implements ReaderModel {
    /**
     * Tag keys under which the loading and error overlays are cached on each PageViewLayout;
     * resource ids are used because View.setTag(int, Object) requires a key that is an app
     * resource id.
     */
    public static final int progressLayoutId = R.id.reader_lib_progress_layout;
    public static final int errorLayoutId = R.id.reader_lib_error_layout;
    /**
     * Set by attachReader and cleared by onDestroy, so it is null outside that span.
     */
    public ReaderClient readerClient;

    @Override
    public void setModel(PageViewLayoutArgs args) {
        final PageViewLayout pageView = args.pageView;
        final PageData data = args.layer;
        // 页面数据为空表示不显示这个页面内容了
        if (data == null) {
            // Returns before touching the overlays, so any error or loading view keeps whatever
            // visibility it had.
            pageView.setPageData(null);
            return;
        }
        Object obj = data.tags.get("key_reader_error_throwable");
        // An interrupted load is not shown as an error: it falls through to the later checks, so a
        // page with no lines shows the loading view and one with lines shows content.
        if ((obj instanceof Throwable) && !(obj instanceof ReaderInterruptedException)) {
            Throwable throwable = (Throwable) obj;
            Object tag = pageView.getTag(progressLayoutId);
            if (tag instanceof View) {
                ((View) tag).setVisibility(View.GONE);
            }
            if ((tag = pageView.getTag(errorLayoutId)) instanceof View) {
                View errorView = (View) tag;
                bindErrorView(errorView, throwable);
                errorView.setVisibility(View.VISIBLE);
            } else {
                View errorView = createErrorView(pageView, throwable);
                bindErrorView(errorView, throwable);
                // createErrorView already adds its view to the layout, and Android rejects adding
                // a view that has a parent, so this check prevents a second add; an override that
                // returns an unattached view is added here with default layout params.
                if (pageView.indexOfChild(errorView) == -1) {
                    pageView.addView(errorView);
                }
                // With the view cached, the next error on this page view only rebinds the message
                // and shows it again instead of building another overlay.
                pageView.setTag(errorLayoutId, errorView);
            }
            pageView.setPageData(data);
        } else if (data.getLines().isEmpty()) {
            Object tag = pageView.getTag(errorLayoutId);
            if (tag instanceof View) {
                ((View) tag).setVisibility(View.GONE);
            }
            if ((tag = pageView.getTag(progressLayoutId)) instanceof View) {
                View progressView = (View) tag;
                bindLoadingView(progressView);
                progressView.setVisibility(View.VISIBLE);
            } else {
                View progressView = createLoadingView(pageView);
                bindLoadingView(progressView);
                if (pageView.indexOfChild(progressView) == -1) {
                    pageView.addView(progressView);
                }
                pageView.setTag(progressLayoutId, progressView);
            }
            pageView.setPageData(data);
        } else {
            // Content pages set their data first and then hide both overlays; a page view that
            // never showed an overlay has no tags, so there is nothing to hide.
            pageView.setPageData(data);
            Object tag = pageView.getTag(progressLayoutId);
            if (tag instanceof View) {
                ((View) tag).setVisibility(View.GONE);
            }
            tag = pageView.getTag(errorLayoutId);
            if (tag instanceof View) {
                ((View) tag).setVisibility(View.GONE);
            }
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Overrides must call super so the client reference is dropped.
        readerClient = null;
    }

    @Override
    public void attachReader(ReaderClient readerClient) {
        this.readerClient = readerClient;
        // Called after the field is set, so an override of onReaderAttached can already use
        // readerClient.
        onReaderAttached();
    }

    public void onReaderAttached() {

    }

    @NonNull
    public View createErrorView(PageViewLayout pageViewLayout, @NonNull Throwable th) {
        TextView textView = new TextView(pageViewLayout.getContext());
        textView.setTextSize(15.0f);
        textView.setText(th.getMessage());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        pageViewLayout.addView(textView, layoutParams);
        return textView;
    }

    /**
     * Only a TextView overlay gets the message; a custom error view of another type needs this
     * overridden.
     */
    public void bindErrorView(View errorView, Throwable throwable) {
        if (errorView instanceof TextView) {
            ((TextView) errorView).setText(throwable.getMessage());
        }
    }

    @NonNull
    public View createLoadingView(PageViewLayout pageViewLayout) {
        ProgressBar progressBar = new ProgressBar(pageViewLayout.getContext());
        int layoutSize = UiUtils.dpToPx(pageViewLayout.getContext(), 100.0f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutSize, layoutSize);
        layoutParams.gravity = Gravity.CENTER;
        pageViewLayout.addView(progressBar, layoutParams);
        return progressBar;
    }

    /**
     * Empty hook called each time the loading overlay is about to be shown, before it is made
     * visible.
     */
    public void bindLoadingView(View loadingView) {

    }
}
