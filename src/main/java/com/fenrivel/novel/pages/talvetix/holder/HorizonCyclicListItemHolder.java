/*
 * A home-feed card that shows books in an endless horizontal carousel, with the centred book's
 * name, recommendation text and abstract below it. bindData gives the ViewPager2 an adapter
 * reporting Integer.MAX_VALUE items and maps every position to a book by modulo, starting about a
 * hundred cycles in so the user can swipe both ways. A page-change callback drives the visuals.
 * The first scroll frame of a drag fades the background and foreground images out and records a
 * "right_slide" click. When the pager goes idle, the info text fades out and the images fade back
 * in. Taps on the info text open the book at the pager's current item through reportBookClick, and
 * HorizonVpPageTransformer shrinks, dims and lowers the neighbouring pages.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.anim.CubicBezierInterpolator;
import app.book.model.ItemDataModel;
import app.book.model.SerializableBase;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.talvetix.listeners.HorizonSlideAction;
import app.talvetix.listeners.HorizonSlideFallbackAction;
import app.talvetix.listeners.TitleAnimatorListener;
import app.cdn.CdnImageLoader;
import app.image.ScreenUtils;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.recommend.RecommendInfoHelper;
import app.report2.PageRecorder;
import app.sdk.core.ImageLoadOptions2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the carousel, the info texts and three decorative images. The animator fields and the two
 * scroll flags are shared by both callbacks of the page-change listener registered in the
 * constructor.
 */
public final class HorizonCyclicListItemHolder extends AbsMallBookCardHolder<HorizonCyclicListItemHolder.HorizonCyclicData> {

    /**
     * These four sets are reused on every swipe. Each callback cancels any running set before
     * building new fades, so the fades of a fast second swipe do not pile on top of the first.
     */
    public final AnimatorSet scrollAnimatorSet = new AnimatorSet();
    public final AnimatorSet topBgAnimatorSet = new AnimatorSet();
    public final AnimatorSet bottomBgAnimatorSet = new AnimatorSet();
    public final AnimatorSet foregroundAnimatorSet = new AnimatorSet();
    public final ViewPager2 bookListPager;
    /** bookListPager under the name the slide actions drive it by. */
    public final ViewPager2 mVpBookList;
    public final LinearLayout bookInfoLayout;
    public final TextView bookNameView;
    public final TextView bookInfoView;
    public final TextView bookAbstractView;
    public final SimpleDraweeView topBgView;
    public final ImageView bottomBgView;
    public final ImageView foregroundView;
    /**
     * alphaOutAnimator and alphaInAnimator are recreated each time the pager settles. Any running
     * pair is cancelled first, so a new settle can interrupt a text fade halfway.
     */
    public ObjectAnimator alphaOutAnimator;
    public ObjectAnimator alphaInAnimator;
    /**
     * Easing shared by every fade in the holder.
     */
    public CubicBezierInterpolator fadeInterpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0);
    /**
     * Set to true by onPageScrolled once a drag's fade-out and slide report have fired, and back
     * to false by the idle callback, so each drag triggers them once.
     */
    public boolean isScrollSettled = false;
    /**
     * Only the constructor sets this to true, so only the first onPageScrolled call in the
     * holder's lifetime is skipped, without any fade or report.
     */
    public boolean skipFirstScroll = true;
    public static boolean sInitialized;
    public HorizonCyclicAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Finds the views, pads the pager's inner list so the side pages show, registers the scroll
     * callback and loads the fixed top background image.
     */
    public HorizonCyclicListItemHolder(ViewGroup parent) {
        super(R.layout.item_talvetix_horizon_cyclic_list, parent);
        ViewPager2 bookListPager = itemView.findViewById(R.id.vp_book_list);
        this.bookListPager = bookListPager;
        this.mVpBookList = bookListPager;
        this.bookInfoLayout = itemView.findViewById(R.id.ll_book_info);
        this.bookNameView = itemView.findViewById(R.id.tv_book_name);
        this.bookInfoView = itemView.findViewById(R.id.tv_book_info);
        this.bookAbstractView = itemView.findViewById(R.id.tv_book_abs);
        this.topBgView = itemView.findViewById(R.id.sv_book_top_bg);
        this.bottomBgView = itemView.findViewById(R.id.iv_book_bottom_bg);
        this.foregroundView = itemView.findViewById(R.id.iv_book_fg);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. Any other
        // child leaves recyclerView null, and the padding steps below are then skipped.
        View childAt = bookListPager.getChildAt(0);
        this.recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
        // Centres a 120dp page. For example, a 1080px screen at 3x density gives (1080 - 360) / 2
        // = 360px of padding on each side. Turning clipToPadding off lets the neighbouring pages
        // draw inside that padding.
        int sidePadding = (ScreenUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 120.0f)) / 2;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setPadding(sidePadding, 0, sidePadding, 0);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setClipToPadding(false);
        }
        bookListPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                ItemDataModel next;
                super.onPageScrollStateChanged(state);
                HorizonCyclicData horizonCyclicData = HorizonCyclicListItemHolder.this.currentItem;
                // Only the idle state (0) is handled. Dragging and settling states return without
                // doing anything.
                if (horizonCyclicData == null || state != 0) {
                    return;
                }
                // The pager position wraps to a book index, so the book list must be non-empty or
                // the modulo throws. Position 502 with 5 books gives book 2.
                int bookIndex = bookListPager.getCurrentItem() % horizonCyclicData.getBookList().size();
                next = horizonCyclicData.getBookList().get(bookIndex);
                ObjectAnimator objectAnimator = alphaOutAnimator;
                if (objectAnimator != null && objectAnimator.isRunning()) {
                    ObjectAnimator objectAnimator2 = alphaOutAnimator;
                    if (objectAnimator2 != null) {
                        objectAnimator2.cancel();
                    }
                }
                ObjectAnimator objectAnimator3 = alphaInAnimator;
                if (objectAnimator3 != null && objectAnimator3.isRunning()) {
                    ObjectAnimator objectAnimator4 = alphaInAnimator;
                    if (objectAnimator4 != null) {
                        objectAnimator4.cancel();
                    }
                }
                // Only the fade-out is started here. It takes 150ms, and its TitleAnimatorListener
                // receives the holder and the newly centred book. The fade-in is configured but is
                // not started in this method.
                alphaOutAnimator = ObjectAnimator.ofFloat(bookInfoLayout, "alpha", 1.0f, 0.0f);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(bookInfoLayout, "alpha", 0.0f, 1.0f);
                alphaInAnimator = fadeIn;
                if (fadeIn != null) {
                    fadeIn.setDuration(150L);
                    fadeIn.setInterpolator(fadeInterpolator);
                }
                ObjectAnimator objectAnimator5 = alphaOutAnimator;
                if (objectAnimator5 != null) {
                    objectAnimator5.setDuration(150L);
                    objectAnimator5.setInterpolator(fadeInterpolator);
                    objectAnimator5.addListener(new TitleAnimatorListener(HorizonCyclicListItemHolder.this, next));
                    objectAnimator5.start();
                }
                // Resetting the flag lets the next drag fade the images out and report again.
                isScrollSettled = false;
                if (scrollAnimatorSet.isRunning()) {
                    scrollAnimatorSet.cancel();
                }
                if (topBgAnimatorSet.isRunning()) {
                    topBgAnimatorSet.cancel();
                }
                if (bottomBgAnimatorSet.isRunning()) {
                    bottomBgAnimatorSet.cancel();
                }
                if (foregroundAnimatorSet.isRunning()) {
                    foregroundAnimatorSet.cancel();
                }
                // The top background and foreground wait 150ms, the length of the text fade-out,
                // and then fade in over 300ms. The bottom background starts fading in at once.
                ObjectAnimator topBgFadeIn = ObjectAnimator.ofFloat(topBgView, "alpha", 0f, 1f);
                topBgFadeIn.setDuration(300);
                topBgAnimatorSet.play(topBgFadeIn).after(150L);
                topBgAnimatorSet.setInterpolator(fadeInterpolator);
                topBgAnimatorSet.start();
                ObjectAnimator bottomBgFadeIn = ObjectAnimator.ofFloat(bottomBgView, "alpha", 0f, 1f);
                bottomBgAnimatorSet.play(bottomBgFadeIn);
                bottomBgAnimatorSet.setDuration(300);
                bottomBgAnimatorSet.setInterpolator(fadeInterpolator);
                bottomBgAnimatorSet.start();
                ObjectAnimator foregroundFadeIn = ObjectAnimator.ofFloat(foregroundView, "alpha", 0f, 1f);
                foregroundFadeIn.setDuration(300);
                foregroundAnimatorSet.play(foregroundFadeIn).after(150L);
                foregroundAnimatorSet.setInterpolator(fadeInterpolator);
                foregroundAnimatorSet.start();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Runs on every frame of a scroll. The fade-out and the report are guarded by
                // isScrollSettled, so they run only on the first frame after each idle state.
                HorizonCyclicData horizonCyclicData = currentItem;
                if (horizonCyclicData == null) {
                    return;
                } else if (skipFirstScroll) {
                    skipFirstScroll = false;
                    return;
                } else {
                    // Fades all three images to transparent over 150ms while the carousel moves.
                    // The idle callback fades them back in.
                    if (!isScrollSettled) {
                        if (scrollAnimatorSet.isRunning()) {
                            scrollAnimatorSet.cancel();
                        }
                        if (topBgAnimatorSet.isRunning()) {
                            topBgAnimatorSet.cancel();
                        }
                        if (bottomBgAnimatorSet.isRunning()) {
                            bottomBgAnimatorSet.cancel();
                        }
                        if (foregroundAnimatorSet.isRunning()) {
                            foregroundAnimatorSet.cancel();
                        }
                        ObjectAnimator topBgFadeOut = ObjectAnimator.ofFloat(topBgView, "alpha", 1f, 0f);
                        ObjectAnimator bottomBgFadeOut = ObjectAnimator.ofFloat(bottomBgView, "alpha", 1f, 0f);
                        ObjectAnimator foregroundFadeOut = ObjectAnimator.ofFloat(foregroundView, "alpha", 1f, 0f);
                        scrollAnimatorSet.play(topBgFadeOut).with(bottomBgFadeOut).with(foregroundFadeOut);
                        scrollAnimatorSet.setDuration(150L);
                        scrollAnimatorSet.setInterpolator(fadeInterpolator);
                        scrollAnimatorSet.start();
                    }
                    // Programmatic fake drags are not reported as user swipes. The report names
                    // the book at the pager's current item when the drag begins.
                    if (!bookListPager.isFakeDragging() && !isScrollSettled) {
                        int bookIndex = bookListPager.getCurrentItem() % horizonCyclicData.getBookList().size();
                        TalveTixHolder.reportModuleClick$default(HorizonCyclicListItemHolder.this, horizonCyclicData, "right_slide", horizonCyclicData.getBookList().get(bookIndex).bookId, null, null, null, null, null, null, null, null, 0, 4088, null);
                    }
                    isScrollSettled = true;
                }
            }
        });
        // The top background image is loaded once per holder, not on every bind.
        CdnImageLoader.INSTANCE.displayImage(topBgView, "img_415_talvetix_book_top.png", ImageLoadOptions2.DEFAULT);
    }

    @Override
    public void bindData(HorizonCyclicData data, int position) {
        super.bindData(data, position);
        // For 5 books, middleIndex is 2 and startItem is 502, and 502 % 5 = 2, so the pager opens
        // on the same book whose texts are filled in just below. For 4 books, 1 and 401 match in
        // the same way. An empty list gives middleIndex 0 and then fails at get(0).
        final int middleIndex = (data.getBookList().size() - 1) / 2;
        // Start far into the cyclic range so the pager can be scrolled in both directions
        int startItem = (data.getBookList().size() * 100) + middleIndex;
        ItemDataModel dataModel = data.getBookList().get(middleIndex);
        bookNameView.setText(dataModel.bookName);
        bookInfoView.setText(dataModel.recommendInfo);
        bookAbstractView.setText(dataModel.abstractInfo);
        HorizonCyclicAdapter horizonCyclicAdapter = new HorizonCyclicAdapter(data.getBookList());
        this.adapter = horizonCyclicAdapter;
        ViewPager2 viewPager2 = bookListPager;
        if (viewPager2 != null) {
            viewPager2.setAdapter(horizonCyclicAdapter);
        }
        ViewPager2 viewPager22 = bookListPager;
        if (viewPager22 != null) {
            // Keeps two pages laid out on each side, so the transformer has pages at positions up
            // to ±2 to dim and shift.
            viewPager22.setOffscreenPageLimit(2);
        }
        ViewPager2 viewPager23 = bookListPager;
        if (viewPager23 != null) {
            viewPager23.setPageTransformer(new HorizonVpPageTransformer());
        }
        ViewPager2 viewPager24 = bookListPager;
        // The jump to startItem is skipped while a fake drag is running. Jumping with smoothScroll
        // false moves there without animating through the pages in between.
        if (viewPager24 != null && !viewPager24.isFakeDragging()) {
            ViewPager2 viewPager25 = bookListPager;
            if (viewPager25 != null) {
                viewPager25.setCurrentItem(startItem, false);
            }
        }
        TextView nameLabel = bookNameView;
        if (nameLabel != null) {
            // The three text views share one behaviour. A throttled tap reports and opens the book
            // under the pager's current item, which may differ from the middle book once the user
            // has swiped.
            final class TitleClickAction extends Lambda implements Function0 {
                TitleClickAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    reportBookClick(HorizonCyclicListItemHolder.this, data);
                    return Unit.INSTANCE;
                }
            }
            AppUtils.setThrottledClickListener(nameLabel, new TitleClickAction());
        }
        TextView infoLabel = bookInfoView;
        if (infoLabel != null) {
            final class InfoClickAction extends Lambda implements Function0 {
                InfoClickAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    reportBookClick(HorizonCyclicListItemHolder.this, data);
                    return Unit.INSTANCE;
                }
            }
            AppUtils.setThrottledClickListener(infoLabel, new InfoClickAction());
        }
        TextView abstractLabel = bookAbstractView;
        if (abstractLabel != null) {
            final class AbstractClickAction extends Lambda implements Function0 {
                AbstractClickAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    reportBookClick(HorizonCyclicListItemHolder.this, data);
                    return Unit.INSTANCE;
                }
            }
            AppUtils.setThrottledClickListener(abstractLabel, new AbstractClickAction());
        }
    }

    /**
     * Looks up the book by the pager's current position at tap time. It then builds the
     * page-record parameters, opens the book with the whole cell list, and logs both a "book_info"
     * module click and a recommendation click.
     */
    public static final void reportBookClick(HorizonCyclicListItemHolder this$0, HorizonCyclicData horizonCyclicData) {
        int bookIndex = this$0.bookListPager.getCurrentItem() % horizonCyclicData.getBookList().size();
        ItemDataModel itemDataModel = horizonCyclicData.getBookList().get(bookIndex);
        PageRecorder pageRecorder = new PageRecorder();
        pageRecorder.params.put("tab_name", "discover");
        pageRecorder.params.put("detail_type", "page");
        pageRecorder.params.put("book_id", itemDataModel.bookId);
        pageRecorder.params.put("genre", itemDataModel.genre);
        pageRecorder.params.put("card_id", horizonCyclicData.getCellId());
        pageRecorder.params.put("bookstore_id", this$0.getBookstoreId());
        pageRecorder.params.put("module_name", horizonCyclicData.getCellEngName());
        pageRecorder.params.put("module_rank", String.valueOf(this$0.getModulePosition()));
        pageRecorder.params.put("page_type", "home_page");
        pageRecorder.params.put("rank", itemDataModel.position);
        pageRecorder.params.put("is_inter_feed", "0");
        pageRecorder.params.put("category_name", "Novels");
        // "module_type" goes through addParam, while every other key is written straight into
        // params. Its value matches getModuleType.
        pageRecorder.addParam("module_type", "single_highlight");
        String tagShown = itemDataModel.isFeatured ? "1" : "0";
        pageRecorder.params.put("if_tag_show", tagShown);
        // Rank-list cell types pass "talvetix_rank" as the open source; other cell types pass an
        // empty string.
        String openSource = ((horizonCyclicData.getCellType() == NovelShowType.WD_RANKLIST.getValue()) || horizonCyclicData.getCellType() == NovelShowType.RANK_LIST.getValue()) ? "talvetix_rank" : "";
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        // The full book list is passed along with the chosen book's id and genre.
        AppNavigator.openBook$default(appNavigator, this$0.getContext(), itemDataModel.bookId, pageRecorder, openSource, 0, 0, false, itemDataModel.genre, null, null, false, horizonCyclicData.getBookList(), null, null, null, null, null, null, 259952);
        TalveTixHolder.reportModuleClick$default(this$0, horizonCyclicData, "book_info", itemDataModel.bookId, null, null, null, null, null, null, null, null, 0, 4088, null);
        // The channel id is passed as a string.
        RecommendInfoHelper.INSTANCE.onBookClick(itemDataModel.bookId, itemDataModel.genre, String.valueOf(horizonCyclicData.getChannelId()), null);
    }

    @Override
    public String getModuleType() {
        return "single_highlight";
    }

    /**
     * Adds nothing to BookListCell. It only gives this card its own cell type built from the
     * server cell data.
     */
    public static final class HorizonCyclicData extends BookListCell {
        public HorizonCyclicData(CellViewData cellViewData) {
            super(cellViewData);
        }
    }

    /**
     * Inner, not static, so binding can read the outer holder's currentItem and hand the holder to
     * the slide actions.
     */
    public final class HorizonCyclicAdapter extends RecyclerView.Adapter<HorizonCyclicAdapter.ViewHolder> {
        /**
         * The same list object that bindData took from the cell, not a copy.
         */
        public List<ItemDataModel> bookInfoList;

        public HorizonCyclicAdapter(List<ItemDataModel> bookInfoList) {
            this.bookInfoList = bookInfoList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_horizon_cyclic_holder_layout, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Every virtual position maps to a real book. For example, position 9 with 4 books
            // binds book 1. The modulo fails if the list is empty.
            int bookIndex = position % this.bookInfoList.size();
            BookCoverView coverView = holder.coverView;
            HorizonCyclicListItemHolder horizonCyclicListItemHolder = HorizonCyclicListItemHolder.this;
            TalveTixHolder.bindCoverView$default(horizonCyclicListItemHolder, coverView, this.bookInfoList.get(bookIndex), false, false, null, 24, null);
            HorizonCyclicListItemHolder horizonCyclicListItemHolder2 = HorizonCyclicListItemHolder.this;
            View view = holder.itemView;
            ItemDataModel itemDataModel = this.bookInfoList.get(bookIndex);
            // A fresh copy of the list is made for every page bound. Both slide actions receive
            // the virtual position, this adapter and the real book index, so they can tell the two
            // apart.
            TalveTixHolder.bindItemView$default(horizonCyclicListItemHolder2, view, itemDataModel, (BaseCellModel) horizonCyclicListItemHolder2.currentItem, this.bookInfoList.get(bookIndex).position, kotlin.collections.CollectionsKt.toList(this.bookInfoList), null, new HorizonSlideAction(HorizonCyclicListItemHolder.this, position, this, bookIndex), new HorizonSlideFallbackAction(HorizonCyclicListItemHolder.this, position, this, bookIndex), null, 256, null);
            HorizonCyclicListItemHolder horizonCyclicListItemHolder3 = HorizonCyclicListItemHolder.this;
            SerializableBase serializableBase = this.bookInfoList.get(bookIndex);
            // Registers pre-draw tracking for this book, using its own position field rather than
            // the pager position.
            TalveTixHolder.bindPreDrawTracking$default(horizonCyclicListItemHolder3, holder, serializableBase, (BaseCellModel) horizonCyclicListItemHolder3.currentItem, this.bookInfoList.get(bookIndex).position, null, 16, null);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public BookCoverView coverView;

            public ViewHolder(View itemView) {
                super(itemView);
                View findViewById = itemView.findViewById(R.id.book_cover);
                // The item layout must have a BookCoverView with id book_cover, or this cast
                // fails.
                this.coverView = (BookCoverView) findViewById;
            }
        }

        // Positions wrap around the book list, so the pager never runs out of pages
        @Override
        public int getItemCount() {
            // Starting at size * 100 + middleIndex leaves about a hundred full cycles of the list
            // to the left and almost the whole int range to the right.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * position is the page's offset from the centred page in page widths: 0 is centred, -1 is one
     * page left and 1 is one page right. Each property is piecewise linear and continuous at ±1
     * and ±2.
     */
    public static final class HorizonVpPageTransformer implements ViewPager2.PageTransformer {
        /**
         * The dp values are converted once with the application context. A new transformer is
         * created on each bind.
         */
        public final int pageSpacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 16.0f);
        public final float sideScale = 0.89f;
        /**
         * centerScale doubles as full opacity in the alpha formula below.
         */
        public final float centerScale = 1.0f;
        public final float midAlpha = 0.8f;
        public final float edgeAlpha = 0.64f;
        public final float verticalOffset = AppUtils.dpToPx(BaseApplication.getAppContext(), 6.0f);
        public final float translationStep = AppUtils.dpToPx(BaseApplication.getAppContext(), 4.0f);

        // Pages away from the centre are shifted, faded, shrunk and lowered
        @Override
        public void transformPage(View page, float position) {
            // With 16dp spacing and a 4dp step, the formulas give 7dp at 0.5 and 12dp at 1 from
            // both sides of the boundary. At 2 the result is 20dp, mirrored for negative
            // positions, so far pages move only 8dp per page width.
            if (position < -1.0f) {
                float spacing = pageSpacing;
                float step = translationStep;
                page.setTranslationX((spacing - 2 * step) * position - step);
            } else if (position < 1.0f) {
                float spacing = pageSpacing;
                float step = translationStep;
                page.setTranslationX((spacing - Math.abs(position) * step) * position);
            } else {
                float spacing = pageSpacing;
                float step = translationStep;
                page.setTranslationX((spacing - 2 * step) * position + step);
            }
            // Opacity goes from 1 at the centre to 0.8 at ±1 (0.9 at 0.5), then down to 0.64 at ±2
            // (0.72 at 1.5). It stays at 0.64 beyond that.
            if (position < -2.0f) {
                page.setAlpha(edgeAlpha);
            } else if (position < -1.0f) {
                page.setAlpha((2 + position) * (midAlpha - edgeAlpha) + edgeAlpha);
            } else if (position < 1.0f) {
                float alphaRange = centerScale - midAlpha;
                page.setAlpha(centerScale - Math.abs(position) * alphaRange);
            } else if (position < 2.0f) {
                page.setAlpha((2 - position) * (midAlpha - edgeAlpha) + edgeAlpha);
            } else {
                page.setAlpha(edgeAlpha);
            }
            // Scale eases from 1 at the centre to 0.89 at ±1 (0.945 at 0.5). Every page further
            // out keeps 0.89.
            if (position > -1.0f && position < 1.0f) {
                float one = 1;
                float scaleRangeX = one - sideScale;
                page.setScaleX(one - Math.abs(position) * scaleRangeX);
                float scaleRangeY = one - sideScale;
                page.setScaleY(one - Math.abs(position) * scaleRangeY);
            } else {
                page.setScaleX(sideScale);
                page.setScaleY(sideScale);
            }
            // Side pages drop up to 6dp, reaching the full offset at ±1 and keeping it beyond.
            if (position > -1.0f && position < 1.0f) {
                page.setTranslationY(Math.abs(position) * verticalOffset);
            } else {
                page.setTranslationY(verticalOffset);
            }
        }
    }
}
