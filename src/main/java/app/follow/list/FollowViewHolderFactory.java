/*
 * Creates FollowViewHolder rows for UserRelationInfo items and gives each holder the same
 * FollowActionListener, so taps on any row reach one owner.
 */
package app.follow.list;

import android.view.ViewGroup;

import app.follow.model.UserRelationInfo;
import app.ui.adapter.holder.ViewHolderFactory;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.mine.follow.adapter.FollowViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FollowViewHolderFactory implements ViewHolderFactory<UserRelationInfo> {
    public final FollowActionListener listener;

    public FollowViewHolderFactory(FollowActionListener listener) {
        // A null listener is rejected when the factory is built, not later when a row is first
        // tapped.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public AbsRecyclerViewHolder<UserRelationInfo> createViewHolder(ViewGroup parent) {
        return new FollowViewHolder(parent, listener);
    }
}
