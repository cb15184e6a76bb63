package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.TypefaceCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerLinearLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.widget.FixRecyclerView;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.attr.value.DimenResRef;
import app.style.view.attr.RoundCornerAttrParser;
import apm.util.ApmUtils;
import kotlin.jvm.internal.Intrinsics;

import ebooks.reader.mytopia.R;

/**
 * Builds the trending-category card in code. A FrameLayout with horizontal padding wraps a rounded
 * vertical container. The container holds a header row (title, edit icon, edit label) and a tag
 * area (empty-state text, list, and two edge masks).
 */
public class TrendingCategoryFactory implements ViewFactory {
    @Override
    public View createView(Context currentContext, ViewGroup currentParent, boolean currentAttachToParent) throws Exception {
        // Set by the switch below. It decides between building the card and raising the
        // unsupported-attribute error at the end.
        boolean hasRadius;
        Resources resources = currentContext.getResources();
        FrameLayout frameLayout = new FrameLayout(currentContext);
        // Unit 1 is dip, so 20dp becomes 40px at density 2.0. Left and right are set in two calls,
        // and each call keeps the other three sides as they are.
        frameLayout.setPadding((int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()), frameLayout.getPaddingTop(), frameLayout.getPaddingRight(), frameLayout.getPaddingBottom());
        frameLayout.setPadding(frameLayout.getPaddingLeft(), frameLayout.getPaddingTop(), (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()), frameLayout.getPaddingBottom());
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.b(currentParent, -1, -2);
        RoundCornerLinearLayout roundCornerLinearLayout = new RoundCornerLinearLayout(currentContext);
        roundCornerLinearLayout.setId(R.id.container_root);
        // 1 is vertical, so the header row stacks above the tag area.
        roundCornerLinearLayout.setOrientation(1);
        if (TextView.class.isInstance(roundCornerLinearLayout)) {
            ((TextView) (Object) roundCornerLinearLayout).setMinHeight((int) TypedValue.applyDimension(1, 96.0f, resources.getDisplayMetrics()));
        } else {
            roundCornerLinearLayout.setMinimumHeight((int) TypedValue.applyDimension(1, 96.0f, resources.getDisplayMetrics()));
        }
        roundCornerLinearLayout.setBackgroundColor(resources.getColor(R.color.layout_L3_4));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // A 4dp radius reference. It is resolved against the view's own context inside the switch.
        DimenResRef dimenResRef = new DimenResRef("4", "dp");
        Intrinsics.checkNotNullParameter("app:rRadius", "key");
        Intrinsics.checkNotNullParameter(dimenResRef, "value");
        Intrinsics.checkNotNullParameter(roundCornerLinearLayout, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        float allRadius = 0.0f;
        float leftTopRadius = 0.0f;
        float leftBottomRadius = 0.0f;
        float rightTopRadius = 0.0f;
        float rightBottomRadius = 0.0f;
        // Only the five names below set hasRadius. Any other result goes to default and ends in
        // the error path, so no layout is built.
        switch (ApmUtils.stripNamespace("app:rRadius")) {
            case "leftTopRadius":
                Context leftTopContext = roundCornerLinearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(leftTopContext, "view.context");
                leftTopRadius = ApmUtils.resolveDimension(leftTopContext, dimenResRef);
                hasRadius = true;
                break;
            case "leftBottomRadius":
                Context leftBottomContext = roundCornerLinearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(leftBottomContext, "view.context");
                leftBottomRadius = ApmUtils.resolveDimension(leftBottomContext, dimenResRef);
                hasRadius = true;
                break;
            case "rightTopRadius":
                Context rightTopContext = roundCornerLinearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(rightTopContext, "view.context");
                rightTopRadius = ApmUtils.resolveDimension(rightTopContext, dimenResRef);
                hasRadius = true;
                break;
            case "rightBottomRadius":
                Context rightBottomContext = roundCornerLinearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(rightBottomContext, "view.context");
                rightBottomRadius = ApmUtils.resolveDimension(rightBottomContext, dimenResRef);
                hasRadius = true;
                break;
            case "rRadius":
                Context radiusContext = roundCornerLinearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(radiusContext, "view.context");
                allRadius = ApmUtils.resolveDimension(radiusContext, dimenResRef);
                hasRadius = true;
                break;
            default:
                hasRadius = false;
                break;
        }
        if (hasRadius) {
            LinearLayout linearLayout = new LinearLayout(currentContext);
            if (TextView.class.isInstance(linearLayout)) {
                ((TextView) (Object) linearLayout).setMinHeight((int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics()));
            } else {
                linearLayout.setMinimumHeight((int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics()));
            }
            linearLayout.setOrientation(0);
            ViewGroup.MarginLayoutParams headerParams = ViewHelper.b(roundCornerLinearLayout, -1, -2);
            if (ViewGroup.MarginLayoutParams.class.isInstance(headerParams)) {
                headerParams.setMarginStart((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            if (ViewGroup.MarginLayoutParams.class.isInstance(headerParams)) {
                headerParams.setMarginEnd((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            TypefaceTextView typefaceTextView = new TypefaceTextView(currentContext);
            // Unit 0 is pixels. getDimension already returns pixels, so passing an sp unit here
            // would scale the size a second time.
            typefaceTextView.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            typefaceTextView.setIncludeFontPadding(false);
            if (TextView.class.isInstance(typefaceTextView)) {
                typefaceTextView.setMinHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            } else {
                typefaceTextView.setMinimumHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            // Loads the bold font straight from the font resource; style 0 is normal.
            typefaceTextView.setTypeface(TypefaceCompat.createFromResourcesFontFile(currentContext, currentContext.getResources(), R.font.mytopia_font_bold, "", 0));
            typefaceTextView.setTextColor(resources.getColorStateList(R.color.texticon_T1));
            typefaceTextView.setText(R.string.trending_category_select_title);
            // Width 0 with weight 1 lets the title take all leftover width. That pushes the icon
            // and edit label to the end of the row.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -1);
            // 16 is center_vertical.
            typefaceTextView.setGravity(16);
            if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
                layoutParams2.weight = 1;
            }
            if (LinearLayout.LayoutParams.class.isInstance(layoutParams2)) {
                layoutParams2.gravity = 16;
            }
            if (FrameLayout.LayoutParams.class.isInstance(layoutParams2)) {
                ((FrameLayout.LayoutParams) (Object) layoutParams2).gravity = 16;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(layoutParams2)) {
                ((DrawerLayout.LayoutParams) (Object) layoutParams2).gravity = 16;
            }
            typefaceTextView.setGravity(16);
            // Unit 2 is sp. This removes 0.8sp between lines while keeping the multiplier at 1.0.
            typefaceTextView.setLineSpacing(TypedValue.applyDimension(2, -0.8f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(typefaceTextView);
            // addView throws IllegalStateException for a view that already has a parent. Every add
            // in this method is therefore guarded by a getParent check.
            if (typefaceTextView.getParent() == null) {
                linearLayout.addView(typefaceTextView, layoutParams2);
            }
            AppCompatImageView appCompatImageView = new AppCompatImageView(currentContext);
            appCompatImageView.setId(R.id.iv_write);
            appCompatImageView.setImageResource(R.drawable.icon12_mall_category_write);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()));
            if (LinearLayout.LayoutParams.class.isInstance(layoutParams3)) {
                layoutParams3.gravity = 16;
            }
            if (FrameLayout.LayoutParams.class.isInstance(layoutParams3)) {
                ((FrameLayout.LayoutParams) (Object) layoutParams3).gravity = 16;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(layoutParams3)) {
                ((DrawerLayout.LayoutParams) (Object) layoutParams3).gravity = 16;
            }
            ViewHelper.a(appCompatImageView);
            if (appCompatImageView.getParent() == null) {
                linearLayout.addView(appCompatImageView, layoutParams3);
            }
            TypefaceTextView typefaceTextView2 = new TypefaceTextView(currentContext);
            typefaceTextView2.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            typefaceTextView2.setIncludeFontPadding(false);
            if (TextView.class.isInstance(typefaceTextView2)) {
                typefaceTextView2.setMinHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            } else {
                typefaceTextView2.setMinimumHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            typefaceTextView2.setTypeface(TypefaceCompat.createFromResourcesFontFile(currentContext, currentContext.getResources(), R.font.mytopia_font_medium, "", 0));
            typefaceTextView2.setId(R.id.tv_write);
            typefaceTextView2.setTextColor(resources.getColorStateList(R.color.texticon_T2));
            typefaceTextView2.setText(R.string.trending_category_select_edit_btn);
            // Wrap width, match height: the label fills the row's height so vertical centering
            // lines it up with the title.
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -1);
            typefaceTextView2.setGravity(16);
            if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
                layoutParams4.setMarginStart((int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
            }
            if (LinearLayout.LayoutParams.class.isInstance(layoutParams4)) {
                layoutParams4.gravity = 16;
            }
            if (FrameLayout.LayoutParams.class.isInstance(layoutParams4)) {
                ((FrameLayout.LayoutParams) (Object) layoutParams4).gravity = 16;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(layoutParams4)) {
                ((DrawerLayout.LayoutParams) (Object) layoutParams4).gravity = 16;
            }
            typefaceTextView2.setGravity(16);
            typefaceTextView2.setLineSpacing(TypedValue.applyDimension(2, -0.8f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(typefaceTextView2);
            if (typefaceTextView2.getParent() == null) {
                linearLayout.addView(typefaceTextView2, layoutParams4);
            }
            ViewHelper.a(linearLayout);
            if (linearLayout.getParent() == null) {
                roundCornerLinearLayout.addView(linearLayout, headerParams);
            }
            ConstraintLayout constraintLayout = new ConstraintLayout(currentContext);
            constraintLayout.setId(R.id.tag_container);
            ViewGroup.MarginLayoutParams tagContainerParams = ViewHelper.b(roundCornerLinearLayout, -1, -2);
            TypefaceTextView typefaceTextView3 = new TypefaceTextView(currentContext);
            typefaceTextView3.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            typefaceTextView3.setIncludeFontPadding(false);
            if (TextView.class.isInstance(typefaceTextView3)) {
                typefaceTextView3.setMinHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            } else {
                typefaceTextView3.setMinimumHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            typefaceTextView3.setTypeface(TypefaceCompat.createFromResourcesFontFile(currentContext, currentContext.getResources(), R.font.mytopia_font_regular, "", 0));
            typefaceTextView3.setId(R.id.empty_tag_tv);
            if (TextView.class.isInstance(typefaceTextView3)) {
                // This replaces the 16dp minimum set a few lines above, so the empty-state text is
                // at least 32dp tall.
                typefaceTextView3.setMinHeight((int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics()));
            } else {
                typefaceTextView3.setMinimumHeight((int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics()));
            }
            typefaceTextView3.setTextColor(resources.getColorStateList(R.color.texticon_T2));
            typefaceTextView3.setText(R.string.trending_category_select_notag_guide);
            // Fills the whole tag area, so with gravity 17 (center) the empty-state text sits in
            // the middle of it.
            ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(-1, -1);
            typefaceTextView3.setGravity(16);
            if (LinearLayout.LayoutParams.class.isInstance(layoutParams5)) {
                ((LinearLayout.LayoutParams) (Object) layoutParams5).gravity = 17;
            }
            if (FrameLayout.LayoutParams.class.isInstance(layoutParams5)) {
                ((FrameLayout.LayoutParams) (Object) layoutParams5).gravity = 17;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(layoutParams5)) {
                ((DrawerLayout.LayoutParams) (Object) layoutParams5).gravity = 17;
            }
            // Overrides the setGravity(16) above; the later call wins, so the text is centered
            // both ways.
            typefaceTextView3.setGravity(17);
            typefaceTextView3.setLineSpacing(TypedValue.applyDimension(2, -0.8f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(typefaceTextView3);
            if (typefaceTextView3.getParent() == null) {
                constraintLayout.addView(typefaceTextView3, layoutParams5);
            }
            FixRecyclerView fixRecyclerView = new FixRecyclerView(currentContext);
            fixRecyclerView.setId(R.id.recyclerview);
            // Only the bottom padding changes, to 8dp; the other sides keep their current values.
            fixRecyclerView.setPadding(fixRecyclerView.getPaddingLeft(), fixRecyclerView.getPaddingTop(), fixRecyclerView.getPaddingRight(), (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
            ViewGroup.MarginLayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(-1, -1);
            if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams6)) {
                // Leaves 16dp between the header row and the list.
                layoutParams6.topMargin = (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics());
            }
            ViewHelper.a(fixRecyclerView);
            if (fixRecyclerView.getParent() == null) {
                constraintLayout.addView(fixRecyclerView, layoutParams6);
            }
            View view = new View(currentContext);
            view.setId(R.id.left_mask);
            // 8 is GONE; both edge masks start hidden.
            view.setVisibility(8);
            view.setBackgroundResource(R.drawable.bg_mall_trending_category_collect_card_mask);
            // A 16dp-wide strip. Its height follows the list through the top and bottom
            // constraints below, not the parent.
            ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), -1);
            if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
                // 0 is ConstraintLayout's parent id, so the strip is pinned to the parent's start
                // edge.
                layoutParams7.startToStart = 0;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
                layoutParams7.topToTop = R.id.recyclerview;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
                layoutParams7.bottomToBottom = R.id.recyclerview;
            }
            if (LinearLayout.LayoutParams.class.isInstance(layoutParams7)) {
                ((LinearLayout.LayoutParams) (Object) layoutParams7).gravity = 8388611;
            }
            if (FrameLayout.LayoutParams.class.isInstance(layoutParams7)) {
                ((FrameLayout.LayoutParams) (Object) layoutParams7).gravity = 8388611;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(layoutParams7)) {
                ((DrawerLayout.LayoutParams) (Object) layoutParams7).gravity = 8388611;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
                // Makes ConstraintLayout respect the top and bottom constraints so the strip never
                // grows past the list.
                layoutParams7.constrainedHeight = true;
            }
            ViewHelper.a(view);
            if (view.getParent() == null) {
                constraintLayout.addView(view, layoutParams7);
            }
            View view2 = new View(currentContext);
            view2.setId(R.id.right_mask);
            view2.setVisibility(8);
            // Rotating by 180 degrees mirrors the left mask's drawable, so one background serves
            // both edges.
            view2.setRotation(180.0f);
            view2.setBackgroundResource(R.drawable.bg_mall_trending_category_collect_card_mask);
            ConstraintLayout.LayoutParams layoutParams8 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), -1);
            if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
                layoutParams8.topToTop = R.id.recyclerview;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
                layoutParams8.bottomToBottom = R.id.recyclerview;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
                // 0 pins the strip to the parent's end edge.
                layoutParams8.endToEnd = 0;
            }
            if (LinearLayout.LayoutParams.class.isInstance(layoutParams8)) {
                ((LinearLayout.LayoutParams) (Object) layoutParams8).gravity = 8388613;
            }
            if (FrameLayout.LayoutParams.class.isInstance(layoutParams8)) {
                ((FrameLayout.LayoutParams) (Object) layoutParams8).gravity = 8388613;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(layoutParams8)) {
                ((DrawerLayout.LayoutParams) (Object) layoutParams8).gravity = 8388613;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
                layoutParams8.constrainedHeight = true;
            }
            ViewHelper.a(view2);
            if (view2.getParent() == null) {
                constraintLayout.addView(view2, layoutParams8);
            }
            ViewHelper.a(constraintLayout);
            if (constraintLayout.getParent() == null) {
                roundCornerLinearLayout.addView(constraintLayout, tagContainerParams);
            }
            Intrinsics.checkNotNullParameter(roundCornerLinearLayout, "view");
            Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
            // A corner without its own radius falls back to the shared radius
            float resolvedLeftTop = leftTopRadius == 0.0f ? allRadius : leftTopRadius;
            float resolvedLeftBottom = leftBottomRadius == 0.0f ? allRadius : leftBottomRadius;
            float resolvedRightTop = rightTopRadius == 0.0f ? allRadius : rightTopRadius;
            // This step must come after the three lines above. allRadius is reused as the
            // bottom-right value, and those lines still need the shared radius. With a shared 4dp
            // and only a 6dp top-left, the corners become 6, 4, 4 and 4.
            if (rightBottomRadius != 0.0f) {
                allRadius = rightBottomRadius;
            }
            // The argument order is top-left, top-right, bottom-left, bottom-right, which differs
            // from the order the values are computed in.
            roundCornerLinearLayout.roundCornerHelper.setCornerRadius(resolvedLeftTop, resolvedRightTop, resolvedLeftBottom, allRadius);
            ViewHelper.a(roundCornerLinearLayout);
            if (roundCornerLinearLayout.getParent() == null) {
                frameLayout.addView(roundCornerLinearLayout, layoutParams);
            }
            ViewHelper.a(frameLayout);
            // Params are applied even when the view is not attached, so a caller adding it later
            // keeps the width and height built here.
            frameLayout.setLayoutParams(rootParams);
            // Adding only on request keeps the view free of a parent. This lets the caller attach
            // it elsewhere without an IllegalStateException.
            if (currentParent != null && currentAttachToParent) {
                currentParent.addView(frameLayout);
            }
            return frameLayout;
        }
        Context errorContext = roundCornerLinearLayout.getContext();
        String simpleName = RoundCornerAttrParser.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        ApmUtils.throwUnsupportedAttr(errorContext, simpleName, "app:rRadius");
        // throw null ends the method as far as the compiler is concerned. At run time it raises a
        // NullPointerException if the call above ever returns.
        throw null;
    }
}
