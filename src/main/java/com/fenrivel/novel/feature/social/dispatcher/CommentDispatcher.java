/*
 * Connects a reader screen to the comment and book-score feature for one book. Most entry points
 * first read the community settings from SsConfigManager, fall back to the model's DEFAULT_VALUE
 * when none are stored, and act only when a status switch equals 1. One CommentPresenter holds the
 * shared state: page state, comment count, score layout, chapter id, star theme, cover URL and
 * enter source. The interface methods mostly write into that presenter or start fetches that feed
 * its LiveData. onCreate adds this dispatcher to the CommentComponent registry and registers the
 * login receiver, and onDestroy undoes both, so the two calls must come in pairs.
 */
package com.fenrivel.novel.feature.social.dispatcher;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.feature.social.view.BookScoreLayout;
import com.fenrivel.novel.rpc.model.GetItemCommentListRequest;
import com.fenrivel.novel.ssconfig.settings.ICommunityConstConfigSettings;
import com.fenrivel.novel.widget.CommonStarView;

import core.app.base.channel.ChannelInfo;
import app.resource.Resource;
import core.app.base.track.exposure.ExposureTracker;
import core.app.base.track.exposure.ExposureTrackerImpl;
import app.settings.ssconfig.SsConfigManager;
import core.app.feature.settings.model.CommunityConstConfigModel;
import core.app.feature.social.comment.CommentDispatchable;
import core.app.feature.social.comment.CommentScoreView;
import core.app.feature.social.comment.component.CommentComponent;
import app.comment.repository.CommentCountMapper;
import core.app.feature.social.comment.presenter.CommentCountObserver;
import core.app.feature.social.comment.presenter.CommentDialogOpener;
import core.app.feature.social.comment.presenter.CommentFetchSuccessHandler;
import core.app.feature.social.comment.presenter.CommentListConsumer;
import core.app.feature.social.comment.presenter.CommentListMapper;
import core.app.feature.social.comment.presenter.CommentListOpener;
import core.app.feature.social.comment.presenter.CommentLiveDataObserver;
import core.app.feature.social.comment.presenter.CommentLoadErrorHandler;
import core.app.feature.social.comment.presenter.CommentPresenter;
import core.app.feature.social.comment.presenter.CommentScoreObserver;
import core.app.feature.social.comment.presenter.CommentSubscribeErrorHandler;
import core.app.feature.social.comment.presenter.ScoreLayoutPreDrawListener;
import core.app.feature.social.comment.repository.CommentRepository;
import core.app.feature.social.comment.state.CommentPageState;
import core.app.feature.social.comment.state.CommentState;
import core.app.feature.stats.ReadingStatsManager;
import core.lang.text.builder.StringBuilderUtil;
import core.net.api.ugc.service.ApiServiceLocator;
import core.reader.engine.api.chapter.model.ChapterItem;
import core.reader.engine.api.page.model.PageData;
import core.route.api.factory.RouteFactory;
import core.route.intent.RouteBuilder;
import core.util.common.text.StringUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * Each instance serves one book id. Its hashCode() forms part of both the presenter's second
 * argument and the registry key, so two dispatchers for the same book stay apart.
 */
public final class CommentDispatcher implements CommentDispatchable {
    /**
     * Kept so the login receiver can reach the screen's context when it starts the exposure
     * tracker and the refetch.
     */
    public final Context context;

    /**
     * Read as a decimal long by several methods, so any path that reaches Long.parseLong needs a
     * numeric id or it throws NumberFormatException.
     */
    public final String bookId;
    /**
     * Copied into the presenter by onCreate only while the community switch is on, and sent on as
     * "enter_from" when the chapter comment list opens.
     */
    public final ChannelInfo enterSource;

    /**
     * Holds all mutable comment state. The other methods read it directly and never replace it
     * after construction.
     */
    public CommentPresenter commentPresenter;

    /**
     * Stays inactive until onCreate registers it for "action_mine_login_account", and onDestroy
     * unregisters it.
     */
    public final AbsBroadcastReceiver loginReceiver;

    public CommentDispatcher(Context mContext, String bookId, ChannelInfo enterSource) {
        this.context = mContext;
        this.bookId = bookId;
        this.enterSource = enterSource;
        // The second argument is bookId followed by this instance's hash code, which is the same
        // form as the registry key built in onCreate and onDestroy.
        this.commentPresenter = new CommentPresenter(this.bookId, this.bookId + hashCode());
        this.loginReceiver = new AbsBroadcastReceiver() {

            @Override // com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
            public void onReceiveAction(Context context, Intent intent, String action) {
                // Reacts only to the login action, and only while the community switch is on, so
                // that comments are reloaded for the newly signed-in account.
                if ("action_mine_login_account".equals(action)) {
                    Context dispatcherContext = CommentDispatcher.this.context;
                    CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
                    if (config == null) {
                        config = CommunityConstConfigModel.DEFAULT_VALUE;
                    }
                    if (config.status == 1) {
                        CommentPresenter presenter = CommentDispatcher.this.commentPresenter;
                        if (presenter != null) {
                            // Creates the exposure tracker lazily on the first login and reuses it
                            // on later ones, so start() is called on the same tracker each time.
                            if (presenter.exposureTracker == null) {
                                presenter.exposureTracker = new ExposureTrackerImpl(dispatcherContext);
                            }
                            ExposureTracker exposureTracker = presenter.exposureTracker;
                            if (exposureTracker != null) {
                                exposureTracker.start();
                            }
                            // Unlike onCreate, this path does not check bookId for emptiness
                            // before parsing, so an empty id throws here. The fetched list goes
                            // through CommentListMapper and CommentListConsumer, and
                            // CommentSubscribeErrorHandler handles errors.
                            CommentRepository.fetchComments(Long.parseLong(presenter.bookId)).a(new CommentListMapper(presenter)).a(new CommentListConsumer(presenter, dispatcherContext), CommentSubscribeErrorHandler.INSTANCE);
                            return;
                        }
                        throw null;
                    }
                }
            }
        };
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public void observeComments(Context context, CommentScoreView scoreView) {
        CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
        if (config == null) {
            config = CommunityConstConfigModel.DEFAULT_VALUE;
        }
        CommunityConstConfigModel.BookReviewConst bookReviewConst = config.bookReviewConst;
        // Observing needs only the book review switch, not the top-level community switch that the
        // other methods check.
        if (bookReviewConst.status == 1) {
            CommentPresenter presenter = this.commentPresenter;
            if (!StringUtils.isEmpty(presenter.bookId)) {
                // The parsed value is not used.
                Long.parseLong(presenter.bookId);
            }
            // The context must be an AbsActivity, because the cast below uses it as the
            // LifecycleOwner. Any other Context type throws ClassCastException, and a null context
            // simply skips observing.
            if (context != null) {
                LiveData liveData = presenter.pageStateLiveData;
                AbsActivity baseActivity = (AbsActivity) context;
                // Both observers are bound to the activity lifecycle, so LiveData stops delivering
                // to them once that activity is destroyed.
                liveData.observe(baseActivity, new CommentLiveDataObserver<>(presenter, scoreView));

                presenter.scoreLiveData.observe(baseActivity, new CommentScoreObserver<>(presenter, scoreView));
            }
        }
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public boolean isCommentEnabled() {
        CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
        if (config == null) {
            config = CommunityConstConfigModel.DEFAULT_VALUE;
        }
        if (config.status == 1) {
            return true;
        }
        return false;
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public void onCreate() {
        CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
        if (config == null) {
            config = CommunityConstConfigModel.DEFAULT_VALUE;
        }
        if (config.status == 1) {
            CommentPresenter presenter = this.commentPresenter;
            // The emptiness check keeps Long.parseLong away from an empty id. A non-empty id that
            // is not numeric still throws.
            if (!StringUtils.isEmpty(presenter.bookId)) {
                // The initial comment load. CommentFetchSuccessHandler and CommentLoadErrorHandler
                // receive the result or the error.
                CommentRepository.fetchComments(Long.parseLong(presenter.bookId)).a(new CommentFetchSuccessHandler(presenter), new CommentLoadErrorHandler(presenter));
            }
        }
        ChannelInfo enterSource = this.enterSource;
        // The settings are read again rather than reused from above. Both reads gate on the same
        // status field, so the enter source is stored only when the fetch was also allowed.
        CommunityConstConfigModel sourceConfig = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
        if (sourceConfig == null) {
            sourceConfig = CommunityConstConfigModel.DEFAULT_VALUE;
        }
        if (sourceConfig.status == 1) {
            this.commentPresenter.enterSource = enterSource;
        }
        CommentComponent component = CommentComponent.getInstance();
        String bookId = this.bookId;
        if (component == null) {
            throw null;
        }
        // An empty book id gets no registry entry, whereas onDestroy removes by key without this
        // check.
        if (!StringUtils.isEmpty(bookId)) {
            // The key is bookId followed by hashCode(). onDestroy must build the identical string
            // to remove this entry, so neither side may change its format alone.
            component.dispatchers.put(StringBuilderUtil.newBuilder(bookId).append(hashCode()).toString(), this);
        }
        // Registration is last, after the presenter and registry are set up, so a login broadcast
        // finds a ready presenter.
        this.loginReceiver.register("action_mine_login_account");
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public void onDestroy() {
        // Runs first so that no login broadcast can start a fetch during or after teardown.
        this.loginReceiver.unregister();
        // The score layout lives on the presenter and is created once. It is detached here so the
        // destroyed screen's view tree no longer holds it.
        FrameLayout scoreLayout = this.commentPresenter.scoreLayout;
        if (scoreLayout != null) {
            ViewParent parent = scoreLayout.getParent();
            // getParent() can return a ViewParent that is not a ViewGroup, and removeView exists
            // only on ViewGroup, so any other parent is treated as none.
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                viewGroup.removeView(scoreLayout);
            }
        }
        CommentComponent component = CommentComponent.getInstance();
        String bookId = this.bookId;
        if (component != null) {
            // Removes the entry onCreate added, with a key built the same way from bookId and
            // hashCode().
            component.dispatchers.remove(StringBuilderUtil.newBuilder(bookId).append(hashCode()).toString());
            return;
        }
        throw null;
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public void onResume() {
        CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
        if (config == null) {
            config = CommunityConstConfigModel.DEFAULT_VALUE;
        }
        if (config.status == 1) {
            CommentPresenter presenter = this.commentPresenter;
            // Re-posts the current page state wrapped in a new Resource, so observers are called
            // again with the same data when the screen resumes. If nothing was posted yet, a
            // Resource with null data is posted.
            Resource value = presenter.pageStateLiveData.getValue();
            CommentPageState pageState = value != null ? (CommentPageState) value.data : null;
            // postValue hands the value to the main thread, so observers run later rather than
            // inside onResume.
            presenter.pageStateLiveData.postValue(Resource.Companion.of(pageState, null));
        }
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public void loadChapterComments(ChapterItem chapterItem, int total) {
        CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
        if (config == null) {
            config = CommunityConstConfigModel.DEFAULT_VALUE;
        }
        if (config.status == 1) {
            CommentPresenter presenter = this.commentPresenter;
            if (presenter != null) {
                CommunityConstConfigModel chapterConfig = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
                if (chapterConfig == null) {
                    chapterConfig = CommunityConstConfigModel.DEFAULT_VALUE;
                }
                CommunityConstConfigModel.ChapterReviewConst chapterReviewConst = chapterConfig.chapterReviewConst;
                // Needs both the community switch and the chapter review switch.
                if (chapterReviewConst.status == 1) {
                    // Records the chapter on the presenter, where openChapterComments later reads
                    // it.
                    presenter.chapterId = chapterItem.chapterId;
                    // Resets the published count to 0 before the request, so observers do not keep
                    // showing the previous chapter's count while the new one loads.
                    presenter.commentLiveData.postValue(Resource.Companion.of(Long.valueOf(0L), null));
                    String chapterId = presenter.chapterId;
                    String bookId = presenter.bookId;
                    GetItemCommentListRequest request = new GetItemCommentListRequest();
                    // Both ids must be decimal longs, or Long.parseLong throws before the request
                    // is sent.
                    request.itemId = Long.parseLong(chapterId);
                    request.bookId = Long.parseLong(bookId);
                    request.count = 0L;
                    // The response goes through CommentCountMapper, and CommentCountObserver
                    // receives the result along with the presenter.
                    Observable observable = ApiServiceLocator.getService().getItemCommentList(request).b(i0.a.c0.a.c).a(i0.a.w.a.a.a()).b(CommentCountMapper.INSTANCE);
                    observable.a(new CommentCountObserver(presenter));
                }
                return;
            }
            throw null;
        }
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public void checkPageComments(PageData pageData, List<PageData> pageDataList) {
        CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
        if (config == null) {
            config = CommunityConstConfigModel.DEFAULT_VALUE;
        }
        if (config.status == 1) {
            CommentPresenter presenter = this.commentPresenter;
            if (presenter != null) {
                Context context = this.context;
                CommunityConstConfigModel reviewConfig = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
                if (reviewConfig == null) {
                    reviewConfig = CommunityConstConfigModel.DEFAULT_VALUE;
                }
                CommunityConstConfigModel.BookReviewConst bookReviewConst = reviewConfig.bookReviewConst;
                if (bookReviewConst.status == 1) {
                    // readTime is compared with minutes multiplied by 60000, so it is in
                    // milliseconds.
                    long readTime = ReadingStatsManager.getInstance().getReadTime(presenter.bookId);
                    ReadingStatsManager chapterStatsManager = ReadingStatsManager.getInstance();
                    if (chapterStatsManager == null) {
                        throw null;
                    }
                    long readChapterCount = chapterStatsManager.getBookStats(presenter.bookId).readChapterCount;
                    ReadingStatsManager promptStatsManager = ReadingStatsManager.getInstance();
                    if (promptStatsManager == null) {
                        throw null;
                    }
                    int promptCount = promptStatsManager.getBookStats(presenter.bookId).promptCount;
                    ReadingStatsManager timeStatsManager = ReadingStatsManager.getInstance();
                    if (timeStatsManager == null) {
                        throw null;
                    }
                    long lastPromptTime = timeStatsManager.getBookStats(presenter.bookId).lastPromptTime;
                    CommunityConstConfigModel model = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
                    if (model == null) {
                        model = CommunityConstConfigModel.DEFAULT_VALUE;
                    }
                    Resource value = presenter.pageStateLiveData.getValue();
                    // No prompt is shown until a page state has been loaded. A nonzero
                    // reviewStatus on that state also stops it.
                    if ((value != null ? (CommentPageState) value.data : null) != null) {
                        Resource currentValue = presenter.pageStateLiveData.getValue();
                        if (currentValue != null) {
                            CommentState state = (CommentPageState) currentValue.data;
                            if (state != null && state.reviewStatus != 0) {
                                return;
                            }
                        }
                        // The gates apply in order: fewer prompts than maxCount, then at least
                        // intervalDays days (86400000 ms each) since lastPromptTime, then a rule
                        // for the first prompt or for later ones.
                        if (promptCount < model.bookReviewConst.maxCount) {
                            if (lastPromptTime + model.bookReviewConst.intervalDays * 86400000 <= System.currentTimeMillis()) {
                                // First prompt rule: reading time must exceed delayMinutes and the
                                // count of chapters read must exceed minCount. Example: with
                                // delayMinutes 10 and minCount 3, 11 minutes across 4 chapters
                                // passes, while 11 minutes across 3 chapters does not.
                                if (promptCount == 0) {
                                    if (readTime > model.bookReviewConst.delayMinutes * 60000) {
                                        if (readChapterCount > model.bookReviewConst.minCount) {
                                            presenter.showCommentPrompt(context, promptCount);
                                        }
                                    }
                                } else {
                                    // Later prompts rule: the reading time beyond the delay,
                                    // divided with integer division into intervalMinutes blocks,
                                    // must exceed promptCount, and intervalMinutes must be nonzero
                                    // here. Example: delay 10, interval 30, promptCount 1. At 50
                                    // minutes, (3000000 − 600000) / 1800000 = 1, so no prompt. At
                                    // 70 minutes, 3600000 / 1800000 = 2 > 1, so the prompt shows.
                                    long readTimeAfterDelay = readTime - model.bookReviewConst.delayMinutes * 60000;
                                    if (readTimeAfterDelay / (model.bookReviewConst.intervalMinutes * 60000) > promptCount) {
                                        presenter.showCommentPrompt(context, promptCount);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            throw null;
        }
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public CommentScoreView createScoreView(Context _context, LayoutInflater themeInflater) {
        // Returns null when the context is null or the book review switch is off, so callers must
        // handle a missing score view.
        if (_context != null) {
            CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
            if (config == null) {
                config = CommunityConstConfigModel.DEFAULT_VALUE;
            }
            CommunityConstConfigModel.BookReviewConst bookReviewConst = config.bookReviewConst;
            if (bookReviewConst.status == 1) {
                CommentPresenter creator = this.commentPresenter;
                if (creator != null) {
                    // The layout is built only once per presenter and reused on later calls,
                    // keeping the first inflater's theme.
                    if (creator.scoreLayout == null) {
                        creator.scoreLayout = new BookScoreLayout(_context, null, 0, themeInflater, 6);
                    }
                    BookScoreLayout bookScoreLayout = creator.scoreLayout;
                    if (bookScoreLayout != null) {
                        // The listeners are set again on every call with the newest context, so
                        // the dialog, the list and the pre-draw handling use the caller's current
                        // screen.
                        bookScoreLayout.setOnTryOpenCommentDialogListener(new CommentDialogOpener(creator, _context));
                        bookScoreLayout.setOnTryOpenCommentListListener(new CommentListOpener(creator, _context));
                        bookScoreLayout.setOnPreDrawListener(new ScoreLayoutPreDrawListener(creator, _context));
                    }
                    return creator.scoreLayout;
                }
                throw null;
            }
        }
        return null;
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public void setCoverUrl(String coverUrl) {
        CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
        if (config == null) {
            config = CommunityConstConfigModel.DEFAULT_VALUE;
        }
        if (config.status == 1) {
            CommentPresenter presenter = this.commentPresenter;
            if (presenter != null) {
                presenter.coverUrl = coverUrl;
                return;
            }
            throw null;
        }
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public void setStarTheme(int theme) {
        CommunityConstConfigModel config = (CommunityConstConfigModel) SsConfigManager.getSettings(ICommunityConstConfigSettings.class);
        if (config == null) {
            config = CommunityConstConfigModel.DEFAULT_VALUE;
        }
        CommunityConstConfigModel.BookReviewConst bookReviewConst = config.bookReviewConst;
        if (bookReviewConst.status == 1) {
            CommentPresenter presenter = this.commentPresenter;
            BookScoreLayout bookScoreLayout = presenter.scoreLayout;
            if (bookScoreLayout != null) {
                // Theme 2 selects skyellow, 3 skgreen, 4 skblue, 5 skblack, and any other value
                // selects skwhite.
                int drawableRes = theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? R.drawable.icon_book_comment_star_normal_skwhite : R.drawable.icon_book_comment_star_normal_skblack : R.drawable.icon_book_comment_star_normal_skblue : R.drawable.icon_book_comment_star_normal_skgreen : R.drawable.icon_book_comment_star_normal_skyellow;
                CommonStarView emptyStarView = bookScoreLayout.starView;
                if (emptyStarView != null) {
                    // The empty-star drawable is loaded from the layout's own context, not from
                    // any caller context.
                    emptyStarView.setEmptyStar(ContextCompat.getDrawable(bookScoreLayout.getContext(), drawableRes));
                }
                CommonStarView commonStarView = bookScoreLayout.starView;
                if (commonStarView != null) {
                    // Forces a redraw so the new empty-star drawable appears at once.
                    commonStarView.invalidate();
                }
            }
            // The theme is stored even when no score layout exists yet. openChapterComments later
            // sends it as the "theme" extra.
            presenter.starLevel = theme;
        }
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public StatusMutableLiveData<Long> getCommentLiveData() {
        // This is the same LiveData that loadChapterComments resets to 0 before each chapter count
        // request.
        return this.commentPresenter.commentLiveData;
    }

    @Override // core.app.feature.social.comment.CommentDispatchable
    public void openChapterComments(Context _context) {
        CommentPresenter presenter = this.commentPresenter;
        if (presenter != null) {
            String chapterId = presenter.chapterId;
            String bookId = presenter.bookId;
            Integer theme = presenter.starLevel;
            String hashTag = presenter.hashTag;
            ChannelInfo enterFrom = presenter.enterSource;
            // Each value is sent under the extra key that the "//chapterCommentList" route reads.
            // The starLevel value travels as "theme".
            RouteBuilder buildRoute = RouteFactory.createRoute(_context, "//chapterCommentList");
            buildRoute.intent.putExtra("bookId", bookId);
            buildRoute.intent.putExtra("chapterId", chapterId);
            buildRoute.intent.putExtra("theme", theme);
            buildRoute.intent.putExtra("hash_tag", hashTag);
            buildRoute.intent.putExtra("enter_from", enterFrom);
            buildRoute.open();
            return;
        }
        throw null;
    }
}
