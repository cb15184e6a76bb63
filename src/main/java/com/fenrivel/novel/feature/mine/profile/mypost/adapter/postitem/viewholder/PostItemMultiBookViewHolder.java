/*
 * Vertical-layout holder used when a post has three or more books, sized so that four covers span
 * the content width.
 */
package com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;

import java.lang.ref.WeakReference;

public final class PostItemMultiBookViewHolder extends PostItemVerticalViewHolder {
    public final ViewGroup parentGroup;

    public PostItemMultiBookViewHolder(@NonNull ViewGroup parent, @NonNull WeakReference<ProfileContentViewModel> viewModelRef) {
        super(parent, viewModelRef);
        parentGroup = parent;
        // Removes two 16dp edges and three 8dp gaps, then splits the rest in four: (936 - 96 - 72)
        // / 4 = 192px, matching the decoration's spacing.
        int width = (contentWidth - defaultSpacing * 2 - smallSpacing * 3) / 4;
        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        layoutParams.width = width;
        containerView.setLayoutParams(layoutParams);
    }

}
