/*
 * Builds, in code, the view tree of a trending-category card: a padded FrameLayout holding a
 * rounded vertical card, with a header row (title, edit icon, edit label) above a ConstraintLayout
 * tag area (empty-state text, a list and two edge masks). createView first matches the radius key
 * against five corner names and resolves a 4dp value for a matching one. Only a match builds the
 * tree; otherwise it reports the attribute as unsupported. Views are assembled inside out: each
 * leaf goes into its row or container, those into the card, and the card into the frame. The frame
 * then gets rootParams, is attached to the parent only on request, and is returned either way.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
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
 * Holds no fields, so every createView call builds a fresh, independent tree from the given
 * context.
 */
public class TrendingCategoryFactory implements ViewFactory {
    /**
     * Returns the outer FrameLayout, never currentParent, even when it attaches the frame to that
     * parent.
     */
    @Override
    public View createView(Context currentContext, ViewGroup currentParent, boolean currentAttachToParent) throws Exception {
        // Set by the radius switch; it decides between building the tree and the
        // unsupported-attribute path at the end.
        boolean hasRadius;
        // Read once and reused for every dp, sp, color and dimension lookup below.
        Resources resources = currentContext.getResources();
        FrameLayout frameLayout = new FrameLayout(currentContext);
        // Unit 1 is dp, converted with display density and truncated by the int cast; at density
        // 2.625, 20dp gives 52.5 and becomes 52px of left padding.
        frameLayout.setPadding((int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()), frameLayout.getPaddingTop(), frameLayout.getPaddingRight(), frameLayout.getPaddingBottom());
        // Right padding gets the same 20dp; each call reads back the other three sides, so the
        // earlier left padding is kept.
        frameLayout.setPadding(frameLayout.getPaddingLeft(), frameLayout.getPaddingTop(), (int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()), frameLayout.getPaddingBottom());
        // Obtained from currentParent here but applied to the frame only after the whole tree is
        // built.
        ViewGroup.MarginLayoutParams rootParams = ViewHelper.b(currentParent, -1, -2);
        RoundCornerLinearLayout roundCornerLinearLayout = new RoundCornerLinearLayout(currentContext);
        // This ID lets outside code find the rounded card with findViewById.
        roundCornerLinearLayout.setId(R.id.container_root);
        // Orientation 1 is vertical, so children are stacked in the order they are added: header
        // row first, then tag area.
        roundCornerLinearLayout.setOrientation(1);
        if (TextView.class.isInstance(roundCornerLinearLayout)) {
            ((TextView) (Object) roundCornerLinearLayout).setMinHeight((int) TypedValue.applyDimension(1, 96.0f, resources.getDisplayMetrics()));
        } else {
            // The card is at least 96dp tall even when its content is shorter.
            roundCornerLinearLayout.setMinimumHeight((int) TypedValue.applyDimension(1, 96.0f, resources.getDisplayMetrics()));
        }
        roundCornerLinearLayout.setBackgroundColor(resources.getColor(R.color.layout_L3_4));
        // Full width, height wrapping content; these are the params the card is added to the frame
        // with at the end.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // A 4dp value that is resolved against the card's context only inside the matching switch
        // case.
        DimenResRef dimenResRef = new DimenResRef("4", "dp");
        // Each check throws a NullPointerException naming the parameter if the value is null.
        Intrinsics.checkNotNullParameter("app:rRadius", "key");
        Intrinsics.checkNotNullParameter(dimenResRef, "value");
        Intrinsics.checkNotNullParameter(roundCornerLinearLayout, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        // Zero doubles as "not set": the fallback after the tree is built replaces a zero corner
        // with allRadius.
        float allRadius = 0.0f;
        float leftTopRadius = 0.0f;
        float leftBottomRadius = 0.0f;
        float rightTopRadius = 0.0f;
        float rightBottomRadius = 0.0f;
        // The namespaced key is stripped and compared with five names; only a match resolves the
        // 4dp value into one slot and sets hasRadius.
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
            // The shared slot; with only this one set, the fallback gives all four corners the
            // same radius.
            case "rRadius":
                Context radiusContext = roundCornerLinearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(radiusContext, "view.context");
                allRadius = ApmUtils.resolveDimension(radiusContext, dimenResRef);
                hasRadius = true;
                break;
            // An unknown name leaves every slot at zero and leads to the exception path after the
            // if block.
            default:
                hasRadius = false;
                break;
        }
        if (hasRadius) {
            // Holds title, edit icon and edit label side by side; it is built only when a radius
            // key matched.
            LinearLayout headerRow = new LinearLayout(currentContext);
            if (TextView.class.isInstance(headerRow)) {
                ((TextView) (Object) headerRow).setMinHeight((int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics()));
            } else {
                // The header is at least 48dp tall, leaving room for the vertically centered
                // children.
                headerRow.setMinimumHeight((int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics()));
            }
            // Orientation 0 is horizontal, so children are laid out left to right in the order
            // they are added.
            headerRow.setOrientation(0);
            ViewGroup.MarginLayoutParams headerParams = ViewHelper.b(roundCornerLinearLayout, -1, -2);
            if (ViewGroup.MarginLayoutParams.class.isInstance(headerParams)) {
                // The header row is inset 16dp from both card edges, using start and end so the
                // insets follow layout direction.
                headerParams.setMarginStart((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            if (ViewGroup.MarginLayoutParams.class.isInstance(headerParams)) {
                headerParams.setMarginEnd((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            TypefaceTextView titleView = new TypefaceTextView(currentContext);
            // Unit 0 is pixels; getDimension already returns pixels, so the size is not scaled a
            // second time.
            titleView.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            titleView.setIncludeFontPadding(false);
            if (TextView.class.isInstance(titleView)) {
                titleView.setMinHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            } else {
                titleView.setMinimumHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            // Loads the bold font resource with style 0.
            titleView.setTypeface(TypefaceCompat.createFromResourcesFontFile(currentContext, currentContext.getResources(), R.font.mytopia_font_bold, "", 0));
            titleView.setTextColor(resources.getColorStateList(R.color.texticon_T1));
            titleView.setText(R.string.trending_category_select_title);
            // Width 0 together with weight 1 below makes the title take all width the icon and
            // label leave free.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 0.0f, resources.getDisplayMetrics()), -1);
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            if (LinearLayout.LayoutParams.class.isInstance(titleParams)) {
                titleParams.weight = 1;
            }
            if (LinearLayout.LayoutParams.class.isInstance(titleParams)) {
                titleParams.gravity = Gravity.CENTER_VERTICAL;
            }
            if (FrameLayout.LayoutParams.class.isInstance(titleParams)) {
                ((FrameLayout.LayoutParams) (Object) titleParams).gravity = Gravity.CENTER_VERTICAL;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(titleParams)) {
                ((DrawerLayout.LayoutParams) (Object) titleParams).gravity = Gravity.CENTER_VERTICAL;
            }
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            // Unit 2 is sp; the negative extra tightens line spacing, for example -0.8sp at scaled
            // density 2.0 gives -1.6px, with multiplier 1.0.
            titleView.setLineSpacing(TypedValue.applyDimension(2, -0.8f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(titleView);
            // ViewGroup.addView throws IllegalStateException when the child already has a parent,
            // so it is added only while it has none.
            if (titleView.getParent() == null) {
                headerRow.addView(titleView, titleParams);
            }
            AppCompatImageView editIcon = new AppCompatImageView(currentContext);
            // This ID lets outside code find the edit icon, the same way tv_write does for the
            // label.
            editIcon.setId(R.id.iv_write);
            editIcon.setImageResource(R.drawable.icon12_mall_category_write);
            // A fixed 12dp square, centered vertically in the 48dp row.
            LinearLayout.LayoutParams editIconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 12.0f, resources.getDisplayMetrics()));
            if (LinearLayout.LayoutParams.class.isInstance(editIconParams)) {
                editIconParams.gravity = Gravity.CENTER_VERTICAL;
            }
            if (FrameLayout.LayoutParams.class.isInstance(editIconParams)) {
                ((FrameLayout.LayoutParams) (Object) editIconParams).gravity = Gravity.CENTER_VERTICAL;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(editIconParams)) {
                ((DrawerLayout.LayoutParams) (Object) editIconParams).gravity = Gravity.CENTER_VERTICAL;
            }
            ViewHelper.a(editIcon);
            if (editIcon.getParent() == null) {
                headerRow.addView(editIcon, editIconParams);
            }
            TypefaceTextView editLabel = new TypefaceTextView(currentContext);
            editLabel.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            editLabel.setIncludeFontPadding(false);
            if (TextView.class.isInstance(editLabel)) {
                editLabel.setMinHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            } else {
                editLabel.setMinimumHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            editLabel.setTypeface(TypefaceCompat.createFromResourcesFontFile(currentContext, currentContext.getResources(), R.font.mytopia_font_medium, "", 0));
            editLabel.setId(R.id.tv_write);
            editLabel.setTextColor(resources.getColorStateList(R.color.texticon_T2));
            editLabel.setText(R.string.trending_category_select_edit_btn);
            // Width wraps the text and height fills the row, so the centered text lines up with
            // the icon.
            LinearLayout.LayoutParams editLabelParams = new LinearLayout.LayoutParams(-2, -1);
            editLabel.setGravity(Gravity.CENTER_VERTICAL);
            if (ViewGroup.MarginLayoutParams.class.isInstance(editLabelParams)) {
                // Leaves a 4dp gap between the edit icon and this label.
                editLabelParams.setMarginStart((int) TypedValue.applyDimension(1, 4.0f, resources.getDisplayMetrics()));
            }
            if (LinearLayout.LayoutParams.class.isInstance(editLabelParams)) {
                editLabelParams.gravity = Gravity.CENTER_VERTICAL;
            }
            if (FrameLayout.LayoutParams.class.isInstance(editLabelParams)) {
                ((FrameLayout.LayoutParams) (Object) editLabelParams).gravity = Gravity.CENTER_VERTICAL;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(editLabelParams)) {
                ((DrawerLayout.LayoutParams) (Object) editLabelParams).gravity = Gravity.CENTER_VERTICAL;
            }
            editLabel.setGravity(Gravity.CENTER_VERTICAL);
            editLabel.setLineSpacing(TypedValue.applyDimension(2, -0.8f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(editLabel);
            if (editLabel.getParent() == null) {
                headerRow.addView(editLabel, editLabelParams);
            }
            ViewHelper.a(headerRow);
            if (headerRow.getParent() == null) {
                // Added before the tag area, so the header sits at the top of the vertical card.
                roundCornerLinearLayout.addView(headerRow, headerParams);
            }
            // Stacks empty-state text, list and masks; the masks use ConstraintLayout constraints
            // against the list.
            ConstraintLayout tagContainer = new ConstraintLayout(currentContext);
            tagContainer.setId(R.id.tag_container);
            ViewGroup.MarginLayoutParams tagContainerParams = ViewHelper.b(roundCornerLinearLayout, -1, -2);
            // Empty-state text that fills the tag area, with text centered in both directions.
            TypefaceTextView emptyTagText = new TypefaceTextView(currentContext);
            emptyTagText.setTextSize(0, resources.getDimension(R.dimen.sp_12));
            emptyTagText.setIncludeFontPadding(false);
            if (TextView.class.isInstance(emptyTagText)) {
                emptyTagText.setMinHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            } else {
                emptyTagText.setMinimumHeight((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()));
            }
            emptyTagText.setTypeface(TypefaceCompat.createFromResourcesFontFile(currentContext, currentContext.getResources(), R.font.mytopia_font_regular, "", 0));
            emptyTagText.setId(R.id.empty_tag_tv);
            if (TextView.class.isInstance(emptyTagText)) {
                // A second minimum-height call; the later 32dp value replaces the 16dp one set
                // just above.
                emptyTagText.setMinHeight((int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics()));
            } else {
                emptyTagText.setMinimumHeight((int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics()));
            }
            emptyTagText.setTextColor(resources.getColorStateList(R.color.texticon_T2));
            emptyTagText.setText(R.string.trending_category_select_notag_guide);
            // Fills the whole tag area, so with center gravity the empty-state text sits in
            // the middle of it.
            ConstraintLayout.LayoutParams emptyTagParams = new ConstraintLayout.LayoutParams(-1, -1);
            emptyTagText.setGravity(Gravity.CENTER_VERTICAL);
            if (LinearLayout.LayoutParams.class.isInstance(emptyTagParams)) {
                ((LinearLayout.LayoutParams) (Object) emptyTagParams).gravity = Gravity.CENTER;
            }
            if (FrameLayout.LayoutParams.class.isInstance(emptyTagParams)) {
                ((FrameLayout.LayoutParams) (Object) emptyTagParams).gravity = Gravity.CENTER;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(emptyTagParams)) {
                ((DrawerLayout.LayoutParams) (Object) emptyTagParams).gravity = Gravity.CENTER;
            }
            // Overrides the setGravity above; the later call wins, so the text is centered
            // both ways.
            emptyTagText.setGravity(Gravity.CENTER);
            emptyTagText.setLineSpacing(TypedValue.applyDimension(2, -0.8f, resources.getDisplayMetrics()), 1.0f);
            ViewHelper.a(emptyTagText);
            if (emptyTagText.getParent() == null) {
                tagContainer.addView(emptyTagText, emptyTagParams);
            }
            // Added after the empty-state text, so at equal elevation it is drawn over that text.
            FixRecyclerView fixRecyclerView = new FixRecyclerView(currentContext);
            fixRecyclerView.setId(R.id.recyclerview);
            // Only the bottom padding changes, to 8dp; the other three sides are read back and
            // kept.
            fixRecyclerView.setPadding(fixRecyclerView.getPaddingLeft(), fixRecyclerView.getPaddingTop(), fixRecyclerView.getPaddingRight(), (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics()));
            ViewGroup.MarginLayoutParams listParams = new ConstraintLayout.LayoutParams(-1, -1);
            if (ViewGroup.MarginLayoutParams.class.isInstance(listParams)) {
                // The list starts 16dp below the top of the tag area.
                listParams.topMargin = (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics());
            }
            ViewHelper.a(fixRecyclerView);
            if (fixRecyclerView.getParent() == null) {
                tagContainer.addView(fixRecyclerView, listParams);
            }
            // Overlay strip for the list's start edge, sharing its background drawable with the
            // right mask.
            View leftMask = new View(currentContext);
            leftMask.setId(R.id.left_mask);
            // Both edge masks start hidden.
            leftMask.setVisibility(View.GONE);
            leftMask.setBackgroundResource(R.drawable.bg_mall_trending_category_collect_card_mask);
            // 16dp wide; the height of -1 is bounded by the top and bottom constraints to the list
            // below.
            ConstraintLayout.LayoutParams leftMaskParams = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), -1);
            if (ConstraintLayout.LayoutParams.class.isInstance(leftMaskParams)) {
                // Zero is ConstraintLayout's parent ID, so the mask's start is pinned to the tag
                // area's start.
                leftMaskParams.startToStart = 0;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(leftMaskParams)) {
                leftMaskParams.topToTop = R.id.recyclerview;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(leftMaskParams)) {
                leftMaskParams.bottomToBottom = R.id.recyclerview;
            }
            if (LinearLayout.LayoutParams.class.isInstance(leftMaskParams)) {
                ((LinearLayout.LayoutParams) (Object) leftMaskParams).gravity = Gravity.START;
            }
            if (FrameLayout.LayoutParams.class.isInstance(leftMaskParams)) {
                ((FrameLayout.LayoutParams) (Object) leftMaskParams).gravity = Gravity.START;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(leftMaskParams)) {
                ((DrawerLayout.LayoutParams) (Object) leftMaskParams).gravity = Gravity.START;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(leftMaskParams)) {
                // Makes the height respect the topToTop and bottomToBottom constraints, so the
                // mask spans the list's height.
                leftMaskParams.constrainedHeight = true;
            }
            ViewHelper.a(leftMask);
            if (leftMask.getParent() == null) {
                tagContainer.addView(leftMask, leftMaskParams);
            }
            View rightMask = new View(currentContext);
            rightMask.setId(R.id.right_mask);
            rightMask.setVisibility(View.GONE);
            // Turned 180 degrees, so the shared mask drawable faces the opposite edge.
            rightMask.setRotation(180.0f);
            rightMask.setBackgroundResource(R.drawable.bg_mall_trending_category_collect_card_mask);
            ConstraintLayout.LayoutParams rightMaskParams = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), -1);
            if (ConstraintLayout.LayoutParams.class.isInstance(rightMaskParams)) {
                rightMaskParams.topToTop = R.id.recyclerview;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(rightMaskParams)) {
                rightMaskParams.bottomToBottom = R.id.recyclerview;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(rightMaskParams)) {
                // Pins the mask's end to the parent's end, mirroring the left mask's start
                // constraint.
                rightMaskParams.endToEnd = 0;
            }
            if (LinearLayout.LayoutParams.class.isInstance(rightMaskParams)) {
                ((LinearLayout.LayoutParams) (Object) rightMaskParams).gravity = Gravity.END;
            }
            if (FrameLayout.LayoutParams.class.isInstance(rightMaskParams)) {
                ((FrameLayout.LayoutParams) (Object) rightMaskParams).gravity = Gravity.END;
            }
            if (DrawerLayout.LayoutParams.class.isInstance(rightMaskParams)) {
                ((DrawerLayout.LayoutParams) (Object) rightMaskParams).gravity = Gravity.END;
            }
            if (ConstraintLayout.LayoutParams.class.isInstance(rightMaskParams)) {
                rightMaskParams.constrainedHeight = true;
            }
            ViewHelper.a(rightMask);
            if (rightMask.getParent() == null) {
                tagContainer.addView(rightMask, rightMaskParams);
            }
            ViewHelper.a(tagContainer);
            if (tagContainer.getParent() == null) {
                // Added after the header row, so the tag area sits below it in the card.
                roundCornerLinearLayout.addView(tagContainer, tagContainerParams);
            }
            Intrinsics.checkNotNullParameter(roundCornerLinearLayout, "view");
            Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
            // A corner without its own radius falls back to the shared radius
            float resolvedLeftTop = leftTopRadius == 0.0f ? allRadius : leftTopRadius;
            float resolvedLeftBottom = leftBottomRadius == 0.0f ? allRadius : leftBottomRadius;
            float resolvedRightTop = rightTopRadius == 0.0f ? allRadius : rightTopRadius;
            // Done after the three lookups above, because overwriting allRadius earlier would make
            // zero corners fall back to the right-bottom value instead of the shared one.
            if (rightBottomRadius != 0.0f) {
                allRadius = rightBottomRadius;
            }
            // Arguments go in the order left-top, right-top, left-bottom, right-bottom; for
            // example, a leftTopRadius case gives r, 0, 0, 0 and rounds only one corner.
            roundCornerLinearLayout.roundCornerHelper.setCornerRadius(resolvedLeftTop, resolvedRightTop, resolvedLeftBottom, allRadius);
            ViewHelper.a(roundCornerLinearLayout);
            if (roundCornerLinearLayout.getParent() == null) {
                // Same parent check as for the leaves, here placing the card inside the padded
                // frame.
                frameLayout.addView(roundCornerLinearLayout, layoutParams);
            }
            ViewHelper.a(frameLayout);
            // Params are set even when the frame is not attached, so a caller that adds it later
            // keeps them.
            frameLayout.setLayoutParams(rootParams);
            // The frame is attached only when there is a parent and the caller asked for it; a
            // null parent just skips this step.
            if (currentParent != null && currentAttachToParent) {
                currentParent.addView(frameLayout);
            }
            return frameLayout;
        }
        // Reached only when the stripped key matched none of the five names.
        Context errorContext = roundCornerLinearLayout.getContext();
        String simpleName = RoundCornerAttrParser.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        // Reports the unsupported key together with the simple class name of
        // RoundCornerAttrParser.
        ApmUtils.throwUnsupportedAttr(errorContext, simpleName, "app:rRadius");
        // If throwUnsupportedAttr returns, throw null raises a NullPointerException, so the method
        // never ends without a value.
        throw null;
    }
}
