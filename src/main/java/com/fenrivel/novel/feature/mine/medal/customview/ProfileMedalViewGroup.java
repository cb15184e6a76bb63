/*
 * Compound view for the profile medal entrance. The constructor inflates the layout into itself
 * and then wires the horizontal medal recycler with MedalAdapter and MedalDecoration, a throttled
 * click on the content area to MedalEntranceClickAction, the edge-shadow scroll listener and
 * MedalTouchListener. The public flags, such as canScrollShadows, are state the listeners read
 * through their reference to this group. Views are looked up through findCachedViewById, which
 * memoises them in viewCache.
 */
package com.fenrivel.novel.feature.mine.medal.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import medal.ui.entrance.MedalEntranceClickAction;
import medal.ui.entrance.MedalTouchListener;

import com.fenrivel.novel.feature.mine.medal.adapter.MedalAdapter;
import com.fenrivel.novel.feature.mine.medal.decoration.MedalDecoration;

import ebooks.reader.mytopia.mine.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMedalViewGroup extends ConstraintLayout {
    public String medalUserId = "";
    public boolean isExpanded;
    public boolean isScrolling;
    public boolean canScrollShadows;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public ProfileMedalViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true makes the inflated views children of this group, so the lookups below
        // can find them; it must run before them.
        LayoutInflater.from(context).inflate(R.layout.layout_profile_medal, this, true);
        RecyclerView recycler = (RecyclerView)this.findCachedViewById(R.id.medal_recycler);
        if (recycler != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            recycler.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        }

        recycler = (RecyclerView)this.findCachedViewById(R.id.medal_recycler);
        if (recycler != null) {
            recycler.setAdapter(new MedalAdapter());
        }

        recycler = (RecyclerView)this.findCachedViewById(R.id.medal_recycler);
        if (recycler != null) {
            recycler.addItemDecoration(new MedalDecoration());
        }

        ConstraintLayout content = (ConstraintLayout)this.findCachedViewById(R.id.medal_content);
        if (content != null) {
            AppUtils.setThrottledClickListener(content, new MedalEntranceClickAction(this));
        }

        recycler = (RecyclerView)this.findCachedViewById(R.id.medal_recycler);
        if (recycler != null) {
            recycler.addOnScrollListener(new ProfileMedalViewGroup$initListener$2(this));
        }

        recycler = (RecyclerView)this.findCachedViewById(R.id.medal_recycler);
        if (recycler != null) {
            // A View.OnTouchListener runs before the recycler's own onTouchEvent.
            recycler.setOnTouchListener(new MedalTouchListener(this));
        }

    }

    /**
     * Found views are cached by id; ids with no view are looked up again on each call.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
