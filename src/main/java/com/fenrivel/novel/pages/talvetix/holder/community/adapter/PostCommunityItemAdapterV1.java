/*
 * Adapts a list of post models into horizontally scrolling cards, each sized to two-thirds of the
 * screen width. bindNormalItem first runs the superclass binding. It then hands each post, its
 * item view and its position to the owning TalveTixHolder, with that holder's currentItem as the
 * parent cell for binding and pre-draw tracking. createNormalHolder inflates the v1 card layout
 * into a ViewHolder, which looks up its child views once and fixes the root width. bindData fills
 * the avatar, author badge, bottom strip, text, user name and background, then sets the content
 * text size either at once or through a pre-draw listener, depending on the post's position.
 */
package com.fenrivel.novel.pages.talvetix.holder.community.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.util2.AppUtils;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.PostModel;
import app.talvetix.cell2.PostListCellModel;
import app.consent.ui.ViewInflater;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import ebooks.reader.mytopia.R;

import app.image.ImageLoaderUtils;
import app.talvetix.community.holder.PreDrawLineCountListener;
import core.text.builder.helper.StringConcatUtils;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 帖子卡片适配器
 */
public final class PostCommunityItemAdapterV1<ListData extends PostListCellModel<Data>, Data extends PostModel> extends HorizonDragRvAdapter {
    /**
     * The owning holder, whose currentItem is read on every bind and must be non-null whenever
     * items are bound.
     */
    public final TalveTixHolder<ListData> talveTixHolder;

    public PostCommunityItemAdapterV1(@NotNull TalveTixHolder<ListData> talveTixHolder) {
        super(false, 1);
        this.talveTixHolder = talveTixHolder;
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
        // The holder's current cell is the parent model passed along with each post; if it is
        // null, the check throws after the superclass binding has already run.
        Object boundData = mallHolder.currentItem;
        Intrinsics.checkNotNullExpressionValue(boundData, "talveTixHolder.boundData");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        mallHolder.bindPostItem((PostModel) data, (BaseCellModel) boundData, itemView, "post", position);
        // This is read again after bindPostItem, so tracking gets whatever cell the holder holds
        // at that point.
        boundData = talveTixHolder.currentItem;
        Intrinsics.checkNotNullExpressionValue(boundData, "talveTixHolder.boundData");
        TalveTixHolder.bindPreDrawTracking(mallHolder, holder, data, (BaseCellModel) boundData, position, null, 16, null);
    }

    @NotNull
    @Override
    public AbsNormalHolder<Data> createNormalHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ViewHolder(ViewInflater.inflateView(parent.getContext(), R.layout.item_post_community_card_v1, null, false));
    }

    public final class ViewHolder extends AbsNormalHolder<Data> {
        public final float screenWidth;
        public final CardView bookCoverCardView;
        public final View rootView;
        public final View authorLayout;
        public final TextView postContentTv;
        public final TextView userTv;
        public final SimpleDraweeView avatarView;

        public final ImageView bottomImage;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Screen width in pixels as a float, so the two-thirds card width and the bottom-strip
            // ratio keep their fractions until the final int conversion.
            this.screenWidth = ScreenUtils.getScreenWidth(itemView.getContext()) * 1.0F;
            this.postContentTv = (TextView) itemView.findViewById(R.id.post_content_tv);
            this.authorLayout = itemView.findViewById(R.id.fl_author);
            this.userTv = (TextView) itemView.findViewById(R.id.user_tv);
            this.avatarView = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
            View root = itemView.findViewById(R.id.root);
            // Example: on a 1080 px wide screen the card root becomes 720 px wide.
            int cardWidth = (int) (this.screenWidth * 2.0F / 3.0F);
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            // The root's existing FrameLayout params are reused so its other attributes survive;
            // params of any other type are discarded and replaced by match-parent params before
            // the width is overridden.
            if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
                layoutParams = null;
            }

            FrameLayout.LayoutParams params;
            if (layoutParams != null) {
                params = (FrameLayout.LayoutParams) layoutParams;
            } else {
                params = null;
            }

            if (params == null) {
                params = new FrameLayout.LayoutParams(-1, -1);
            }

            (params).width = cardWidth;
            root.setLayoutParams((ViewGroup.LayoutParams) params);
            this.rootView = root;
            this.bookCoverCardView = (CardView) itemView.findViewById(R.id.book_cover_card_view);
            this.bottomImage = (ImageView) itemView.findViewById(R.id.iv_bottom);
        }

        @Override
        public void bindData(int position, Data item) {
            Data data = item;
            Intrinsics.checkNotNullParameter(data, "data");
            SimpleDraweeView avatar = this.avatarView;
            if (avatar != null) {
                ImageLoaderUtils.loadImage(avatar, data.userAvatar);
            }

            View author = this.authorLayout;
            if (author != null) {
                if (data.bookAuthor) {
                    author.setVisibility(View.VISIBLE);
                } else {
                    author.setVisibility(View.GONE);
                }
            }

            ImageView bottom = this.bottomImage;
            if (bottom != null) {
                // The 12 dp extra is added unless the adapter holds exactly one item, and it
                // widens the crop ratio below.
                int extraWidth = PostCommunityItemAdapterV1.this.getItemsCopy().size() - 1 == 0 ? 0 : AppUtils.dpToPx(itemView.getContext(), 12.0F);
                // Worked example at 1080 px and 3x density: the card is 720 px, the extra is 36 px
                // and 323 dp is 969 px, so the ratio is 756 / 969 ≈ 0.780 and passes the clamp
                // unchanged. With one item, 720 / 969 ≈ 0.743 is raised to the lower bound.
                float ratio = (this.screenWidth * 2.0F / 3.0F + (float) extraWidth) / (float) AppUtils.dpToPx(bottom.getContext(), 323.0F);
                float clamped = Math.max(ratio, 0.7739938F);
                ratio = Math.min(clamped, 1.0F);
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_mall_post_community_card_bottom_v3);
                Bitmap result = null;
                Bitmap source;
                if (drawable == null) {
                    source = null;
                } else {
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    Bitmap.Config config;
                    // Opacity -1 is PixelFormat.OPAQUE, so only a fully opaque drawable is
                    // rasterised without an alpha channel.
                    if (drawable.getOpacity() != -1) {
                        config = Bitmap.Config.ARGB_8888;
                    } else {
                        config = Bitmap.Config.RGB_565;
                    }

                    // The drawable is rendered into a new bitmap at its intrinsic size on every
                    // bind; createBitmap throws if that width or height is not positive.
                    source = Bitmap.createBitmap(width, height, config);
                    Canvas canvas = new Canvas(source);
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(canvas);
                }

                // The crop keeps the left part of the bitmap at full height, and its width
                // fraction is the clamped ratio, so it never exceeds the source width.
                if (source != null) {
                    // Crop the bottom decoration horizontally to match the card width
                    Bitmap cropped = Bitmap.createBitmap(source, 0, 0, (int) ((float) source.getWidth() * ratio), (int) ((float) source.getHeight() * 1.0F));
                    result = cropped;
                    // createBitmap can return the source itself when the crop covers the whole
                    // bitmap (ratio 1.0), so the source is recycled only when a separate copy was
                    // made.
                    if (!Intrinsics.areEqual(source, cropped) && !source.isRecycled()) {
                        source.recycle();
                        result = cropped;
                    }
                }

                if (result != null) {
                    bottom.setImageBitmap(result);
                }
            }

            this.postContentTv.setText(data.content);
            TextView user = this.userTv;
            if (user != null) {
                user.setText(data.userName);
            }

            // Color.parseColor throws IllegalArgumentException if backColor is not a recognised
            // color string such as #RRGGBB.
            this.rootView.setBackgroundColor(Color.parseColor(data.backColor));
            CardView cardView = this.bookCoverCardView;
            if (cardView != null) {
                // The 24 dp cover-card shadow is converted to pixels and applied again on every
                // bind.
                cardView.setCardElevation((float) AppUtils.dpToPx(BaseApplication.getAppContext(), 24.0F) * 1.0F);
            }

            // A positive position sets the text size immediately. Otherwise a
            // PreDrawLineCountListener holding this holder and the post is registered on the item
            // view, which defers the work until the next pre-draw pass.
            if (data.position > 0) {
                this.setContentTextSize(data);
            } else {
                this.itemView.getViewTreeObserver().addOnPreDrawListener(new PreDrawLineCountListener(this, data));
            }

        }

        public final void setContentTextSize(Data data) {
            TextView contentTv = this.postContentTv;
            float textSize;
            // Positions above 2 get 12 sp and all others 14 sp, so from bindData positions 1 and 2
            // stay at 14 sp; setTextSize(float) takes sp units.
            if (data.position > 2) {
                textSize = 12.0F;
            } else {
                textSize = 14.0F;
            }

            LogUtils2.debugLogAlt("PostCommunityItemAdapterV1", StringConcatUtils.concatFloat("setContentTvSize: text size is ", textSize));
            contentTv.setTextSize(textSize);
        }
    }
}
