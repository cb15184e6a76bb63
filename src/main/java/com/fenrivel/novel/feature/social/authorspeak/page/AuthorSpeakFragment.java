/*
 * createContentView builds the whole page in code. It reads the ids from the arguments into the
 * view model and registers one holder factory per model class on the adapter. It then wraps a
 * vertical RecyclerView in a CommonLayout, starts observing the topic list and asks for the first
 * load. The ids must be on the view model before loadCommentData runs. openUserProfile is a static
 * helper that takes the fragment and a user's info and opens that user's page.
 */
package com.fenrivel.novel.feature.social.authorspeak.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.kit.base.ext.util.AppUtils;
import app.social.authorspeak.callback.AuthorSpeakRetryListener;
import app.social.authorspeak.factory.AuthorSpeakCommentFactory;
import app.social.authorspeak.factory.AuthorSpeakFactory;
import app.social.authorspeak.factory.AuthorSpeakReplyFactory;
import app.social.authorspeak.factory.AuthorSpeakTopCommentFactory;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.authorspeak.model.PostCommentModel;
import app.social.authorspeak.model.TopicCommentModel;
import app.social.authorspeak.model.TopicReplyModel;
import app.social.comment.model.LoadMoreModel;
import app.social.comment.model.UserInfoModel;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;
import com.fenrivel.novel.feature.mine.IMine;
import post.holderfactory.PostReplyLoadMoreHolderFactory;

/**
 * The author's topic page hosted by AuthorSpeakActivity: the topic's comments (its arguments name
 * bookId and topicId) listed through AuthorSpeakViewModel, with a retry on a failed load.
 */
public class AuthorSpeakFragment extends AbsFragment {

    public AuthorSpeakViewModel viewModel;
    public CommonLayout commonLayout;
    public final RecyclerHeaderFooterClient adapter = new RecyclerHeaderFooterClient();

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // ViewModelProvider(this) scopes the view model to this fragment, so a recreated view gets
        // the same instance, and the ids below are set on it again.
        viewModel = new ViewModelProvider(this).get(AuthorSpeakViewModel.class);
        Bundle args = getArguments();
        // Without arguments, the view model keeps its own values for bookId, topicId and
        // chapterId.
        if (args != null) {
            // parseId gives 0 for a missing or empty id; a non-numeric one throws
            // NumberFormatException here, and the page is never built.
            viewModel.bookId = parseId(args.getString("bookId"));
            viewModel.setTopicId(parseId(args.getString("topicId")));
            viewModel.chapterId = args.getString("chapterId", "");
        }
        // One factory is registered per model class, and every factory gets the same view model,
        // so the holders act through it.
        adapter.register(AuthorInteractCommentModel.class, new AuthorSpeakFactory(viewModel));
        adapter.register(PostCommentModel.class, new AuthorSpeakTopCommentFactory(viewModel));
        adapter.register(TopicCommentModel.class, new AuthorSpeakCommentFactory(viewModel));
        adapter.register(TopicReplyModel.class, new AuthorSpeakReplyFactory(viewModel));
        adapter.register(LoadMoreModel.class, new PostReplyLoadMoreHolderFactory(viewModel));
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        commonLayout = CommonLayout.createInstance(recyclerView, new AuthorSpeakRetryListener(this));
        // 1 loading, 2 loaded, 3 error, as the comment pages switch it.
        commonLayout.setStatus(1);
        // Success shows the list and hands the data to the adapter, and an error switches to the
        // retry state. Any other resource state leaves the layout as it is.
        viewModel.getTopicListData().observe(this, resource -> {
            if (resource.isSuccess()) {
                commonLayout.setStatus(2);
                adapter.setData(resource.data);
            } else if (resource.isError()) {
                commonLayout.setStatus(3);
            }
        });
        // This runs after the ids are set and the observer is attached, and again each time the
        // content view is created.
        viewModel.loadCommentData();
        return commonLayout;
    }

    private static long parseId(String id) {
        // For example, "123" gives 123L, and null or "" gives 0L.
        return id == null || id.isEmpty() ? 0L : Long.parseLong(id);
    }

    public static void openUserProfile(AuthorSpeakFragment fragment, UserInfoModel userInfo) {
        // A null userInfo passes null as the encrypted id and the four-letter string "null" as the
        // user id, because String.valueOf of a null Long returns "null"; "author_speak" is passed
        // as the source.
        AppUtils.openMinePage(ServiceLocator.getService(IMine.class), fragment.getContext(), userInfo != null ? userInfo.encryptedUserId : null,
                String.valueOf(userInfo != null ? Long.valueOf(userInfo.userId) : null), "author_speak", null, false, null, 112, null);
    }
}
