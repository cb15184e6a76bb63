/*
 * Builds a book-group list item in code. The item is a fixed-height rounded card holding a text
 * block above a translucent strip, the strip holding a horizontal book list and a right arrow. A
 * ribbon image overlaps the card's top-end corner. createView works bottom-up: each view is
 * created, given its params and constraints, filled with its own children, and only then added to
 * its parent. Sizes are given in dp and converted with the current display metrics, so they scale
 * with screen density. Sibling constraints refer to each other by resource ids such as book_group,
 * book_recycler_right_arrow and root, so those ids must stay on the matching views.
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
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewHelper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import androidx.core.graphics.TypefaceCompat;

import com.fenrivel.baselib.widget.recycler.BlockClickEventRecyclerView;
import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.attr.value.DimenResRef;
import app.style.view.RoundCornerLayoutStyle;

import ebooks.reader.mytopia.R;

/**
 * Builds the view tree of the book group item in code instead of inflating it from XML.
 */
public class BookGroupViewFactory implements ViewFactory {

	/**
	 * Returns the item's top-level ConstraintLayout. It is added to root only when root is
	 * non-null and attachToRoot is true. Otherwise root is only passed to ViewHelper.b together
	 * with the top view's size values.
	 */
	@Override
	public View createView(Context ctx, ViewGroup root, boolean attachToRoot) throws Exception {
		Resources res = ctx.getResources();
		ConstraintLayout constraintLayout = new ConstraintLayout(ctx);
		// -2 and -1 are the framework's WRAP_CONTENT and MATCH_PARENT. These params are held until
		// the end of the method and set on the outer layout just before it may be attached.
		MarginLayoutParams constraintLayout_lp = ViewHelper.b(root, -2, -1);
		RoundCornerConstraintLayout roundcornerconstraintlayout = new RoundCornerConstraintLayout(ctx);
		roundcornerconstraintlayout.setId(R.id.root);
		// The card color is a fixed hex value, not a resource, so it does not change with theme or
		// configuration resources.
		roundcornerconstraintlayout.setBackgroundColor(Color.parseColor("#D8DEEB"));
		// Turning off clipping of children and padding lets the card's content draw past its
		// bounds instead of being cut at its edges.
		roundcornerconstraintlayout.setClipChildren(false);
		roundcornerconstraintlayout.setClipToPadding(false);
		// Full width and 138dp tall. applyDimension with unit 1 (dp) multiplies by density, so
		// 138dp at density 2.0 gives 276px, and the int cast drops any fraction.
		LayoutParams roundcornerconstraintlayout_lp = new LayoutParams(-1, (int) TypedValue.applyDimension(1, 138, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(roundcornerconstraintlayout_lp))
			((MarginLayoutParams) roundcornerconstraintlayout_lp).topMargin = (int) TypedValue.applyDimension(1, 4, res.getDisplayMetrics());
		if (LayoutParams.class.isInstance(roundcornerconstraintlayout_lp))
			roundcornerconstraintlayout_lp.topToTop = 0;
		RoundCornerLayoutStyle roundcornerconstraintlayout_item = new RoundCornerLayoutStyle();
		// Radius values reach the style one attribute at a time: rRadius is 4dp, while
		// leftTopRadius and rightBottomRadius are 16dp. applyCorners is called later with the same
		// params, only after all three and after the card's children are added.
		roundcornerconstraintlayout_item.apply("app:leftTopRadius", new DimenResRef("16", "dp"), roundcornerconstraintlayout, roundcornerconstraintlayout_lp);
		roundcornerconstraintlayout_item.apply("app:rRadius", new DimenResRef("4", "dp"), roundcornerconstraintlayout, roundcornerconstraintlayout_lp);
		roundcornerconstraintlayout_item.apply("app:rightBottomRadius", new DimenResRef("16", "dp"), roundcornerconstraintlayout, roundcornerconstraintlayout_lp);
		FrameLayout framelayout = new FrameLayout(ctx);
		framelayout.setId(R.id.book_group);
		// The container spans the card width at 52dp and is anchored to the card's bottom. Its top
		// edge therefore sits 138 - 52 = 86dp below the card's top, and the text view is
		// constrained to end there.
		MarginLayoutParams framelayout_lp = ViewHelper.b(roundcornerconstraintlayout, -1, (int) TypedValue.applyDimension(1, 52, res.getDisplayMetrics()));
		if (LayoutParams.class.isInstance(framelayout_lp))
			((LayoutParams) framelayout_lp).bottomToBottom = 0;
		RoundCornerConstraintLayout roundcornerconstraintlayout2 = new RoundCornerConstraintLayout(ctx);
		// #52FFFFFF is white at alpha 0x52 (82 of 255, about 32%), so the card color shows through
		// the strip.
		roundcornerconstraintlayout2.setBackgroundColor(Color.parseColor("#52FFFFFF"));
		// FrameLayout params, because the strip's parent is the FrameLayout. Its 40dp height plus
		// the 12dp bottom margin exactly fills the 52dp container.
		MarginLayoutParams roundcornerconstraintlayout2_lp = new FrameLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 40, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(roundcornerconstraintlayout2_lp))
			roundcornerconstraintlayout2_lp.setMarginStart((int) TypedValue.applyDimension(1, 12, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(roundcornerconstraintlayout2_lp))
			roundcornerconstraintlayout2_lp.setMarginEnd((int) TypedValue.applyDimension(1, 12, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(roundcornerconstraintlayout2_lp))
			roundcornerconstraintlayout2_lp.bottomMargin = (int) TypedValue.applyDimension(1, 12, res.getDisplayMetrics());
		RoundCornerLayoutStyle roundcornerconstraintlayout2_item = new RoundCornerLayoutStyle();
		roundcornerconstraintlayout2_item.apply("app:rRadius", new DimenResRef("4", "dp"), roundcornerconstraintlayout2, roundcornerconstraintlayout2_lp);
		BlockClickEventRecyclerView blockclickeventrecyclerview = new BlockClickEventRecyclerView(ctx);
		blockclickeventrecyclerview.setId(R.id.book_recycler);
		MarginLayoutParams blockclickeventrecyclerview_lp = ViewHelper.b(roundcornerconstraintlayout2, -1, -1);
		// The 4dp top and bottom margins leave the list 40 - 8 = 32dp of the strip's height, and
		// the 2dp end margin keeps it off the arrow.
		if (MarginLayoutParams.class.isInstance(blockclickeventrecyclerview_lp))
			blockclickeventrecyclerview_lp.topMargin = (int) TypedValue.applyDimension(1, 4, res.getDisplayMetrics());
		if (MarginLayoutParams.class.isInstance(blockclickeventrecyclerview_lp))
			blockclickeventrecyclerview_lp.setMarginEnd((int) TypedValue.applyDimension(1, 2, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(blockclickeventrecyclerview_lp))
			blockclickeventrecyclerview_lp.bottomMargin = (int) TypedValue.applyDimension(1, 4, res.getDisplayMetrics());
		// constrainedWidth keeps the list's width inside its start and end anchors, so it cannot
		// run under the arrow.
		if (LayoutParams.class.isInstance(blockclickeventrecyclerview_lp))
			((LayoutParams) blockclickeventrecyclerview_lp).constrainedWidth = true;
		if (LayoutParams.class.isInstance(blockclickeventrecyclerview_lp))
			((LayoutParams) blockclickeventrecyclerview_lp).bottomToBottom = 0;
		// The list ends at the arrow's start even though the arrow is added after it.
		// ConstraintLayout resolves ids when it lays out, so the add order does not matter for
		// this constraint.
		if (LayoutParams.class.isInstance(blockclickeventrecyclerview_lp))
			((LayoutParams) blockclickeventrecyclerview_lp).endToStart = R.id.book_recycler_right_arrow;
		if (LayoutParams.class.isInstance(blockclickeventrecyclerview_lp))
			((LayoutParams) blockclickeventrecyclerview_lp).startToStart = 0;
		if (LayoutParams.class.isInstance(blockclickeventrecyclerview_lp))
			((LayoutParams) blockclickeventrecyclerview_lp).topToTop = 0;
		ViewHelper.a(blockclickeventrecyclerview);
		// addView throws IllegalStateException for a child that already has a parent, so every add
		// in this method is guarded by a getParent() check.
		if (blockclickeventrecyclerview.getParent() == null)
			roundcornerconstraintlayout2.addView(blockclickeventrecyclerview, (ViewGroup.LayoutParams) blockclickeventrecyclerview_lp);
		AppCompatImageView appcompatimageview = new AppCompatImageView(ctx);
		appcompatimageview.setId(R.id.book_recycler_right_arrow);
		// An alpha of 0.32 dims the arrow icon.
		appcompatimageview.setAlpha(0.32f);
		appcompatimageview.setImageResource(R.drawable.icon_arrow_right_black_v2);
		// A 12dp square. Tying both top and bottom to the strip centers it vertically, and
		// endToEnd with the 6dp end margin puts it 6dp from the strip's end.
		MarginLayoutParams appcompatimageview_lp = ViewHelper.b(roundcornerconstraintlayout2, (int) TypedValue.applyDimension(1, 12, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 12, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(appcompatimageview_lp))
			appcompatimageview_lp.setMarginEnd((int) TypedValue.applyDimension(1, 6, res.getDisplayMetrics()));
		if (LayoutParams.class.isInstance(appcompatimageview_lp))
			((LayoutParams) appcompatimageview_lp).bottomToBottom = 0;
		if (LayoutParams.class.isInstance(appcompatimageview_lp))
			((LayoutParams) appcompatimageview_lp).endToEnd = 0;
		if (LayoutParams.class.isInstance(appcompatimageview_lp))
			((LayoutParams) appcompatimageview_lp).topToTop = 0;
		ViewHelper.a(appcompatimageview);
		if (appcompatimageview.getParent() == null)
			roundcornerconstraintlayout2.addView(appcompatimageview, (ViewGroup.LayoutParams) appcompatimageview_lp);
		// The strip's corners are applied only after both children are in it and before it joins
		// the container.
		roundcornerconstraintlayout2_item.applyCorners(roundcornerconstraintlayout2, roundcornerconstraintlayout2_lp);
		ViewHelper.a(roundcornerconstraintlayout2);
		if (roundcornerconstraintlayout2.getParent() == null)
			framelayout.addView(roundcornerconstraintlayout2, (ViewGroup.LayoutParams) roundcornerconstraintlayout2_lp);
		ViewHelper.a(framelayout);
		if (framelayout.getParent() == null)
			roundcornerconstraintlayout.addView(framelayout, (ViewGroup.LayoutParams) framelayout_lp);
		TypefaceTextView typefacetextview_1 = new TypefaceTextView(ctx);
		// getDimension already returns pixels scaled for the font-size setting, so the size is set
		// in PX to avoid scaling it a second time.
		typefacetextview_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.sp_12));
		typefacetextview_1.setIncludeFontPadding(false);
		// A 16dp minimum height (32px at density 2.0) keeps the text box that tall even when it
		// has no text.
		if (TextView.class.isInstance(typefacetextview_1))
			typefacetextview_1.setMinHeight((int) TypedValue.applyDimension(1, 16, res.getDisplayMetrics()));
		if (!TextView.class.isInstance(typefacetextview_1))
			typefacetextview_1.setMinimumHeight((int) TypedValue.applyDimension(1, 16, res.getDisplayMetrics()));

		// The typeface is built from the app's medium font resource with the NORMAL style.
		typefacetextview_1.setTypeface(TypefaceCompat.createFromResourcesFontFile(ctx, ctx.getResources(), R.font.mytopia_font_medium, "", Typeface.NORMAL));
		typefacetextview_1.setId(R.id.content);
		// Text longer than four lines is cut and ends with an ellipsis.
		typefacetextview_1.setEllipsize(TextUtils.TruncateAt.END);
		typefacetextview_1.setMaxLines(4);
		MarginLayoutParams typefacetextview_1_lp = ViewHelper.b(roundcornerconstraintlayout, -1, -2);
		typefacetextview_1.setGravity(Gravity.CENTER_VERTICAL);
		if (MarginLayoutParams.class.isInstance(typefacetextview_1_lp))
			typefacetextview_1_lp.setMarginStart((int) TypedValue.applyDimension(1, 16, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(typefacetextview_1_lp))
			typefacetextview_1_lp.topMargin = (int) TypedValue.applyDimension(1, 10, res.getDisplayMetrics());
		if (MarginLayoutParams.class.isInstance(typefacetextview_1_lp))
			typefacetextview_1_lp.setMarginEnd((int) TypedValue.applyDimension(1, 16, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(typefacetextview_1_lp))
			typefacetextview_1_lp.bottomMargin = (int) TypedValue.applyDimension(1, 10, res.getDisplayMetrics());
		// With its top tied to the card and its bottom to the top of book_group, the wrapped text
		// is centered vertically in the 86dp band above the container. The 10dp margins leave 66dp
		// between them.
		if (LayoutParams.class.isInstance(typefacetextview_1_lp))
			((LayoutParams) typefacetextview_1_lp).bottomToTop = R.id.book_group;
		if (LayoutParams.class.isInstance(typefacetextview_1_lp))
			((LayoutParams) typefacetextview_1_lp).topToTop = 0;
		// Negative extra spacing of -0.8sp with multiplier 1 tightens each line gap. At a scaled
		// density of 3.0 that is -2.4px per line.
		typefacetextview_1.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, -0.8f, res.getDisplayMetrics()), 1);
		ViewHelper.a(typefacetextview_1);
		if (typefacetextview_1.getParent() == null)
			roundcornerconstraintlayout.addView(typefacetextview_1, (ViewGroup.LayoutParams) typefacetextview_1_lp);
		// The card's corners are applied last, once both of its children are in place, just before
		// it joins the outer layout.
		roundcornerconstraintlayout_item.applyCorners(roundcornerconstraintlayout, roundcornerconstraintlayout_lp);
		ViewHelper.a(roundcornerconstraintlayout);
		if (roundcornerconstraintlayout.getParent() == null)
			constraintLayout.addView(roundcornerconstraintlayout, (ViewGroup.LayoutParams) roundcornerconstraintlayout_lp);
		AppCompatImageView appcompatimageview_1 = new AppCompatImageView(ctx);
		appcompatimageview_1.setId(R.id.coloredRibbon);
		appcompatimageview_1.setImageResource(R.drawable.icon_colored_ribbon_blue);
		// ConstraintLayout params are built directly, since the ribbon's parent is the outer
		// ConstraintLayout. The ribbon is 32 by 18dp.
		LayoutParams appcompatimageview_1_lp = new LayoutParams((int) TypedValue.applyDimension(1, 32, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 18, res.getDisplayMetrics()));
		if (MarginLayoutParams.class.isInstance(appcompatimageview_1_lp))
			((MarginLayoutParams) appcompatimageview_1_lp).setMarginEnd((int) TypedValue.applyDimension(1, 4, res.getDisplayMetrics()));
		// endToEnd targets the card's root id, putting the ribbon's end 4dp in from the card's
		// end. topToTop targets the outer parent, so the ribbon's top lies 4dp above the card's
		// top edge, because of the card's top margin. Added after the card, it draws over it.
		if (LayoutParams.class.isInstance(appcompatimageview_1_lp))
			appcompatimageview_1_lp.endToEnd = R.id.root;
		if (LayoutParams.class.isInstance(appcompatimageview_1_lp))
			appcompatimageview_1_lp.topToTop = 0;
		ViewHelper.a(appcompatimageview_1);
		if (appcompatimageview_1.getParent() == null)
			constraintLayout.addView(appcompatimageview_1, (ViewGroup.LayoutParams) appcompatimageview_1_lp);
		ViewHelper.a(constraintLayout);
		// The top view gets the params built from root at the start. It is returned in every case,
		// never root itself, even when attached.
		constraintLayout.setLayoutParams(constraintLayout_lp);
		if (root != null && attachToRoot)
			root.addView(constraintLayout);
		return constraintLayout;
	}
}
