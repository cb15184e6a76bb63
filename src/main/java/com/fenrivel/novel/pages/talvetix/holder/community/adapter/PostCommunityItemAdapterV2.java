/*
 * Adapts post models into horizontally scrolling themed cards whose size is fixed once per
 * adapter: two-thirds of the screen wide, and 104 dp or 134 dp tall depending on isExpanded. In
 * bindNormalItem the superclass binds first, then the owning TalveTixHolder receives each post
 * with its current cell for binding and pre-draw tracking. Each ViewHolder looks up a color theme
 * by the post's backColor, falling back to theme01. It applies that theme to the root background,
 * the content text and the author text, while a ribbon image is chosen separately for the same
 * color.
 */
package com.fenrivel.novel.pages.talvetix.holder.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util2.AppUtils;
import app.image.ScreenUtils;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.PostModel;
import app.talvetix.cell2.PostListCellModel;
import app.consent.ui.ViewInflater;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import ebooks.reader.mytopia.R;

import b.t.b.b0.e.postcard.PostCardThemes;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 帖子卡片适配器
 */
public final class PostCommunityItemAdapterV2<ListData extends PostListCellModel<Data>, Data extends PostModel> extends HorizonDragRvAdapter {
    public final TalveTixHolder<ListData> talveTixHolder;
    /**
     * Selects taller cards and six content lines instead of four, and stays fixed for the
     * adapter's lifetime.
     */
    public final boolean isExpanded;
    public final float screenWidth;
    public final int cardWidth;

    public final int compactHeight;
    public final int expandedHeight;

    public PostCommunityItemAdapterV2(@NotNull TalveTixHolder<ListData> talveTixHolder, boolean isExpanded) {
        super(false, 1);
        this.talveTixHolder = talveTixHolder;
        this.isExpanded = isExpanded;
        // Measured once from the application context; since these fields are final, later
        // screen-width changes are not reflected in this adapter.
        this.screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) * 1.0F;
        // Example: a 1080 px screen gives 720 px cards.
        this.cardWidth = (int) (this.screenWidth * 2.0F / 3.0F);
        // Both heights are converted to pixels up front, so each bind only assigns them.
        this.compactHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 104.0F);
        this.expandedHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 134.0F);
    }

    @Override
    public void bindNormalItem(@NotNull AbsNormalHolder holder, int position, Object item) {
        // The erasure of Data is PostModel, so an item that is not a post throws
        // ClassCastException here.
        Data data = (Data) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindNormalItem(holder, position, (Object) data);

        TalveTixHolder<ListData> mallHolder = this.talveTixHolder;
        // currentItem must be non-null; the check throws after the superclass binding has already
        // run.
        Object boundData = mallHolder.currentItem;
        Intrinsics.checkNotNullExpressionValue(boundData, "talveTixHolder.boundData");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        mallHolder.bindPostItem((PostModel) data, (BaseCellModel) boundData, itemView, "post", position);

        // This is read again after bindPostItem, so tracking sees the holder's cell at that
        // moment.
        boundData = talveTixHolder.currentItem;
        Intrinsics.checkNotNullExpressionValue(boundData, "talveTixHolder.boundData");
        TalveTixHolder.bindPreDrawTracking(mallHolder, holder, data, (BaseCellModel) boundData, position, null, 16, null);
    }

    @NotNull
    @Override
    public AbsNormalHolder<Data> createNormalHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ViewHolder(ViewInflater.inflateView(parent.getContext(), R.layout.item_post_community_card_v2, null, false));
    }

    public final class ViewHolder extends AbsNormalHolder<Data> {
        @Nullable
        public final View rootView;
        @Nullable
        public final ImageView coloredRibbon;
        @Nullable
        public final TextView contentTv;
        @Nullable
        public final TextView authorTv;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each of these lookups yields null if the layout lacks the id, and bindData checks
            // each field before using it.
            this.coloredRibbon = (ImageView) itemView.findViewById(R.id.coloredRibbon);
            this.contentTv = (TextView) itemView.findViewById(com.appsflyer.R.id.content);
            this.authorTv = (TextView) itemView.findViewById(R.id.tv_author);
            View root = itemView.findViewById(R.id.root);
            this.rootView = root;
        }

        @Override
        public void bindData(int position, Data item) {
            Data data = item;
            Intrinsics.checkNotNullParameter(data, "data");
            PostCardThemes themes = PostCardThemes.EMPTY;
            // Themes are keyed by the exact backColor string, and any key without an entry falls
            // back to theme01.
            PostCardThemes.PostCardTheme theme = PostCardThemes.themesByHex.get(data.backColor);
            if (theme == null) {
                theme = PostCardThemes.theme01;
            }

            View root = this.rootView;
            if (root != null) {
                PostCommunityItemAdapterV2<ListData, Data> adapter = PostCommunityItemAdapterV2.this;
                // Existing ConstraintLayout params are reused so constraints and margins are kept;
                // params of any other type are replaced by match-parent params. Width and height
                // are then overridden on every bind.
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
                    layoutParams = null;
                }

                ConstraintLayout.LayoutParams params;
                if (layoutParams != null) {
                    params = (ConstraintLayout.LayoutParams) layoutParams;
                } else {
                    params = null;
                }

                if (params == null) {
                    params = new ConstraintLayout.LayoutParams(-1, -1);
                }

                (params).width = adapter.cardWidth;
                (params).height = adapter.isExpanded ? adapter.expandedHeight : adapter.compactHeight;
                root.setLayoutParams((ViewGroup.LayoutParams) params);
                root.setBackgroundColor(theme.bgColor);
            }

            // The ribbon drawable id comes from the raw backColor, independently of the theme
            // fallback above.
            int ribbonRes = PostCardThemes.ribbonForColor(data.backColor);
            ImageView ribbon = this.coloredRibbon;
            if (ribbon != null) {
                ribbon.setImageDrawable(ContextCompat.getDrawable(BaseApplication.getAppContext(), ribbonRes));
            }

            TextView content = this.contentTv;
            if (content != null) {
                PostCommunityItemAdapterV2<ListData, Data> adapter = PostCommunityItemAdapterV2.this;
                content.setText(data.content);
                this.contentTv.setTextColor(theme.contentColor);
                // Expanded cards allow 6 lines and compact cards 4, paired with the 134 dp and 104
                // dp heights.
                this.contentTv.setMaxLines(adapter.isExpanded ? 6 : 4);
            }

            TextView author = this.authorTv;
            if (author != null) {
                // The author line shows an em dash, a space and the user name; a null name prints
                // as the text null.
                author.setText("— " + data.userName);
                author.setTextColor(theme.authorColor);
            }

        }
    }
}
