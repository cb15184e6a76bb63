/*
 * Bridges the reader to the polaris service. It creates polaris views with the current book theme,
 * tracks the views attached to it, and forwards progress and start/stop events to those that
 * implement PlayerCallback. canShow decides for each page whether the feature may appear, and
 * clear and release add and remove the controller's listener on the service. The service and the
 * listener are fixed at construction and shared by every call.
 */
package app.reader.polaris;

import android.content.Context;
import android.view.View;

import app.account.AccountManager2;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.page.NavigationHolder;
import app.reader.api2.ReaderFeature;
import app.reader.config2.ReaderConfigSegment;
import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.ui.callback2.PlayerCallback;
import app.ui.callback2.PlayerTag;
import app.view.container.ViewContainer;
import app.widget.scheme.ServiceLocator;
import reader.page.data.PageData;
import reader.page.data2.BookEndRecommendPageData;

import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.feature.ug.read.polaris.IReadPolarisService;

import java.util.ArrayList;
import java.util.List;

public final class ReaderPolarisController extends
        AbsReaderCare implements
        ViewContainer {

    @Override
    public String getBusinessName() {
        return "ReaderPolarisController";
    }

    public final IReadPolarisService polarisService;
    public final SaveProgressConsumer polarisListener;
    /**
     * Views are kept in insertion order. A view added twice receives callbacks twice, and
     * detachView removes only one occurrence.
     */
    public final List<View> attachedViews = new ArrayList<>();

    @Override
    public void attachView(View view) {
        attachedViews.add(view);
    }

    @Override
    public boolean isAttached() {
        // Attached here means the service reports the polaris as shown, not that any view is in
        // attachedViews.
        return polarisService.isPolarisShown();
    }

    @Override
    public View createView(Context context, String source) {
        IReadPolarisService service = polarisService;
        ReaderContext currentContext = readerContext;
        // Theme 0 is used when there is no context, book info or style.
        int mode = currentContext != null
                && currentContext.bookInfo != null
                && currentContext.bookInfo.style != null
                ? currentContext.bookInfo.style.getTheme() : 0;
        return service.createPolarisView(context, mode, polarisListener, false, source);
    }

    @Override
    public void setState(int state) {
        // Progress goes to every callback view first, then every view is invalidated, so each
        // redraw sees the new state.
        for (View attachedView : attachedViews) {
            if (attachedView instanceof PlayerCallback) {
                ((PlayerCallback) attachedView).onProgress(state, false);
            }
        }
        for (View attachedView : attachedViews) {
            attachedView.invalidate();
        }
    }

    @Override
    public ReaderFeature getFeature() {
        // The feature reacts only to onAttach and onStop, by starting or stopping the attached
        // player views; it never reports ready or shows tips, and its priority is 1.
        return new ReaderFeature() {
            @Override
            public void onLoad() {

            }

            @Override
            public void onInit() {

            }

            @Override
            public void onRelease() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void setPageConfig(ReaderConfigSegment readerConfigSegment) {
            }

            @Override
            public void onCreate() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onAttach() {
                for (View attachedView : attachedViews) {
                    if (attachedView instanceof PlayerCallback) {
                        ((PlayerCallback) attachedView).onStart();
                    }
                }
            }

            @Override
            public void onStop() {
                for (View attachedView : attachedViews) {
                    if (attachedView instanceof PlayerCallback) {
                        ((PlayerCallback) attachedView).onStop();
                    }
                }
            }

            @Override
            public boolean shouldShowTips() {
                return false;
            }

            @Override
            public void onTipsClose() {

            }

            @Override
            public boolean isReady() {
                return false;
            }

            @Override
            public int getPriority() {
                return 1;
            }
        };
    }



    @Override
    public void removeView(View view) {
        // Removing a view unbinds it from the service but does not take it out of attachedViews;
        // detachView does that.
        polarisService.bindView(view, false);
    }

    @Override
    public void clear() {
        // clear registers the listener and release removes it, so release should follow clear for
        // the same controller.
        polarisService.setListener(this.polarisListener);
    }

    @Override
    public void release() {
        polarisService.removeListener(this.polarisListener);
    }

    @Override
    public boolean canShow(PageData pageData) {
        // In a trace build the debug setting forces the guide on before any page check.
        if (DebugFlags.isTraceEnabled && DebugSettings.getInstance().forceShowReaderCoinGuide) {
            return true;
        } else if (pageData == null) {
            // The book-end recommendation page never shows it. Any other page needs the UG service
            // enabled, the coin guide not yet shown in this book's config, a user who is not a
            // minor, and the polaris shown by the service.
            return false;
        } else if (pageData instanceof BookEndRecommendPageData) {
            return false;
        } else {
            if (pageData instanceof NavigationHolder) {
                NavigationHolder holder = (NavigationHolder) pageData;
            }
            if (!ServiceLocator.getService(IUg.class).getUgInfo().isEnabled()) {
                return false;
            }
            boolean hasShown = readerContext != null && readerContext.bookInfo != null && ReaderViewUtils.getReaderConfig(readerContext.bookInfo).guideCoinShown;
            return !hasShown && !AccountManager2.getInstance().isMinor() && isAttached();
        }
    }

    @Override
    public void detachView(View view) {
        attachedViews.remove(view);
    }

    public ReaderPolarisController() {
        polarisService = ServiceLocator.getService(IReadPolarisService.class);
        polarisListener = new SaveProgressConsumer();
    }

    /**
     * Listener registered with the polaris service while this controller is active.
     */
    public static final class SaveProgressConsumer implements PlayerTag {
    }
}
