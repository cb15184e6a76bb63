/*
 * Builds one book grid item as a FrameLayout 268dp wide with an 89dp minimum height, 15dp left
 * padding and 20dp right padding. The root holds a horizontal row of a 60x85dp cover and a
 * vertical column of title, info and update texts, plus a 24dp rank icon placed at the top-start
 * corner. Views are created leaf first and added into their parents from the bottom up, and the
 * root's params are applied only once the tree is complete. If the cover's fresco tag attribute is
 * not recognized, the attribute is reported and the method throws.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import apm.util.ApmUtils;
import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;
import app.style.view.attr.FrescoAttrHandler;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no fields, so each createView call builds a fresh, independent tree from the context it is
 * given.
 */
public class BookGridV3Factory implements ViewFactory {
    /**
     * Returns the new FrameLayout even when it is also added to root. Unit 1 in applyDimension is
     * dp, and the int cast truncates; for example, at density 1.5, 89dp gives 133.5, which becomes
     * 133px.
     */
    @Override
    public View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception {
        Resources resources = context.getResources();
        FrameLayout rootLayout = new FrameLayout(context);
        if (TextView.class.isInstance(rootLayout)) {
            TextView textView = (TextView) (Object) rootLayout;
            float minHeight = TypedValue.applyDimension(1, 89.0f, resources.getDisplayMetrics());
            int i = ViewHelper.a;
            textView.setMinHeight((int) minHeight);
        } else {
            rootLayout.setMinimumHeight((int) TypedValue.applyDimension(1, 89.0f, resources.getDisplayMetrics()));
        }
        // The left padding is set first. The second call reads getPaddingLeft back, so both sides
        // survive: at density 2.0 the root ends with 30px left padding and 40px right padding.
        rootLayout.setPadding(
                (int) TypedValue.applyDimension(1, 15.0f, resources.getDisplayMetrics()),
                rootLayout.getPaddingTop(),
                rootLayout.getPaddingRight(),
                rootLayout.getPaddingBottom()
        );
        rootLayout.setPadding(
                rootLayout.getPaddingLeft(),
                rootLayout.getPaddingTop(),
                (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()),
                rootLayout.getPaddingBottom()
        );
        // The root is 268dp wide and WRAP_CONTENT high; these params are applied only at 366,
        // after the tree is built.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.b(
                root,
                (int) TypedValue.applyDimension(1, 268.0f, resources.getDisplayMetrics()),
                -2
        );
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(0);
        // The row fills the root's width and is offset 4dp from the start edge and 2dp from the
        // top inside the frame.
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
        // The cover is 60x85dp, and the same pixel sizes are handed to bindCoverTag.
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 60.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 85.0f, resources.getDisplayMetrics()));
        boolean isBinderSupport;
        // Unless the bare attribute name comes back, isBinderSupport stays false and the build is
        // skipped in favor of the report after the if block.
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
            // addView throws IllegalStateException for a child that already has a parent, so each
            // add here is guarded.
            if (bookCoverView.getParent() == null) {
                contentLayout.addView(bookCoverView, coverParams);
            }
            LinearLayout infoLayout = new LinearLayout(context);
            infoLayout.setOrientation(1);
            ViewGroup.MarginLayoutParams infoLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            // These are LinearLayout.LayoutParams, so this sets CENTER_VERTICAL, which centers the
            // column beside the 85dp cover.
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
            AppCompatTextView nameView = new AppCompatTextView(context);
            nameView.setId(R.id.tv_book_name);
            // getDimension returns pixels already, so unit 0 (PX) avoids scaling twice.
            nameView.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            nameView.setTextColor(resources.getColorStateList(R.color.color_black));
            // Style 0 is NORMAL, and the font is taken from the system sans-serif-medium family
            // rather than from a font resource.
            nameView.setTypeface(Typeface.create("sans-serif-medium", 0));
            nameView.setMaxLines(2);
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            ViewGroup.MarginLayoutParams nameParams = new LinearLayout.LayoutParams(-1, -2);
            if (ViewGroup.MarginLayoutParams.class.isInstance(nameParams)) {
                nameParams.setMarginEnd((int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
            }
            // The unit here is 1 (dp), so at density 2.0 each wrapped title line gets 8px of extra
            // spacing.
            nameView.setLineSpacing(TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(nameView);
            if (nameView.getParent() == null) {
                infoLayout.addView(nameView, nameParams);
            }
            AppCompatTextView infoView = new AppCompatTextView(context);
            infoView.setId(R.id.tv_book_info);
            infoView.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            infoView.setTextColor(resources.getColorStateList(R.color.color_888888));
            infoView.setMaxLines(1);
            infoView.setEllipsize(TextUtils.TruncateAt.END);
            infoView.setCompoundDrawablePadding((int) TypedValue.applyDimension(1, 5.0f, resources.getDisplayMetrics()));
            // Only the info line drops font padding; the title and update lines keep the default.
            infoView.setIncludeFontPadding(false);
            ViewGroup.MarginLayoutParams infoParams = new LinearLayout.LayoutParams(-1, -2);
            if (ViewGroup.MarginLayoutParams.class.isInstance(infoParams)) {
                // The 12dp top margin separates the info line from the title.
                infoParams.topMargin = ((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()));
            }
            ViewHelper.a(infoView);
            if (infoView.getParent() == null) {
                infoLayout.addView(infoView, infoParams);
            }
            AppCompatTextView updateView = new AppCompatTextView(context);
            updateView.setId(R.id.tv_book_update);
            updateView.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            updateView.setTextColor(resources.getColorStateList(R.color.color_888888));
            updateView.setMaxLines(1);
            updateView.setEllipsize(TextUtils.TruncateAt.END);
            updateView.setCompoundDrawablePadding((int) TypedValue.applyDimension(1, 5.0f, resources.getDisplayMetrics()));
            ViewGroup.MarginLayoutParams updateParams = new LinearLayout.LayoutParams(-1, -2);
            if (ViewGroup.MarginLayoutParams.class.isInstance(updateParams)) {
                // The update line sits 4dp below the info line.
                updateParams.topMargin = ((int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
            }
            ViewHelper.a(updateView);
            if (updateView.getParent() == null) {
                infoLayout.addView(updateView, updateParams);
            }
            // Row content is added before the rank icon, so the icon, as the later FrameLayout
            // child, draws over it.
            ViewHelper.a(infoLayout);
            if (infoLayout.getParent() == null) {
                contentLayout.addView(infoLayout, infoLayoutParams);
            }
            ViewHelper.a(contentLayout);
            if (contentLayout.getParent() == null) {
                rootLayout.addView(contentLayout, marginLayoutParams);
            }
            // The icon is added below only if inflate returns it without a parent.
            View rankIcon = ViewInflater.inflate(context, R.layout.layout_common_rank_new_icon, rootLayout, false, R.layout.item_book_grid_3x4_v3);
            rankIcon.setId(R.id.rank_bg_container);
            // Without gravity, FrameLayout places this 24dp icon at the top-start corner.
            FrameLayout.LayoutParams rankIconParams = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics()));
            if (rankIcon.getParent() == null) {
                rootLayout.addView(rankIcon, rankIconParams);
            }
            ViewHelper.a(rootLayout);
            rootLayout.setLayoutParams(rootParams);
            View rootView = rootLayout;
            // Without a root or with attachToRoot false, the caller adds the returned view itself.
            if (root != null && attachToRoot) {
                root.addView(rootView);
            }
            return rootLayout;
        }
        // The fresco tag attribute is not supported here; report it
        Context ctx = bookCoverView.getContext();
        String simpleName = FrescoAttrHandler.class.getSimpleName();
        ApmUtils.throwUnsupportedAttr(ctx, simpleName, "app:frescoImageViewTag");
        // throw null raises a NullPointerException, so this path never returns a view even if the
        // report call returns.
        throw null;
    }
}
