/*
 * Builds the reader's bottom menu bar by inflating a layout into this FrameLayout and reaching its
 * child views through lazy lookups, each of which runs findViewById once on first use. bindClicks
 * wires the catalog, setting and day-mode buttons to caller callbacks through small listener
 * classes. When comments are shown, it also routes throttled comment taps through
 * CommentClickConsumer. applyTheme recolors the buttons, badge and backgrounds for a theme number
 * and ends by calling applySettingIcon, which picks the setting icon and text color from the
 * selected state, a remote config group and the reader activity's theme. setCommentCount keeps the
 * badge and the pluralized comment label in step with a count, and getBottomViewCount reports how
 * many bottom-menu children are visible.
 */
package com.fenrivel.novel.feature.bookreader.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import app.reader.skin.SkinHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.GroupIndexConfig;
import app.consent.ui.CountFormatter;
import app.image.ClickObservables;

import reader.ReaderClient;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReaderMenuBottomBarView extends FrameLayout {

    /**
     * Each delegate wraps one of the lookup classes below. The lookup runs findViewById on the
     * first getValue and the result is cached from then on. The views therefore have to exist by
     * the first access, which holds because the constructor inflates the layout before returning.
     */
    public final Lazy tvCommentCountDelegate;
    public final Lazy tvCommentDelegate;
    public final Lazy tvCatalogDelegate;
    public final Lazy tvDayModeDelegate;
    public final Lazy tvSettingDelegate;
    public final Lazy menuBottomContainerDelegate;
    public final Lazy layoutCommentDelegate;
    public final Lazy dividerBottomMenuDelegate;

    /**
     * Resolves the comment count badge by id. The arity of 0 matches a function with no arguments,
     * and the other lookup classes follow the same pattern for their own ids.
     */
    private final class CommentCountLookup extends Lambda<TextView> implements Function0<TextView> {
        public CommentCountLookup() {
            super(0);
        }

        @Override
        public TextView invoke() {
            return (TextView) ReaderMenuBottomBarView.this.findViewById(ebooks.reader.mytopia.bookreader.R.id.tvCommentCount);
        }
    }

    private final class CommentLookup extends Lambda<TextView> implements Function0<TextView> {
        public CommentLookup() {
            super(0);
        }

        @Override
        public TextView invoke() {
            return (TextView) ReaderMenuBottomBarView.this.findViewById(ebooks.reader.mytopia.bookreader.R.id.tvComment);
        }
    }

    private final class CatalogLookup extends Lambda<TextView> implements Function0<TextView> {
        public CatalogLookup() {
            super(0);
        }

        @Override
        public TextView invoke() {
            return (TextView) ReaderMenuBottomBarView.this.findViewById(ebooks.reader.mytopia.bookreader.R.id.tvCatalog);
        }
    }

    private final class DayModeLookup extends Lambda<TextView> implements Function0<TextView> {
        public DayModeLookup() {
            super(0);
        }

        @Override
        public TextView invoke() {
            return (TextView) ReaderMenuBottomBarView.this.findViewById(ebooks.reader.mytopia.bookreader.R.id.tvDayMode);
        }
    }

    private final class SettingLookup extends Lambda<TextView> implements Function0<TextView> {
        public SettingLookup() {
            super(0);
        }

        @Override
        public TextView invoke() {
            return (TextView) ReaderMenuBottomBarView.this.findViewById(ebooks.reader.mytopia.bookreader.R.id.tvSetting);
        }
    }

    private final class CommentLayoutLookup extends Lambda<ViewGroup> implements Function0<ViewGroup> {
        public CommentLayoutLookup() {
            super(0);
        }

        @Override
        public ViewGroup invoke() {
            return (ViewGroup) ReaderMenuBottomBarView.this.findViewById(ebooks.reader.mytopia.bookreader.R.id.layoutComment);
        }
    }

    private final class DividerLookup extends Lambda<View> implements Function0<View> {
        public DividerLookup() {
            super(0);
        }

        @Override
        public View invoke() {
            return ReaderMenuBottomBarView.this.findViewById(ebooks.reader.mytopia.bookreader.R.id.dividerBottomMenu);
        }
    }

    private final class MenuContainerLookup extends Lambda<ViewGroup> implements Function0<ViewGroup> {
        public MenuContainerLookup() {
            super(0);
        }

        @Override
        public ViewGroup invoke() {
            return (ViewGroup) ReaderMenuBottomBarView.this.findViewById(ebooks.reader.mytopia.bookreader.R.id.menu_bottom_container);
        }
    }

    public ReaderMenuBottomBarView(Context context) {
        this(context, null, 0);
    }

    /**
     * Static accessor so that CommentClickConsumer, outside this class, can reach the private
     * comment label getter.
     */
    public static final TextView accessTvComment(ReaderMenuBottomBarView view) {
        return view.getTvComment();
    }

    /**
     * Each getter returns the view cached by its delegate, running the lookup only on the first
     * call.
     */
    private final View getDividerBottomMenu() {
        return (View) this.dividerBottomMenuDelegate.getValue();
    }

    private final ViewGroup getLayoutComment() {
        return (ViewGroup) this.layoutCommentDelegate.getValue();
    }

    private final ViewGroup getMenuBottomContainer() {
        return (ViewGroup) this.menuBottomContainerDelegate.getValue();
    }

    private final TextView getTvCatalog() {
        return (TextView) this.tvCatalogDelegate.getValue();
    }

    private final TextView getTvComment() {
        return (TextView) this.tvCommentDelegate.getValue();
    }

    private final TextView getTvCommentCount() {
        return (TextView) this.tvCommentCountDelegate.getValue();
    }

    private final TextView getTvDayMode() {
        return (TextView) this.tvDayModeDelegate.getValue();
    }

    private final TextView getTvSetting() {
        return (TextView) this.tvSettingDelegate.getValue();
    }

    /**
     * Installs the tap handlers. setOnClickListener replaces any earlier listener on the same
     * view, so a second call swaps in the new callbacks. The comment label is wired only when
     * showComment is true; otherwise its whole layout is hidden and commentClickInvoke is never
     * used.
     */
    @SuppressLint({"CheckResult"})
    public final void bindClicks(boolean showComment, Function1<? super View, Unit> tvCatalogClickInvoke, Function1<? super View, Unit> menuSettingClickInvoke, Function1<? super View, Unit> commentClickInvoke, Function1<? super View, Unit> tvDayModeClickInvoke) {
        getTvCatalog().setOnClickListener(new CatalogClickListener(tvCatalogClickInvoke));
        getTvSetting().setOnClickListener(new SettingClickListener(menuSettingClickInvoke));
        if (showComment) {
            // Starts the label at the zero-count plural form until setCommentCount supplies a real
            // number.
            getTvComment().setText(getContext().getResources().getQuantityString(ebooks.reader.mytopia.R.plurals.read_comment_chapter_tab, 0, Integer.valueOf(0)));
            getLayoutComment().setVisibility(View.VISIBLE);
            // Ignore repeated taps within 500 ms
            ClickObservables.clicks(getTvComment()).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new CommentClickConsumer(commentClickInvoke, this));
        } else {
            getLayoutComment().setVisibility(View.GONE);
        }
        getTvDayMode().setOnClickListener(new DayModeClickListener(tvDayModeClickInvoke));
    }

    /**
     * Counts the children of layoutBottomMenu whose visibility is VISIBLE. VisibleChildPredicate
     * skips both INVISIBLE and GONE children, so four children with one of them GONE gives 3.
     */
    public final int getBottomViewCount() {
        // Unlike the other views, layoutBottomMenu is not cached in a delegate, so this lookup
        // runs on every call.
        Sequence<View> children = ViewGroupKt.getChildren((ViewGroup) findViewById(ebooks.reader.mytopia.bookreader.R.id.layoutBottomMenu));
        Function1<View, Boolean> predicate = VisibleChildPredicate.INSTANCE;
        // The true flag keeps the elements for which the predicate returns true, which here are
        // the visible children.
        Sequence visibleChildren = new FilteringSequence(children, true, predicate);
        Iterator iterator = visibleChildren.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            iterator.next();
            count++;
            // The count turns negative only after wrapping past Integer.MAX_VALUE.
            // throwCountOverflow then throws, so the throw null below is never reached.
            if (count < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    /**
     * Shows the badge only for positive counts, formatted by CountFormatter; zero or a negative
     * count hides it. The label is updated in both cases. For example, a count of 3 sets the badge
     * text from formatCount(3, true) and the label to the plural form for quantity 3.
     */
    public final void setCommentCount(long count) {
        if (count > 0) {
            getTvCommentCount().setText(CountFormatter.INSTANCE.formatCount(count, true));
            getTvCommentCount().setVisibility(View.VISIBLE);
        } else {
            getTvCommentCount().setVisibility(View.GONE);
        }
        TextView tvComment = getTvComment();
        Resources resources = getContext().getResources();
        // getQuantityString takes an int, so the long count is narrowed here for both the plural
        // choice and the formatted number.
        int quantity = (int) count;
        tvComment.setText(resources.getQuantityString(ebooks.reader.mytopia.R.plurals.read_comment_chapter_tab, quantity, Integer.valueOf(quantity)));
    }

    /**
     * Sets the setting button's top icon, text style and text color for the selected state. The
     * config value under reader_setting_icon_v448 supplies a group. Group 1 uses the v1 per-theme
     * drawables, group 2 the v2 ones, and any other group a single skin-tinted icon. Within groups
     * 1 and 2, the reader activity's theme picks the color variant.
     */
    public final void applySettingIcon(ReaderClient readerClient, boolean selected) {
        TextView tvSetting = getTvSetting();
        Drawable drawable;
        if (selected) {
            Object abValue = SsConfigManager.getValue("reader_setting_icon_v448", new GroupIndexConfig(0, 1));
            int group = ((GroupIndexConfig) abValue).getGroup();
            if (group == 1) {
                Context appContext = BaseApplication.getAppContext();
                int theme = readerClient.readerActivity.getTheme();
                // Theme 2 picks the yellow drawable, 3 green, 4 blue, 5 black, and any other value
                // white. The same mapping repeats in the other theme branches of this method.
                drawable = ContextCompat.getDrawable(appContext, theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_white_theme_v1 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_black_theme_v1 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_blue_theme_v1 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_green_theme_v1 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_yellow_theme_v1);
            } else if (group != 2) {
                // Groups other than 1 and 2 use one generic icon tinted by SkinHelper for the
                // reader client, not a per-theme drawable.
                drawable = SkinHelper.instance.getTintedDrawableFor(ebooks.reader.mytopia.R.drawable.icon24_settings_active_light, readerClient);
            } else {
                Context appContext = BaseApplication.getAppContext();
                int theme = readerClient.readerActivity.getTheme();
                drawable = ContextCompat.getDrawable(appContext, theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_white_theme_v2 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_black_theme_v2 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_blue_theme_v2 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_green_theme_v2 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_select_yellow_theme_v2);
            }
        } else {
            Object abValue = SsConfigManager.getValue("reader_setting_icon_v448", new GroupIndexConfig(0, 1));
            int group = ((GroupIndexConfig) abValue).getGroup();
            if (group == 1) {
                Context appContext = BaseApplication.getAppContext();
                int theme = readerClient.readerActivity.getTheme();
                drawable = ContextCompat.getDrawable(appContext, theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_white_theme_v1 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_black_theme_v1 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_blue_theme_v1 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_green_theme_v1 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_yellow_theme_v1);
            } else if (group != 2) {
                drawable = SkinHelper.instance.getTintedDrawableFor(ebooks.reader.mytopia.R.drawable.icon24_settings_nor_light, readerClient);
            } else {
                Context appContext = BaseApplication.getAppContext();
                int theme = readerClient.readerActivity.getTheme();
                drawable = ContextCompat.getDrawable(appContext, theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_white_theme_v2 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_black_theme_v2 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_blue_theme_v2 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_green_theme_v2 : ebooks.reader.mytopia.bookreader.R.drawable.icon_setting_unselect_yellow_theme_v2);
            }
        }
        // Passing null for the left, right and bottom slots clears any drawable there, leaving
        // only the top icon.
        tvSetting.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawable, (Drawable) null, (Drawable) null);
        // TextView.setTextAppearance(int) exists only from API 23. Older devices therefore keep
        // their current text style and receive only the color set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (selected) {
                getTvSetting().setTextAppearance(ebooks.reader.mytopia.bookreader.R.style.SettingTextSelected);
            } else {
                getTvSetting().setTextAppearance(ebooks.reader.mytopia.bookreader.R.style.SettingTextUnSelect);
            }
        }
        // The color is set after the text appearance, so it overrides any color the style defines.
        TextView tvSettingText = getTvSetting();
        int theme = readerClient.readerActivity.getTheme();
        Context context = getContext();
        int colorRes;
        // Only the selected state depends on the config group. Group 2 uses the C2 palette color
        // for the theme, and any other group uses the select text color. The unselected color
        // depends on the theme alone.
        if (selected) {
            Object abValue = SsConfigManager.getValue("reader_setting_icon_v448", new GroupIndexConfig(0, 1));
            if (((GroupIndexConfig) abValue).getGroup() == 2) {
                colorRes = theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ebooks.reader.mytopia.R.color.light_C2 : ebooks.reader.mytopia.R.color.dark_C2 : ebooks.reader.mytopia.R.color.blue_C2 : ebooks.reader.mytopia.R.color.green_C2 : ebooks.reader.mytopia.R.color.yellow_C2;
            } else {
                colorRes = theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ebooks.reader.mytopia.bookreader.R.color.white_theme_setting_select_text_color : ebooks.reader.mytopia.bookreader.R.color.black_theme_setting_select_text_color : ebooks.reader.mytopia.bookreader.R.color.blue_theme_setting_select_text_color : ebooks.reader.mytopia.bookreader.R.color.green_theme_setting_select_text_color : ebooks.reader.mytopia.bookreader.R.color.yellow_theme_setting_select_text_color;
            }
        } else {
            colorRes = theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ebooks.reader.mytopia.bookreader.R.color.white_theme_setting_unselect_text_color : ebooks.reader.mytopia.bookreader.R.color.black_theme_setting_unselect_text_color : ebooks.reader.mytopia.bookreader.R.color.blue_theme_setting_unselect_text_color : ebooks.reader.mytopia.bookreader.R.color.green_theme_setting_unselect_text_color : ebooks.reader.mytopia.bookreader.R.color.yellow_theme_setting_unselect_text_color;
        }
        tvSettingText.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Restyles the whole bar for a theme number. bgColor colors both this view and the divider,
     * containerBgColor colors the inner menu container, and settingSelected decides the final
     * state of the setting button.
     */
    public final void applyTheme(ReaderClient readerClient, int theme, int bgColor, int containerBgColor, boolean settingSelected) {
        int commentCountTextColor;
        TextView tvCatalog = getTvCatalog();
        SkinHelper skinHelper = SkinHelper.instance;
        tvCatalog.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, skinHelper.getTintedDrawableFor(ebooks.reader.mytopia.R.drawable.icon24_catalog, readerClient), (Drawable) null, (Drawable) null);
        // Theme 5 gets the day-mode icon and every other theme the night-mode icon. The label set
        // below uses the same test, so the icon and text always match.
        getTvDayMode().setCompoundDrawablesWithIntrinsicBounds((Drawable) null, theme == 5 ? skinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon24_daytimemode_dark, theme) : skinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon24_nightmode_light, theme), (Drawable) null, (Drawable) null);
        getTvComment().setCompoundDrawablesWithIntrinsicBounds((Drawable) null, skinHelper.getTintedDrawableFor(ebooks.reader.mytopia.R.drawable.icon24_comments_light, readerClient), (Drawable) null, (Drawable) null);
        // Resets the setting button to its unselected look before the other views are restyled.
        // The later call near the end applies settingSelected.
        applySettingIcon(readerClient, false);
        // Theme 1 and any unlisted theme get the white badge background; 2 gets yellow, 3 green, 4
        // blue and 5 black.
        getTvCommentCount().setBackground(theme != 1 ? theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ContextCompat.getDrawable(BaseApplication.getAppContext(), ebooks.reader.mytopia.R.drawable.bg_book_comment_count_white) : ContextCompat.getDrawable(BaseApplication.getAppContext(), ebooks.reader.mytopia.R.drawable.bg_book_comment_count_black) : ContextCompat.getDrawable(BaseApplication.getAppContext(), ebooks.reader.mytopia.R.drawable.bg_book_comment_count_blue) : ContextCompat.getDrawable(BaseApplication.getAppContext(), ebooks.reader.mytopia.R.drawable.bg_book_comment_count_green) : ContextCompat.getDrawable(BaseApplication.getAppContext(), ebooks.reader.mytopia.R.drawable.bg_book_comment_count_yellow) : ContextCompat.getDrawable(BaseApplication.getAppContext(), ebooks.reader.mytopia.R.drawable.bg_book_comment_count_white));
        getTvDayMode().setText(theme == 5 ? ebooks.reader.mytopia.R.string.read_settings_day_mode_btn : ebooks.reader.mytopia.R.string.read_settings_night_mode_btn);
        Context appContext = BaseApplication.getAppContext();
        // Theme 1 and unlisted themes share the same count text color resource, while themes 2 to
        // 5 each get their own.
        if (theme != 1) {
            commentCountTextColor = theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_FF303030) : ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_FF707070) : ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_FF35393D) : ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_FF272A26) : ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_FF462E0B);
        } else {
            commentCountTextColor = ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_FF303030);
        }
        // One title color is shared by the catalog, day-mode and comment labels. The setting
        // label's color comes from applySettingIcon instead.
        int color = ContextCompat.getColor(getContext(), theme != 2 ? theme != 3 ? theme != 4 ? theme != 5 ? ebooks.reader.mytopia.bookreader.R.color.tv_white_dialog_title_text_color : ebooks.reader.mytopia.bookreader.R.color.tv_black_dialog_title_text_color : ebooks.reader.mytopia.bookreader.R.color.tv_blue_dialog_title_text_color : ebooks.reader.mytopia.bookreader.R.color.tv_green_dialog_title_text_color : ebooks.reader.mytopia.bookreader.R.color.tv_yellow_dialog_title_text_color);
        getTvCatalog().setTextColor(color);
        getTvDayMode().setTextColor(color);
        getTvComment().setTextColor(color);
        getTvCommentCount().setTextColor(commentCountTextColor);
        getDividerBottomMenu().setBackgroundColor(bgColor);
        // The divider still receives bgColor but stays hidden whatever the theme.
        getDividerBottomMenu().setVisibility(View.GONE);
        getMenuBottomContainer().setBackgroundColor(containerBgColor);
        // Runs after the other restyling, so the setting button ends in the state given by
        // settingSelected.
        applySettingIcon(readerClient, settingSelected);
        setBackgroundColor(bgColor);
    }

    public ReaderMenuBottomBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * All three constructors end here. The delegates are created before inflation but stay
     * unresolved until their first use.
     */
    public ReaderMenuBottomBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        new LinkedHashMap<>();
        this.tvCommentCountDelegate = AppUtilsKt.lazyUnsafe(new CommentCountLookup());
        this.tvCommentDelegate = AppUtilsKt.lazyUnsafe(new CommentLookup());
        this.tvCatalogDelegate = AppUtilsKt.lazyUnsafe(new CatalogLookup());
        this.tvDayModeDelegate = AppUtilsKt.lazyUnsafe(new DayModeLookup());
        this.tvSettingDelegate = AppUtilsKt.lazyUnsafe(new SettingLookup());
        this.layoutCommentDelegate = AppUtilsKt.lazyUnsafe(new CommentLayoutLookup());
        this.dividerBottomMenuDelegate = AppUtilsKt.lazyUnsafe(new DividerLookup());
        this.menuBottomContainerDelegate = AppUtilsKt.lazyUnsafe(new MenuContainerLookup());
        // attachToRoot true adds the inflated views as children of this FrameLayout, which is what
        // lets the lookups find them by id.
        LayoutInflater.from(context).inflate(ebooks.reader.mytopia.bookreader.R.layout.item_reader_menu_bottom_bar, (ViewGroup) this, true);
    }

    /** The time handed over by setBottomBarTime; this bar's layout has no clock view, so it is only kept. */
    public long time;

    public final void updateTime(long timeMill) {
        this.time = timeMill;
    }
}
