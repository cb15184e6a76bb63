/*
 * Builds a comment card view tree entirely in code and returns it wrapped in an outer FrameLayout.
 * A RoundCornerConstraintLayout root, 138dp high, holds three children: an image pinned along its
 * bottom edge, a content text of up to four lines at the top, and an author row pinned to the
 * bottom start. The author row nests a ConstraintLayout inside a FrameLayout and lines up a 16dp
 * round avatar, a one-line user name and a hidden author tag. Children are added innermost first,
 * and corner radii are recorded early but applied only once each container's children are in
 * place. The outer frame goes into the parent only when attachToParent is true and the parent is
 * not null.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerTextView;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.attr.value.ColorResRef;
import app.layout.inflater.attr.value.DimenResRef;
import app.talvetix.inflater.attr.value.PlainAttrValue;
import app.talvetix.view.drawee.attr.DraweeAttrApplier;
import app.style.view.RoundCornerLayoutStyle;
import app.style.view.RoundCornerTextStyle;

import ebooks.reader.mytopia.R;

/**
 * Builds the post comment card (content text, avatar, user name and author tag) in code.
 */
public class PostCommentViewFactory implements ViewFactory {
    @Override
    public View createView(Context context, ViewGroup parent, boolean attachToParent) throws Exception {
        Resources resources = context.getResources();
        FrameLayout frameLayout = new FrameLayout(context);
        // The -2 and -1 passed here are the framework's WRAP_CONTENT and MATCH_PARENT values. The
        // resulting params are not set on the outer frame until the very end of the method.
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.b(parent, -2, -1);
        RoundCornerConstraintLayout root = new RoundCornerConstraintLayout(context);
        root.setId(R.id.root);
        root.setBackgroundColor(Color.parseColor("#EAE8E1"));
        // Clipping is turned off so children drawn past the root bounds or into its padding stay
        // visible.
        root.setClipChildren(false);
        root.setClipToPadding(false);
        // The root fills the frame's width and is 138dp high. Unit 1 is dip, so on a 3.0 density
        // screen this is 414 pixels, and the int cast drops any fraction.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 138, resources.getDisplayMetrics()));
        RoundCornerLayoutStyle scene = new RoundCornerLayoutStyle();
        // RoundCornerLayoutStyle records radius attributes against root and these params, but they
        // take effect only at applyCorners near the end, after all children are added. The base
        // radius is 8dp, with 24dp for the top-left and bottom-right corners.
        scene.apply("app:rRadius", new DimenResRef("8", "dp"), root, layoutParams2);
        scene.apply("app:leftTopRadius", new DimenResRef("24", "dp"), root, layoutParams2);
        scene.apply("app:rightBottomRadius", new DimenResRef("24", "dp"), root, layoutParams2);
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setId(R.id.iv_bottom);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The bottom image is full width and 63dp high. The constraint assignments below apply
        // only when the returned params are ConstraintLayout params, where 0 means the parent, and
        // they pin the image to the start, end and bottom of root.
        ViewGroup.MarginLayoutParams layoutParams3 = ViewHelper.b(root, -1, (int) TypedValue.applyDimension(1, 63, resources.getDisplayMetrics()));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3)) {
            ((ConstraintLayout.LayoutParams) layoutParams3).startToStart = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3)) {
            ((ConstraintLayout.LayoutParams) layoutParams3).endToEnd = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams3)) {
            ((ConstraintLayout.LayoutParams) layoutParams3).bottomToBottom = 0;
        }
        ViewHelper.a(imageView);
        // A child is added only when it has no parent yet, because addView throws if the view is
        // already attached elsewhere.
        if (imageView.getParent() == null) {
            root.addView(imageView, layoutParams3);
        }
        // The content text is built on a context themed with FontMedium, and its size and color
        // are read through that wrapper's resources.
        Context wrap = new ContextThemeWrapper(context, R.style.FontMedium);
        Resources resources1 = wrap.getResources();
        AppCompatTextView appCompatTextView = new AppCompatTextView(wrap);
        appCompatTextView.setId(R.id.post_content_tv);
        // At most four lines are shown; longer content is cut with an ellipsis at the end.
        appCompatTextView.setMaxLines(4);
        appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
        appCompatTextView.setIncludeFontPadding(false);
        // Unit 0 is pixels, and getDimension has already converted sp_14 to pixels, so the size is
        // applied unchanged.
        appCompatTextView.setTextSize(0, resources1.getDimension(R.dimen.sp_14));
        appCompatTextView.setTextColor(resources1.getColorStateList(R.color.black));
        // Both sizes are MATCH_PARENT. The text is tied to the top and start of root with 20dp
        // side margins and a 34dp bottom margin, which keeps it clear of the author row.
        ViewGroup.MarginLayoutParams layoutParams4 = ViewHelper.b(root, -1, -1);
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams4)) {
            ((ConstraintLayout.LayoutParams) layoutParams4).topToTop = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams4)) {
            ((ConstraintLayout.LayoutParams) layoutParams4).startToStart = 0;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
            layoutParams4.setMarginStart((int) TypedValue.applyDimension(1, 20, resources1.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
            layoutParams4.setMarginEnd((int) TypedValue.applyDimension(1, 20, resources1.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams4)) {
            layoutParams4.bottomMargin = (int) TypedValue.applyDimension(1, 34, resources1.getDisplayMetrics());
        }
        appCompatTextView.setGravity(GravityCompat.START | Gravity.CENTER_VERTICAL);
        // Unit 2 is sp, so 4sp of extra spacing is added between lines on top of the normal
        // multiplier of 1.
        appCompatTextView.setLineSpacing(TypedValue.applyDimension(2, 4, resources.getDisplayMetrics()), 1f);
        ViewHelper.a(appCompatTextView);
        if (appCompatTextView.getParent() == null) {
            root.addView(appCompatTextView, layoutParams4);
        }
        FrameLayout frameLayout1 = new FrameLayout(context);
        frameLayout1.setId(R.id.author_container);
        // The author container is 18dp high and pinned to the bottom start of root with 20dp side
        // margins and a 16dp bottom margin. Its top therefore sits 18 + 16 = 34dp above the bottom
        // edge, the same space the content text's bottom margin leaves free.
        ViewGroup.MarginLayoutParams layoutParams5 = ViewHelper.b(root, -1, (int) TypedValue.applyDimension(1, 18, resources.getDisplayMetrics()));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
            ((ConstraintLayout.LayoutParams) layoutParams5).startToStart = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams5)) {
            ((ConstraintLayout.LayoutParams) layoutParams5).bottomToBottom = 0;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams5)) {
            layoutParams5.setMarginStart((int) TypedValue.applyDimension(1, 20, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams5)) {
            layoutParams5.bottomMargin = (int) TypedValue.applyDimension(1, 16, resources.getDisplayMetrics());
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams5)) {
            layoutParams5.setMarginEnd((int) TypedValue.applyDimension(1, 20, resources.getDisplayMetrics()));
        }
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        // The inner row wraps its width, fills the container's 18dp height and is centered
        // vertically inside the FrameLayout.
        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(-2, -1);
        if (LinearLayout.LayoutParams.class.isInstance(layoutParams6)) {
            ((LinearLayout.LayoutParams) (Object) layoutParams6).gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams6)) {
            layoutParams6.gravity = Gravity.CENTER_VERTICAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(layoutParams6)) {
            ((DrawerLayout.LayoutParams) (Object) layoutParams6).gravity = Gravity.CENTER_VERTICAL;
        }
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        simpleDraweeView.setId(R.id.iv_avatar);
        // The avatar is a fixed 16dp square, pinned to the row's start and centered between its
        // top and bottom.
        ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams((int) TypedValue.applyDimension(1, 16, resources.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 16, resources.getDisplayMetrics()));
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
            layoutParams7.startToStart = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
            layoutParams7.topToTop = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams7)) {
            layoutParams7.bottomToBottom = 0;
        }
        // DraweeAttrApplier gathers the placeholder, scale type, border and circle attributes
        // given below. applyTo then applies them to the drawee together with these params.
        DraweeAttrApplier draweeAttrApplier = new DraweeAttrApplier();
        draweeAttrApplier.apply("app:placeholderImage", new ColorResRef("2131034469", "color"), simpleDraweeView, layoutParams7);
        draweeAttrApplier.apply("app:placeholderImageScaleType", new PlainAttrValue("fitXY"), simpleDraweeView, layoutParams7);
        draweeAttrApplier.apply("app:roundingBorderWidth", new DimenResRef("0", "dp"), simpleDraweeView, layoutParams7);
        draweeAttrApplier.apply("app:roundingBorderColor", new ColorResRef("2131035073", "color"), simpleDraweeView, layoutParams7);
        draweeAttrApplier.apply("app:roundAsCircle", new PlainAttrValue("true"), simpleDraweeView, layoutParams7);
        if (LinearLayout.LayoutParams.class.isInstance(layoutParams7)) {
            ((LinearLayout.LayoutParams) (Object) layoutParams7).gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams7)) {
            ((FrameLayout.LayoutParams) (Object) layoutParams7).gravity = Gravity.CENTER_VERTICAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(layoutParams7)) {
            ((DrawerLayout.LayoutParams) (Object) layoutParams7).gravity = Gravity.CENTER_VERTICAL;
        }
        // applyTo runs only after every attribute has been given, and before the drawee is added
        // to the row.
        draweeAttrApplier.applyTo(simpleDraweeView, layoutParams7);
        ViewHelper.a(simpleDraweeView);
        if (simpleDraweeView.getParent() == null) {
            constraintLayout.addView(simpleDraweeView, layoutParams7);
        }
        AppCompatTextView appCompatTextView2 = new AppCompatTextView(context);
        appCompatTextView2.setId(R.id.user_tv);
        appCompatTextView2.setTextColor(resources.getColorStateList(R.color.black));
        appCompatTextView2.setTextSize(0, resources.getDimension(R.dimen.sp_12));
        appCompatTextView2.setIncludeFontPadding(false);
        appCompatTextView2.setMaxLines(1);
        appCompatTextView2.setEllipsize(TextUtils.TruncateAt.END);
        // The name sits between the avatar's end and the tag's start, with 8dp margins on both
        // sides. Because constrainedWidth is true, its wrap-content width cannot exceed that gap,
        // so a long name is ellipsized on one line. A horizontal bias of 0 keeps a short name
        // against the avatar instead of centering it.
        ConstraintLayout.LayoutParams layoutParams8 = new ConstraintLayout.LayoutParams(-2, -1);
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
            layoutParams8.endToStart = R.id.fl_author;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
            layoutParams8.startToEnd = R.id.iv_avatar;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
            layoutParams8.constrainedWidth = true;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
            layoutParams8.horizontalBias = 0.0f;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams8)) {
            layoutParams8.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
        }
        appCompatTextView2.setGravity(GravityCompat.START | Gravity.CENTER_VERTICAL);
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams8)) {
            ((ViewGroup.MarginLayoutParams) layoutParams8).setMarginEnd((int) TypedValue.applyDimension(1, 8, resources.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams8)) {
            ((ViewGroup.MarginLayoutParams) layoutParams8).setMarginStart((int) TypedValue.applyDimension(1, 8, resources.getDisplayMetrics()));
        }
        ViewHelper.a(appCompatTextView2);
        if (appCompatTextView2.getParent() == null) {
            constraintLayout.addView(appCompatTextView2, layoutParams8);
        }
        // The tag gets its own FontMedium wrapper, built the same way as the content text's.
        Context wrap1 = new ContextThemeWrapper(context, R.style.FontMedium);
        Resources resources2 = wrap1.getResources();
        RoundCornerTextView roundCornerTextView = new RoundCornerTextView(wrap1);
        roundCornerTextView.setId(R.id.fl_author);
        if (TextView.class.isInstance(roundCornerTextView)) {
            // When the tag is a TextView, the text-height minimum is used; otherwise the general
            // view minimum is used. Either way, the tag is at least 16dp tall.
            roundCornerTextView.setMinHeight((int) TypedValue.applyDimension(1, 16, resources2.getDisplayMetrics()));
        } else {
            roundCornerTextView.setMinimumHeight((int) TypedValue.applyDimension(1, 16, resources2.getDisplayMetrics()));
        }
        // The start and end paddings are set one side at a time. Each call reads back the other
        // three paddings, so the result is 8dp on the left and right with top and bottom
        // unchanged.
        roundCornerTextView.setPadding((int) TypedValue.applyDimension(1, 8, resources2.getDisplayMetrics()), roundCornerTextView.getPaddingTop(), roundCornerTextView.getPaddingRight(), roundCornerTextView.getPaddingBottom());
        roundCornerTextView.setPadding(roundCornerTextView.getPaddingLeft(), roundCornerTextView.getPaddingTop(), (int) TypedValue.applyDimension(1, 8, resources2.getDisplayMetrics()), roundCornerTextView.getPaddingBottom());
        roundCornerTextView.setTextSize(0, resources2.getDimension(R.dimen.sp_9));
        roundCornerTextView.setIncludeFontPadding(false);
        roundCornerTextView.setTextColor(resources2.getColorStateList(R.color.color_888888));
        roundCornerTextView.setText(R.string.comment_author_tag);
        roundCornerTextView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // While the tag is gone, ConstraintLayout collapses it to a point at the parent
        // end, so the name's end constraint effectively reaches that edge.
        roundCornerTextView.setVisibility(View.GONE);
        // The tag wraps its content, is pinned to the end of the row, and is centered between the
        // row's top and bottom.
        ConstraintLayout.LayoutParams layoutParams9 = new ConstraintLayout.LayoutParams(-2, -2);
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams9)) {
            layoutParams9.endToEnd = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams9)) {
            layoutParams9.topToTop = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams9)) {
            layoutParams9.bottomToBottom = 0;
        }
        if (LinearLayout.LayoutParams.class.isInstance(layoutParams9)) {
            ((LinearLayout.LayoutParams) (Object) layoutParams9).gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(layoutParams9)) {
            ((FrameLayout.LayoutParams) (Object) layoutParams9).gravity = Gravity.CENTER_VERTICAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(layoutParams9)) {
            ((DrawerLayout.LayoutParams) (Object) layoutParams9).gravity = Gravity.CENTER_VERTICAL;
        }
        roundCornerTextView.setGravity(Gravity.CENTER);
        RoundCornerTextStyle roundCornerTextStyle = new RoundCornerTextStyle();
        // A 3dp radius is recorded, and applyCorners then applies it with these params before the
        // tag is added to the row.
        roundCornerTextStyle.apply("app:rRadius", new DimenResRef("3", "dp"), roundCornerTextView, layoutParams9);
        roundCornerTextStyle.applyCorners(roundCornerTextView, layoutParams9);
        ViewHelper.a(roundCornerTextView);
        if (roundCornerTextView.getParent() == null) {
            constraintLayout.addView(roundCornerTextView, layoutParams9);
        }
        // Assembly runs innermost first: the row goes into the author container, and the container
        // then goes into root.
        ViewHelper.a(constraintLayout);
        if (constraintLayout.getParent() == null) {
            frameLayout1.addView(constraintLayout, layoutParams6);
        }
        ViewHelper.a(frameLayout1);
        if (frameLayout1.getParent() == null) {
            root.addView(frameLayout1, layoutParams5);
        }
        // Root's corners are applied only now, after all its children are in place, using the
        // radii recorded at the start.
        scene.applyCorners(root, layoutParams2);
        ViewHelper.a(root);
        if (root.getParent() == null) {
            frameLayout.addView(root, layoutParams2);
        }
        ViewHelper.a(frameLayout);
        // The params derived from the parent are set here in every case, so the returned frame
        // carries them even when it is not attached.
        frameLayout.setLayoutParams(layoutParams);
        // With a null parent or attachToParent false, the caller receives a detached frame and
        // must add it itself.
        if (parent != null && attachToParent) {
            parent.addView(frameLayout);
        }
        return frameLayout;
    }
}
