/*
 * Builds a post card in code: an outer ConstraintLayout holds a rounded
 * RoundCornerConstraintLayout card and a 32 by 18dp ribbon image over the card's top end corner.
 * The card is 104dp high and sits 4dp below the outer top. It shows a 104dp square background
 * image at its bottom start, a one-line author text at its bottom end, and above that a frame that
 * centers up to four lines of bold content text. Corner radii are recorded first and applied only
 * after the card's children are added. The outer layout is added to the parent only when
 * attachToParent is true and the parent is not null.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.attr.value.DimenResRef;
import app.style.view.RoundCornerLayoutStyle;

import ebooks.reader.mytopia.R;

/**
 * Builds the rounded post card with a colored ribbon in the top end corner in code.
 */
public class RibbonCardViewFactory implements ViewFactory {
    @Override
    public View createView(Context context, ViewGroup parent,
            boolean attachToParent) throws Exception {
        Resources resources = context.getResources();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.b(parent,
                -2, -1);
        RoundCornerConstraintLayout root = new RoundCornerConstraintLayout(
                context);
        root.setId(R.id.root);
        root.setBackgroundColor(Color.parseColor("#D8DEEB"));
        root.setClipChildren(false);
        root.setClipToPadding(false);
        // The card fills the outer width, is 104dp high, and sits 4dp below the outer top. The
        // ribbon is later tied to the outer top with no margin, so it starts 4dp above the card's
        // top edge.
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(
                -1,
                (int) TypedValue.applyDimension(1, 104,
                        resources.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams2)) {
            ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin = (int) TypedValue.applyDimension(
                    1, 4, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams2)) {
            layoutParams2.topToTop = 0;
        }
        RoundCornerLayoutStyle scene = new RoundCornerLayoutStyle();
        // The radii recorded here are 16dp for the top-left and bottom-right corners and a 4dp
        // base radius for the rest. None of them take effect until applyCorners runs.
        scene.apply(
                "app:leftTopRadius",
                new DimenResRef("16", "dp"),
                root,
                layoutParams2);
        scene.apply("app:rRadius", new DimenResRef("4", "dp"),
                root,
                layoutParams2);
        scene.apply(
                "app:rightBottomRadius",
                new DimenResRef("16", "dp"),
                root,
                layoutParams2);
        AppCompatImageView imageView = new AppCompatImageView(
                context);
        imageView.setId(R.id.ivBg);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.bg_post_card_left_bottom);
        // The background image is a 104dp square, matching the card height, and is pinned to the
        // bottom start so it spans the card's full height at that side.
        ViewGroup.MarginLayoutParams layoutParams3 = ViewHelper.b(
                root,
                (int) TypedValue.applyDimension(1, 104,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, 104,
                        resources.getDisplayMetrics()));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3)) {
            ((ConstraintLayout.LayoutParams) layoutParams3).bottomToBottom = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3)) {
            ((ConstraintLayout.LayoutParams) layoutParams3).startToStart = 0;
        }
        ViewHelper.a(imageView);
        if (imageView.getParent() == null) {
            root.addView(imageView, layoutParams3);
        }
        AppCompatTextView appCompatTextView = new AppCompatTextView(
                context);
        appCompatTextView.setId(R.id.tv_author);
        appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
        // The author text is limited to 133dp wide and one line, so a longer name is cut with an
        // ellipsis at the end.
        appCompatTextView.setMaxWidth((int) TypedValue.applyDimension(1,
                133, resources.getDisplayMetrics()));
        appCompatTextView.setMaxLines(1);
        // The eight-digit string is read with alpha first, giving a partly transparent form of the
        // content color #313C52.
        appCompatTextView.setTextColor(Color.parseColor("#7A313C52"));
        // Unit 2 is sp, so the 10 size follows the user's font scale.
        appCompatTextView.setTextSize(2, 10f);
        // The author text wraps its width, is 14dp high, and is pinned to the card's bottom end
        // with a 20dp end margin and a 12dp bottom margin.
        ViewGroup.MarginLayoutParams layoutParams4 = ViewHelper.b(root,
                -2, (int) TypedValue.applyDimension(1, 14,
                resources.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
            layoutParams4.setMarginEnd((int) TypedValue.applyDimension(
                    1, 20, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
            layoutParams4.bottomMargin = (int) TypedValue.applyDimension(
                    1, 12, resources.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams4)) {
            ((ConstraintLayout.LayoutParams) layoutParams4).bottomToBottom = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams4)) {
            ((ConstraintLayout.LayoutParams) layoutParams4).endToEnd = 0;
        }
        ViewHelper.a(appCompatTextView);
        if (appCompatTextView.getParent() == null) {
            root.addView(appCompatTextView, layoutParams4);
        }
        FrameLayout frameLayout = new FrameLayout(context);
        // When these are ConstraintLayout params, a height of 0 with top and bottom constraints
        // makes the frame fill the gap between the card top and the author text, less its margins.
        // The author's top sits at 104 - 12 - 14 = 78dp. The frame therefore runs from 14dp down
        // to 78 - 4 = 74dp, giving a height of 60dp.
        ViewGroup.MarginLayoutParams layoutParams5 = ViewHelper.b(root,
                -1, (int) TypedValue.applyDimension(1, 0,
                resources.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams5)) {
            layoutParams5.setMarginStart((int) TypedValue.applyDimension(
                    1, 20, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams5)) {
            layoutParams5.topMargin = (int) TypedValue.applyDimension(
                    1, 14, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams5)) {
            layoutParams5.bottomMargin = (int) TypedValue.applyDimension(
                    1, 4, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams5)) {
            layoutParams5.setMarginEnd((int) TypedValue.applyDimension(
                    1, 20, resources.getDisplayMetrics()));
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
            ((ConstraintLayout.LayoutParams) layoutParams5).topToTop = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
            ((ConstraintLayout.LayoutParams) layoutParams5).bottomToTop = R.id.tv_author;
        }
        AppCompatTextView appCompatTextView2 = new AppCompatTextView(
                context);
        appCompatTextView2.setId(com.appsflyer.R.id.content);
        appCompatTextView2.setEllipsize(TextUtils.TruncateAt.END);
        // The content is bold, at most four lines, ends in an ellipsis when longer, and is
        // centered in its frame.
        appCompatTextView2.setMaxLines(4);
        appCompatTextView2.setTextColor(Color.parseColor("#313C52"));
        appCompatTextView2.setTextSize(2, 12f);
        appCompatTextView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(
                -1, -2);
        if (LinearLayout.LayoutParams.class.isInstance(layoutParams6)) {
            ((LinearLayout.LayoutParams) (Object) layoutParams6).gravity = Gravity.CENTER;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams6)) {
            layoutParams6.gravity = Gravity.CENTER;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(layoutParams6)) {
            ((DrawerLayout.LayoutParams) (Object) layoutParams6).gravity = Gravity.CENTER;
        }
        ViewHelper.a(appCompatTextView2);
        if (appCompatTextView2.getParent() == null) {
            frameLayout.addView(appCompatTextView2, layoutParams6);
        }
        ViewHelper.a(frameLayout);
        if (frameLayout.getParent() == null) {
            root.addView(frameLayout, layoutParams5);
        }
        // The card's recorded radii are applied after its children are added and before the card
        // joins the outer layout.
        scene.applyCorners(root, layoutParams2);
        ViewHelper.a(root);
        if (root.getParent() == null) {
            constraintLayout.addView(root, layoutParams2);
        }
        AppCompatImageView imageView2 = new AppCompatImageView(
                context);
        imageView2.setId(R.id.coloredRibbon);
        imageView2.setImageResource(R.drawable.icon_colored_ribbon_blue);
        // The ribbon is 32 by 18dp and is added after the card, so it draws over it. Its end is
        // tied to the card's id with a 4dp end margin, and its top to the outer layout's top.
        ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams(
                (int) TypedValue.applyDimension(1, 32,
                        resources.getDisplayMetrics()),
                (int) TypedValue.applyDimension(1, 18,
                        resources.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams7)) {
            ((ViewGroup.MarginLayoutParams) layoutParams7).setMarginEnd((int) TypedValue.applyDimension(
                    1, 4, resources.getDisplayMetrics()));
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
            layoutParams7.endToEnd = R.id.root;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
            layoutParams7.topToTop = 0;
        }
        ViewHelper.a(imageView2);
        if (imageView2.getParent() == null) {
            constraintLayout.addView(imageView2, layoutParams7);
        }
        ViewHelper.a(constraintLayout);
        // The params derived from the parent are set on the returned layout whether or not it is
        // attached; with a null parent or attachToParent false, the caller must add it itself.
        constraintLayout.setLayoutParams(layoutParams);
        if (parent != null && attachToParent) {
            parent.addView(constraintLayout);
        }
        return constraintLayout;
    }
}
