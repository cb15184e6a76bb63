/*
 * Shows the paged list of comments for one book, with a "my comment" header, a footer that
 * switches between load-more and all-shown, and an empty state. Setup reads the arguments into
 * fields, builds the RecyclerView adapter and starts the first-page load through the view model's
 * repository. The view model's LiveData drives the list, footer and empty state. The selected
 * comment and the count are posted to the dispatcher's liveDataStore, and this fragment's
 * observers on that store refresh the header and the title count. A single loadDisposable limits
 * loading to one request at a time, while stay time is summed across resume/pause and reported in
 * onDestroy.
 */
package com.fenrivel.novel.feature.social.bookcomment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.dispatcher.CommentDispatcher;
import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.widget.CommonStarView;

import app.base.lib.data.EventParams;
import app.resource.Resource;
import app.base.lib.log.Logger2;
import app.base.lib.report.Analytics;
import app.base.lib.report.ChannelInfo;
import app.base.lib.widget.dialog.ExposureTracker;
import app.base.lib.widget.dialog.ExposureTrackerImpl;
import app.base.novel.feature.social.comment.CommentRepository;
import app.base.novel.feature.social.comment.EmptyStateRetryListener;
import app.base.novel.feature.social.comment.LoadCommentsErrorConsumer;
import app.base.novel.feature.social.comment.LoadCommentsSuccessConsumer;
import app.base.novel.feature.social.comment.LoadMoreErrorConsumer;
import app.base.novel.feature.social.comment.LoadMoreSuccessConsumer;
import app.base.novel.feature.social.comment.LoginStateConsumer;
import app.base.novel.feature.social.comment.MyCommentClickListener;
import app.base.novel.feature.social.comment.ReloadConsumer;
import app.base.novel.feature.social.comment.RxErrorHandlers;
import app.base.novel.feature.social.comment.StarClickListener;
import app.base.novel.feature.social.dispatcher.CommentComponent;
import app.base.novel.feature.social.holder.CommentItemDelegate;
import app.base.novel.feature.social.model.CommentPageState;
import app.base.novel.feature.social.view.popup.CommentSortPopup;
import app.tools.kit.ext.common.ApiServiceLocator;
import app.ui.kit.util.DensityUtils;
import app.utils.text.string.StringUtils;

import e.books.reading.apps.databinding.FragmentBookCommentListBinding;

import ebooks.reader.mytopia.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The static helpers below take the fragment as an argument. The anonymous observers and listeners
 * call them, for example showLoadComplete from both list observers.
 */
public final class BookCommentListFragment extends MBaseFragment<FragmentBookCommentListBinding> {

    public static final BookCommentListFragment nullFragment = null;

    public static final String TAG = BookCommentListFragment.class.getSimpleName();

    /**
     * Footer child shown once no further page is expected. It is toggled opposite to loadMoreView,
     * and both are hidden when a next-page load fails.
     */
    public View allShownView;
    /**
     * Created on the first login broadcast and reused afterwards; start() is called on every login
     * broadcast.
     */
    public ExposureTrackerImpl loadingDialog;
    /**
     * Assigned in initViewModel. Every list, count and scroll observer reads it, so each use is
     * null-guarded.
     */
    public BookCommentViewModel viewModel;
    /**
     * Built on the first tap of the sort button and reused for later taps.
     */
    public CommentSortPopup sortPopup;

    /**
     * 视图集合
     */
    public CommonLayout commonLayout;
    /**
     * These three views live inside myCommentView, which moves between the adapter header and the
     * empty-state container depending on whether the first page is empty.
     */
    public CommonStarView starView;
    public TextView myCommentText;
    public LinearLayout myCommentLayout;
    public View myCommentView;
    /**
     * Inflated from holder_comment_footer and holding both allShownView and loadMoreView.
     */
    public View footerView;
    public View loadMoreView;
    /**
     * The list adapter. Its dataList is shared with viewModel.pendingItems in initView, and the
     * first-page and next-page observers replace or append its data.
     */
    public RecyclerHeaderFooterClient headerFooterClient;

    /**
     * 参数集合
     */
    public long bookId;
    public long chapterId;
    public int theme;
    public String thumbUrl = "";
    public String hashTag = "";
    /**
     * Starts at "smart_hot" and is switched by the sort popup to "smart_time". It is passed to
     * every load and to the rating dialog, and it picks the stay_comment_list variant in
     * onDestroy.
     */
    public String sortType = "smart_hot";
    /**
     * 获取 comment channel 信息
     */
    public ChannelInfo channelInfo;
    /**
     * 获取 comment dispatcher
     */
    public CommentDispatcher commentDispatcher;
    /**
     * 计算阅读时长
     */
    public long stayTime;
    /**
     * Set on each resume; onPause adds the elapsed time since then to stayTime.
     */
    public long resumeTime;
    /**
     * 用于监听公共登录事件
     */
    public final AbsBroadcastReceiver loginReceiver = new AbsBroadcastReceiver("action_mine_login_account") {
        @Override
        public void onReceiveAction(Context context, Intent intent, String action) {
            // Guards so that only the action this receiver was constructed with triggers the
            // reload.
            if ("action_mine_login_account".equals(action)) {
                BookCommentListFragment fragment = BookCommentListFragment.this;
                if (fragment.loadingDialog == null) {
                    fragment.loadingDialog = new ExposureTrackerImpl(fragment.getContext());
                }

                ExposureTracker loadingDialog = fragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.start();
                }

                // Errors from the login-state chain go to the shared RxErrorHandlers.ON_ERROR
                // handler, so a failed fetch does not reach ReloadConsumer.
                CommentRepository.getLoginState(fragment.bookId)
                        .a(new LoginStateConsumer(fragment))
                        .subscribe(new ReloadConsumer(fragment), RxErrorHandlers.ON_ERROR);
            }
        }
    };

    /**
     * Returns viewBinding as is; it can be null, and callers such as the page-position observer
     * check it.
     */
    public static final FragmentBookCommentListBinding getBinding(BookCommentListFragment fragment) {
        return fragment.viewBinding;
    }

    /**
     * Delegates to loadComments, so the one-request-at-a-time guard there also applies to reloads
     * started from outside.
     */
    public static final void reloadComments(BookCommentListFragment fragment) {
        fragment.loadComments();
    }

    /**
     * Delegates to setCommentCount; the dispatcher count observer in initObserver uses it to
     * refresh the title.
     */
    public static final void updateCommentCount(BookCommentListFragment fragment, long count) {
        fragment.setCommentCount(count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_comment_list;
    }

    /**
     * Both ids arrive as strings, and an empty string leaves the field at 0. A non-numeric string
     * makes Long.parseLong throw NumberFormatException.
     */
    @Override
    public void parseArguments() {
        // 获取来自上一页面传递过来的参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            String bookId = arguments.getString("bookId", "");
            String chapterId = arguments.getString("chapterId", "");
            theme = arguments.getInt("theme", 0);

            if (!StringUtils.isEmpty(bookId)) {
                this.bookId = Long.parseLong(bookId);
            }
            if (!StringUtils.isEmpty(chapterId)) {
                this.chapterId = Long.parseLong(chapterId);
            }

            thumbUrl = arguments.getString("thumb_url", "");
            hashTag = arguments.getString("hash_tag", "");
        }

        // The dispatcher is created from hashTag, so it must be created after hashTag has been
        // read from the arguments.
        channelInfo = ApiServiceLocator.getChannelInfo(getContext());
        commentDispatcher = CommentComponent.get().createDispatcher(hashTag);
    }

    @Override
    public void initView() {
        // A theme value of 5 shows the mask view over the page; any other value hides it.
        if (theme == 5) {
            FragmentBookCommentListBinding binding = this.viewBinding;
            if (binding != null) {
                View view = binding.viewThemeMask;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            FragmentBookCommentListBinding binding = this.viewBinding;
            if (binding != null) {
                View view = binding.viewThemeMask;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        // pendingItems and the adapter share one dataList instance. The item delegate captures
        // whatever viewModel holds at this moment.
        headerFooterClient = new RecyclerHeaderFooterClient();
        if (viewModel != null) {
            viewModel.pendingItems = headerFooterClient.dataList;
        }
        if (headerFooterClient != null) {
            headerFooterClient.register(CommentPageState.class, new CommentItemDelegate(viewModel));
        }

        FragmentBookCommentListBinding binding = this.viewBinding;
        if (binding != null) {
            RecyclerView rv = binding.rvBookComment;
            if (rv != null) {
                // Vertical, non-reversed list, so header, comments and footer appear top to
                // bottom.
                rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.VERTICAL, false));
                rv.setAdapter(headerFooterClient);

                // my comment view
                myCommentView = LayoutInflater.from(rv.getContext()).inflate(R.layout.layout_comment_list_my_comment, rv, false);
                if (myCommentView != null) {
                    starView = myCommentView.findViewById(R.id.star_view);
                    myCommentText = myCommentView.findViewById(R.id.tv_my_comment);
                    myCommentLayout = myCommentView.findViewById(R.id.layout_my_comment);

                    // Both listeners get the header view and the fragment; the static
                    // showRatingDialog below takes the fragment.
                    if (starView != null) {
                        starView.setOnStarClickListener(new StarClickListener(myCommentView, this));
                    }
                    if (myCommentLayout != null) {
                        myCommentLayout.setOnClickListener(new MyCommentClickListener(myCommentView, this));
                    }
                }

                // footer view
                footerView = LayoutInflater.from(rv.getContext())
                        .inflate(R.layout.holder_comment_footer, rv, false);
                allShownView = footerView.findViewById(R.id.all_has_shown);
                loadMoreView = footerView.findViewById(R.id.load_more);
            }
        }

        if (headerFooterClient != null) {
            headerFooterClient.addHeader(myCommentView);
        }
        if (headerFooterClient != null) {
            headerFooterClient.addFooter(footerView);
        }
        FragmentBookCommentListBinding binding1 = this.viewBinding;
        // Wraps layoutContent in a status layout whose retry action is EmptyStateRetryListener
        // bound to this fragment.
        commonLayout = CommonLayout.create(binding1 != null ? binding1.layoutContent : null, new EmptyStateRetryListener(this));

        FragmentBookCommentListBinding binding2 = this.viewBinding;
        if (binding2 != null) {
            FrameLayout flContainer = binding2.flContainer;
            if (flContainer != null) {
                flContainer.addView(commonLayout);
            }
        }

        if (commonLayout != null) {
            // Status 1 is set before the first load starts; the list observer later switches it to
            // 2 on success or 3 on error.
            commonLayout.setStatus(1);
        }

        // The first page is requested only after the adapter, header and footer exist, so results
        // arriving later have views to fill.
        loadComments();

        // 强制抓取一次评价总数
        if (commentDispatcher != null) {
            // Reads the dispatcher's current count straight away, so the title shows a known total
            // before any new count arrives. When the value or its data is null, the title is left
            // unchanged.
            LiveData<Resource<Long>> countLiveData = commentDispatcher.liveDataStore.countLiveData;
            if (countLiveData != null) {
                Resource<Long> value = countLiveData.getValue();
                if (value != null) {
                    Long commentCount = value.data;
                    if (commentCount != null) {
                        setCommentCount(commentCount.longValue());
                    }
                }
            }
        }

        // enter page
        {
            // Entry event for the list; book_id is omitted when bookId is 0 or negative.
            long bookId = this.bookId;

            EventParams params = new EventParams();
            if (bookId > 0) {
                params.put("book_id", String.valueOf(bookId));
            }
            params.put("type", "book_comment");
            params.put("position", "reader_end");
            Analytics.onEvent("enter_comment_list", params);
        }
    }

    @Override
    public void initObserver() {
        // Parses the arguments again here, so bookId, hashTag and commentDispatcher are set before
        // the dispatcher observers below are attached.
        parseArguments();
        BookCommentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Handles first-page results. On success the list data is always replaced, whether the
            // page is empty or not. An empty page switches to the no-content view with the header
            // moved above it; a non-empty page shows the list with the header back in the adapter.
            viewModel.commentsLiveData.observe(this, new Observer<Resource<? extends List<CommentPageState>>>() {
                @Override
                public void onChanged(Resource<? extends List<CommentPageState>> resource) {
                    // Status 2 is set for any success, including an empty result, so the empty
                    // case is shown by layoutNoContent rather than by the status layout.
                    if (resource.isSuccess()) {
                        if (commonLayout != null) {
                            commonLayout.setStatus(2);
                        }

                        if (ApiServiceLocator.isCollectionEmpty(resource.data)) {
                            // An empty first page means nothing more to load, so the footer shows
                            // all-shown right away.
                            BookCommentListFragment.showLoadComplete(BookCommentListFragment.this);

                            FragmentBookCommentListBinding binding = viewBinding;
                            if (binding != null) {
                                LottieAnimationView lottie = binding.lottieNoContent;
                                lottie.setImageAssetsFolder("lottie_img/book_nocontent/");
                                binding.lottieNoContent.setAnimation("book_nocontent.json");
                                LottieAnimationView lottie2 = binding.lottieNoContent;
                                lottie2.setRepeatCount(LottieDrawable.INFINITE);
                                binding.lottieNoContent.d();
                                if (headerFooterClient != null) {
                                    headerFooterClient.removeHeader(myCommentView);
                                }
                                // A view can have only one parent, and ViewGroup.addView throws
                                // IllegalStateException if the child is still attached. The header
                                // is therefore detached from wherever it is before being re-added.
                                if (myCommentView != null) {
                                    ViewParent parent = myCommentView.getParent();
                                    if (parent instanceof ViewGroup) {
                                        ((ViewGroup) parent).removeView(myCommentView);
                                    }
                                }
                                // Keeping the header above the empty-state animation leaves the
                                // rating stars reachable when the book has no comments.
                                binding.layoutNoContentHeader.addView(myCommentView);

                                ViewGroup vgNoContent = binding.layoutNoContent;
                                vgNoContent.setVisibility(View.VISIBLE);
                                ViewGroup vgContent = binding.rvBookComment;
                                vgContent.setVisibility(View.GONE);
                            }
                        } else {
                            FragmentBookCommentListBinding binding = viewBinding;
                            if (binding != null) {
                                binding.lottieNoContent.a();
                                if (headerFooterClient != null) {
                                    headerFooterClient.removeHeader(myCommentView);
                                }
                                if (myCommentView != null) {
                                    ViewParent parent = myCommentView.getParent();
                                    if (parent instanceof ViewGroup) {
                                        ((ViewGroup) parent).removeView(myCommentView);
                                    }
                                }
                                // Header re-added after detaching, so repeated successes never
                                // attach it twice.
                                if (headerFooterClient != null) {
                                    headerFooterClient.addHeader(myCommentView);
                                }
                                ViewGroup vgNoContent = binding.layoutNoContent;
                                vgNoContent.setVisibility(View.GONE);
                                ViewGroup vgContent = binding.rvBookComment;
                                vgContent.setVisibility(View.VISIBLE);
                            }

                            Logger2.i(TAG, "load bookComment success，append size = "
                                    + (resource.data != null ? resource.data.size() : null));

                            // hasMore comes from the repository that served the page. When it is
                            // false, the footer switches to all-shown without waiting for a
                            // scroll.
                            if (!viewModel.reportModel.hasMore) {
                                // 数据已经接收完成，页面显示加载完成视图
                                BookCommentListFragment.showLoadComplete(BookCommentListFragment.this);
                            }
                        }

                        if (headerFooterClient != null) {
                            // Replaces the whole list; a sort change or reload therefore discards
                            // previously appended pages.
                            headerFooterClient.setDataList(resource.data);
                        }

                        Logger2.i(TAG, "bookCommentLiveData receive data success " + resource.data);
                    } else if (resource.isError()) {
                        // Status 3 on error; the adapter keeps whatever data it had.
                        if (commonLayout != null) {
                            commonLayout.setStatus(3);
                        }

                        Logger2.e(TAG, "bookCommentLiveData receive data failed: " + resource.message);
                    }
                }
            });
            // Handles next-page results, which are appended rather than replacing the list. An
            // empty page ends paging by showing all-shown.
            viewModel.repliesLiveData.observe(this, new Observer<Resource<? extends List<CommentPageState>>>() {
                @Override
                public void onChanged(Resource<? extends List<CommentPageState>> resource) {
                    if (resource.isSuccess()) {
                        if (commonLayout != null) {
                            commonLayout.setStatus(2);
                        }

                        if (ApiServiceLocator.isCollectionEmpty(resource.data)) {
                            BookCommentListFragment.showLoadComplete(BookCommentListFragment.this);
                        } else {
                            Logger2.i(TAG, "load more bookComment success，append size = "
                                    + (resource.data != null ? resource.data.size() : null));
                            if (headerFooterClient != null) {
                                headerFooterClient.addDataList(resource.data, false, true, true);
                            }

                            // Same end-of-data check as the first page, applied after the appended
                            // page is added.
                            if (!viewModel.reportModel.hasMore) {
                                // 数据已经接收完成，页面显示加载完成视图
                                BookCommentListFragment.showLoadComplete(BookCommentListFragment.this);
                            }
                        }

                        Logger2.i(TAG, "bookMoreCommentLiveData receive data success " + resource.data);
                    } else if (resource.isError()) {
                        // On a failed next page both footer states are hidden, so the footer shows
                        // neither load-more nor all-shown.
                        if (allShownView != null) {
                            allShownView.setVisibility(View.GONE);
                        }
                        if (loadMoreView != null) {
                            loadMoreView.setVisibility(View.GONE);
                        }

                        Logger2.info("n", TAG, "show load error");
                        Logger2.e(TAG, "bookMoreCommentLiveData receive data failed: " + resource.message);
                    }
                }
            });
            // Forwards the user's own comment from the view model to the dispatcher with
            // postValue. The dispatcher observer further down then redraws the header, so the
            // header is only drawn from the dispatcher's LiveData.
            viewModel.selectedCommentLiveData.observe(this, new Observer<Resource<CommentPageState>>() {
                @Override
                public void onChanged(Resource<CommentPageState> resource) {
                    if (resource.isSuccess()) {
                        CommentPageState data = resource.data;
                        // A success with null data is logged but not forwarded, so the header
                        // keeps its previous content.
                        if (data != null) {
                            if (commentDispatcher != null) {
                                MutableLiveData<Resource<CommentPageState>> commentLiveData =
                                        commentDispatcher.liveDataStore.commentLiveData;
                                if (commentLiveData != null) {
                                    commentLiveData.postValue(Resource.Companion.success(data, null));
                                }
                            }
                        }

                        Logger2.i(TAG, "mCommentLiveData receive data from viewModel success: " + resource.data);
                    } else if (resource.isError()) {
                        Logger2.e(TAG, "mCommentLiveData receive data from viewModel failed: " + resource.message);
                    }
                }
            });
            // Forwards the total count to the dispatcher. The title is updated by the dispatcher
            // count observer below, not here.
            viewModel.countLiveData.observe(this, new Observer<Resource<Long>>() {
                @Override
                public void onChanged(Resource<Long> resource) {
                    if (resource.isSuccess()) {
                        if (resource.data != null) {
                            long count = resource.data.longValue();
                            if (commentDispatcher != null) {
                                MutableLiveData<Resource<Long>> countLiveData =
                                        commentDispatcher.liveDataStore.countLiveData;
                                if (countLiveData != null) {
                                    countLiveData.postValue(Resource.Companion.success(Long.valueOf(count), null));
                                }
                            }
                        }

                        Logger2.i(TAG, "commentCountLiveData receive data from viewModel success: " + resource.data);
                    } else if (resource.isError()) {
                        Logger2.e(TAG, "commentCountLiveData receive data from viewModel failed: " + resource.message);
                    }
                }
            });
            // Scrolls to the position the view model publishes; a null position is logged but
            // ignored.
            viewModel.pageLiveData.observe(this, new Observer<Resource<Integer>>() {
                @Override
                public void onChanged(Resource<Integer> resource) {
                    if (resource.isSuccess()) {
                        if (resource.data != null) {
                            int position = resource.data.intValue();

                            FragmentBookCommentListBinding binding = getBinding(
                                    BookCommentListFragment.this);
                            if (binding != null) {
                                RecyclerView rv = binding.rvBookComment;
                                if (rv != null) {
                                    rv.smoothScrollToPosition(position);
                                }
                            }
                        }

                        Logger2.i(TAG, "itemPositionLiveData receive data from viewModel success: " + resource.data);
                    } else if (resource.isError()) {
                        Logger2.e(TAG, "itemPositionLiveData receive data from viewModel failed: " + resource.message);
                    }
                }
            });

            // 获取 Comment 增量事件
            if (commentDispatcher != null) {
                // Observes the dispatcher's comment events, including those this fragment
                // forwarded above, and redraws the "my comment" header from them.
                LiveData<Resource<CommentPageState>> commentLiveData = commentDispatcher.liveDataStore.commentLiveData;
                if (commentLiveData != null) {
                    commentLiveData.observe(this, new Observer<Resource<CommentPageState>>() {
                        @Override
                        public void onChanged(Resource<CommentPageState> resource) {
                            if (resource.isSuccess()) {
                                if (resource.data != null) {
                                    CommentPageState state = resource.data;

                                    int score = state.score;
                                    String text = state.commentText;

                                    // A score of 0 hides the my-comment block. Example: score 4
                                    // with empty text shows the block with 4 stars and the grey
                                    // guide string; score 4 with text "Nice" shows "Nice" in
                                    // black.
                                    if (score == 0) {
                                        if (myCommentLayout != null) {
                                            myCommentLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (myCommentLayout != null) {
                                            myCommentLayout.setVisibility(View.VISIBLE);
                                        }
                                        // 设置 star 评分
                                        if (starView != null) {
                                            starView.setScore(score);
                                        }
                                        // 设置文本评论
                                        if (StringUtils.isEmpty(text)) {
                                            // 设置为默认评论
                                            if (myCommentText != null) {
                                                myCommentText.setTextColor(ContextCompat.getColor(
                                                        BaseApplication.getAppContext(),
                                                        R.color.color_C4C4C4));
                                            }
                                            if (myCommentText != null) {
                                                myCommentText.setText(getResources().getString(
                                                        R.string.comment_book_allcomment_page_ratebook_commentguide));
                                            }
                                        } else {
                                            // 设置为用户评论
                                            if (myCommentText != null) {
                                                myCommentText.setTextColor(ContextCompat.getColor(
                                                        BaseApplication.getAppContext(),
                                                        R.color.color_black));
                                            }
                                            if (myCommentText != null) {
                                                myCommentText.setText(text);
                                            }
                                        }
                                    }
                                }

                                Logger2.i(TAG, "mCommentLiveData receive data from dispatcher success: " + resource.data);
                            } else if (resource.isError()) {
                                Logger2.e(TAG, "mCommentLiveData receive data from dispatcher failed: " + resource.message);
                            }
                        }
                    });
                }
            }

            // Dispatcher count events, whether posted above or by other users of the same
            // dispatcher, end in setCommentCount.
            if (commentDispatcher != null) {
                LiveData<Resource<Long>> countLiveData = commentDispatcher.liveDataStore.countLiveData;
                if (countLiveData != null) {
                    countLiveData.observe(this, new Observer<Resource<Long>>() {
                        @Override
                        public void onChanged(Resource<Long> resource) {
                            if (resource.isSuccess()) {
                                if (resource.data != null) {
                                    long count = resource.data.longValue();
                                    updateCommentCount(BookCommentListFragment.this, count);
                                }

                                Logger2.i(TAG, "commentCountLiveData receive data from dispatcher success: " + resource.data);
                            } else if (resource.isError()) {
                                Logger2.e(TAG, "commentCountLiveData receive data from dispatcher failed: " + resource.message);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void initViewModel() {
        // The view model receives the parsed ids, so arguments must already be parsed when this
        // runs for the loads to use the right book.
        viewModel = getViewModel(BookCommentViewModel.class);

        if (viewModel != null) {
            viewModel.bookId = bookId;
        }
        if (viewModel != null) {
            viewModel.commentId = chapterId;
        }
        if (viewModel != null) {
            viewModel.totalCount = theme;
        }
    }

    @Override
    public void initListener() {
        FragmentBookCommentListBinding binding = this.viewBinding;
        if (binding != null) {
            // Back closes the hosting activity rather than popping the fragment.
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });

            // 切换列表展示的排序类型
            binding.ivSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickAgent.onClick(view);

                    if (sortPopup == null) {
                        sortPopup = new CommentSortPopup(getActivity());
                    }
                    if (sortPopup != null) {
                        sortPopup.onSortSelectedListener = new CommentSortPopup.OnSortSelectedListener() {
                            @Override
                            public void onSelected(int action) {
                                // Action 1 selects smart_hot and action 2 selects smart_time.
                                // Other actions are ignored. Any running load is cancelled first,
                                // so loadComments requests the new sort instead of dropping it.
                                if (action == 1) {
                                    // likes
                                    sortType = "smart_hot";
                                    if (viewModel != null && viewModel.loadDisposable != null) {
                                        viewModel.loadDisposable.dispose();
                                    }
                                    // loadComments starts the request first; status 1 is set
                                    // afterwards, so a result that arrives very fast can be
                                    // followed by a stale status 1.
                                    loadComments();

                                    if (commonLayout != null) {
                                        commonLayout.setStatus(1);
                                    }

                                    // Reports the switch to like ordering; book_id again only when
                                    // positive.
                                    long bookId = BookCommentListFragment.this.bookId;

                                    EventParams params = new EventParams();
                                    if (bookId > 0) {
                                        params.put("book_id", String.valueOf(bookId));
                                    }
                                    params.put("type", "book_comment");
                                    params.put("clicked_content", "like");
                                    Analytics.onEvent("change_view_pattern", params);
                                } else if (action == 2) {
                                    // time
                                    sortType = "smart_time";
                                    if (viewModel != null && viewModel.loadDisposable != null) {
                                        viewModel.loadDisposable.dispose();
                                    }
                                    loadComments();

                                    if (commonLayout != null) {
                                        commonLayout.setStatus(1);
                                    }

                                    // Same event as the like branch, with clicked_content "time".
                                    long bookId = BookCommentListFragment.this.bookId;

                                    EventParams params = new EventParams();
                                    if (bookId > 0) {
                                        params.put("book_id", String.valueOf(bookId));
                                    }
                                    params.put("type", "book_comment");
                                    params.put("clicked_content", "time");
                                    Analytics.onEvent("change_view_pattern", params);
                                }
                            }
                        };
                    }
                    if (sortPopup != null) {
                        // Anchored to the title bar, with the x and y offsets given in dp and
                        // converted to pixels for the current density.
                        sortPopup.showAtLocation(
                                binding.layoutTitleBar,
                                8388661,
                                DensityUtils.dp2px(getContext(), 16.0F),
                                DensityUtils.dp2px(getContext(), 90.0F));
                    }
                }
            });

            // 监听 rv,获取加载更多事件
            binding.rvBookComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // earlier load more
                    boolean isBottom =
                            recyclerView.computeVerticalScrollExtent()
                                    + recyclerView.computeVerticalScrollOffset()
                                    >= recyclerView.computeVerticalScrollRange()
                                    - DensityUtils.dp2px(getSafeContext(), 300.0F);

                    // canScrollVertically(1) being false covers the case where the user has
                    // already reached the end of the list.
                    if (isBottom || !recyclerView.canScrollVertically(1)) {
                        // Nothing is requested once hasMore is false, so scrolling after the end
                        // leaves the all-shown footer in place.
                        if (viewModel != null && viewModel.reportModel.hasMore) {
                            // 隐藏 all shown view
                            if (allShownView != null) {
                                allShownView.setVisibility(View.GONE);
                            }
                            // 展示 load more view
                            if (loadMoreView != null) {
                                // The load-more view is shown even when the request below is then
                                // dropped because another load is running.
                                loadMoreView.setVisibility(View.VISIBLE);
                            }

                            Logger2.info("n", BookCommentListFragment.TAG, "show load more");

                            // 加载下一页数据
                            BookCommentViewModel model = viewModel;
                            if (model != null) {
                                long bookId = BookCommentListFragment.this.bookId;
                                String sort = sortType;
                                Disposable disposable = model.loadDisposable;
                                // The first-page load and the next-page load share loadDisposable.
                                // While either one runs, any further request of either kind is
                                // dropped, not queued, unless a sort change cancels it first.
                                if (disposable != null && !disposable.isDisposed()) {
                                    Logger2.i("BookCommentViewModel",
                                            "ignore loadMoreCommentData request for another loading request is running");
                                } else {
                                    // Unlike loadComments, the cursor and hasMore are not reset
                                    // here, so the repository continues from the state left by the
                                    // previous page.
                                    model.loadDisposable = CommentRepository.loadCommentListDefault(model.reportModel, bookId, sort, false, 4)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new LoadMoreSuccessConsumer(model), new LoadMoreErrorConsumer(model));
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens the rating dialog for this book. The tapped star rating is truncated to an int (4.5
     * becomes 4), and the text of the current selected comment is kept. With no context the method
     * does nothing.
     */
    public static final void showRatingDialog(BookCommentListFragment fragment, Float rating) {
        Context content = fragment.getContext();
        if (content != null) {
            BookCommentDialog dialog = new BookCommentDialog(content, null, 0, fragment.hashTag, 6);
            CommentPageState state = new CommentPageState();
            if (rating != null) {
                state.score = (int) rating.floatValue();
            }
            String text = null;
            BookCommentViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                LiveData<Resource<CommentPageState>> liveData = viewModel.selectedCommentLiveData;
                if (liveData != null) {
                    Resource<CommentPageState> resource = liveData.getValue();
                    if (resource != null) {
                        CommentPageState data = resource.data;
                        if (data != null) {
                            // Taking the existing text lets the dialog show the user's earlier
                            // comment next to the new score.
                            text = data.commentText;
                        }
                    }
                }
            }
            state.commentText = text;
            dialog.setParams(fragment.thumbUrl, fragment.bookId, fragment.chapterId, Integer.valueOf(fragment.theme));
            dialog.setPosition("comment_list_cell");
            dialog.setBookCommentInfo(state);
            dialog.setViewModel(fragment.viewModel);
            // The dialog receives the current sort so it can work with the list the user is
            // looking at.
            dialog.setSort(fragment.sortType);
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // elapsedRealtime is monotonic, so wall-clock changes while the page is open do not
        // distort stay time.
        resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the time since the last resume. Example: resume at 10,000 ms and pause at 25,000 ms
        // add 15,000 ms to stayTime.
        stayTime += SystemClock.elapsedRealtime() - resumeTime;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered first, so a login broadcast arriving during teardown cannot
        // start a reload.
        loginReceiver.unregister();

        long bookId = this.bookId;
        long chapterId = this.chapterId;
        long stayTime = this.stayTime;
        ChannelInfo channelInfo = this.channelInfo;

        // book reader read time
        {
            // stay_page carries the channel extras plus ids and stay time. Ids and stay time are
            // added only when positive, so a page never resumed reports no stay_time.
            EventParams params = new EventParams();
            HashMap<String, Serializable> extras = null;
            if (channelInfo != null) {
                extras = channelInfo.extras;
            }
            if (extras != null) {
                params.putAll(extras);
            }
            if (bookId > 0) {
                params.put("book_id", String.valueOf(bookId));
            }
            if (chapterId > 0) {
                params.put("group_id", String.valueOf(chapterId));
            }
            if (stayTime > 0) {
                params.put("stay_time", String.valueOf(stayTime));
            }
            params.put("detail_type", "item");
            params.put("read_status", "book_comment");
            Analytics.onEvent("stay_page", params);
        }

        {
            // stay_comment_list is sent only for the two known sort values; any other sortType
            // sends nothing.
            String sort = sortType;
            if (sort.equals("smart_time")) {
                long bookId2 = bookId;
                long stayTime2 = stayTime;

                EventParams params = new EventParams();
                if (bookId2 > 0) {
                    params.put("book_id", String.valueOf(bookId2));
                }
                params.put("type", "book_comment");
                params.put("clicked_content", "time");
                if (stayTime2 > 0) {
                    params.put("stay_time", String.valueOf(stayTime2));
                }
                params.put("position", "reader_end");
                Analytics.onEvent("stay_comment_list", params);
            } else if (sort.equals("smart_hot")) {
                long bookId2 = bookId;
                long stayTime2 = stayTime;

                EventParams params = new EventParams();
                if (bookId2 > 0) {
                    params.put("book_id", String.valueOf(bookId2));
                }
                params.put("type", "book_comment");
                params.put("clicked_content", "like");
                if (stayTime2 > 0) {
                    params.put("stay_time", String.valueOf(stayTime2));
                }
                params.put("position", "reader_end");
                Analytics.onEvent("stay_comment_list", params);
            }
        }

        // The base onDestroy runs last, after the fields have been read for analytics.
        super.onDestroy();
    }

    /**
     * 加载评论
     */
    public final void loadComments() {
        // 加载第一页
        BookCommentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            long bookId = this.bookId;
            String sort = sortType;
            Disposable disposable = viewModel.loadDisposable;
            if (disposable != null && !disposable.isDisposed()) {
                Logger2.i("BookCommentViewModel", "ignore loadCommentData request for another loading request is running");
            } else {
                CommentRepository repository = viewModel.reportModel;
                // The cursor and hasMore are reset only when a request actually starts, so a
                // dropped call leaves paging state untouched.
                repository.cursor = 0L;
                repository.hasMore = true;
                // The load runs on the io scheduler and is observed on the main thread. The
                // success and error consumers are bound to the view model, which publishes the
                // results the observers above react to.
                viewModel.loadDisposable = repository.loadCommentList(bookId, sort, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadCommentsSuccessConsumer(viewModel), new LoadCommentsErrorConsumer(viewModel));
            }
        }
    }

    /**
     * 刷新评论总数
     */
    public final void setCommentCount(long count) {
        // Leaves the title text null when there is no context, for example after the fragment is
        // detached.
        String commentCountStr = null;
        Context context = getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                // The plural form is chosen from the raw count cast to int, while the displayed
                // number is the formatted string.
                int cnt = (int) count;
                Object[] objArr = new Object[1];
                String countStr;
                // Negative counts show "0", and counts below 1000 show as is, e.g. 999 gives
                // "999".
                if (count < 0) {
                    countStr = "0";
                } else if (count < 1000) {
                    countStr = String.valueOf(count);
                } else {
                    // One decimal digit, truncated rather than rounded. Example: 1234 gives 12.34
                    // and then 12, so the text is "1.2k"; 1999 gives 19 and "1.9k"; 1000 gives
                    // "1.0k".
                    long digit = (long) ((((float) count) / ((long) 1000)) * 10.0f);
                    countStr = (digit / ((float) 10L)) + "k";
                }
                objArr[0] = countStr;
                commentCountStr = resources.getQuantityString(R.plurals.comment_book_allcomment_page_title, cnt, objArr);
            }
        }
        FragmentBookCommentListBinding binding = viewBinding;
        if (binding != null) {
            TextView tvCount = binding.tvCommentCount;
            if (tvCount != null) {
                tvCount.setText(commentCountStr);
            }
        }
    }

    /**
     * Puts the footer in its end state: all-shown visible and load-more hidden. Both list
     * observers use it for empty pages and when hasMore is false.
     */
    public static final void showLoadComplete(BookCommentListFragment fragment) {
        if (fragment.allShownView != null) {
            fragment.allShownView.setVisibility(View.VISIBLE);
        }
        if (fragment.loadMoreView != null) {
            fragment.loadMoreView.setVisibility(View.GONE);
        }
        Logger2.info("n", TAG, "show load done");
    }
}
