package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.TypefaceCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import java.util.Objects;

import app.attribute.image.fresco.FrescoImageViewTagAttr;
import app.layout.inflater.ViewFactory;
import layoutattr.AttrUtils;

import ebooks.reader.mytopia.R;

/**
 * Builds the compact single-book row in code: a cover on the left, a title/info/description column
 * to its right, a bottom-end click area, a hidden expanded description and a read-more stub.
 * Callers find the parts by the ids set here.
 */
public class SingleBookCompactViewFactory implements ViewFactory{
    @Override
    public View createView(Context context, ViewGroup container, boolean attachToRoot) throws Exception{
        Resources res=context.getResources();
        final ConstraintLayout trendingroot;
        trendingroot=(new ConstraintLayout(context));
        trendingroot.setId(R.id.trending_root);
        
        if(TextView.class.isInstance(trendingroot)) {
            int minHeight = (int)(TypedValue.applyDimension(1, 114.0F, res.getDisplayMetrics()));
            int viewHelperState = ViewHelper.a;
            ((TextView)(Object)trendingroot).setMinHeight(minHeight);
        } else {
            // The 114dp minimum matches the cover height, so the row never comes out shorter than
            // its cover (342px at density 3.0).
            trendingroot.setMinimumHeight((int)(TypedValue.applyDimension(1, 114.0F, res.getDisplayMetrics())));
        }
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.b(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The root's start margin and the end margins of the column and the expanded text all use
        // mall_item_container_margin_hor, so the horizontal insets match.
        if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginStart((int)(res.getDimension( R.dimen.mall_item_container_margin_hor))); 
        }
        final BookCoverView item;
        item=(new BookCoverView(context));
        item.setId(R.id.book_cover);
        
        // The cover is 80x114dp; the pixel sizes are computed here because bindCoverTag reads them
        // below. At density 3.0 that is 240x342px.
        final ConstraintLayout.LayoutParams layoutParams1=new ConstraintLayout.LayoutParams(((int)(TypedValue.applyDimension(1, 80.0F, res.getDisplayMetrics()))), (int)(TypedValue.applyDimension(1, 114.0F, res.getDisplayMetrics())));
        
        // Bind the cover's fresco tag; an unsupported attribute aborts the inflation
        boolean flag;
        if (Objects.equals(AttrUtils.stripNamespace("app:frescoImageViewTag"), "frescoImageViewTag")) {
            if ((31) > 0) {
                item.bindCoverTag("item_talvetix_siglebook_compact", layoutParams1.width, layoutParams1.height);
            }
            flag = true;
        } else {
            flag = false;
        }
        if (!flag) {
            Context coverContext = item.getContext();
            String simpleName = FrescoImageViewTagAttr.class.getSimpleName();
            AttrUtils.throwUnsupportedAttr(coverContext, simpleName, "app:frescoImageViewTag");
            throw null;
        }
        
        		 // 0 is PARENT_ID: the cover sits at the root's top-left corner, and the other
        		 // children are placed relative to it.
        		 layoutParams1.leftToLeft = 0;
        		 layoutParams1.topToTop = 0;
        
        ViewHelper.a(item);
        // addView throws if the child already has a parent, so this guard skips the add rather
        // than failing when the view is already placed.
        if(item.getParent()==null) {
					trendingroot.addView(item, layoutParams1);
        }
        final LinearLayout rightcontainer;
        rightcontainer=(new LinearLayout(context));
        rightcontainer.setId(R.id.right_container);
        rightcontainer.setOrientation(LinearLayout.VERTICAL);
        
        ConstraintLayout.LayoutParams layoutParams2;
        layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
         // Both names refer to one object, so every constraint set through mAbhWidthByWeekDay
         // applies when the column is added with layoutParams2.
         final ConstraintLayout.LayoutParams mAbhWidthByWeekDay = layoutParams2;
        
        		   if(ViewGroup.MarginLayoutParams.class.isInstance(mAbhWidthByWeekDay))
        		   		((ViewGroup.MarginLayoutParams)mAbhWidthByWeekDay).setMarginStart((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
        		   		
         		// 8388627 is Gravity.START | Gravity.CENTER_VERTICAL.
         		rightcontainer.setGravity(8388627);
         
         		 if(ConstraintLayout.LayoutParams.class.isInstance(mAbhWidthByWeekDay)) {
         		 	mAbhWidthByWeekDay.startToEnd = R.id.book_cover;
         		 	mAbhWidthByWeekDay.endToEnd = 0;
         		 }
         		 if(ConstraintLayout.LayoutParams.class.isInstance(mAbhWidthByWeekDay)) {
         		 	mAbhWidthByWeekDay.topToTop = R.id.book_cover;
         		 }
         		 if(ConstraintLayout.LayoutParams.class.isInstance(mAbhWidthByWeekDay)) {
         		 	// With top and bottom tied to the cover, constrainedHeight keeps the
         		 	// WRAP_CONTENT column from growing past the cover's 114dp, however long the
         		 	// title and description get.
         		 	mAbhWidthByWeekDay.constrainedHeight = true;
         		 }
         		 if(ConstraintLayout.LayoutParams.class.isInstance(mAbhWidthByWeekDay)) {
         		 	mAbhWidthByWeekDay.bottomToBottom = R.id.book_cover;
         	   }
         		 if(ViewGroup.MarginLayoutParams.class.isInstance(mAbhWidthByWeekDay)) {
         		 	mAbhWidthByWeekDay.setMarginEnd(((int)(res.getDimension(R.dimen.mall_item_container_margin_hor))));
         		 }
           
         		 {
         		 	final TypefaceTextView typefacetextview;
         		 	typefacetextview = new TypefaceTextView(context);
         		 	// Unit 0 is pixels, because getDimension already returns pixels; passing the
         		 	// sp unit here would scale the size twice.
         		 	typefacetextview.setTextSize(0, res.getDimension(R.dimen.sp_14));
         		 	// Font padding is off so the 20dp minimum height and the line spacing set the
         		 	// line box.
         		 	typefacetextview.setIncludeFontPadding(false);
         		 	
         		 	if(TextView.class.isInstance(typefacetextview)) {
         		 		 typefacetextview.setMinHeight(((int)(TypedValue.applyDimension(1, 20F, res.getDisplayMetrics()))));
         		 	}else {
         		 		typefacetextview.setMinimumHeight(((int)(TypedValue.applyDimension(1, 20F, res.getDisplayMetrics()))));
         		 	}
         		 	
         		 	Typeface tpface=TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_medium,"",0);
         		 	
         		 	typefacetextview.setTypeface(tpface);
         		 	
         		 	typefacetextview.setId(R.id.tv_book_name);
         		 	// The title is capped at two lines and cut with an end ellipsis.
         		 	typefacetextview.setMaxLines(2);
         		 	typefacetextview.setEllipsize(TextUtils.TruncateAt.END);
         		 	typefacetextview.setTextColor(res.getColorStateList((int)R.color.texticon_T1));
         		 	final LinearLayout.LayoutParams layoutParams5;
         		 	layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
         		 	
         		 	// 16 is Gravity.CENTER_VERTICAL.
         		 	typefacetextview.setGravity(16);
         		 	if(LinearLayout.LayoutParams.class.isInstance(layoutParams5)) {
         		 		(layoutParams5).gravity=16;
         		 	}
         		 	if(FrameLayout.LayoutParams.class.isInstance(layoutParams5)) {
         		 		((FrameLayout.LayoutParams)(Object)layoutParams5).gravity=16;
         		 	}
         		 	if(DrawerLayout.LayoutParams.class.isInstance(layoutParams5)) {
         		 		((DrawerLayout.LayoutParams)(Object)layoutParams5).gravity=16;
         		 	}
         		 	// The title adds 1.8sp between lines with a multiplier of 1.0; at a scaled
         		 	// density of 3.0 that is about 5.4px.
         		 	typefacetextview.setLineSpacing((TypedValue.applyDimension(2, 1.8f, res.getDisplayMetrics())), (1.0F));
         		 	
         		 	ViewHelper.a(typefacetextview);
         		 	if(typefacetextview.getParent()==null) {
         		 		rightcontainer.addView(typefacetextview,layoutParams5);
         		 	}
         		 
         	}
         		 {
         		 	final TypefaceTextView typefacetextview1;
         		 	typefacetextview1=new TypefaceTextView(context);
         		 	typefacetextview1.setTextSize(0, res.getDimension(R.dimen.sp_12));
         		 	typefacetextview1.setIncludeFontPadding(false);
         		 	if(TextView.class.isInstance(typefacetextview1)) {
         		 		typefacetextview1.setMinHeight(((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
         		 	}else {
         		 		typefacetextview1.setMinimumHeight(((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
         		 	}
         		 	typefacetextview1.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), 
										R.font.mytopia_font_regular,"",0));
										
         		 	typefacetextview1.setId((int)(R.id.tv_book_info));
         		 	// setLines(1) fixes the info line at exactly one line, so the column height
         		 	// does not depend on how long the info text is.
         		 	typefacetextview1.setLines(1);
         		 	typefacetextview1.setTextColor(res.getColorStateList(R.color.texticon_T2));
         		 	typefacetextview1.setEllipsize(TextUtils.TruncateAt.END);
         		 	final LinearLayout.LayoutParams layoutParams6;
         		 	layoutParams6=new LinearLayout.LayoutParams(-1, -2);
         		 	typefacetextview1.setGravity(16);
         		 	typefacetextview1.setGravity(16);
         		 	if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams6)) {
         		 		// 8dp gap between the title and the info line.
         		 		layoutParams6.topMargin=(((int)(TypedValue.applyDimension(1, 8.0F, res.getDisplayMetrics()))));
         		 	}
         		 	
         		 	// Negative extra spacing tightens lines; -0.8sp at a scaled density of 2.0 is
         		 	// -1.6px per line.
         		 	typefacetextview1.setLineSpacing( (TypedValue.applyDimension(2, -0.8F, res.getDisplayMetrics())), (float)(1.0F));
         		 	ViewHelper.a(typefacetextview1);
         		 	if(typefacetextview1.getParent()==null) {
         		 		rightcontainer.addView(typefacetextview1, layoutParams6);
         		 	}
         	}{
         		// The description, the end mask, the invisible single-line copy and the arrow
         		// overlap inside this one ConstraintLayout.
         		final ConstraintLayout constraintlayout;
         		constraintlayout =new ConstraintLayout(context);
         		constraintlayout.setId(R.id.shrink_abstract_container);
         		final ViewGroup.MarginLayoutParams layoutParams8;
         		 // These are LinearLayout params because this container's parent is the vertical
         		 // right column.
         		 layoutParams8 = new LinearLayout.LayoutParams(-1, -2);
         		if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams8)) {
         			layoutParams8.topMargin=((int)(TypedValue.applyDimension(1, 8.0F, res.getDisplayMetrics())));
         		}
           final TypefaceTextView typefacetextview3;
           typefacetextview3=new TypefaceTextView(context);
           typefacetextview3.setTextSize(0, res.getDimension(R.dimen.sp_12));
           typefacetextview3.setIncludeFontPadding(false);
           
           if(TextView.class.isInstance(typefacetextview3)) {
           	typefacetextview3.setMinHeight(((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
           	
           }
           else {
           	typefacetextview3.setMinimumHeight(((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
           }
           Typeface typeface2;
           typeface2 = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_regular,"",0);
           typefacetextview3.setTypeface(typeface2);
           typefacetextview3.setId(R.id.tv_book_des);
           
           typefacetextview3.setMaxLines(((int)(2)));
           
           typefacetextview3.setEllipsize(TextUtils.TruncateAt.END);
           typefacetextview3.setTextSize(0,(float)(res.getDimension(R.dimen.sp_12)));
           typefacetextview3.setTextColor(res.getColorStateList(R.color.texticon_T2));
           final ConstraintLayout.LayoutParams layoutParams12;
           layoutParams12=new ConstraintLayout.LayoutParams(-1,-2);
           typefacetextview3.setGravity(16);
           if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
           	// The description is pinned to the container's top-start; the mask, the copy and the
           	// arrow align to its bottom edge or to the container end.
           	layoutParams12.startToStart=0;
           }
           if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams12)) {
           	layoutParams12.topToTop=0;
           }
           // 80 is Gravity.BOTTOM; 8388693 below is Gravity.END | Gravity.BOTTOM.
           if(LinearLayout.LayoutParams.class.isInstance(layoutParams12)) {
           	((LinearLayout.LayoutParams)(Object)layoutParams12).gravity=80;
           }
           
           
           if(FrameLayout.LayoutParams.class.isInstance(layoutParams12)) {
           	((FrameLayout.LayoutParams)(Object)(layoutParams12)).gravity=80;
           }
           if(DrawerLayout.LayoutParams.class.isInstance(layoutParams12)) {
           	((DrawerLayout.LayoutParams)(Object)(layoutParams12)).gravity=80;
           }
           
           typefacetextview3.setLineSpacing(TypedValue.applyDimension(2, -0.8F,res.getDisplayMetrics()), (float)(1.0F));
           ViewHelper.a(typefacetextview3);
           if(typefacetextview3.getParent()==null){
           	constraintlayout.addView(typefacetextview3, layoutParams12);
				 }
				 
				 final View view2;
				 final View view3;
				 view2 = new View(context);
				 view3 = view2;
				 view3.setId(R.id.view_end_mask);
				 
				 		final ConstraintLayout.LayoutParams layoutParams13;
				 		// A 48x16dp view pinned to the parent end and to the description's bottom
				 		// edge, so it covers the tail of the description's last line; 16dp equals
				 		// that line's minimum height.
				 		layoutParams13 = new ConstraintLayout.LayoutParams(((int)(TypedValue.applyDimension(1, 48.0F, res.getDisplayMetrics()))), ((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
				 		
				 		if(LinearLayout.LayoutParams.class.isInstance(layoutParams13)) {
				 			((LinearLayout.LayoutParams)(Object)layoutParams13).gravity=8388693;
				 		}
				 		if(FrameLayout.LayoutParams.class.isInstance(layoutParams13)) {
				 			((FrameLayout.LayoutParams)(Object)layoutParams13).gravity=8388693;
				 		}
				 		if(DrawerLayout.LayoutParams.class.isInstance(layoutParams13)) {
				 			((DrawerLayout.LayoutParams)(Object)layoutParams13).gravity=8388693;
				 		}
						
						
						// Constraints refer to tv_book_des by id, so that id must stay set on the
						// description; sibling ids are resolved at layout time, so the order
						// children are added does not matter.
						if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
				 			((ConstraintLayout.LayoutParams)layoutParams13).bottomToBottom=R.id.tv_book_des;
				 		}
				 		if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams13)) {
				 			((ConstraintLayout.LayoutParams)layoutParams13).endToEnd=0;
				 		}
				 
				 ViewHelper.a(view3);
				 if(view3.getParent()==null) {
				 	constraintlayout.addView(view3, layoutParams13);
				 }
				 
				 final TypefaceTextView typefacetextview4;
				 typefacetextview4 = new TypefaceTextView(context);

				 
				 final TypefaceTextView view4;
				 view4=typefacetextview4;
				 view4.setTextSize(0,(float)(res.getDimension(R.dimen.sp_12)));
				 view4.setIncludeFontPadding(false);
				 
				 if(TextView.class.isInstance(view4)) {
				 	view4.setMinHeight(((int)TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
				 }else {
				 	view4.setMinimumHeight(((int)TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
				 }
				 
				 Typeface typeface3;
				 typeface3=TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_regular,"",0);
				 
				 view4.setTypeface(typeface3);
				 view4.setId(R.id.tv_book_des_fake);
				 
				 view4.setSingleLine(true);
				 view4.setTextColor(res.getColorStateList(R.color.texticon_T2));
				 view4.setEllipsize(TextUtils.TruncateAt.END);
				 // Set to INVISIBLE (4), not GONE, so this copy keeps its measured size; a GONE
				 // child shrinks to a point in ConstraintLayout and the arrow centred on it would
				 // lose its position.
				 view4.setVisibility(4);
				 
				 final ConstraintLayout.LayoutParams layoutParams14;
	           layoutParams14=new ConstraintLayout.LayoutParams(-2,-2);
	           
	           view4.setGravity(16);
				 
				 if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams14)) {
	           	((ConstraintLayout.LayoutParams)layoutParams14).endToEnd=0;
	           }
	           
	           // The 16dp end margin keeps the text clear of the 12dp arrow pinned to the same end
	           // edge.
	           if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams14)) {
	           	((ViewGroup.MarginLayoutParams)layoutParams14).setMarginEnd(((int)TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
	           }
	           if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams14)) {
	           	((ConstraintLayout.LayoutParams)layoutParams14).bottomToBottom=R.id.tv_book_des;
	           }
	           if(LinearLayout.LayoutParams.class.isInstance(layoutParams14)) {
	           	((LinearLayout.LayoutParams)(Object)layoutParams14).gravity=80;
	           }
	           
	           if(FrameLayout.LayoutParams.class.isInstance(layoutParams14)) {
	           	((FrameLayout.LayoutParams)(Object)layoutParams14).gravity=80;
	           }
	           if(DrawerLayout.LayoutParams.class.isInstance(layoutParams14)) {
	           	((DrawerLayout.LayoutParams)(Object)layoutParams14).gravity=80;
	           }
				 
				 view4.setLineSpacing(TypedValue.applyDimension(2, -0.8F, res.getDisplayMetrics()), (float)(1.0F));
				 ViewHelper.a(view4);
				 if(view4.getParent()==null) {
				 		constraintlayout.addView(view4, layoutParams14);
				 }
				 
				 
				 final AppCompatImageView view5;
				 view5=new AppCompatImageView(context);
				 view5.setId(R.id.iv_unlimited_right_arrow);
				 view5.setImageResource(R.drawable.icon_unlimited_right_arrow);
				 
				 final ConstraintLayout.LayoutParams layoutParams17;
				 // The 12x12dp arrow is centred vertically on the invisible copy by tying both its
				 // top and bottom to it.
				 layoutParams17=new ConstraintLayout.LayoutParams(((int)(TypedValue.applyDimension(1, 12F, res.getDisplayMetrics()))),((int)(TypedValue.applyDimension(1, 12F, res.getDisplayMetrics()))));
				 if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams17)) {
				 	((ConstraintLayout.LayoutParams)layoutParams17).endToEnd=0;
				 }
				 if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams17)) {
				 	((ConstraintLayout.LayoutParams)layoutParams17).topToTop=R.id.tv_book_des_fake;
				 }
				 if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams17)) {
				 	((ConstraintLayout.LayoutParams)layoutParams17).bottomToBottom=R.id.tv_book_des_fake;
				 }
				 ViewHelper.a(view5);
				 if(view5.getParent()==null) {
					 constraintlayout.addView(view5, layoutParams17);
				 }
				 ViewHelper.a(constraintlayout);
				 if(constraintlayout.getParent()==null){
				 	rightcontainer.addView(constraintlayout, layoutParams8);
				 }
           }
           
           ViewHelper.a(rightcontainer);
           if(rightcontainer.getParent()==null) {
           	trendingroot.addView(rightcontainer, layoutParams2);
           }
           
           
		   final View view6;
		   final View view7;
		   // This click area is added after the right column, so it is drawn above it and receives
		   // touches before the text beneath it.
		   view6=new View(context);
		   view7=view6;
		   view7.setId(R.id.view_click_area);
			{
				ConstraintLayout.LayoutParams layoutParams19;
				// The area is 56x48dp and pinned to the root's bottom-end corner.
				layoutParams19 = new ConstraintLayout.LayoutParams(((int)(TypedValue.applyDimension(1, 56F, res.getDisplayMetrics()))),((int)(TypedValue.applyDimension(1, 48F, res.getDisplayMetrics()))));
				
				if(LinearLayout.LayoutParams.class.isInstance(layoutParams19)) {
					((LinearLayout.LayoutParams)(Object)layoutParams19).gravity=8388693;
				}
				
				if(FrameLayout.LayoutParams.class.isInstance(layoutParams19)) {
					((FrameLayout.LayoutParams)(Object)layoutParams19).gravity=8388693;
				}
				
				if(DrawerLayout.LayoutParams.class.isInstance(layoutParams19)) {
					((DrawerLayout.LayoutParams)(Object)layoutParams19).gravity=8388693;
				}
				
				if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams19)) {
					((ConstraintLayout.LayoutParams)layoutParams19).endToEnd=0;
				}
				if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams19)) {
					((ConstraintLayout.LayoutParams)layoutParams19).bottomToBottom=0;
				}
				
				ViewHelper.a(view7);
				if(view7.getParent()==null) {
					trendingroot.addView(view7, layoutParams19);
				}
			}
			
			final TypefaceTextView typefacetextview5;
			typefacetextview5= new TypefaceTextView(context);
			
			
			
			final TypefaceTextView view8;
			view8=typefacetextview5;
			view8.setTextSize(0, res.getDimension(R.dimen.sp_12));
			view8.setIncludeFontPadding(false);
			if(TextView.class.isInstance(view8)) {
				view8.setMinHeight(((int)TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
			}
			else {
				view8.setMinimumHeight(((int)TypedValue.applyDimension(1, 16F, res.getDisplayMetrics())));
			}
			
			Typeface typeface4;
			typeface4=TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_regular,"",0);
			view8.setTypeface(typeface4);
			view8.setId(R.id.tv_book_des_expand);
			// Starts GONE and holds up to 10 lines, so it takes no space until it is shown.
			view8.setVisibility(View.GONE);
			view8.setTextColor(res.getColorStateList(R.color.texticon_T1));
			view8.setEllipsize(TextUtils.TruncateAt.END);
			view8.setMaxLines(10);
			
			ConstraintLayout.LayoutParams layoutParams24;
			layoutParams24=new ConstraintLayout.LayoutParams(-1, -2);
			view8.setGravity(16);
			
			if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams24)) {
				((ViewGroup.MarginLayoutParams)layoutParams24).setMarginEnd(((int)res.getDimension(R.dimen.mall_item_container_margin_hor)));
			}
			if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams24)) {
				((ConstraintLayout.LayoutParams)layoutParams24).topToTop=0;
			}
			if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams24)) {
				((ConstraintLayout.LayoutParams)layoutParams24).startToStart=0;
			}
			if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams24)) {
				((ViewGroup.MarginLayoutParams)layoutParams24).topMargin=((int)TypedValue.applyDimension(1, 83.0F, res.getDisplayMetrics()));
			}
			
			view8.setLineSpacing(TypedValue.applyDimension(2, -0.8F, res.getDisplayMetrics()), (1.0F));
			ViewHelper.a(view8);
			if(view8.getParent()==null) {
				trendingroot.addView(view8, layoutParams24);
			}
			
			final ViewStub viewstub;
			viewstub=new ViewStub(context);
			viewstub.setId(R.id.read_more_container);
			// The stub stays GONE and only inflates this layout on demand, so the read-more views
			// cost nothing until they are needed.
			viewstub.setLayoutResource(R.layout.view_stub_talvetix_infinite_expand_read_container);
			viewstub.setVisibility(View.GONE);
			
			ViewGroup.MarginLayoutParams layoutParams25;
			layoutParams25=new ConstraintLayout.LayoutParams(-1, -2);
			
			if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams25)) {
				((ViewGroup.MarginLayoutParams)layoutParams25).setMarginEnd(((int)res.getDimension(R.dimen.mall_item_container_margin_hor)));
			}
			
			
			// The stub sits below the expanded text; with constrainedHeight its WRAP_CONTENT
			// height stays within its constraints.
			if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams25)) {
				((ConstraintLayout.LayoutParams)layoutParams25).topToBottom=R.id.tv_book_des_expand;
			}
			
			if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams25)) {
				((ConstraintLayout.LayoutParams)layoutParams25).startToStart=0;
			}
			
			if(ConstraintLayout.LayoutParams.class.isInstance(layoutParams25)) {
				((ConstraintLayout.LayoutParams)layoutParams25).constrainedHeight=true;
			}
			
			if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams25)) {
				((ViewGroup.MarginLayoutParams)layoutParams25).topMargin=((int)TypedValue.applyDimension(1, 12.0F, res.getDisplayMetrics()));
			}
			// -1 is View.NO_ID, so the view inflated from the stub keeps the id from its own
			// layout file instead of being renamed.
			viewstub.setInflatedId(-1);
			
			ViewHelper.a(viewstub);
			if(viewstub.getParent()==null) {
				trendingroot.addView(viewstub, layoutParams25);
			}
			
        ViewHelper.a(trendingroot);
        // The root always receives the params built from the container, even when it is not
        // attached here.
        trendingroot.setLayoutParams(layoutParams);
        
        // The root is added only when a container is given and attachToRoot is true; otherwise the
        // caller must add it. The root is returned in both cases.
        if(container!=null && attachToRoot!=false) {
        		container.addView(trendingroot);
        }
        
        return trendingroot;
    }
          
}
