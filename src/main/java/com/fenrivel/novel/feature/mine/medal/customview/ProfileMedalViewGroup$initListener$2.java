/*
 * Scroll listener on the profile medal strip that sets the left and right edge shadows from
 * whether the strip can still scroll in each direction. It acts only while the owning group's
 * canScrollShadows flag is set, and it finds the shadow views through the group's view cache.
 */
package com.fenrivel.novel.feature.mine.medal.customview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.feature.mine.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMedalViewGroup$initListener$2 extends RecyclerView.OnScrollListener {
    public final ProfileMedalViewGroup group;

    public ProfileMedalViewGroup$initListener$2(ProfileMedalViewGroup group) {
        this.group = group;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // With the flag off, nothing is changed, so both shadows keep whatever visibility they
        // last had.
        if (this.group.canScrollShadows) {
            View view;
            // Show the edge shadows on the sides that still have content to scroll to
            if (!recyclerView.canScrollHorizontally(1)) {
                // At the right end only the left shadow shows. A strip too short to scroll either
                // way also lands here.
                view = this.group.findCachedViewById(R.id.medal_left_shadow);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }

                view = this.group.findCachedViewById(R.id.medal_right_shadow);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else if (!recyclerView.canScrollHorizontally(-1)) {
                view = this.group.findCachedViewById(R.id.medal_left_shadow);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }

                view = this.group.findCachedViewById(R.id.medal_right_shadow);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view = this.group.findCachedViewById(R.id.medal_left_shadow);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }

                view = this.group.findCachedViewById(R.id.medal_right_shadow);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }

        }
    }
}
