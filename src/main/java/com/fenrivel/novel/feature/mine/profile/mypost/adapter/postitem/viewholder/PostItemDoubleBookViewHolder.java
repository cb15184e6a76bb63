/*
 * Horizontal-layout holder used when a post has exactly two books; it narrows the container so the
 * pair fits the content width.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;

import java.lang.ref.WeakReference;

public final class PostItemDoubleBookViewHolder extends PostItemHorizontalViewHolder {
    public final ViewGroup parentGroup;

    public PostItemDoubleBookViewHolder(@NonNull ViewGroup parent, @NonNull WeakReference<ProfileContentViewModel> viewModelRef) {
        super(parent, viewModelRef);
        parentGroup = parent;
        // Two thirds of the width left after one 8dp gap: with 936px of content and a 24px gap,
        // (936 - 24) * 2 / 3 = 608px.
        int width = (contentWidth - smallSpacing) * 2 / 3;
        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        layoutParams.width = width;
        containerView.setLayoutParams(layoutParams);
    }

}
