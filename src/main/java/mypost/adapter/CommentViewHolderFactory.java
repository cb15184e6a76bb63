/*
 * Implements ViewHolderFactory for comment items by building a CommentViewHolder for each parent.
 * Every holder it creates gets the same pending-action listener and the same weak reference to the
 * profile view model.
 */
package mypost.adapter;

import android.view.ViewGroup;

import app.block.dialog.PendingActionCallback;
import app.feed.model.CommentReplyItem;
import app.ui.adapter.holder.ViewHolderFactory;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.CommentViewHolder;
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;

import java.lang.ref.WeakReference;

/**
 * 我的评论列表的 ViewHolder 工厂
 */
public final class CommentViewHolderFactory implements ViewHolderFactory<CommentReplyItem> {

    /**
     * This listener becomes holder.listener, where the login actions queue likes that are waiting
     * for login.
     */
    public final PendingActionCallback listener;
    /**
     * The reference is held weakly so that holders do not keep the ProfileContentViewModel
     * reachable. Every holder shares this one reference object.
     */
    public final WeakReference<ProfileContentViewModel> viewModel;
    
    public CommentViewHolderFactory(PendingActionCallback listener, WeakReference<ProfileContentViewModel> viewModel) {
        this.listener = listener;
        this.viewModel = viewModel;
    }

    @Override
    public AbsRecyclerViewHolder<CommentReplyItem> createViewHolder(ViewGroup parent) {
        // A new holder is built on every call; nothing is cached here.
        return new CommentViewHolder(parent, listener, viewModel);
    }
}
