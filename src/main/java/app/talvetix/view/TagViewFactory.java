/*
 * Builds a single tag chip in code: a FrameLayout with a rounded background drawable, at least
 * 84dp wide and 32dp tall, holding one centred regular-weight text found by the tag_element_tv id.
 * Padding is set one side at a time, 12dp horizontally and 8dp vertically, before the text is
 * added. Layout params are obtained with root, wrap-content in size, with 8dp end and bottom
 * margins so neighbouring chips keep a gap. The chip is added to root only when root is non-null
 * and attachToRoot is true, and it is returned either way.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import app.layout.inflater.ViewFactory;

import ebooks.reader.mytopia.R;

public class TagViewFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception {
        Resources res = context.getResources();
        FrameLayout tagLayout = new FrameLayout(context);
        if (TextView.class.isInstance(tagLayout)) {
            int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                    res.getDisplayMetrics());
            int helperState = ViewHelper.a;
            ((TextView) (Object) tagLayout).setMinHeight(minHeight);
        } else {
            // Minimum height of 32dp; at density 3.0 that is 96px, so a chip with a short label is
            // still that tall.
            tagLayout.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, res
                    .getDisplayMetrics()));
        }
        if (TextView.class.isInstance(tagLayout)) {
            int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84,
                    res.getDisplayMetrics());
            int helperState = ViewHelper.a;
            ((TextView) (Object) tagLayout).setMinWidth(minWidth);
        } else {
            // Minimum width of 84dp keeps chips with short tags from shrinking below a common
            // width; at density 2.0 that is 168px.
            tagLayout.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84, res
                    .getDisplayMetrics()));
        }
        // Each setPadding call changes one side and reads the other three back, so the four calls
        // together leave 8dp top and bottom and 12dp left and right, whatever their order.
        tagLayout.setPadding(tagLayout.getPaddingLeft(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, res.getDisplayMetrics()), tagLayout.getPaddingRight(), tagLayout.getPaddingBottom());
        tagLayout.setPadding(tagLayout.getPaddingLeft(), tagLayout.getPaddingTop(), tagLayout.getPaddingRight(), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics()));
        tagLayout.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                res.getDisplayMetrics()), tagLayout.getPaddingTop(), tagLayout.getPaddingRight(), tagLayout.getPaddingBottom());
        tagLayout.setPadding(tagLayout.getPaddingLeft(), tagLayout.getPaddingTop(), (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 12, res.getDisplayMetrics()), tagLayout.getPaddingBottom());
        tagLayout.setBackgroundResource(R.drawable.bg_mall_trending_category_collect_item_radius_4);
        // Size wraps the chip's content; the 8dp end and bottom margins set the gap to whatever is
        // placed after and below it.
        ViewGroup.MarginLayoutParams tagLayoutParams = ViewHelper.b(root, LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(tagLayoutParams)) {
            tagLayoutParams.setMarginEnd((int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(tagLayoutParams)) {
            tagLayoutParams.bottomMargin = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics());
        }
        TypefaceTextView tagText = new TypefaceTextView(context);
        /**
        no nede convert to sp becuase exist dimen mapping
        */
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.sp_12));
        tagText.setIncludeFontPadding(false);
        if (TextView.class.isInstance(tagText)) {
            tagText.setMinHeight((int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics()));
        } else {
            tagText.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res
                    .getDisplayMetrics()));
        }
        Typeface tagTextFont = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font
                .mytopia_font_regular, "", 0);
        tagText.setTypeface(tagTextFont);
        tagText.setId(R.id.tag_element_tv);
        /**
        transfer result of  res.getColorStateList(R.color.texticon_T1) to android.content.res.ColorStateList
        */
        android.content.res.ColorStateList tagTextColor = res.getColorStateList(R.color.texticon_T1);
        tagText.setTextColor(tagTextColor);
        FrameLayout.LayoutParams tagTextParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Layout gravity CENTER on tagTextParams centres the text inside the chip both ways when
        // the chip is larger than the text, as the 84dp minimum width often makes it.
        tagText.setGravity(Gravity.CENTER_VERTICAL);
        if (LinearLayout.LayoutParams.class.isInstance(tagTextParams)) {
            ((LinearLayout.LayoutParams) (Object) tagTextParams).gravity = Gravity.CENTER;
        }
        if (FrameLayout.LayoutParams.class.isInstance(tagTextParams)) {
            tagTextParams.gravity = Gravity.CENTER;
        }
        if (DrawerLayout.LayoutParams.class.isInstance(tagTextParams)) {
            ((DrawerLayout.LayoutParams) (Object) tagTextParams).gravity = Gravity.CENTER;
        }
        // This CENTER replaces the CENTER_VERTICAL set above, so the text is also centred
        // horizontally inside its own bounds when it wraps.
        tagText.setGravity(Gravity.CENTER);
        // A negative extra of -0.8sp tightens wrapped lines; at scaledDensity 2.0 each line loses
        // 1.6px.
        tagText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, -0.8f, res.getDisplayMetrics()),
                1.0f);
        ViewHelper.a(tagText);
        // addView throws if the view already has a parent, so the add is skipped in that case.
        if (tagText.getParent() == null) {
            tagLayout.addView(tagText, tagTextParams);
        }
        ViewHelper.a(tagLayout);
        // Params obtained with root are set here so a caller can still attach the chip itself when
        // attachToRoot is false.
        tagLayout.setLayoutParams(tagLayoutParams);
        if (root != null && attachToRoot) {
            root.addView(tagLayout);
        }
        return tagLayout;
    }
}
