/*
 * Builds the reader page section that shows the book's cover, title and abstract, up to three
 * category tags, and a "reading now" count with up to three avatars. createView inflates the
 * layout and fills it from the reader context's book provider and book loader. drawContent creates
 * the view on demand and attaches it to the page's FrameLayout. notifyTheme recolors every part
 * for the current skin. The inner adapter keeps each tag holder it creates, so later theme changes
 * can reach tags that are already shown. narrowScreen is fixed in the constructor and sets the
 * cover, mask, abstract and height sizes.
 */
package app.reader.bookdetail;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.book.model.CategoryInfo;
import app.consent.ui.CountFormatter;
import app.reader.layout.ReaderViewUtils;
import app.reader.chapter.BookLoader;
import app.reader.skin.SkinHelper;
import app.reader.core.ReaderContext;
import app.reader.paging.ReaderPageView;
import app.settings.ssconfig.AppUtilsKt;
import app.share.util.ShareUtils;
import reader.ReaderClient;
import app.util2.AppUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.databinding.LineBookDetailBinding;
import com.fenrivel.novel.platform.baseres.widget.flexbox.FlexBoxLayout;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;

import ebooks.reader.mytopia.bookreader.R;

import java.util.ArrayList;
import java.util.List;

public final class BookDetailLine extends ReaderPageView<View> {

    /**
     * Computed once in the constructor, so later screen size changes do not alter the sizes chosen
     * from it.
     */
    public final boolean narrowScreen;
    /**
     * Stays null until createView inflates the layout; drawContent and notifyTheme both check it
     * before touching views.
     */
    public LineBookDetailBinding binding;
    /**
     * Set only when at least one category parsed; while it is null, notifyTheme skips the tag
     * re-theming.
     */
    public CategoryAdapter categoryAdapter;
    /**
     * Holds iv1, iv2 and iv3 in that order, and is set only when the reading count parses to a
     * value above zero.
     */
    public SimpleDraweeView[] avatarViews;

    public BookDetailLine(ReaderContext readerContext) {
        super(readerContext);
        // 屏幕宽高比小于 9:16 时视为窄屏
        float whRatio = ScreenUtils.getScreenWidth(readerContext.activity) / (float) ScreenUtils.getRealScreenHeight(readerContext.activity);
        // Example: 1080x2400 gives 0.45, which is narrow; 1080x1920 gives exactly 0.5625, which is
        // not below the limit, so not narrow.
        narrowScreen = whRatio < 0.5625f;
        AppUtils.dpToPx(readerContext.activity, 12f);
    }

    @Override
    public View createView() {
        // Inflated with no parent and attachToRoot false, so the root gets its FrameLayout params
        // only when drawContent attaches it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(readerContext.activity), R.layout.line_book_detail, null, false);
        LineBookDetailBinding binding = this.binding;
        if (binding != null) {
            float whRatio = ScreenUtils.getScreenWidth(readerContext.activity)
                    / (float) ScreenUtils.getRealScreenHeight(readerContext.activity);
            // Same ratio as the constructor, logged next to the 0.5625 threshold for diagnosis.
            LogUtils2.infoLogAlt("ReaderModule", "BookDetailLine onCreateView, screen(width/height=" + whRatio + ") 9/16=0.5625");


            // 书籍详情
            ReaderClient pageDelegate = readerContext.bookInfo;
            // The book section is filled only when both the delegate and its ApiBookInfo exist;
            // otherwise these views keep their layout defaults.
            if (pageDelegate != null) {
                ApiBookInfo bookInfo = ReaderViewUtils.getBookProvider(pageDelegate).getBookInfo();
                if (bookInfo != null) {

                    // Narrow screens get an 80x114 dp cover and wider ones get 50x72 dp, so both
                    // keep about the same aspect.
                    int coverWidth;
                    int coverHeight;
                    if (narrowScreen) {
                        coverWidth = AppUtils.dpToPx(readerContext.activity, 80f);
                    } else {
                        coverWidth = AppUtils.dpToPx(readerContext.activity, 50f);
                    }
                    if (narrowScreen) {
                        coverHeight = AppUtils.dpToPx(readerContext.activity, 114f);
                    } else {
                        coverHeight = AppUtils.dpToPx(readerContext.activity, 72f);
                    }

                    SimpleDraweeView coverView = binding.ivCover;

                    // Params are reassigned only on a size change, which avoids an extra layout
                    // request when the size is already right.
                    if (coverView.getLayoutParams().width != coverWidth
                            || coverView.getLayoutParams().height != coverHeight) {

                        coverView.getLayoutParams().width = coverWidth;
                        coverView.getLayoutParams().height = coverHeight;
                        coverView.setLayoutParams(coverView.getLayoutParams());
                    }
                    coverView.setImageURI(bookInfo.thumbUrl);

                    View coverLeftMask = binding.coverLeftMask;
                    coverLeftMask.getLayoutParams().width = narrowScreen ? AppUtils.dpToPx(readerContext.activity, 12f) : AppUtils.dpToPx(readerContext.activity, 8f);
                    coverLeftMask.setLayoutParams(coverLeftMask.getLayoutParams());
                    View coverRightMask = binding.coverRightMask;
                    // The right mask copies the left mask's width, so the left one must be set
                    // first (12 dp on narrow screens, 8 dp otherwise).
                    coverRightMask.getLayoutParams().width = binding.coverLeftMask.getLayoutParams().width;
                    coverRightMask.setLayoutParams(coverRightMask.getLayoutParams());
                    binding.tvBookName.setText(bookInfo.name);
                    binding.tvAbstract.setText(bookInfo.mAbstract);
                    // This cap is what DescriptionPreDrawListener compares the laid-out line count
                    // against.
                    binding.tvAbstract.setMaxLines(narrowScreen ? 4 : 3);

                    List<CategoryInfo> categoryList = CategoryInfo.listFromJson(bookInfo.categoryInfo,
                            AppUtilsKt.parseUserType(bookInfo.genre));

                    // Example: five parsed categories keep only the first three; subList returns a
                    // view backed by the parsed list.
                    if (categoryList.size() > 3) {
                        categoryList = categoryList.subList(0, 3);
                    }

                    if (categoryList != null && !categoryList.isEmpty()) {
                        FlexBoxLayout categoryLayout = binding.rvBookCategory;
                        categoryLayout.setVisibility(View.VISIBLE);
                        FlexBoxLayout.setConfig(categoryLayout, AppUtils.dpToPx(BaseApplication.getAppContext(), 4), 0, 3, 1, 0, 18);
                        categoryAdapter = new CategoryAdapter(categoryList);
                        categoryLayout.setAdapter(categoryAdapter);
                    } else {
                        binding.rvBookCategory.setVisibility(View.GONE);
                    }

                    // Tapping the "more" view opens the full abstract in a dialog.
                    binding.viewDescMore.setOnClickListener(new IntroClickListener(this, bookInfo));

                    // 描述超出最大行数时显示“更多”
                    binding.tvAbstract.getViewTreeObserver().addOnPreDrawListener(new DescriptionPreDrawListener(binding, this));
                }
            }


            //正在阅读
            ReaderClient pageDelegate2 = readerContext.bookInfo;
            // Reading data comes from the book loader's current bookDetail; a null at any step
            // skips the whole reading section.
            MGetBookDetailData data = null;
            if (pageDelegate2 != null) {
                BookLoader bookProvider = ReaderViewUtils.getBookProvider(pageDelegate2).bookLoader;
                if (bookProvider != null) {
                    data = bookProvider.bookDetail;
                }
            }
            if (data != null) {
                //用户正在阅读数量大于0时更新View
                try {
                    // readingUserNum is a string; a null or non-numeric value throws, the catch
                    // below logs it, and the reading views keep their layout visibility.
                    long num = Long.parseLong(data.readingUserNum);
                    if (num > 0) {
                        binding.layoutReading.setVisibility(View.VISIBLE);
                        binding.layoutReadingAvatars.setVisibility(View.VISIBLE);
                        CountFormatter formatter = CountFormatter.INSTANCE;
                        String bookNumber = formatter.formatCount(Long.parseLong(data.readingUserNum), false);
                        // Text is the formatted count, a space, then the "is reading" string
                        // resource.
                        bookNumber = bookNumber + " " + readerContext.activity.getResources().getString(ebooks.reader.mytopia.R.string.detail_is_reading);
                        binding.tvReadingCount.setText(bookNumber);
                        avatarViews = new SimpleDraweeView[]{binding.iv1, binding.iv2, binding.iv3};

                        // If the avatar list is null, the three image views keep their layout
                        // state even though the container is made visible.
                        if (data.readingUserAvatars != null) {
                            List<String> avatars = data.readingUserAvatars;
                            // Example: two avatar URLs fill iv1 and iv2, and iv3 is hidden.
                            for (int i = 0; i < avatarViews.length; ++i) {
                                if (i >= avatars.size()) {
                                    avatarViews[i].setVisibility(View.GONE);
                                } else {
                                    avatarViews[i].setImageURI(avatars.get(i));
                                    avatarViews[i].setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } catch (Throwable ex) {
                    LogUtils2.errorLogAlt("ReaderModule", "updateReadingView err:" + ex);
                }
            }

            // Applies the current skin so the views just filled match it.
            notifyTheme(client.settings.getTheme()); // 此处需更新皮肤
        }
        // Returns null when inflation produced no binding.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void drawContent(FrameLayout parent, Canvas canvas, Paint paint) {
        // Creates the view on demand so drawing works even if createView was never called first.
        if (binding == null) {
            createView();
        }
        if (binding != null) {
            View v = binding.getRoot();
            // Reattaches only when the root is not already a child of this parent; it is removed
            // from any old parent first, since Android allows a view only one parent.
            if (v != null && v.getParent() != parent) {

                ShareUtils.removeFromParent(v);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                // Reuses existing FrameLayout params, or else uses MATCH_PARENT width and
                // WRAP_CONTENT height.
                FrameLayout.LayoutParams flp = params instanceof FrameLayout.LayoutParams
                        ? (FrameLayout.LayoutParams) params : null;
                if (flp == null) {
                    flp = new FrameLayout.LayoutParams(-1, -2);
                }
                // Top margin is status bar plus reader top bar plus 12 dp. For example, 72 px +
                // 168 px + 36 px at density 3 gives 276 px, which places the section below the
                // menu bar.
                int topMargin = ScreenUtils.getStatusBarHeight(readerContext.activity);
                topMargin += readerContext.activity.getResources()
                        .getDimensionPixelOffset(R.dimen.reader_menu_top_bar_height);
                flp.topMargin = topMargin + AppUtils.dpToPx(v.getContext(), (float) 12);

                if (parent != null) {
                    parent.addView((binding != null ? binding.getRoot() : null), flp);
                }
            }
        }
    }

    @Override
    public float getHeight() {
        // 383 dp on narrow screens and 325 dp otherwise, matching the larger cover and four-line
        // abstract used there.
        float defaultHeight = narrowScreen ? 383f : 325f;
        return AppUtils.dpToPx(readerContext.activity, defaultHeight);
    }

    @Override
    public void notifyTheme(int theme) {
        super.notifyTheme(theme);
        LineBookDetailBinding binding = this.binding;
        if (binding != null) {
            binding.tvBookName.setTextColor(client.settings.getDefaultColor());
            binding.tvAbstract.setTextColor(client.settings.getDefaultColor());
            binding.tvReadingCount.setTextColor(client.settings.getDefaultColor());

            //分类标签更新颜色
            CategoryAdapter categoryAdapter = this.categoryAdapter;
            if (categoryAdapter != null) {
                List<CategoryViewHolder> holders = categoryAdapter.holders;
                if (holders != null) {
                    for (CategoryViewHolder viewHolder : holders) {
                        viewHolder.applyCategoryTheme();
                    }
                }
            }

            FrameLayout debugName = binding.flDescMore;
            int bgColor = client.settings.getBackgroundColor();
            // Goes from transparent at the left edge to the page background at 25% of the width,
            // then stays solid, so the "more" box fades over the abstract's last line.
            GradientDrawable drawableName = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.TRANSPARENT, bgColor, bgColor});
            drawableName.setGradientCenter(0.25f, 0.5f);
            debugName.setBackground(drawableName);
            binding.coverLeftMask.setBackgroundColor(client.settings.getBackgroundColor());
            binding.coverRightMask.setBackgroundColor(client.settings.getBackgroundColor());

            int colorRId;
            // Themes 2 to 5 pick the yellow, green, blue and dark C1 colors; any other value, 1
            // included, falls to light.
            switch (theme) {
                case 2:
                    colorRId = ebooks.reader.mytopia.R.color.yellow_C1;
                    break;
                case 3:
                    colorRId = ebooks.reader.mytopia.R.color.green_C1;
                    break;
                case 4:
                    colorRId = ebooks.reader.mytopia.R.color.blue_C1;
                    break;
                case 5:
                    colorRId = ebooks.reader.mytopia.R.color.dark_C1;
                    break;
                default:
                    colorRId = ebooks.reader.mytopia.R.color.light_C1;
            }
            View maskBottomAuthor = binding.bgDetailLine;
            Drawable drawable = binding.getRoot().getResources().getDrawable(R.drawable.bg_reader_detail_line);
            int tintColor = binding.getRoot().getContext().getResources().getColor(colorRId);

            // mutate keeps the tint and alpha on this drawable instance rather than on state
            // shared with other users of the resource. Alpha 20 of 255 is about 8% opacity.
            Drawable wrapDrawable = drawable.mutate();
            DrawableCompat.setTint(wrapDrawable, tintColor);
            wrapDrawable.setAlpha(20);
            maskBottomAuthor.setBackground(wrapDrawable);

            // 描述箭头更新
            if (binding.ivDescMore.getVisibility() == View.VISIBLE) {
                // Theme 5 tints the arrow and gives it a translucent background with a 30 px
                // corner radius; other themes restore the jump icon and clear the background.
                if (theme == 5) {
                    SkinHelper skinHelper = SkinHelper.instance;
                    ImageView descArrow = binding.ivDescMore;
                    skinHelper.tintImage(descArrow, Color.parseColor("#A4FFFFFF"));
                    int descArrowColor = Color.parseColor("#15FFFFFF");
                    ImageView descMore = binding.ivDescMore;
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{descArrowColor, descArrowColor});
                    float descArrowRadius = (float) 30;
                    gd.setCornerRadius(descArrowRadius);
                    descMore.setBackground(gd);
                } else {
                    binding.ivDescMore.setImageResource(ebooks.reader.mytopia.R.drawable.icon12_jump);
                    binding.ivDescMore.setBackground(null);
                }
            }
            // 用户头像颜色
            if (avatarViews != null) {
                // Each avatar border takes the theme's C3 color, using the same theme mapping as
                // the C1 colors above.
                for (SimpleDraweeView avatarView : avatarViews) {
                    switch (theme) {
                        case 2: {
                            colorRId = ebooks.reader.mytopia.R.color.yellow_C3;
                            break;
                        }
                        case 3: {
                            colorRId = ebooks.reader.mytopia.R.color.green_C3;
                            break;
                        }
                        case 4: {
                            colorRId = ebooks.reader.mytopia.R.color.blue_C3;
                            break;
                        }
                        case 5: {
                            colorRId = ebooks.reader.mytopia.R.color.dark_C3;
                            break;
                        }
                        default: {
                            colorRId = ebooks.reader.mytopia.R.color.light_C3;
                        }
                    }
                    int color = avatarView.getContext().getResources().getColor(colorRId);
                    com.facebook.drawee.generic.RoundingParams params = avatarView.getHierarchy().getRoundingParams();
                    // A hierarchy with no rounding params gets no border color.
                    if (params != null) {
                        params.setBorderColor(color);
                    }
                    avatarView.getHierarchy().setRoundingParams(params);
                }
            }
        }
    }


    /**
     * Feeds the category list to the FlexBoxLayout and records each holder it creates for later
     * re-theming.
     */
    public final class CategoryAdapter extends FlexBoxLayout.Adapter {
        public final List<CategoryInfo> categories;
        /**
         * Every holder made in onCreateViewHolder is appended here, and this class never removes
         * one.
         */
        public final List<CategoryViewHolder> holders;

        public CategoryAdapter(List<CategoryInfo> categoryList) {
            this.categories = categoryList;
            this.holders = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public void onBindViewHolder(FlexBoxLayout.ViewHolder holder, int position) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            CategoryInfo category = categories.get(position);
            // Tag views are disabled, and this adapter attaches no click listener to them.
            viewHolder.itemView.setEnabled(false);
            viewHolder.categoryText.setText(category.getName());
            viewHolder.applyCategoryTheme();
        }

        @Override
        public FlexBoxLayout.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflated against the parent with attachToRoot false, so the FlexBoxLayout adds the
            // view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reader_detail_categoty, parent, false);
            BookDetailLine detailLine = BookDetailLine.this;
            // Created as an inner instance of this BookDetailLine, so the holder can reach client
            // settings and readerContext.
            CategoryViewHolder viewHolder = detailLine.new CategoryViewHolder(view);
            holders.add(viewHolder);
            return viewHolder;
        }

    }

    public final class CategoryViewHolder extends FlexBoxLayout.ViewHolder {
        public final TextView categoryText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.categoryText = itemView.findViewById(R.id.tv_word);
        }

        /**
         * Sets the tag text to the default color and gives the tag a rounded background tinted for
         * the theme that settings holds at call time.
         */
        public final void applyCategoryTheme() {
            categoryText.setTextColor(client.settings.getDefaultColor());
            int colorResId = 0;
            // Themes 2 to 5 map to the yellow, green, blue and black category colors; any other
            // value uses white.
            switch (client.settings.getTheme()) {
                case 2:
                    colorResId = R.color.bg_detail_line_category_skyellow;
                    break;
                case 3:
                    colorResId = R.color.bg_detail_line_category_skgreen;
                    break;
                case 4:
                    colorResId = R.color.bg_detail_line_category_skblue;
                    break;
                case 5:
                    colorResId = R.color.bg_detail_line_category_skblack;
                    break;
                default:
                    colorResId = R.color.bg_detail_line_category_skwhite;
            }
            int bgColor = itemView.getContext().getResources().getColor(colorResId);
            View view = itemView;

            GradientDrawable bgDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BL_TR, new int[]{bgColor, bgColor});
            bgDrawable.setCornerRadius(AppUtils.dpToPx(readerContext.activity, 16f));
            // Example: alpha 11 of 255 is about 4% opacity, on a 16 dp corner radius.
            bgDrawable.setAlpha(11);
            view.setBackground(bgDrawable);
        }
    }
}
