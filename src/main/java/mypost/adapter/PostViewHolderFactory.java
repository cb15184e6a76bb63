/*
 * Implements ViewHolderFactory for post items by building a PostViewHolder for each parent. Every
 * holder it creates gets the shared pending-action listener and the shared weak view-model
 * reference.
 */
package mypost.adapter;

import android.view.ViewGroup;

import app.block.dialog.PendingActionCallback;
import app.feed.model.PostItem;
import app.ui.adapter.holder.ViewHolderFactory;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.PostViewHolder;
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;

import java.lang.ref.WeakReference;

public final class PostViewHolderFactory implements ViewHolderFactory<PostItem> {

    /**
     * This listener becomes holder.listener, which PostLoginAction uses to queue likes that are
     * waiting for login.
     */
    public final PendingActionCallback listener;
    /**
     * The weak reference lets the ProfileContentViewModel be collected even while holders exist.
     * Every holder gets this same reference object.
     */
    public final WeakReference<ProfileContentViewModel> viewModel;
    
    public PostViewHolderFactory(PendingActionCallback listener, WeakReference<ProfileContentViewModel> viewModel) {
        this.listener = listener;
        this.viewModel = viewModel;
    }

    @Override
    public AbsRecyclerViewHolder<PostItem> createViewHolder(ViewGroup parent) {
        // A fresh holder is built on every call, with nothing cached or reused.
        return new PostViewHolder(parent, listener, viewModel);
    }
}
