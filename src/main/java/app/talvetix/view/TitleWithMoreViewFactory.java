/*
 * Builds a section title bar in code: a horizontal LinearLayout with a bold one-line title on the
 * left and a group of a "more" label and a 12dp arrow icon on the right. The title has zero width
 * and weight 1, so it gets whatever width is left after the group is measured, and ellipsizes when
 * too long. Callers reach the parts by the ids tv_title, layout_show_more, tv_more and iv_more;
 * the title text is left for them to set. The bar is at least 48dp tall with 20dp side margins and
 * is attached to root only when requested.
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
import android.view.ViewGroup.LayoutParams;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.TypefaceCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import app.layout.inflater.ViewFactory;

import ebooks.reader.mytopia.R;

public class TitleWithMoreViewFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception {
        Resources res = context.getResources();
        LinearLayout titleBar = new LinearLayout(context);
        if (TextView.class.isInstance(titleBar)) {
            int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    res.getDisplayMetrics());
            int helperState = ViewHelper.a;
            ((TextView) (Object) titleBar).setMinHeight(minHeight);
        } else {
            // Minimum height of 48dp, 144px at density 3.0, keeps the bar that tall even though
            // its children are only 16 to 20dp high.
            titleBar.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, res
                    .getDisplayMetrics()));
        }
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        // Params are obtained with root to suit the parent's type and are only set on the bar at
        // the end, so a caller can attach it later.
        ViewGroup.MarginLayoutParams titleBarParams = ViewHelper.b(root, LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(titleBarParams)) {
            titleBarParams.setMarginStart((int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 20, res.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(titleBarParams)) {
            titleBarParams.setMarginEnd((int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 20, res.getDisplayMetrics()));
        }
        TypefaceTextView titleText = new TypefaceTextView(context);
        /**
        no nede convert to sp becuase exist dimen mapping
        */
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.sp_14));
        titleText.setIncludeFontPadding(false);
        if (TextView.class.isInstance(titleText)) {
            titleText.setMinHeight((int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_DIP, 20, res.getDisplayMetrics()));
        } else {
            titleText.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, res
                    .getDisplayMetrics()));
        }
        Typeface titleFont = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font
                .mytopia_font_bold, "", 0);
        titleText.setTypeface(titleFont);
        titleText.setId(R.id.tv_title);
        // One line with an end ellipsis; with the weighted zero width, a long title is cut short
        // instead of pushing the more group out of the bar.
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        /**
        transfer result of  res.getColorStateList(R.color.texticon_T1) to android.content.res.ColorStateList
        */
        android.content.res.ColorStateList titleColor = res.getColorStateList(R.color.texticon_T1);
        titleText.setTextColor(titleColor);
        // 0dp converts to 0px, so only the weight sets the width: in a 360px bar at density 2.0, a
        // 100px more group and the 16px end margin leave the title 244px.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 0, res.getDisplayMetrics()), LayoutParams.WRAP_CONTENT);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        if (LinearLayout.LayoutParams.class.isInstance(titleParams)) {
            // Weight 1 is the only weight in the bar, so the title takes all leftover horizontal
            // space.
            titleParams.weight = 1;
        }
        if (LinearLayout.LayoutParams.class.isInstance(titleParams)) {
            // Centres the title vertically within the 48dp bar.
            titleParams.gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(titleParams)) {
            ((FrameLayout.LayoutParams) (Object) titleParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(titleParams)) {
            ((DrawerLayout.LayoutParams) (Object) titleParams).gravity = Gravity.CENTER_VERTICAL;
        }
        // The 8dp end margin keeps a gap between the ellipsized title and the more group.
        if (ViewGroup.MarginLayoutParams.class.isInstance(titleParams)) {
            ((ViewGroup.MarginLayoutParams) titleParams).setMarginEnd((int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics()));
        }
        // Adds 1.8sp to the line height with a multiplier of 1.0; at scaledDensity 2.0 that is
        // 3.6px.
        titleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1.8f, res.getDisplayMetrics()),
                1.0f);
        ViewHelper.a(titleText);
        if (titleText.getParent() == null) {
            titleBar.addView(titleText, titleParams);
        }
        LinearLayout showMoreLayout = new LinearLayout(context);
        showMoreLayout.setId(R.id.layout_show_more);
        // Horizontal, so the label and the arrow sit side by side in the order they are added.
        showMoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams showMoreParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (LinearLayout.LayoutParams.class.isInstance(showMoreParams)) {
            // Centres the whole more group vertically within the bar.
            showMoreParams.gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(showMoreParams)) {
            ((FrameLayout.LayoutParams) (Object) showMoreParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(showMoreParams)) {
            ((DrawerLayout.LayoutParams) (Object) showMoreParams).gravity = Gravity.CENTER_VERTICAL;
        }
        TypefaceTextView moreText = new TypefaceTextView(context);
        /**
        no nede convert to sp becuase exist dimen mapping
        */
        moreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.sp_12));
        moreText.setIncludeFontPadding(false);
        if (TextView.class.isInstance(moreText)) {
            moreText.setMinHeight((int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics()));
        } else {
            moreText.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res
                    .getDisplayMetrics()));
        }
        Typeface moreTextFont = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font
                .mytopia_font_medium, "", 0);
        moreText.setTypeface(moreTextFont);
        moreText.setId(R.id.tv_more);
        /**
        transfer result of  res.getColorStateList(R.color.texticon_T1) to android.content.res.ColorStateList
        */
        android.content.res.ColorStateList moreTextColor = res.getColorStateList(R.color.texticon_T1);
        moreText.setTextColor(moreTextColor);
        // The label is the only text set in this method; it comes from a string resource.
        moreText.setText(R.string.discover_card_more);
        LinearLayout.LayoutParams moreTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        moreText.setGravity(Gravity.CENTER_VERTICAL);
        if (LinearLayout.LayoutParams.class.isInstance(moreTextParams)) {
            moreTextParams.gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(moreTextParams)) {
            ((FrameLayout.LayoutParams) (Object) moreTextParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(moreTextParams)) {
            ((DrawerLayout.LayoutParams) (Object) moreTextParams).gravity = Gravity.CENTER_VERTICAL;
        }
        // A negative extra of -0.8sp tightens the label's line height; at scaledDensity 3.0 it
        // loses 2.4px.
        moreText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, -0.8f, res.getDisplayMetrics()),
                1.0f);
        ViewHelper.a(moreText);
        if (moreText.getParent() == null) {
            // addView throws if the view already has a parent, so the add is skipped in that case.
            showMoreLayout.addView(moreText, moreTextParams);
        }
        AppCompatImageView moreIcon = new AppCompatImageView(context);
        moreIcon.setId(R.id.iv_more);
        moreIcon.setImageResource(R.drawable.icon12_arrow_right);
        // A 12dp square, 24px at density 2.0, placed after the label with a 2dp start margin
        // between them.
        LinearLayout.LayoutParams moreIconParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics()), (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(moreIconParams)) {
            ((ViewGroup.MarginLayoutParams) moreIconParams).setMarginStart((int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 2, res.getDisplayMetrics()));
        }
        if (LinearLayout.LayoutParams.class.isInstance(moreIconParams)) {
            // Centres the arrow vertically against the taller label.
            moreIconParams.gravity = Gravity.CENTER_VERTICAL;
        }
        if (FrameLayout.LayoutParams.class.isInstance(moreIconParams)) {
            ((FrameLayout.LayoutParams) (Object) moreIconParams).gravity = Gravity.CENTER_VERTICAL;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(moreIconParams)) {
            ((DrawerLayout.LayoutParams) (Object) moreIconParams).gravity = Gravity.CENTER_VERTICAL;
        }
        ViewHelper.a(moreIcon);
        if (moreIcon.getParent() == null) {
            showMoreLayout.addView(moreIcon, moreIconParams);
        }
        ViewHelper.a(showMoreLayout);
        if (showMoreLayout.getParent() == null) {
            // Added after the title, so the more group sits at the end of the horizontal bar.
            titleBar.addView(showMoreLayout, showMoreParams);
        }
        ViewHelper.a(titleBar);
        titleBar.setLayoutParams(titleBarParams);
        // The bar itself is returned whether or not it was added to root.
        if (root != null && attachToRoot) {
            root.addView(titleBar);
        }
        return titleBar;
    }
}
