/*
 * Displays a single user's medal page: the id from the intent selects a cached profile, whose
 * avatar, name, medal count and named-medal grid fill the screen. The page background comes from
 * rasterising a drawable into a bitmap and tiling it, and vertical scroll events are handed to
 * TitleMaskScrollListener. View lookups go through _$_findCachedViewById, which memoises
 * findViewById results in viewCache.
 */
package com.fenrivel.novel.feature.mine.medal;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import app.image.ImageLoaderUtils;
import medal.ui.MedalBackAction;
import medal.ui.TitleMaskScrollListener;
import medal.data.MedalDataCache;
import medal.data.MedalProfileData;
import medal.ui.placeholder.MedalPlaceholder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.mine.medal.adapter.MedalWithNameAdapter;
import com.fenrivel.novel.feature.mine.medal.customview.MedalListScrollView;
import com.fenrivel.novel.feature.mine.medal.decoration.MedalWithNameDecoration;

import ebooks.reader.mytopia.mine.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one user's medal grid. The user comes from MedalDataCache.cache, keyed by the
 * "userId" intent extra.
 */
public final class MedalListActivity extends AbsActivity {
    public String userId = "";
    /**
     * 50 dp converted to pixels with the application context's display metrics, computed once per
     * instance.
     */
    public final int cardHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 50.0F);
    public final MedalPlaceholder medalFormatter = new MedalPlaceholder();
    public MedalProfileData medalUser;
    /**
     * Insertion-ordered map from view id to the view found for it; an entry is added on the first
     * successful lookup of that id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_list);
        // A missing extra becomes "", so userId and the cache key are never null.
        String extraUserId = this.getIntent().getStringExtra("userId");
        if (extraUserId == null) {
            extraUserId = "";
        }

        this.userId = extraUserId;
        MedalDataCache dataCache = MedalDataCache.instance;
        Intrinsics.checkNotNullParameter(extraUserId, "userId");
        this.medalUser = MedalDataCache.cache.get(extraUserId);
        boolean isUserIdEmpty;
        if (this.userId.length() == 0) {
            isUserIdEmpty = true;
        } else {
            isUserIdEmpty = false;
        }

        // finish() only schedules the activity to close; the rest of onCreate still runs, which is
        // why later steps guard medalUser against null.
        if (isUserIdEmpty || this.medalUser == null) {
            this.finish();
        }

        MedalListScrollView scroll = (MedalListScrollView)this._$_findCachedViewById(R.id.scroll);
        // Tile the item background drawable across the whole scroll view
        Objects.requireNonNull(this.medalFormatter);
        Intrinsics.checkNotNullParameter(this, "context");
        Resources res = this.getResources();
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.item_medal_list_bg);
        Intrinsics.checkNotNull(drawable);
        // The bitmap takes the drawable's intrinsic size, so one tile equals one drawn copy;
        // checkNotNull above throws if the drawable cannot be loaded.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(res, bitmap);
        // REPEAT on both axes fills the whole scroll view with copies of that single tile.
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        scroll.setBackground(bitmapDrawable);
        AppCompatImageView backView = (AppCompatImageView)this._$_findCachedViewById(R.id.back);
        if (backView != null) {
            AppUtils.setThrottledClickListener(backView, new MedalBackAction(this));
        }

        // Header and grid setup depend on the profile; without one the page keeps only the tiled
        // background and the scroll listener.
        MedalProfileData user = this.medalUser;
        if (user != null) {
            ImageLoaderUtils.loadImage((SimpleDraweeView)this._$_findCachedViewById(R.id.avatar), user.userAvatar);
            TextView nameView = (AppCompatTextView)this._$_findCachedViewById(R.id.name);
            if (nameView != null) {
                nameView.setText(user.userName);
            }

            TextView countView = (AppCompatTextView)this._$_findCachedViewById(R.id.medal_count);
            if (countView != null) {
                // The count shown is the list size, so a profile with 7 medals shows "7".
                countView.setText(String.valueOf(user.medals.size()));
            }

            List medals = user.medals;
            RecyclerView recycler = (RecyclerView)this._$_findCachedViewById(R.id.recycler);
            if (recycler != null) {
                recycler.setLayoutManager(new MedalListActivity$initRecycler$1(this));
            }

            recycler = (RecyclerView)this._$_findCachedViewById(R.id.recycler);
            if (recycler != null) {
                recycler.setAdapter(new MedalWithNameAdapter(this.userId));
            }

            // The adapter is read back from the recycler and type-checked; only a
            // MedalWithNameAdapter receives the medals.
            MedalWithNameAdapter medalAdapter = null;
            recycler = (RecyclerView)this._$_findCachedViewById(R.id.recycler);
            RecyclerView.Adapter currentAdapter;
            if (recycler != null) {
                currentAdapter = recycler.getAdapter();
            } else {
                currentAdapter = null;
            }

            if (currentAdapter instanceof MedalWithNameAdapter) {
                medalAdapter = (MedalWithNameAdapter)currentAdapter;
            }

            if (medalAdapter != null) {
                Intrinsics.checkNotNullParameter(medals, "items");
                // The adapter gets its own mutable copy of the list, and notifyDataSetChanged
                // makes the grid rebind every item.
                medalAdapter.medals = CollectionsKt.toMutableList(medals);
                medalAdapter.notifyDataSetChanged();
            }

            recycler = (RecyclerView)this._$_findCachedViewById(R.id.recycler);
            if (recycler != null) {
                recycler.addItemDecoration(new MedalWithNameDecoration(3));
            }
        }

        ((MedalListScrollView)this._$_findCachedViewById(R.id.scroll)).setScrollEventListener(new TitleMaskScrollListener(this));
    }

    /**
     * Missing views are not cached, so every lookup of an absent id calls findViewById again.
     */
    public View _$_findCachedViewById(int id) {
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
