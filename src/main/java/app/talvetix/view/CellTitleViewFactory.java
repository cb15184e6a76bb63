/*
 * Builds a two-line cell header in code: a bold single-line name pinned to the top-left of a
 * ConstraintLayout, and a hidden medium-weight subtitle of up to two lines anchored under it. The
 * subtitle's constraints refer to the name by its view id, so the name must have that id before
 * the container is laid out. Callers find both texts by their ids and must make the subtitle
 * visible themselves. The container is match-parent wide and wrap-content tall, with 20dp start
 * and 24dp end margins, and is attached to root only when root is non-null and attachToRoot is
 * true.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.TypefaceCompat;

import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import app.layout.inflater.ViewFactory;

import ebooks.reader.mytopia.R;

public class CellTitleViewFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception {
        Resources res = context.getResources();
        ConstraintLayout container = new ConstraintLayout(context);
        // Params are obtained with root so they suit the parent's type, but they are only set on
        // the container at the end, which lets a caller attach it later when attachToRoot is
        // false.
        ViewGroup.MarginLayoutParams containerParams = ViewHelper.b(root, LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(containerParams)) {
            // Dip values are converted to pixels and then truncated to int: at density 2.0, 20dp
            // gives 40px and 24dp gives 48px.
            containerParams.setMarginStart((int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 20, res.getDisplayMetrics()));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(containerParams)) {
            containerParams.setMarginEnd((int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 24, res.getDisplayMetrics()));
        }
        TypefaceTextView nameText = new TypefaceTextView(context);
        /**
        no nede convert to sp becuase exist dimen mapping
        */
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.sp_14));
        nameText.setIncludeFontPadding(false);
        if (TextView.class.isInstance(nameText)) {
            nameText.setMinHeight((int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_DIP, 20, res.getDisplayMetrics()));
        } else {
            nameText.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, res
                    .getDisplayMetrics()));
        }
        // A new Typeface is built from the font resource on every call; nothing in this method
        // keeps it for reuse by other cells.
        Typeface nameFont = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font
                .mytopia_font_bold, "", 0);
        nameText.setTypeface(nameFont);
        nameText.setId(R.id.cell_name);
        /**
        transfer result of  res.getColorStateList(R.color.texticon_T1) to android.content.res.ColorStateList
        */
        android.content.res.ColorStateList nameColor = res.getColorStateList(R.color.texticon_T1);
        nameText.setTextColor(nameColor);
        // Single line plus setLines(1) fixes the name at exactly one line of height, so the
        // subtitle anchored below it starts at a steady offset.
        nameText.setSingleLine(true);
        nameText.setLines(1);
        ConstraintLayout.LayoutParams nameParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        nameText.setGravity(Gravity.CENTER_VERTICAL);
        if (ConstraintLayout.LayoutParams.class.isInstance(nameParams)) {
            // 0 is ConstraintLayout's PARENT_ID, so the name is pinned to the container's top and
            // left edges.
            nameParams.topToTop = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(nameParams)) {
            nameParams.leftToLeft = 0;
        }
        // Adds 1.8sp to each line's height, with a multiplier of 1.0 that leaves the base height
        // as is; at scaledDensity 3.0 the extra is 5.4px.
        nameText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1.8f, res.getDisplayMetrics()),
                1.0f);
        ViewHelper.a(nameText);
        // addView throws if the view already has a parent, so the add is skipped in that case.
        if (nameText.getParent() == null) {
            container.addView(nameText, nameParams);
        }
        TypefaceTextView subTitleText = new TypefaceTextView(context);
        /**
        no nede convert to sp becuase exist dimen mapping
        */
        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.sp_12));
        subTitleText.setIncludeFontPadding(false);
        if (TextView.class.isInstance(subTitleText)) {
            subTitleText.setMinHeight((int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics()));
        } else {
            subTitleText.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res
                    .getDisplayMetrics()));
        }
        Typeface subTitleFont = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font
                .mytopia_font_medium, "", 0);
        subTitleText.setTypeface(subTitleFont);
        subTitleText.setId(R.id.cell_sub_title);
        // At most two lines, with an ellipsis at the end when the text is longer.
        subTitleText.setMaxLines(2);
        subTitleText.setEllipsize(TextUtils.TruncateAt.END);
        // Hidden by default; ConstraintLayout treats a GONE view as zero size, so the header wraps
        // only the name until a caller shows the subtitle.
        subTitleText.setVisibility(View.GONE);
        // Only the bottom padding changes, to 1dp; the other three sides are read back and kept.
        subTitleText.setPadding(subTitleText.getPaddingLeft(), subTitleText.getPaddingTop(), subTitleText.getPaddingRight(), (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, res.getDisplayMetrics()));
        ConstraintLayout.LayoutParams subTitleParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        subTitleText.setGravity(Gravity.CENTER_VERTICAL);
        if (ConstraintLayout.LayoutParams.class.isInstance(subTitleParams)) {
            // Both anchors use the name's id set earlier by setId; with the 6dp top margin below,
            // the subtitle starts where the name starts and sits 6dp under it.
            subTitleParams.startToStart = R.id.cell_name;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(subTitleParams)) {
            subTitleParams.topToBottom = R.id.cell_name;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(subTitleParams)) {
            ((ViewGroup.MarginLayoutParams) subTitleParams).topMargin = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_DIP, 6, res.getDisplayMetrics());
        }
        // A negative extra of -0.8sp tightens the two subtitle lines; at scaledDensity 3.0 each
        // line loses 2.4px.
        subTitleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, -0.8f,
                res.getDisplayMetrics()), 1.0f);
        ViewHelper.a(subTitleText);
        if (subTitleText.getParent() == null) {
            container.addView(subTitleText, subTitleParams);
        }
        ViewHelper.a(container);
        container.setLayoutParams(containerParams);
        // The container itself is returned whether or not it was added to root.
        if (root != null && attachToRoot) {
            root.addView(container);
        }
        return container;
    }
}
