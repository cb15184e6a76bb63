/*
 * Horizontal-layout holder for a post with no books. Its class alone sends the adapter,
 * onItemClick and bindBookInfo down their placeholder paths, so it adds only the stored parent.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;

import java.lang.ref.WeakReference;

public final class PostItemEmptyBookViewHolder extends PostItemHorizontalViewHolder {
    public final ViewGroup parentGroup;

    public PostItemEmptyBookViewHolder(@NonNull ViewGroup parent, @NonNull WeakReference<ProfileContentViewModel> viewModelRef) {
        super(parent, viewModelRef);
        parentGroup = parent;
    }


}
