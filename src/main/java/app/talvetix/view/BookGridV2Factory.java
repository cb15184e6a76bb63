/*
 * Builds one book grid item as a view tree: a FrameLayout root 253dp wide with an 87dp minimum
 * height and 20dp right padding. The root holds a horizontal row made of a 60x85dp cover and a
 * vertical column of title, info and update texts, plus a 24dp rank icon inflated from a layout
 * resource. createView makes the leaf views first and adds each one into its parent from the
 * bottom up, so the root gets the finished row before the rank icon and its own layout params. The
 * cover must accept the fresco tag attribute; if it does not, the attribute is reported and the
 * method throws instead of returning.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import apm.util.ApmUtils;
import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;
import app.style.view.attr.FrescoAttrHandler;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no fields, so each createView call builds a fresh, independent tree from the context it is
 * given.
 */
public class BookGridV2Factory implements ViewFactory {
    /**
     * Returns the new FrameLayout itself, even when it is also added to root; root may be null.
     * Every size goes through TypedValue.applyDimension, where unit 1 is dp and unit 2 is sp, and
     * the int cast truncates the float. For example, at density 2.0, 87dp gives 174px.
     */
    @Override
    public View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception {
        Resources resources = context.getResources();
        FrameLayout rootLayout = new FrameLayout(context);
        if (TextView.class.isInstance(rootLayout)) {
            TextView textView = (TextView) (Object) rootLayout;
            float minHeight = TypedValue.applyDimension(1, 87.0f, resources.getDisplayMetrics());
            int i = ViewHelper.a;
            textView.setMinHeight((int) minHeight);
        } else {
            // An 87dp minimum equals the 85dp cover height plus the 2dp top margin given to the
            // content row at 63.
            rootLayout.setMinimumHeight((int) TypedValue.applyDimension(1, 87.0f, resources.getDisplayMetrics()));
        }
        // Only the right padding is replaced; the other three sides are read back so their current
        // values stay as they are.
        rootLayout.setPadding(
                rootLayout.getPaddingLeft(),
                rootLayout.getPaddingTop(),
                (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()),
                rootLayout.getPaddingBottom()
        );
        // Root params are 253dp wide and -2 (WRAP_CONTENT) high. They are built against the
        // caller's root before any children exist, and are applied only at 187.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.b(
                root,
                (int) TypedValue.applyDimension(1, 253.0f, resources.getDisplayMetrics()),
                -2
        );
        LinearLayout contentLayout = new LinearLayout(context);
        // 0 is HORIZONTAL, so the cover and the text column sit side by side.
        contentLayout.setOrientation(0);
        // The row fills the root's width (-1, MATCH_PARENT) and wraps its height; the margins
        // below shift it 4dp from the start edge and 2dp from the top inside the frame.
        ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        if (ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams)) {
            ViewGroup.MarginLayoutParams margins = marginLayoutParams;
            margins.setMarginStart((int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(marginLayoutParams)) {
            ViewGroup.MarginLayoutParams margins = marginLayoutParams;
            margins.topMargin = ((int) TypedValue.applyDimension(1, 2.0f, resources.getDisplayMetrics()));
        }
        BookCoverView bookCoverView = new BookCoverView(context);
        bookCoverView.setId(R.id.book_cover);
        // The cover has a fixed 60x85dp size, and these same pixel values are passed to
        // bindCoverTag, so the binding sees the size the view will be laid out at.
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 60.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 85.0f, resources.getDisplayMetrics()));
        boolean isBinderSupport;
        // The cover is set up only when stripNamespace turns the namespaced attribute into its
        // bare name. On any other result isBinderSupport stays false and control skips the whole
        // build, going to the report after the if block.
        if (Intrinsics.areEqual(ApmUtils.stripNamespace("app:frescoImageViewTag"), "frescoImageViewTag")) {
            if ((21 > 0 ? 1 : 0) != 0) {
                bookCoverView.bindCoverTag("item_book_gird_3x4_v2", coverParams.width, coverParams.height);
            }
            isBinderSupport = true;
        } else {
            isBinderSupport = false;
        }
        if (isBinderSupport) {
            ViewHelper.a(bookCoverView);
            // addView throws IllegalStateException for a child that already has a parent, so every
            // add in this method is guarded by a getParent() check.
            if (bookCoverView.getParent() == null) {
                contentLayout.addView(bookCoverView, coverParams);
            }
            LinearLayout infoLayout = new LinearLayout(context);
            // 1 is VERTICAL, so name, info and update stack top to bottom. CENTER_VERTICAL
            // is set both on the column's params and on its own content.
            infoLayout.setOrientation(1);
            // MATCH_PARENT width lets the column take what is left of the row after the 60dp cover
            // and its own 12dp start margin.
            ViewGroup.MarginLayoutParams infoLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            // These params are LinearLayout.LayoutParams, so this branch sets the gravity. In the
            // horizontal row, CENTER_VERTICAL centers the column against the 85dp cover.
            if (LinearLayout.LayoutParams.class.isInstance(infoLayoutParams)) {
                ((LinearLayout.LayoutParams) infoLayoutParams).gravity = Gravity.CENTER_VERTICAL;
            }
            if (FrameLayout.LayoutParams.class.isInstance(infoLayoutParams)) {
                ((FrameLayout.LayoutParams) infoLayoutParams).gravity = Gravity.CENTER_VERTICAL;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(infoLayoutParams)) {
                ((DrawerLayout.LayoutParams) infoLayoutParams).gravity = Gravity.CENTER_VERTICAL;
            }
            infoLayout.setGravity(Gravity.CENTER_VERTICAL);
            if (ViewGroup.MarginLayoutParams.class.isInstance(infoLayoutParams)) {
                infoLayoutParams.setMarginStart((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()));
            }
            TypefaceTextView nameView = new TypefaceTextView(context);
            // getDimension already returns pixels scaled for the display, so unit 0 (PX) applies
            // the size without scaling it a second time.
            nameView.setTextSize(0, resources.getDimension(R.dimen.sp_14));
            nameView.setIncludeFontPadding(false);
            if (TextView.class.isInstance(nameView)) {
                // A 20dp floor keeps an empty or very short title from collapsing the first line
                // of the column.
                nameView.setMinHeight((int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()));
            } else {
                nameView.setMinimumHeight((int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()));
            }
            nameView.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_medium, "", 0));
            nameView.setId(R.id.tv_book_name);
            nameView.setTextColor(resources.getColorStateList(R.color.texticon_T1));
            // Long titles wrap to at most two lines, and the END ellipsis cuts off the rest.
            nameView.setMaxLines(2);
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-1, -2);
            nameView.setGravity(Gravity.CENTER_VERTICAL);
            if (ViewGroup.MarginLayoutParams.class.isInstance(nameParams)) {
                ((ViewGroup.MarginLayoutParams) nameParams).setMarginEnd((int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
            }
            // setLineSpacing takes extra pixels and then a multiplier. Unit 2 is sp, so at scaled
            // density 3.0, 1.8sp adds 5.4px between lines, and the 1.0 multiplier leaves the base
            // height unchanged.
            nameView.setLineSpacing(TypedValue.applyDimension(2, 1.8f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(nameView);
            if (nameView.getParent() == null) {
                infoLayout.addView(nameView, nameParams);
            }
            TypefaceTextView infoView = new TypefaceTextView(context);
            infoView.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            infoView.setIncludeFontPadding(false);
            if (TextView.class.isInstance(infoView)) {
                infoView.setMinHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            } else {
                infoView.setMinimumHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            infoView.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_regular, "", 0));
            infoView.setId(R.id.tv_book_info);
            infoView.setTextColor(resources.getColorStateList(R.color.texticon_T2));
            infoView.setMaxLines(1);
            infoView.setEllipsize(TextUtils.TruncateAt.END);
            // The 5dp gap applies to any compound drawable set on this text later; none is set
            // here.
            infoView.setCompoundDrawablePadding((int) TypedValue.applyDimension(1, 5.0f, resources.getDisplayMetrics()));
            infoView.setIncludeFontPadding(false);
            ViewGroup.MarginLayoutParams infoParams = new LinearLayout.LayoutParams(-1, -2);
            infoView.setGravity(Gravity.CENTER_VERTICAL);
            if (ViewGroup.MarginLayoutParams.class.isInstance(infoParams)) {
                // The 8dp top margin separates the info line from the title above it.
                infoParams.topMargin = ((int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
            }
            // A negative extra of -0.8sp tightens the line height compared with the title's
            // positive 1.8sp.
            infoView.setLineSpacing(TypedValue.applyDimension(2, -0.8f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(infoView);
            if (infoView.getParent() == null) {
                infoLayout.addView(infoView, infoParams);
            }
            TypefaceTextView updateView = new TypefaceTextView(context);
            updateView.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            updateView.setIncludeFontPadding(false);
            if (TextView.class.isInstance(updateView)) {
                updateView.setMinHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            } else {
                updateView.setMinimumHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            updateView.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_regular, "", 0));
            updateView.setId(R.id.tv_book_update);
            updateView.setTextColor(resources.getColorStateList(R.color.texticon_T2));
            updateView.setMaxLines(1);
            updateView.setEllipsize(TextUtils.TruncateAt.END);
            updateView.setCompoundDrawablePadding((int) TypedValue.applyDimension(1, 5.0f, resources.getDisplayMetrics()));
            ViewGroup.MarginLayoutParams updateParams = new LinearLayout.LayoutParams(-1, -2);
            updateView.setGravity(Gravity.CENTER_VERTICAL);
            if (ViewGroup.MarginLayoutParams.class.isInstance(updateParams)) {
                // The update line sits 2dp below the info line and shares its size, font, color
                // and spacing.
                updateParams.topMargin = ((int) TypedValue.applyDimension(1, 2.0f, resources.getDisplayMetrics()));
            }
            updateView.setLineSpacing(TypedValue.applyDimension(2, -0.8f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(updateView);
            if (updateView.getParent() == null) {
                infoLayout.addView(updateView, updateParams);
            }
            // The column goes into the row and the row into the root before the rank icon is
            // added, so the icon is the later FrameLayout child and draws over the content.
            ViewHelper.a(infoLayout);
            if (infoLayout.getParent() == null) {
                contentLayout.addView(infoLayout, infoLayoutParams);
            }
            ViewHelper.a(contentLayout);
            if (contentLayout.getParent() == null) {
                rootLayout.addView(contentLayout, marginLayoutParams);
            }
            // getParent() is checked afterwards, so the icon is added to rootLayout only if
            // inflate left it without a parent.
            View rankIcon = ViewInflater.inflate(context, R.layout.layout_common_rank_new_icon, rootLayout, false, R.layout.item_book_grid_3x4_v2);
            rankIcon.setId(R.id.rank_bg_container);
            // These params set no gravity, so FrameLayout puts the 24dp icon at the top-start
            // corner, over the cover's corner, because the content is offset only 4dp and 2dp.
            FrameLayout.LayoutParams rankIconParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics()));
            if (rankIcon.getParent() == null) {
                rootLayout.addView(rankIcon, rankIconParams);
            }
            ViewHelper.a(rootLayout);
            // Set last, so the params computed at 49 are the ones the root keeps.
            rootLayout.setLayoutParams(rootParams);
            View rootView = rootLayout;
            // When attachToRoot is false or root is null, the caller must add the returned view
            // itself.
            if (root != null && attachToRoot) {
                root.addView(rootView);
            }
            return rootLayout;
        }
        // The fresco tag attribute is not supported here; report it
        Context ctx = bookCoverView.getContext();
        // The simple name of FrescoAttrHandler identifies the handler in the report.
        String simpleName = FrescoAttrHandler.class.getSimpleName();
        ApmUtils.throwUnsupportedAttr(ctx, simpleName, "app:frescoImageViewTag");
        // throw null raises a NullPointerException, so even if throwUnsupportedAttr returns,
        // createView never returns normally on this path.
        throw null;
    }
}
