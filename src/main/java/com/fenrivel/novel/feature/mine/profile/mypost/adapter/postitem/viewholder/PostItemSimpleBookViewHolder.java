/*
 * Horizontal-layout holder used when a post has exactly one book; it keeps the container at its
 * inflated width and stores the parent.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;

import java.lang.ref.WeakReference;

public final class PostItemSimpleBookViewHolder extends PostItemHorizontalViewHolder {
    public final ViewGroup parentGroup;

    public PostItemSimpleBookViewHolder(@NonNull ViewGroup parent, @NonNull WeakReference<ProfileContentViewModel> viewModelRef) {
        super(parent, viewModelRef);
        parentGroup = parent;
    }


}
