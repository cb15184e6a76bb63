/*
 * A page layout manager that adds and removes status bars on the three page views and changes how
 * chapters reload and pages turn. Once attachReader registers layoutListener with the client's
 * config hub, each page-scroll callback passes the previous, current and next page views to
 * updateTopViews and updateBottomViews. The topViews and bottomViews lists record the bars that
 * were added, and whether a list is empty decides whether bars are added or removed.
 * onFinishLayout then re-themes each top bar and refreshes each bottom bar. Bottom bars appear
 * only when the remote setting enables progress, time or battery.
 */
package app.reader.chapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.config.model.CloseConfig;
import app.config.model.ShowOptionsConfig;
import app.reader.api.ReaderStyle;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.reader.core.ReaderContext;
import app.reader.dispatch.config.ConfigAdapter;
import app.reader.loading.PageLayoutManager;
import app.reader.page.EmptyPage;
import app.settings.ssconfig.SsConfigManager;
import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;
import com.fenrivel.novel.feature.bookreader.widget.ReaderPageLayoutBottomView;
import com.fenrivel.novel.feature.bookreader.widget.ReaderPageLayoutTopView;
import com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config;
import reader.ReaderClient;
import reader.page.data.PageData;
import reader.transition.FlagOptions;

import java.util.ArrayList;
import java.util.List;

public class ReaderPageDecorator extends PageLayoutManager {
    /**
     * Read from the chapter-animation setting in the same way as ReaderConfig does;
     * isConfigFlagEnabled depends on it.
     */
    public final boolean chapterAnimEnabled;
    public List<ReaderPageLayoutTopView> topViews = new ArrayList<>();
    public List<ReaderPageLayoutBottomView> bottomViews = new ArrayList<>();
    public ConfigAdapter layoutListener;
    /**
     * Passed to every new bar; it is set only through setReaderContext.
     */
    public ReaderContext pageStyle;

    public ReaderPageDecorator() {
        CloseConfig config = (CloseConfig) SsConfigManager.getSettings(ICloseChapterAnimV305Config.class);
        if (config == null) {
            config = new CloseConfig(false, 1);
        }
        chapterAnimEnabled = config.getClose();
        layoutListener = new ConfigAdapter() {
            @Override
            public void onPageScrolled(int first, int second) {
                // Without an attached client, nothing is updated.
                if (ReaderPageDecorator.this.client != null) {
                    // Top and bottom bars are shown only outside vertical scroll mode.
                    View[] views = {getPreviousPageView(), getCurrentPageView(), getNextPageView()};
                    updateTopViews(views, !client.readerConfig.isVerticalScroll());
                    updateBottomViews(views, !client.readerConfig.isVerticalScroll());
                }
            }
        };
    }

    @Override
    public void onFinishLayout() {
        super.onFinishLayout();
        // After every layout pass, each top bar re-applies the theme and each bottom bar refreshes
        // its info.
        for(int i = 0; i < this.topViews.size(); ++i) {
            ReaderPageLayoutTopView topView = this.topViews.get(i);
            topView.applyTheme();
        }

        for(int i = 0; i < this.bottomViews.size(); ++i) {
            ReaderPageLayoutBottomView bView = this.bottomViews.get(i);
            bView.refreshInfo();
        }

    }

    @Override
    public void reloadCurrentChapter() {
        PageData pageData = this.getCurrentPageData();
        // On a book detail page, the right-hand side becomes an EmptyPage for the chapter at index
        // 0 and a FlagOptions event is posted, in place of the base reload.
        if (pageData instanceof BookDetailPageLineModel) {
            String chapterId = ((PageLayoutManager)this).client.chapterInfo.getChapterId(0);
            EmptyPage emptyPage = new EmptyPage(chapterId, 0, (String)null, 6);
            ((BookDetailPageLineModel)pageData).right = emptyPage;
            ((PageLayoutManager)this).client.eventBus.post(new FlagOptions(false, 1));
        } else {
            super.reloadCurrentChapter();
        }

    }

    @Override
    public void prepareTurn() {
        // When the turn decision for argument 1 is intercepted, the turn stops: no layouts rotate
        // and no page is reported as loaded.
        if (this.getPageTurnDecision(1).intercepted) {
        } else {
            // Rotates the three layouts and reports the data now in slot 2 as loaded; resetTurn
            // rotates with the order 2, 0, 1 and reports slot 0 instead.
            this.rotateLayouts(1, 2, 0);
            this.onPageLoaded(this.pageDatas[2], new FlagOptions(false, 1));
        }
    }

    @Override
    public void resetTurn() {
        this.rotateLayouts(2, 0, 1);
        this.onPageLoaded(this.pageDatas[0], new FlagOptions(false, 1));
    }

    @Override
    public PageViewLayout[] createPageLayouts(Context context) {
        PageViewLayout[] pViewLayout = super.createPageLayouts(context);
        return pViewLayout;
    }

    @Override
    public boolean isConfigFlagEnabled() {
        // True only when the chapter-animation flag is set and the reader is in a vertical scroll
        // mode.
        if (this.chapterAnimEnabled) {
            ReaderStyle readerConfig = this.getClient().readerConfig;
            return readerConfig.isVerticalScroll();
        } else {
            return false;
        }
    }

    /**
     * Adds or removes bottom bars by the same rule as updateTopViews, but only when progress, time
     * or battery is enabled remotely. With all three off, the views and the list are left as they
     * are.
     */
    public final void updateBottomViews(View[] views, boolean vertical) {
        //添加到视图吧
        Object obj = SsConfigManager.getValue("add_reader_bottom_v450", new ShowOptionsConfig(false, false, false, 7));
        ShowOptionsConfig opt = (ShowOptionsConfig)obj;
        if (opt.getShowProgress() || opt.getShowTime() || opt.getShowBattery()) {
            // Callers pass true to show bars (the listener passes !isVerticalScroll()). Showing
            // with no bars yet adds one bar per page layout, and hiding with bars present removes
            // one per layout. In the other two cases nothing changes, so repeated callbacks do not
            // stack bars.
            boolean isEmpty = vertical && bottomViews.isEmpty();
            boolean inVertical = !vertical && bottomViews.size() > 0;
            for (View view : views) {
                if (view != null && view instanceof PageViewLayout) {
                    PageViewLayout pageLayout = (PageViewLayout)view;
                    if (isEmpty) {
                        ReaderPageLayoutBottomView bottomView = new ReaderPageLayoutBottomView(pageLayout.getContext(), pageStyle, client);
                        // Bottom bars span the full width with wrapped height and are pinned to
                        // the bottom.
                        pageLayout.addView(bottomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                        bottomViews.add(bottomView);
                    } else {
                        if (inVertical) {
                            // Only the first bottom bar found in each layout is removed; then the
                            // loop stops.
                            for (int i = 0; i < pageLayout.getChildCount(); i++) {
                                View child = pageLayout.getChildAt(i);
                                if (child instanceof ReaderPageLayoutBottomView) {
                                    pageLayout.removeView(child);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The list is cleared only after every layout has been handled, because its size
            // decided the removal for all of them.
            if (inVertical) {
                bottomViews.clear();
            }
        }
    }

    public final void updateTopViews(View[] views, boolean vertical) {
        //添加到视图吧
        boolean isEmpty = vertical && topViews.isEmpty();
        boolean inVertical = !vertical && topViews.size() > 0;
        for(View view : views) {
            if (view != null && view instanceof PageViewLayout) {
                PageViewLayout pageLayout = (PageViewLayout)view;
                if (isEmpty) {
                    ReaderPageLayoutTopView topView = new ReaderPageLayoutTopView(pageLayout.getContext(), pageStyle, client);
                    // With no gravity given, the bar sits at the top of the FrameLayout.
                    pageLayout.addView(topView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    topViews.add(topView);
                } else {
                    if (inVertical) {
                        for(int i = 0; i < pageLayout.getChildCount(); ++i) {
                            View child = pageLayout.getChildAt(i);
                            if (child instanceof ReaderPageLayoutTopView) {
                                pageLayout.removeView(child);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (inVertical) {
            topViews.clear();
        }
    }

    // The members below are this controller's own, under the names the reader activity's
    // layout setup calls them by: the context the bars are built with, the header (top) and
    // footer (bottom) bars, and the previous, current and next page views.
    public ReaderContext getReaderContext() {
        return pageStyle;
    }

    public void setReaderContext(ReaderContext readerContext) {
        this.pageStyle = readerContext;
    }

    public List<ReaderPageLayoutTopView> getHeaderViews() {
        return topViews;
    }

    public List<ReaderPageLayoutBottomView> getFooterViews() {
        return bottomViews;
    }

    public ReaderClient getReaderClient() {
        return client;
    }

    public View getHeaderView() {
        return getPreviousPageView();
    }

    public View getFooterView() {
        return getCurrentPageView();
    }

    public View getBackgroundView() {
        return getNextPageView();
    }

    /**
     * show goes to updateTopViews' flag unchanged, so true adds top bars and false removes them;
     * updateClickable does the same for bottom bars.
     */
    public void updateVisibility(View[] views, boolean show) {
        updateTopViews(views, show);
    }

    public void updateClickable(View[] views, boolean show) {
        updateBottomViews(views, show);
    }

    @Override
    public void attachReader(@NonNull ReaderClient readerClient) {
        super.attachReader(readerClient);
        // From here on, page-scroll callbacks from the config hub drive the bar updates.
        readerClient.configHub.addListener(layoutListener);
    }
}
