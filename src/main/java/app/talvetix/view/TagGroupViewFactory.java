/*
 * Builds a tag-group list item in code: a rounded 138dp card inside a FrameLayout, showing a bold
 * group name at the top-left and two stacked, outlined post previews below it. createView
 * assembles the tree bottom-up. It configures each view and its params, adds it to the card, then
 * adds the card to the outer FrameLayout and, optionally, the FrameLayout to root. The two
 * previews are built by the same code except for their id, top margin and top constraint. The
 * second preview is anchored below tv_post_first, so that id must stay on the first one.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewHelper;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerTextView;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.attr.value.ColorResRef;
import app.layout.inflater.attr.value.DimenResRef;
import app.style.view.RoundCornerLayoutStyle;
import app.style.view.RoundCornerTextStyle;

import ebooks.reader.mytopia.R;

/**
 * Builds the view tree of the group item with two post previews in code instead of inflating it from XML.
 */
public class TagGroupViewFactory implements ViewFactory {

	/**
	 * Returns the new outer FrameLayout. It is added to root only when root is non-null and
	 * attachToRoot is true; otherwise root is only passed to ViewHelper.b with the top view's size
	 * values.
	 */
	@Override
	public View createView(Context ctx, ViewGroup root, boolean attachToRoot) throws Exception {
		Resources res = ctx.getResources();
		FrameLayout framelayout = new FrameLayout(ctx);
		// -2 and -1 are WRAP_CONTENT and MATCH_PARENT. These params are held until the end and set
		// on the FrameLayout just before it may be attached.
		MarginLayoutParams framelayout_lp = ViewHelper.b(root, -2, -1);
		RoundCornerConstraintLayout roundcornerconstraintlayout = new RoundCornerConstraintLayout(ctx);
		roundcornerconstraintlayout.setId(R.id.root);
		// The card color is a fixed hex value rather than a resource, so it does not vary with
		// resource configuration.
		roundcornerconstraintlayout.setBackgroundColor(Color.parseColor("#EAE8E1"));
		roundcornerconstraintlayout.setClipChildren(false);
		roundcornerconstraintlayout.setClipToPadding(false);
		// FrameLayout params, because the card's parent is a FrameLayout. Full width, 138dp tall,
		// so 414px at density 3.0.
		FrameLayout.LayoutParams roundcornerconstraintlayout_lp = new FrameLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 138, res.getDisplayMetrics()));
		RoundCornerLayoutStyle roundcornerconstraintlayout_item = new RoundCornerLayoutStyle();
		// rRadius is 8dp, while leftTopRadius and rightBottomRadius get 20dp. applyCorners uses
		// them only after the card's three children are added.
		roundcornerconstraintlayout_item.apply("app:rRadius", new DimenResRef("8", "dp"), roundcornerconstraintlayout, roundcornerconstraintlayout_lp);
		roundcornerconstraintlayout_item.apply("app:leftTopRadius", new DimenResRef("20", "dp"), roundcornerconstraintlayout, roundcornerconstraintlayout_lp);
		roundcornerconstraintlayout_item.apply("app:rightBottomRadius", new DimenResRef("20", "dp"), roundcornerconstraintlayout, roundcornerconstraintlayout_lp);
		AppCompatTextView appcompattextview = new AppCompatTextView(ctx);
		appcompattextview.setId(R.id.tv_group_name);

		// The 20dp max height caps the name. It starts 12dp from the top, so its bottom stays at
		// or above 32dp, clear of the first preview, which starts at 36dp.
		appcompattextview.setMaxHeight((int) TypedValue.applyDimension(1, 20, res.getDisplayMetrics()));
		appcompattextview.setIncludeFontPadding(false);
		appcompattextview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		// Unit 2 is SP, so the 12 scales with the user's font-size setting.
		appcompattextview.setTextSize(2, (float) 12);
		MarginLayoutParams appcompattextview_lp = ViewHelper.b(roundcornerconstraintlayout, -2, -2);
		// Constrained to the parent's top and left, then inset by the 12dp top and 16dp start
		// margins.
		if (LayoutParams.class.isInstance(appcompattextview_lp))
			((LayoutParams) appcompattextview_lp).topToTop = 0;
		if (LayoutParams.class.isInstance(appcompattextview_lp))
			((LayoutParams) appcompattextview_lp).leftToLeft = 0;
		if (MarginLayoutParams.class.isInstance(appcompattextview_lp))
			appcompattextview_lp.topMargin = (int) TypedValue.applyDimension(1, 12, res.getDisplayMetrics());
		if (MarginLayoutParams.class.isInstance(appcompattextview_lp))
			appcompattextview_lp.setMarginStart((int) TypedValue.applyDimension(1, 16, res.getDisplayMetrics()));
		ViewHelper.a(appcompattextview);
		if (appcompattextview.getParent() == null)
			roundcornerconstraintlayout.addView(appcompattextview, (ViewGroup.LayoutParams) appcompattextview_lp);
		RoundCornerTextView roundcornertextview = new RoundCornerTextView(ctx);
		roundcornertextview.setId(R.id.tv_post_first);
		roundcornertextview.setBackgroundColor(res.getColor(R.color.color_99FFFFFF));
		// Each setPadding call writes one side and reads the other three back. The four calls
		// leave 8dp left and right and 6dp top and bottom, and each side is written once, so the
		// order of the calls does not matter.
		roundcornertextview.setPadding((int) TypedValue.applyDimension(1, 8, res.getDisplayMetrics()), roundcornertextview.getPaddingTop(), roundcornertextview.getPaddingRight(), roundcornertextview.getPaddingBottom());
		roundcornertextview.setPadding(roundcornertextview.getPaddingLeft(), roundcornertextview.getPaddingTop(), (int) TypedValue.applyDimension(1, 8, res.getDisplayMetrics()), roundcornertextview.getPaddingBottom());
		roundcornertextview.setPadding(roundcornertextview.getPaddingLeft(), (int) TypedValue.applyDimension(1, 6, res.getDisplayMetrics()), roundcornertextview.getPaddingRight(), roundcornertextview.getPaddingBottom());
		roundcornertextview.setPadding(roundcornertextview.getPaddingLeft(), roundcornertextview.getPaddingTop(), roundcornertextview.getPaddingRight(), (int) TypedValue.applyDimension(1, 6, res.getDisplayMetrics()));
		// Preview text is limited to two lines and ends with an ellipsis when longer.
		roundcornertextview.setMaxLines(2);
		roundcornertextview.setEllipsize(TextUtils.TruncateAt.END);
		ColorStateList roundcornertextview_stateList = res.getColorStateList(R.color.black);
		roundcornertextview.setTextColor(roundcornertextview_stateList);
		roundcornertextview.setTextSize(2, (float) 10);
		// 44dp tall. After 6dp of padding top and bottom, 32dp is left for the two 10sp lines.
		MarginLayoutParams roundcornertextview_lp = ViewHelper.b(roundcornerconstraintlayout, -1, (int) TypedValue.applyDimension(1, 44, res.getDisplayMetrics()));
		RoundCornerTextStyle roundcornertextview_item = new RoundCornerTextStyle();
		// Outline and corner values reach the text style one attribute at a time. The stroke width
		// is 0.5dp, and the stroke color is given as a ColorResRef rather than a hex string like
		// the backgrounds.
		roundcornertextview_item.apply("app:rStrokeWidth", new DimenResRef("0.5", "dp"), roundcornertextview, roundcornertextview_lp);
		roundcornertextview_item.apply("app:rStrokeColor", new ColorResRef("2131034421", "color"), roundcornertextview, roundcornertextview_lp);
		roundcornertextview_item.apply("app:rRadius", new DimenResRef("4", "dp"), roundcornertextview, roundcornertextview_lp);
		// rRadius is 4dp, while the leftTop and rightBottom corners get 8dp, echoing the card's
		// larger radius on those two corners.
		roundcornertextview_item.apply("app:leftTopRadius", new DimenResRef("8", "dp"), roundcornertextview, roundcornertextview_lp);
		roundcornertextview_item.apply("app:rightBottomRadius", new DimenResRef("8", "dp"), roundcornertextview, roundcornertextview_lp);
		// A 36dp top margin from the card's top places the first preview under the name. The 8dp
		// side margins make it the card width minus 16dp.
		if (MarginLayoutParams.class.isInstance(roundcornertextview_lp))
			roundcornertextview_lp.topMargin = (int) TypedValue.applyDimension(1, 36, res.getDisplayMetrics());
		if (MarginLayoutParams.class.isInstance(roundcornertextview_lp))
			roundcornertextview_lp.setMarginStart((int) TypedValue.applyDimension(1, 8, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(roundcornertextview_lp))
			roundcornertextview_lp.setMarginEnd((int) TypedValue.applyDimension(1, 8, res.getDisplayMetrics()));
		roundcornertextview.setGravity(Gravity.CENTER_VERTICAL);
		// Tied to the parent's left and end, so the full-width params fill the card between the
		// side margins.
		if (LayoutParams.class.isInstance(roundcornertextview_lp))
			((LayoutParams) roundcornertextview_lp).leftToLeft = 0;
		if (LayoutParams.class.isInstance(roundcornertextview_lp))
			((LayoutParams) roundcornertextview_lp).endToEnd = 0;
		if (LayoutParams.class.isInstance(roundcornertextview_lp))
			((LayoutParams) roundcornertextview_lp).topToTop = 0;
		// 4dp of extra space between lines with multiplier 1, which is 11px at density 2.75.
		roundcornertextview.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 4, res.getDisplayMetrics()), 1);
		// This preview's corners are applied after all five style attributes and before it is
		// added to the card.
		roundcornertextview_item.applyCorners(roundcornertextview, roundcornertextview_lp);
		ViewHelper.a(roundcornertextview);
		// addView throws IllegalStateException for a view that already has a parent, so each add
		// here is guarded by a getParent() check.
		if (roundcornertextview.getParent() == null)
			roundcornerconstraintlayout.addView(roundcornertextview, (ViewGroup.LayoutParams) roundcornertextview_lp);
		RoundCornerTextView roundcornertextview_1 = new RoundCornerTextView(ctx);
		roundcornertextview_1.setId(R.id.tv_post_second);
		roundcornertextview_1.setBackgroundColor(res.getColor(R.color.color_99FFFFFF));
		roundcornertextview_1.setPadding((int) TypedValue.applyDimension(1, 8, res.getDisplayMetrics()), roundcornertextview_1.getPaddingTop(), roundcornertextview_1.getPaddingRight(), roundcornertextview_1.getPaddingBottom());
		roundcornertextview_1.setPadding(roundcornertextview_1.getPaddingLeft(), roundcornertextview_1.getPaddingTop(), (int) TypedValue.applyDimension(1, 8, res.getDisplayMetrics()), roundcornertextview_1.getPaddingBottom());
		roundcornertextview_1.setPadding(roundcornertextview_1.getPaddingLeft(), (int) TypedValue.applyDimension(1, 6, res.getDisplayMetrics()), roundcornertextview_1.getPaddingRight(), roundcornertextview_1.getPaddingBottom());
		roundcornertextview_1.setPadding(roundcornertextview_1.getPaddingLeft(), roundcornertextview_1.getPaddingTop(), roundcornertextview_1.getPaddingRight(), (int) TypedValue.applyDimension(1, 6, res.getDisplayMetrics()));
		roundcornertextview_1.setMaxLines(2);
		roundcornertextview_1.setEllipsize(TextUtils.TruncateAt.END);
		ColorStateList roundcornertextview_1_stateList = res.getColorStateList(R.color.black);
		roundcornertextview_1.setTextColor(roundcornertextview_1_stateList);
		roundcornertextview_1.setTextSize(2, (float) 10);
		MarginLayoutParams roundcornertextview_1_lp = ViewHelper.b(roundcornerconstraintlayout, -1, (int) TypedValue.applyDimension(1, 44, res.getDisplayMetrics()));
		RoundCornerTextStyle roundcornertextview_1_item = new RoundCornerTextStyle();
		roundcornertextview_1_item.apply("app:rStrokeWidth", new DimenResRef("0.5", "dp"), roundcornertextview_1, roundcornertextview_1_lp);
		roundcornertextview_1_item.apply("app:rStrokeColor", new ColorResRef("2131034421", "color"), roundcornertextview_1, roundcornertextview_1_lp);
		roundcornertextview_1_item.apply("app:rRadius", new DimenResRef("4", "dp"), roundcornertextview_1, roundcornertextview_1_lp);
		roundcornertextview_1_item.apply("app:leftTopRadius", new DimenResRef("8", "dp"), roundcornertextview_1, roundcornertextview_1_lp);
		roundcornertextview_1_item.apply("app:rightBottomRadius", new DimenResRef("8", "dp"), roundcornertextview_1, roundcornertextview_1_lp);
		// A 6dp gap below the first preview. The stack then ends at 36 + 44 + 6 + 44 = 130dp, 8dp
		// above the bottom of the 138dp card.
		if (MarginLayoutParams.class.isInstance(roundcornertextview_1_lp))
			roundcornertextview_1_lp.topMargin = (int) TypedValue.applyDimension(1, 6, res.getDisplayMetrics());
		if (MarginLayoutParams.class.isInstance(roundcornertextview_1_lp))
			roundcornertextview_1_lp.setMarginStart((int) TypedValue.applyDimension(1, 8, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(roundcornertextview_1_lp))
			roundcornertextview_1_lp.setMarginEnd((int) TypedValue.applyDimension(1, 8, res.getDisplayMetrics()));
		roundcornertextview_1.setGravity(Gravity.CENTER_VERTICAL);
		if (LayoutParams.class.isInstance(roundcornertextview_1_lp))
			((LayoutParams) roundcornertextview_1_lp).leftToLeft = 0;
		if (LayoutParams.class.isInstance(roundcornertextview_1_lp))
			((LayoutParams) roundcornertextview_1_lp).endToEnd = 0;
		// Anchored below tv_post_first rather than to the parent's top, so moving or resizing the
		// first preview shifts this one with it.
		if (LayoutParams.class.isInstance(roundcornertextview_1_lp))
			((LayoutParams) roundcornertextview_1_lp).topToBottom = R.id.tv_post_first;
		roundcornertextview_1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 4, res.getDisplayMetrics()), 1);
		roundcornertextview_1_item.applyCorners(roundcornertextview_1, roundcornertextview_1_lp);
		ViewHelper.a(roundcornertextview_1);
		if (roundcornertextview_1.getParent() == null)
			roundcornerconstraintlayout.addView(roundcornertextview_1, (ViewGroup.LayoutParams) roundcornertextview_1_lp);
		// The card's corners are applied once all three children are in place and before it joins
		// the FrameLayout.
		roundcornerconstraintlayout_item.applyCorners(roundcornerconstraintlayout, roundcornerconstraintlayout_lp);
		ViewHelper.a(roundcornerconstraintlayout);
		if (roundcornerconstraintlayout.getParent() == null)
			framelayout.addView(roundcornerconstraintlayout, (ViewGroup.LayoutParams) roundcornerconstraintlayout_lp);
		ViewHelper.a(framelayout);
		// The FrameLayout gets the params built from root at the start. It is returned in every
		// case, never root itself, even when it is attached.
		framelayout.setLayoutParams(framelayout_lp);
		if (root != null && attachToRoot)
			root.addView(framelayout);
		return framelayout;
	}
}
