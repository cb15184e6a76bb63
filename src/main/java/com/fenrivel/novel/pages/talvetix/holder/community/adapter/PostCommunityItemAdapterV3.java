/*
 * Shows each community post as a horizontally scrolling card, with a nested strip that presents
 * the books attached to that post. For every card, bindNormalItem passes the post and the cell
 * that talveTixHolder is currently bound to over to talveTixHolder, then calls the inner
 * ViewHolder.bindData. bindData picks a colour theme from the post's background colour and sizes
 * the card from a remote config flag. When the post has books, bindData attaches a fresh
 * BooksAdapter, which holds one row whose holder type depends on how many books there are. Cover
 * binding and book-show reporting both go back through the outer talveTixHolder.
 */
package com.fenrivel.novel.pages.talvetix.holder.community.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import analytics.event.Params;
import app.image.ScreenUtils;
import app.talvetix.cell2.PostListCellModel;
import app.talvetix.cell2.PostModel;
import app.talvetix.community.holder.ModuleExposureReporter;
import b.t.b.b0.e.postcard.PostCardThemes;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EnableGateConfig;
import app.consent.ui.ViewInflater;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * ListData is the list cell type that talveTixHolder is bound to, and Data is the post type shown
 * in each card.
 */
public final class PostCommunityItemAdapterV3<ListData extends PostListCellModel<Data>, Data extends PostModel> extends HorizonDragRvAdapter {
    /**
     * Shared by every card and by every nested book holder; the cover binding, post binding and
     * exposure reporting below all go through this one instance.
     */
    public final TalveTixHolder<ListData> talveTixHolder;
    public final boolean smallLayout;
    public final float screenWidth;
    /**
     * Two thirds of the screen width in pixels; for example, a 1080 px wide screen gives (1080 *
     * 2) / 3 = 720.
     */
    public final int cardWidth;
    /**
     * Used for the card width instead of cardWidth when the post_card_opt_v420 gate is enabled.
     */
    public final int wideWidth;
    public final int cardHeight;

    /**
     * All sizes are final fields computed once here from the application context, so a later
     * change in screen width is only picked up by a newly built adapter.
     */
    public PostCommunityItemAdapterV3(TalveTixHolder<ListData> talveTixHolder, boolean smallLayout) {
        super(false, 1);
        Intrinsics.checkNotNullParameter(talveTixHolder, "talveTixHolder");
        this.talveTixHolder = talveTixHolder;
        this.smallLayout = smallLayout;
        this.screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) * 1.0f;
        this.cardWidth = (int) ((this.screenWidth * 2.0f) / 3.0f);
        this.wideWidth = AppUtils.dpToPx(BaseApplication.getAppContext(), 250.0f);
        this.cardHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 134.0f);
    }

    /**
     * Static entry point so the nested book holders bind covers through the outer adapter's
     * talveTixHolder.
     */
    public static final void bindBookCover(PostCommunityItemAdapterV3 postCommunityItemAdapterV3, BookCoverView bookCoverView, ItemDataModel itemDataModel) {
        TalveTixHolder.bindCoverView$default(postCommunityItemAdapterV3.talveTixHolder, bookCoverView, itemDataModel, false, false, null, 24, null);
    }

    /**
     * Runs the base binding first, then hands the post to talveTixHolder for post-level binding
     * and visibility tracking, using the item's position within this horizontal list.
     */
    @Override
    // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
    public void bindNormalItem(HorizonDragRvAdapter.AbsNormalHolder holder, int position, Object obj) {
        PostModel data = (PostModel) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindNormalItem(holder, position, (Data) data);
        TalveTixHolder<ListData> talveTixHolder = this.talveTixHolder;
        // boundData is read again on each bind, so the cell passed along is whichever one
        // talveTixHolder holds at that moment.
        Object boundData = talveTixHolder.boundData;
        Intrinsics.checkNotNullExpressionValue(boundData, "talveTixHolder.boundData");
        BaseCellModel cellModel = (BaseCellModel) boundData;
        PostModel postModel = data;
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // The "post" tag and the adapter position go along with the post and the whole card view.
        talveTixHolder.bindPostItem(postModel, cellModel, view, "post", position);
        TalveTixHolder<ListData> talveTixHolder2 = this.talveTixHolder;
        Object boundData2 = talveTixHolder2.boundData;
        Intrinsics.checkNotNullExpressionValue(boundData2, "talveTixHolder.boundData");
        // Reads boundData again instead of reusing cellModel; the remaining options of the
        // tracking call keep their defaults.
        TalveTixHolder.bindPreDrawTracking$default(talveTixHolder2, holder, data, (BaseCellModel) boundData2, position, null, 16, null);
    }

    /**
     * viewType is not consulted, so every card uses the same layout, which the smallLayout flag
     * fixed at construction decides.
     */
    @Override
    // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
    public HorizonDragRvAdapter.AbsNormalHolder<Data> createNormalHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int i = this.smallLayout ? R.layout.item_post_community_card_v3_2 : R.layout.item_post_community_card_v3;
        return new ViewHolder(ViewInflater.inflateView(parent.getContext(), i, null, false));
    }

    /**
     * Holds the card's optional subviews. Each lookup may return null, and every use in bindData
     * checks for that, so the holder still works with a layout that lacks a given view.
     */
    public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<Data> {
        public final ViewGroup bookGroup;
        public final ImageView coloredRibbon;
        public final ImageView rightArrow;
        public final View rootView;
        public final TextView titleView;
        public final RecyclerView bookRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.coloredRibbon = (ImageView) itemView.findViewById(R.id.coloredRibbon);
            this.titleView = (TextView) itemView.findViewById(R.id.content);
            this.bookGroup = (ViewGroup) itemView.findViewById(R.id.book_group);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.book_recycler);
            // Orientation 0 is horizontal. Forcing isLayoutRTL to false keeps the books laid out
            // left to right even under a right-to-left locale.
            if (recyclerView != null) {
                Context context = recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false) { // from class: com.fenrivel.novel.pages.talvetix.holder.community.adapter.PostCommunityItemAdapterV3$ViewHolder$bookRecycler$1$1
                    @Override // androidx.recyclerview.widget.LinearLayoutManager
                    public boolean isLayoutRTL() {
                        return false;
                    }
                });
            } else {
                recyclerView = null;
            }
            this.bookRecycler = recyclerView;
            this.rightArrow = (ImageView) itemView.findViewById(R.id.book_recycler_right_arrow);
            this.rootView = itemView.findViewById(R.id.root);
        }

        /**
         * Applies the theme and the size to the card root, then sets the ribbon, the text and the
         * book strip. A card that is reused for a post without books has its book group hidden
         * again, because visibility is set on both branches.
         */
        @Override
        // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter.AbsHolder
        public void bindData(int position, Data obj) {
            PostModel data = (PostModel) obj;
            Intrinsics.checkNotNullParameter(data, "data");
            // Theme by background color, falling back to the default theme
            PostCardThemes.PostCardTheme theme = PostCardThemes.themesByHex.get(data.backColor);
            if (theme == null) {
                theme = PostCardThemes.theme01;
            }
            View view = this.rootView;
            if (view != null) {
                PostCommunityItemAdapterV3 postCommunityItemAdapterV3 = PostCommunityItemAdapterV3.this;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Keeps the existing ConstraintLayout params when the root has them; otherwise it
                // starts from params that match the parent in both directions and then overrides
                // width and height.
                ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                if (layoutParams2 == null) {
                    layoutParams2 = new ConstraintLayout.LayoutParams(-1, -1);
                }
                // The config is read on every bind, so a change to the gate applies to cards as
                // they are bound again. The default passed here is used when no value is
                // available.
                Object value = SsConfigManager.getValue("post_card_opt_v420", new EnableGateConfig(false, 1));
                Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
                // With the gate off on a 1080 px screen the card is 720 px wide; with it on, it
                // takes wideWidth. Either way the height is cardHeight.
                layoutParams2.width = ((EnableGateConfig) value).getEnable() ? postCommunityItemAdapterV3.wideWidth : postCommunityItemAdapterV3.cardWidth;
                layoutParams2.height = postCommunityItemAdapterV3.cardHeight;
                view.setLayoutParams(layoutParams2);
                view.setBackgroundColor(theme.bgColor);
            }
            // The ribbon image is chosen from the raw background colour, separately from the theme
            // lookup, so an unknown colour still receives whatever ribbon ribbonForColor returns.
            int ribbonRes = PostCardThemes.ribbonForColor(data.backColor);
            ImageView imageView = this.coloredRibbon;
            if (imageView != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(BaseApplication.getAppContext(), ribbonRes));
            }
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(data.content);
                this.titleView.setTextColor(theme.contentColor);
                // Post text is capped at four lines so that it fits the fixed card height.
                this.titleView.setMaxLines(4);
            }
            if (data.validBooks.isEmpty()) {
                ViewGroup viewGroup = this.bookGroup;
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                }
            } else {
                ViewGroup viewGroup2 = this.bookGroup;
                if (viewGroup2 != null) {
                    viewGroup2.setVisibility(View.VISIBLE);
                }
                RecyclerView recyclerView = this.bookRecycler;
                if (recyclerView != null) {
                    // A new inner adapter is created on every bind. It captures this bind's theme,
                    // post and card position, so a recycled card never keeps the previous post's
                    // books.
                    BooksAdapter booksAdapter = new BooksAdapter(theme, (Data) data, position);
                    recyclerView.setAdapter(booksAdapter);
                    // The whole validBooks list becomes a single entry, so the inner adapter
                    // always has exactly one row, which shows one book or several.
                    List bookLists = kotlin.collections.CollectionsKt.mutableListOf(new List[]{data.validBooks});
                    Intrinsics.checkNotNullParameter(bookLists, "items");
                    // Clearing before adding keeps the adapter holding only this post's list;
                    // notifyDataSetChanged then lays out that single row.
                    booksAdapter.items.clear();
                    booksAdapter.items.addAll(bookLists);
                    booksAdapter.notifyDataSetChanged();
                }
                List<ItemDataModel> validBooks = data.validBooks;
                boolean hasBooks = false;
                if (validBooks.size() > 0) {
                    hasBooks = true;
                }
                // Inside this branch validBooks is never empty, so books is always validBooks and
                // books.get(0) always has an element.
                List<ItemDataModel> books = !hasBooks ? null : validBooks;
                if (books != null) {
                    PostCommunityItemAdapterV3 postCommunityItemAdapterV32 = PostCommunityItemAdapterV3.this;
                    ItemDataModel itemDataModel = books.get(0);
                    ViewGroup viewGroup3 = this.bookGroup;
                    if (viewGroup3 != null) {
                        viewGroup3.setVisibility(View.VISIBLE);
                    }
                    ViewGroup viewGroup4 = this.bookGroup;
                    if (viewGroup4 != null) {
                        // The click listener on the whole book group receives the first book, the
                        // full list, the card position, the post and this holder; the throttled
                        // helper wraps it.
                        AppUtils.setThrottledClickListener(viewGroup4, new ModuleExposureReporter(itemDataModel, postCommunityItemAdapterV32, position, data, this, books));
                    }
                }
                int contentColor = theme.contentColor;
                // mutate() gives this view its own copy of the drawable state, so tinting it with
                // this card's content colour does not recolour the arrow on other cards.
                Drawable drawable = this.itemView.getResources().getDrawable(R.drawable.icon_arrow_right_black_v2).mutate();
                Intrinsics.checkNotNullExpressionValue(drawable, "itemView.resources.getDr\u2026_right_black_v2).mutate()");
                Intrinsics.checkNotNullParameter(drawable, "drawable");
                DrawableCompat.setTint(drawable, contentColor);
                Intrinsics.checkNotNullExpressionValue(drawable, "wrapDrawable");
                Drawable wrapDrawable = drawable;
                ImageView imageView2 = this.rightArrow;
                if (imageView2 != null) {
                    imageView2.setImageDrawable(wrapDrawable);
                }
            }
        }

        /**
         * Shared base for the two book-row holders. It records the outer post and the outer card
         * position, and handles one-time exposure reporting and the row padding.
         */
        public abstract class BaseBookViewHolder extends RecyclerView.ViewHolder {
            public final Data model;
            public final int padding;
            /**
             * The outer card's position in the post list, not the row index inside the book strip.
             */
            public final int position;

            public BaseBookViewHolder(View view, Data data, int position) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "itemView");
                Intrinsics.checkNotNullParameter(data, "model");
                this.model = data;
                this.position = position;
                // Four dp, used as the right padding of every row and as the left padding of row
                // 0.
                this.padding = AppUtils.dpToPx(view.getContext(), 4.0f);
            }

            /**
             * Registers an exposure check for the first book when there is one, then sets the
             * padding. The position parameter is the row index inside the strip and drives only
             * the padding.
             */
            public void bindBooks(List<ItemDataModel> list, int position) {
                Intrinsics.checkNotNullParameter(list, "data");
                ItemDataModel itemDataModel = kotlin.collections.CollectionsKt.getOrNull(list, 0);
                if (itemDataModel != null) {
                    PostCommunityItemAdapterV3 postCommunityItemAdapterV3 = PostCommunityItemAdapterV3.this;
                    ViewHolder.BaseBookViewHolder baseBookViewHolder = this;
                    // A new pre-draw listener is added on every call; each listener removes itself
                    // once it sees the book already flagged or reports it.
                    baseBookViewHolder.itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        // Reports the book once, the first time the holder is visible on screen
                        @Override // android.view.ViewTreeObserver.OnPreDrawListener
                        public boolean onPreDraw() {
                            // The flag on the book model records that it has been reported, so the
                            // report fires at most once per model, even across rebinds and
                            // recycled views.
                            if (!itemDataModel.flag) {
                                Rect rect = new Rect();
                                boolean globalVisibleRect = baseBookViewHolder.itemView.getGlobalVisibleRect(rect);
                                int[] iArr = new int[2];
                                baseBookViewHolder.itemView.getLocationOnScreen(iArr);
                                // A view whose screen location is exactly (0, 0) is treated as not
                                // yet placed; for example, a row still at (0, 0) before layout is
                                // skipped until a later frame.
                                boolean onScreen = !(iArr[0] == 0 && iArr[1] == 0);
                                if (globalVisibleRect && onScreen) {
                                    itemDataModel.flag = true;
                                    TalveTixHolder<ListData> talveTixHolder = postCommunityItemAdapterV3.talveTixHolder;
                                    Object boundData = talveTixHolder.boundData;
                                    Intrinsics.checkNotNullExpressionValue(boundData, "talveTixHolder.boundData");
                                    BaseCellModel cellModel = (BaseCellModel) boundData;
                                    ItemDataModel model2 = itemDataModel;
                                    // The report carries the outer card position taken from the
                                    // holder, so books from the same post share one position
                                    // value.
                                    int position2 = baseBookViewHolder.position;
                                    Params params = new Params();
                                    Data data = baseBookViewHolder.model;
                                    PostModel postModel = data instanceof PostModel ? data : null;
                                    // post_id is added only through putNonEmpty, and null is
                                    // passed when the model is not a PostModel.
                                    params.putNonEmpty("post_id", postModel != null ? postModel.postId : null);
                                    TalveTixHolder.reportBookShowDefault$default(talveTixHolder, cellModel, model2, position2, null, params, 8, null);
                                    // Removes this listener only after a successful report; until
                                    // then it checks again on every frame that is drawn.
                                    baseBookViewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                                }
                            } else {
                                // The book was already reported, possibly from an earlier bind, so
                                // this listener detaches without reporting.
                                baseBookViewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            // Returning true lets the frame draw; the listener only observes.
                            return true;
                        }
                    });
                }
                View view = this.itemView;
                int i = 0;
                // Row 0 gets padding on both sides and later rows only on the right. At 4 dp, row
                // 0 gets (4 dp, 0, 4 dp, 0) and row 1 gets (0, 0, 4 dp, 0).
                if (position == 0) {
                    i = this.padding;
                }
                // Top and bottom padding are always zero.
                view.setPadding(i, 0, this.padding, 0);
            }
        }

        /**
         * Inner adapter for one card. Each entry in items is a list of books that one row shows,
         * and bindData puts exactly one entry here.
         */
        public final class BooksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public final Data model;
            public final int position;
            public final PostCardThemes.PostCardTheme theme;
            /**
             * Filled only through clear and addAll from bindData; the list of the first entry also
             * decides which holder type is created.
             */
            public final List<List<ItemDataModel>> items = new ArrayList();

            public BooksAdapter(PostCardThemes.PostCardTheme theme, Data data, int i) {
                Intrinsics.checkNotNullParameter(theme, "theme");
                Intrinsics.checkNotNullParameter(data, "model");
                this.theme = theme;
                this.model = data;
                this.position = i;
            }

            @Override
            // androidx.recyclerview.widget.RecyclerView.Adapter
            public int getItemCount() {
                // This is 1 after bindData has filled it, and 0 until then.
                return this.items.size();
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                // The cast works because onCreateViewHolder only ever creates subclasses of
                // BaseBookViewHolder.
                if (position >= 0 && position <= getItemCount()) {
                    ((ViewHolder.BaseBookViewHolder) holder).bindBooks(this.items.get(position), position);
                }
            }

            /**
             * The second parameter is the view type, and it is ignored. The holder type instead
             * follows the size of the first entry, because every row in this adapter holds the
             * same list.
             */
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                List<ItemDataModel> firstBooks = kotlin.collections.CollectionsKt.getOrNull(this.items, 0);
                int size = firstBooks != null ? firstBooks.size() : 0;
                // A first list of size 1 gives a SimpleBookViewHolder, sizes 2 or 3 and above give
                // a MultiBookViewHolder, and a missing or empty first list falls back to the
                // simple holder.
                return size == 1 ? new SimpleBookViewHolder(parent, this.theme, this.model, this.position) : size > 1 ? new MultiBookViewHolder(parent, this.theme, this.model, this.position) : new SimpleBookViewHolder(parent, this.theme, this.model, this.position);
            }
        }

        /**
         * Row for a post with a single book, showing its cover, title and recommendation line in
         * the theme's colours.
         */
        public final class SimpleBookViewHolder extends PostCommunityItemAdapterV3<ListData, Data>.ViewHolder.BaseBookViewHolder {
            public final BookCoverView bookCover;
            public final AppCompatTextView infoView;
            public final AppCompatTextView titleView;
            public final PostCardThemes.PostCardTheme theme;

            public SimpleBookViewHolder(ViewGroup viewGroup, PostCardThemes.PostCardTheme postCardTheme, Data data, int position) {
                super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_post_card_simple_book, null, false), data, position);
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Intrinsics.checkNotNullParameter(postCardTheme, "theme");
                Intrinsics.checkNotNullParameter(data, "model");
                this.theme = postCardTheme;
                this.bookCover = (BookCoverView) this.itemView.findViewById(R.id.book_cover);
                this.titleView = (AppCompatTextView) this.itemView.findViewById(R.id.book_title);
                this.infoView = (AppCompatTextView) this.itemView.findViewById(R.id.book_info);
            }

            /**
             * Calls super first so that exposure tracking and padding apply, then fills the views
             * from the first book; an empty list leaves the views untouched.
             */
            @Override
            public void bindBooks(List<ItemDataModel> list, int position) {
                Intrinsics.checkNotNullParameter(list, "data");
                super.bindBooks(list, position);
                ItemDataModel itemDataModel = kotlin.collections.CollectionsKt.getOrNull(list, 0);
                if (itemDataModel != null) {
                    BookCoverView bookCoverView = this.bookCover;
                    Intrinsics.checkNotNullExpressionValue(bookCoverView, "bookCover");
                    // Cover loading goes through the static bridge, so it uses the outer adapter's
                    // talveTixHolder.
                    PostCommunityItemAdapterV3.bindBookCover(PostCommunityItemAdapterV3.this, bookCoverView, itemDataModel);
                    this.titleView.setText(itemDataModel.bookName);
                    this.titleView.setTextColor(this.theme.contentColor);
                    this.infoView.setText(itemDataModel.getRecommendInfoLine());
                    this.infoView.setTextColor(this.theme.authorColor);
                }
            }
        }

        /**
         * Row for a post with several books, showing up to three stacked covers; the title and
         * info come from the first book.
         */
        public final class MultiBookViewHolder extends PostCommunityItemAdapterV3<ListData, Data>.ViewHolder.BaseBookViewHolder {
            public final BookCoverView bookCover1;
            public final BookCoverView bookCover2;
            public final BookCoverView bookCover3;
            public final AppCompatTextView infoView;
            /**
             * Border width of half a dp, kept as a float in pixels and applied to every cover that
             * gets bound.
             */
            public final float spacing;
            public final AppCompatTextView titleView;
            public final PostCardThemes.PostCardTheme theme;

            public MultiBookViewHolder(ViewGroup viewGroup, PostCardThemes.PostCardTheme postCardTheme, Data data, int position) {
                super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_post_card_multi_book, null, false), data, position);
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Intrinsics.checkNotNullParameter(postCardTheme, "theme");
                Intrinsics.checkNotNullParameter(data, "model");
                this.theme = postCardTheme;
                this.spacing = AppUtils.dpToPx(this.itemView.getContext(), 0.5f);
                this.bookCover1 = (BookCoverView) this.itemView.findViewById(R.id.book_cover1);
                this.bookCover2 = (BookCoverView) this.itemView.findViewById(R.id.book_cover2);
                this.bookCover3 = (BookCoverView) this.itemView.findViewById(R.id.book_cover3);
                this.titleView = (AppCompatTextView) this.itemView.findViewById(R.id.book_title);
                this.infoView = (AppCompatTextView) this.itemView.findViewById(R.id.book_info);
            }

            @Override
            public void bindBooks(List<ItemDataModel> list, int position) {
                Intrinsics.checkNotNullParameter(list, "data");
                super.bindBooks(list, position);
                // An empty list turns into null, so no cover or text is set for it.
                if (!(!list.isEmpty())) {
                    list = null;
                }
                if (list != null) {
                    ItemDataModel itemDataModel = kotlin.collections.CollectionsKt.getOrNull(list, 0);
                    if (itemDataModel != null) {
                        BookCoverView bookCoverView = this.bookCover1;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView, "bookCover1");
                        PostCommunityItemAdapterV3.bindBookCover(PostCommunityItemAdapterV3.this, bookCoverView, itemDataModel);
                        this.bookCover1.setBorder(this.spacing, this.theme.coverBorderColor);
                    }
                    ItemDataModel itemDataModel2 = kotlin.collections.CollectionsKt.getOrNull(list, 1);
                    if (itemDataModel2 != null) {
                        // The second and third covers are only made visible here when their book
                        // exists; this code does not hide them when it does not.
                        this.bookCover2.setVisibility(View.VISIBLE);
                        BookCoverView bookCoverView2 = this.bookCover2;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView2, "bookCover2");
                        PostCommunityItemAdapterV3.bindBookCover(PostCommunityItemAdapterV3.this, bookCoverView2, itemDataModel2);
                        BookCoverView bookCoverView2Overlay = this.bookCover2;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView2Overlay, "bookCover2");
                        // The second cover gets an overlay in the theme's background colour with
                        // value 0.52, and the third gets 0.76, so covers further back are shaded
                        // more heavily.
                        BookCoverView.setCoverOverlayOrDefault(bookCoverView2Overlay, 0.52f, this.theme.bgColor, 0, 4, null);
                        this.bookCover2.setBorder(this.spacing, this.theme.coverBorderColor);
                    }
                    ItemDataModel itemDataModel3 = kotlin.collections.CollectionsKt.getOrNull(list, 2);
                    if (itemDataModel3 != null) {
                        this.bookCover3.setVisibility(View.VISIBLE);
                        BookCoverView bookCoverView3 = this.bookCover3;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView3, "bookCover3");
                        PostCommunityItemAdapterV3.bindBookCover(PostCommunityItemAdapterV3.this, bookCoverView3, itemDataModel3);
                        BookCoverView bookCoverView3Overlay = this.bookCover3;
                        Intrinsics.checkNotNullExpressionValue(bookCoverView3Overlay, "bookCover3");
                        BookCoverView.setCoverOverlayOrDefault(bookCoverView3Overlay, 0.76f, this.theme.bgColor, 0, 4, null);
                        this.bookCover3.setBorder(this.spacing, this.theme.coverBorderColor);
                    }
                    // The title and info always come from list.get(0); the non-empty check above
                    // ensures that element exists.
                    this.titleView.setText(list.get(0).bookName);
                    this.titleView.setTextColor(this.theme.contentColor);
                    this.infoView.setText(list.get(0).getRecommendInfoLine());
                    this.infoView.setTextColor(this.theme.authorColor);
                }
            }
        }
    }
}
