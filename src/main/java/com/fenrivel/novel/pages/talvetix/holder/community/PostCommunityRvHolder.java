/*
 * Binds a horizontally scrolling row of community posts. The constructor picks an item adapter
 * from the PostCardType, and one of two horizontal layout managers from a config gate and the
 * screen width. It then wires a scroll listener that triggers a sync and a drag-to-end listener.
 * Each bindData replaces the adapter's posts, attaches a scroll listener for that data and swaps
 * in a fresh divider decoration, whose end divider depends on the show-more view's visibility at
 * that moment.
 */
package com.fenrivel.novel.pages.talvetix.holder.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvetix.cell2.PostListCellModel;
import app.talvetix.cell2.PostModel;
import app.talvetix.pager.listener.TalveTixDragToEndListener;
import app.config.model.EnableGateConfig;
import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.adapter.recycler.layoutmanager.HorizontalPagerLayoutManager;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.holder.community.adapter.PostCommunityItemAdapterV1;
import com.fenrivel.novel.pages.talvetix.holder.community.adapter.PostCommunityItemAdapterV2;
import com.fenrivel.novel.pages.talvetix.holder.community.adapter.PostCommunityItemAdapterV3;
import com.fenrivel.novel.pages.talvetix.holder.community.adapter.PostCommunityItemAdapterV4;
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import java.util.List;

import ebooks.reader.mytopia.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PostCommunityRvHolder<ListData extends PostListCellModel<Data>, Data extends PostModel> extends TalveTixHolder<ListData> {
    public final ViewGroup parentView;
    public final PostCardType postCardType;
    public final RecyclerView recyclerView;
    public final DragToEndRecyclerView dragToEndRecyclerView;
    /**
     * Chosen once per holder from postCardType; bindData only replaces its items.
     */
    public final HorizonDragRvAdapter<Data> adapter;
    public final LinearLayoutManager layoutManager;

    public PostCommunityRvHolder(@NotNull ViewGroup parent, @NotNull PostCardType postCardType) {
        super(R.layout.item_talvetix_post_community_holder_rv, parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(postCardType, "postCardType");
        this.parentView = parent;
        this.postCardType = postCardType;

        this.recyclerView = itemView.findViewById(R.id.recycle_content);

        this.dragToEndRecyclerView = itemView.findViewById(R.id.drag_to_end_rv);

        // Six card types map to four adapter classes. V2 and V3 each serve two types, with the
        // boolean true for the extended variants.
        switch (postCardType) {
            case NORMAL_BEFORE_390:
                adapter = new PostCommunityItemAdapterV1<>(this);
                break;

            case NORMAL_IN_390:
                adapter = new PostCommunityItemAdapterV2<>(this, false);
                break;

            case TWO_POST_BEFORE_390:
                adapter = new PostCommunityItemAdapterV4<>(this);
                break;

            case EXTEND_IN_390:
                adapter = new PostCommunityItemAdapterV2<>(this, true);
                break;

            case WITH_BOOK_IN_390:
                adapter = new PostCommunityItemAdapterV3<>(this, false);
                break;

            case WITH_BOOK_EXTEND_IN_410:
                adapter = new PostCommunityItemAdapterV3<>(this, true);
                break;

            // Unreachable for the six listed values; a null postCardType is already rejected by
            // the parameter check above.
            default:
                throw new NoWhenBranchMatchedException();
        }

        EnableGateConfig config = SsConfigManager.getValue("post_card_opt_v420", new EnableGateConfig(false, 1));
        // The slow-scroll manager is used only when the post_card_opt_v420 gate is enabled and the
        // screen is wider than 480dp. For example, a 1080px screen at density 2 is 540dp and gets
        // it, while at density 3 it is 360dp and gets the paging manager.
        if (config.getEnable() && ScreenUtils.pxToDp(BaseApplication.getAppContext(), 1.0f * ScreenUtils.getScreenWidth(BaseApplication.getAppContext())) > 480) {
            layoutManager = new SlowScrollLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, new SlowScrollPolicy(getContext()), 0, 0, 48);
        } else {
            layoutManager = new HorizontalPagerLayoutManager(getContext(), 0.5f, AppUtils.dpToPx(getContext(), 20), 1, false, 16);
        }
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the row's scrolls are not dispatched as nested scrolls to the
        // enclosing list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // Horizontal scroll steps over 5 pixels in either direction ask the IUg sync
                // handler to sync at once.
                if (Math.abs(dx) > 5) {
                    ServiceLocator serviceLocator = ServiceLocator.instance;
                    ServiceLocator.getService(IUg.class).getSyncHandler().syncNow();
                }
            }
        });
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Dragging past the last post hands off to TalveTixDragToEndListener with the parent list,
        // the show-more view and this holder.
        dragToEndRecyclerView.setPullToEndListener(new TalveTixDragToEndListener(context, parent, getShowMoreView(), this));
    }

    @Override
    public void bindData(@NotNull ListData data, int index) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data, index);
        dragToEndRecyclerView.scheduleEdgeCheck();
        List<Data> posts = data.posts;
        adapter.replaceItems(posts);

        addScrollListener(recyclerView, data);

        // The previous decoration is removed before a new one is added; otherwise each rebind of a
        // recycled holder would stack another set of dividers.
        RecyclerView.ItemDecoration oldDecoration = this.itemDecoration;
        if (oldDecoration != null) {
            recyclerView.removeItemDecoration(oldDecoration);
        }

        // Transparent start, top and bottom dividers, with one also drawn after the last item.
        DividerItemDecorationFixed decoration = new DividerItemDecorationFixed(getContext(), 0);
        decoration.startDrawable = ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider_transparent_12);
        decoration.setTopDrawable(ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider_transparent_20));
        decoration.setBottomDrawable(ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider_transparent_16));
        decoration.drawLastItem = true;
        View view = getShowMoreView();
        // The end divider is drawn unless the show-more view exists and is VISIBLE; a null, GONE
        // or INVISIBLE view keeps it.
        decoration.drawEndDivider = !(view != null && view.getVisibility() == View.VISIBLE);
        this.itemDecoration = decoration;
        recyclerView.addItemDecoration(decoration);
    }

    @NotNull
    @Override
    public String getModuleType() {
        return "flip_right";
    }

    @Override
    public float getTopPaddingDp() {
        return 19f;
    }

    /**
     * Each value is mapped to an adapter in the constructor's switch; a value without a case there
     * makes construction throw NoWhenBranchMatchedException.
     */
    public enum PostCardType {
        NORMAL_BEFORE_390,
        TWO_POST_BEFORE_390,
        NORMAL_IN_390,
        EXTEND_IN_390,
        WITH_BOOK_IN_390,
        WITH_BOOK_EXTEND_IN_410
    }
}
