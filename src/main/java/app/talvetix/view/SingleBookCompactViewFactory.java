/*
 * Builds one list-item view tree in code and returns its ConstraintLayout root. The layout has a
 * fixed-size cover on the left and a vertical column to its right holding a title, a one-line info
 * row and a nested ConstraintLayout for the description, an end mask, an invisible single-line
 * copy of the description and an arrow. The root also gets a bottom-end click area, a hidden
 * ten-line description and a ViewStub for later inflation. Each view is configured and given
 * layout params, then added to its parent only if it has no parent yet. Constraints point at
 * sibling ids, so those ids are set before the params are used.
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
 * The class holds no fields. Each createView call builds a complete new set of views, so returned
 * trees never share children.
 */
public class SingleBookCompactViewFactory implements ViewFactory{
    @Override
    public View createView(Context context, ViewGroup container, boolean attachToRoot) throws Exception{
        Resources res=context.getResources();
        final ConstraintLayout trendingroot;
        trendingroot=(new ConstraintLayout(context));
        trendingroot.setId(R.id.trending_root);
        
        if(TextView.class.isInstance(trendingroot)) {
            // TypedValue unit 1 is dip, so the value scales with screen density. For example,
            // 114dp at density 2.625 gives 299.25, and the int cast truncates it to 299 px.
            int minHeight = (int)(TypedValue.applyDimension(1, 114.0F, res.getDisplayMetrics()));
            int viewHelperState = ViewHelper.a;
            ((TextView)(Object)trendingroot).setMinHeight(minHeight);
        } else {
            // A ConstraintLayout is not a TextView, so the View-level minimum height is the one
            // applied to the root.
            trendingroot.setMinimumHeight((int)(TypedValue.applyDimension(1, 114.0F, res.getDisplayMetrics())));
        }
        // Requests a width of MATCH_PARENT and a height of WRAP_CONTENT for the root, sized
        // against the given container.
        ViewGroup.MarginLayoutParams layoutParams = ViewHelper.b(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Class.isInstance returns false for null, so a null params object skips the margin
        // instead of failing.
        if(ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) {
            layoutParams.setMarginStart((int)(res.getDimension( R.dimen.mall_item_container_margin_hor))); 
        }
        final BookCoverView cover;
        cover=(new BookCoverView(context));
        cover.setId(R.id.book_cover);
        
        // The cover is 80dp by 114dp, the same height as the root's minimum height. The column's
        // height constraints below are tied to this cover.
        final ConstraintLayout.LayoutParams coverParams=new ConstraintLayout.LayoutParams(((int)(TypedValue.applyDimension(1, 80.0F, res.getDisplayMetrics()))), (int)(TypedValue.applyDimension(1, 114.0F, res.getDisplayMetrics())));
        
        // Bind the cover's fresco tag; an unsupported attribute aborts the inflation
        boolean coverTagBound;
        // coverTagBound becomes true only when the stripped attribute name equals
        // "frescoImageViewTag". The cover's pixel width and height from coverParams are passed
        // along with the tag.
        if (Objects.equals(AttrUtils.stripNamespace("app:frescoImageViewTag"), "frescoImageViewTag")) {
            if ((31) > 0) {
                cover.bindCoverTag("item_talvetix_siglebook_compact", coverParams.width, coverParams.height);
            }
            coverTagBound = true;
        } else {
            coverTagBound = false;
        }
        // When the tag was not bound, this branch reports the unsupported attribute through
        // AttrUtils, so inflation stops here.
        if (!coverTagBound) {
            Context coverContext = cover.getContext();
            String simpleName = FrescoImageViewTagAttr.class.getSimpleName();
            AttrUtils.throwUnsupportedAttr(coverContext, simpleName, "app:frescoImageViewTag");
            throw null;
        }
        
        		 // The value 0 is ConstraintLayout's PARENT_ID, so this pins the cover to the
        		 // root's left and top edges.
        		 coverParams.leftToLeft = 0;
        		 coverParams.topToTop = 0;
        
        ViewHelper.a(cover);
        // addView throws IllegalStateException if the child already has a parent. Every add in
        // this method is therefore guarded by a getParent() check.
        if(cover.getParent()==null) {
					trendingroot.addView(cover, coverParams);
        }
        final LinearLayout rightcontainer;
        rightcontainer=(new LinearLayout(context));
        rightcontainer.setId(R.id.right_container);
        rightcontainer.setOrientation(LinearLayout.VERTICAL);
        
        ConstraintLayout.LayoutParams columnParams;
        // MATCH_CONSTRAINT is width 0. Once start and end constraints are set below, the column
        // fills the space between the cover's end and the root's end, minus margins.
        columnParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        		   if(ViewGroup.MarginLayoutParams.class.isInstance(columnParams))
        		   		((ViewGroup.MarginLayoutParams)columnParams).setMarginStart((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
        		   		
         		rightcontainer.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
         
         		 if(ConstraintLayout.LayoutParams.class.isInstance(columnParams)) {
         		 	// startToEnd anchors the column just after the cover, and endToEnd 0 anchors
         		 	// it to the parent's end. These two anchors give the column's zero width its
         		 	// meaning.
         		 	columnParams.startToEnd = R.id.book_cover;
         		 	columnParams.endToEnd = 0;
         		 }
         		 if(ConstraintLayout.LayoutParams.class.isInstance(columnParams)) {
         		 	columnParams.topToTop = R.id.book_cover;
         		 }
         		 if(ConstraintLayout.LayoutParams.class.isInstance(columnParams)) {
         		 	// With constrainedHeight, the column's WRAP_CONTENT height is capped by its
         		 	// top and bottom constraints. It cannot grow past the cover's 114dp and is
         		 	// centred between the cover's top and bottom.
         		 	columnParams.constrainedHeight = true;
         		 }
         		 if(ConstraintLayout.LayoutParams.class.isInstance(columnParams)) {
         		 	columnParams.bottomToBottom = R.id.book_cover;
         	   }
         		 if(ViewGroup.MarginLayoutParams.class.isInstance(columnParams)) {
         		 	columnParams.setMarginEnd(((int)(res.getDimension(R.dimen.mall_item_container_margin_hor))));
         		 }
           
         		 {
         		 	final TypefaceTextView titleView;
         		 	titleView = new TypefaceTextView(context);
         		 	// Unit 0 is pixels. The dimension resource is already in pixels, so it is
         		 	// applied without further scaling.
         		 	titleView.setTextSize(0, res.getDimension(R.dimen.sp_14));
         		 	titleView.setIncludeFontPadding(false);
         		 	
         		 	// Whichever branch matches the runtime type of TypefaceTextView sets a 20dp
         		 	// minimum height.
         		 	if(TextView.class.isInstance(titleView)) {
         		 		 titleView.setMinHeight(((int)(TypedValue.applyDimension(1, 20F, res.getDisplayMetrics()))));
         		 	}else {
         		 		titleView.setMinimumHeight(((int)(TypedValue.applyDimension(1, 20F, res.getDisplayMetrics()))));
         		 	}
         		 	
         		 	// Loads the medium-weight font from a font resource. The info and description
         		 	// views below use the regular-weight font instead.
         		 	Typeface titleTypeface=TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_medium,"",0);
         		 	
         		 	titleView.setTypeface(titleTypeface);
         		 	
         		 	titleView.setId(R.id.tv_book_name);
         		 	// The title wraps to at most two lines, and anything beyond that ends in an
         		 	// ellipsis.
         		 	titleView.setMaxLines(2);
         		 	titleView.setEllipsize(TextUtils.TruncateAt.END);
         		 	titleView.setTextColor(res.getColorStateList(R.color.texticon_T1));
         		 	final LinearLayout.LayoutParams titleParams;
         		 	// -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the title spans the column's
         		 	// width and wraps its text height.
         		 	titleParams = new LinearLayout.LayoutParams(-1, -2);
         		 	
         		 	titleView.setGravity(Gravity.CENTER_VERTICAL);
         		 	// Only the LinearLayout branch matches these params. The FrameLayout and
         		 	// DrawerLayout checks are false and change nothing.
         		 	if(LinearLayout.LayoutParams.class.isInstance(titleParams)) {
         		 		(titleParams).gravity=Gravity.CENTER_VERTICAL;
         		 	}
         		 	if(FrameLayout.LayoutParams.class.isInstance(titleParams)) {
         		 		((FrameLayout.LayoutParams)(Object)titleParams).gravity=Gravity.CENTER_VERTICAL;
         		 	}
         		 	if(DrawerLayout.LayoutParams.class.isInstance(titleParams)) {
         		 		((DrawerLayout.LayoutParams)(Object)titleParams).gravity=Gravity.CENTER_VERTICAL;
         		 	}
         		 	// Unit 2 is sp. For example, 1.8sp at a scaled density of 3 adds 5.4 px
         		 	// between lines, while the multiplier of 1.0 keeps the base spacing.
         		 	titleView.setLineSpacing((TypedValue.applyDimension(2, 1.8f, res.getDisplayMetrics())), (1.0F));
         		 	
         		 	ViewHelper.a(titleView);
         		 	if(titleView.getParent()==null) {
         		 		rightcontainer.addView(titleView,titleParams);
         		 	}
         		 
         	}
         		 {
         		 	final TypefaceTextView infoView;
         		 	infoView=new TypefaceTextView(context);
         		 	infoView.setTextSize(0, res.getDimension(R.dimen.sp_12));
         		 	infoView.setIncludeFontPadding(false);
         		 	if(TextView.class.isInstance(infoView)) {
         		 		infoView.setMinHeight(((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
         		 	}else {
         		 		infoView.setMinimumHeight(((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
         		 	}
         		 	infoView.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), 
										R.font.mytopia_font_regular,"",0));
										
         		 	infoView.setId(R.id.tv_book_info);
         		 	// setLines(1) fixes the info row at exactly one line tall, whatever its text.
         		 	infoView.setLines(1);
         		 	infoView.setTextColor(res.getColorStateList(R.color.texticon_T2));
         		 	infoView.setEllipsize(TextUtils.TruncateAt.END);
         		 	final LinearLayout.LayoutParams infoParams;
         		 	infoParams=new LinearLayout.LayoutParams(-1, -2);
         		 	infoView.setGravity(Gravity.CENTER_VERTICAL);
         		 	infoView.setGravity(Gravity.CENTER_VERTICAL);
         		 	if(ViewGroup.MarginLayoutParams.class.isInstance(infoParams)) {
         		 		// An 8dp top margin separates the info row from the title inside the
         		 		// vertical column.
         		 		infoParams.topMargin=(((int)(TypedValue.applyDimension(1, 8.0F, res.getDisplayMetrics()))));
         		 	}
         		 	
         		 	// A negative extra spacing pulls lines closer. For example, -0.8sp at a scaled
         		 	// density of 3 removes 2.4 px per line.
         		 	infoView.setLineSpacing( (TypedValue.applyDimension(2, -0.8F, res.getDisplayMetrics())), 1.0F);
         		 	ViewHelper.a(infoView);
         		 	if(infoView.getParent()==null) {
         		 		rightcontainer.addView(infoView, infoParams);
         		 	}
         	}{
         		final ConstraintLayout abstractContainer;
         		abstractContainer =new ConstraintLayout(context);
         		abstractContainer.setId(R.id.shrink_abstract_container);
         		final ViewGroup.MarginLayoutParams abstractContainerParams;
         		 // These are LinearLayout params because the parent is the vertical column. The
         		 // container's own children are positioned by constraints instead.
         		 abstractContainerParams = new LinearLayout.LayoutParams(-1, -2);
         		if(ViewGroup.MarginLayoutParams.class.isInstance(abstractContainerParams)) {
         			abstractContainerParams.topMargin=((int)(TypedValue.applyDimension(1, 8.0F, res.getDisplayMetrics())));
         		}
           final TypefaceTextView descView;
           descView=new TypefaceTextView(context);
           descView.setTextSize(0, res.getDimension(R.dimen.sp_12));
           descView.setIncludeFontPadding(false);
           
           if(TextView.class.isInstance(descView)) {
           	descView.setMinHeight(((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
           	
           }
           else {
           	descView.setMinimumHeight(((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
           }
           Typeface descTypeface;
           descTypeface = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_regular,"",0);
           descView.setTypeface(descTypeface);
           descView.setId(R.id.tv_book_des);
           
           descView.setMaxLines(2);
           
           descView.setEllipsize(TextUtils.TruncateAt.END);
           // Sets the same 12sp pixel size that was applied above, so the description's size is
           // unchanged.
           descView.setTextSize(0,res.getDimension(R.dimen.sp_12));
           descView.setTextColor(res.getColorStateList(R.color.texticon_T2));
           final ConstraintLayout.LayoutParams descParams;
           descParams=new ConstraintLayout.LayoutParams(-1,-2);
           descView.setGravity(Gravity.CENTER_VERTICAL);
           if(ConstraintLayout.LayoutParams.class.isInstance(descParams)) {
           	// The description is pinned to the top-start of the nested container and spans its
           	// width with MATCH_PARENT.
           	descParams.startToStart=0;
           }
           if(ConstraintLayout.LayoutParams.class.isInstance(descParams)) {
           	descParams.topToTop=0;
           }
           // ConstraintLayout.LayoutParams matches none of these three types, so no gravity is
           // set. Position comes only from the constraints above.
           if(LinearLayout.LayoutParams.class.isInstance(descParams)) {
           	((LinearLayout.LayoutParams)(Object)descParams).gravity=Gravity.BOTTOM;
           }
           
           
           if(FrameLayout.LayoutParams.class.isInstance(descParams)) {
           	((FrameLayout.LayoutParams)(Object)(descParams)).gravity=Gravity.BOTTOM;
           }
           if(DrawerLayout.LayoutParams.class.isInstance(descParams)) {
           	((DrawerLayout.LayoutParams)(Object)(descParams)).gravity=Gravity.BOTTOM;
           }
           
           descView.setLineSpacing(TypedValue.applyDimension(2, -0.8F,res.getDisplayMetrics()), 1.0F);
           ViewHelper.a(descView);
           if(descView.getParent()==null){
           	abstractContainer.addView(descView, descParams);
				 }
				 
				 final View endMask;
				 endMask = new View(context);
				 endMask.setId(R.id.view_end_mask);
				 
				 		final ConstraintLayout.LayoutParams endMaskParams;
				 		// The mask is 48dp by 16dp, and 16dp is the description's minimum height,
				 		// so the mask covers one line's worth at the end.
				 		endMaskParams = new ConstraintLayout.LayoutParams(((int)(TypedValue.applyDimension(1, 48.0F, res.getDisplayMetrics()))), ((int)(TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()))));
				 		
				 		if(LinearLayout.LayoutParams.class.isInstance(endMaskParams)) {
				 			((LinearLayout.LayoutParams)(Object)endMaskParams).gravity=Gravity.END | Gravity.BOTTOM;
				 		}
				 		if(FrameLayout.LayoutParams.class.isInstance(endMaskParams)) {
				 			((FrameLayout.LayoutParams)(Object)endMaskParams).gravity=Gravity.END | Gravity.BOTTOM;
				 		}
				 		if(DrawerLayout.LayoutParams.class.isInstance(endMaskParams)) {
				 			((DrawerLayout.LayoutParams)(Object)endMaskParams).gravity=Gravity.END | Gravity.BOTTOM;
				 		}
						
						
						if(ConstraintLayout.LayoutParams.class.isInstance(endMaskParams)) {
				 			// The mask's bottom aligns with the description's bottom and its end
				 			// with the container's end, so it sits over the tail of the
				 			// description's last line.
				 			endMaskParams.bottomToBottom=R.id.tv_book_des;
				 		}
				 		if(ConstraintLayout.LayoutParams.class.isInstance(endMaskParams)) {
				 			endMaskParams.endToEnd=0;
				 		}
				 
				 ViewHelper.a(endMask);
				 if(endMask.getParent()==null) {
				 	// ViewGroup draws children in the order they were added. Since the mask is
				 	// added after the description, it draws on top of it.
				 	abstractContainer.addView(endMask, endMaskParams);
				 }
				 
				 final TypefaceTextView descFakeView;
				 descFakeView = new TypefaceTextView(context);

				 
				 descFakeView.setTextSize(0,res.getDimension(R.dimen.sp_12));
				 descFakeView.setIncludeFontPadding(false);
				 
				 if(TextView.class.isInstance(descFakeView)) {
				 	descFakeView.setMinHeight(((int)TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
				 }else {
				 	descFakeView.setMinimumHeight(((int)TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
				 }
				 
				 Typeface descFakeTypeface;
				 descFakeTypeface=TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_regular,"",0);
				 
				 descFakeView.setTypeface(descFakeTypeface);
				 descFakeView.setId(R.id.tv_book_des_fake);
				 
				 // The copy is limited to one line, unlike the two-line description.
				 descFakeView.setSingleLine(true);
				 descFakeView.setTextColor(res.getColorStateList(R.color.texticon_T2));
				 descFakeView.setEllipsize(TextUtils.TruncateAt.END);
				 // Set to INVISIBLE, not GONE, so this copy keeps its measured size; a GONE
				 // child shrinks to a point in ConstraintLayout and the arrow centred on it would
				 // lose its position.
				 descFakeView.setVisibility(View.INVISIBLE);
				 
				 final ConstraintLayout.LayoutParams descFakeParams;
	           // The copy wraps both its width and height, so its size follows whatever text it
	           // holds.
	           descFakeParams=new ConstraintLayout.LayoutParams(-2,-2);
	           
	           descFakeView.setGravity(Gravity.CENTER_VERTICAL);
				 
				 if(ConstraintLayout.LayoutParams.class.isInstance(descFakeParams)) {
	           	descFakeParams.endToEnd=0;
	           }
	           
	           if(ViewGroup.MarginLayoutParams.class.isInstance(descFakeParams)) {
	           	((ViewGroup.MarginLayoutParams)descFakeParams).setMarginEnd(((int)TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
	           }
	           if(ConstraintLayout.LayoutParams.class.isInstance(descFakeParams)) {
	           	// Bottom-aligning the copy with the description puts it on the description's last
	           	// line.
	           	descFakeParams.bottomToBottom=R.id.tv_book_des;
	           }
	           if(LinearLayout.LayoutParams.class.isInstance(descFakeParams)) {
	           	((LinearLayout.LayoutParams)(Object)descFakeParams).gravity=Gravity.BOTTOM;
	           }
	           
	           if(FrameLayout.LayoutParams.class.isInstance(descFakeParams)) {
	           	((FrameLayout.LayoutParams)(Object)descFakeParams).gravity=Gravity.BOTTOM;
	           }
	           if(DrawerLayout.LayoutParams.class.isInstance(descFakeParams)) {
	           	((DrawerLayout.LayoutParams)(Object)descFakeParams).gravity=Gravity.BOTTOM;
	           }
				 
				 descFakeView.setLineSpacing(TypedValue.applyDimension(2, -0.8F, res.getDisplayMetrics()), 1.0F);
				 ViewHelper.a(descFakeView);
				 if(descFakeView.getParent()==null) {
				 		abstractContainer.addView(descFakeView, descFakeParams);
				 }
				 
				 
				 final AppCompatImageView rightArrow;
				 rightArrow=new AppCompatImageView(context);
				 rightArrow.setId(R.id.iv_unlimited_right_arrow);
				 rightArrow.setImageResource(R.drawable.icon_unlimited_right_arrow);
				 
				 final ConstraintLayout.LayoutParams rightArrowParams;
				 // The arrow is a 12dp by 12dp square.
				 rightArrowParams=new ConstraintLayout.LayoutParams(((int)(TypedValue.applyDimension(1, 12F, res.getDisplayMetrics()))),((int)(TypedValue.applyDimension(1, 12F, res.getDisplayMetrics()))));
				 if(ConstraintLayout.LayoutParams.class.isInstance(rightArrowParams)) {
				 	rightArrowParams.endToEnd=0;
				 }
				 if(ConstraintLayout.LayoutParams.class.isInstance(rightArrowParams)) {
				 	// Setting both top and bottom to the invisible copy centres the arrow
				 	// vertically on that copy's line.
				 	rightArrowParams.topToTop=R.id.tv_book_des_fake;
				 }
				 if(ConstraintLayout.LayoutParams.class.isInstance(rightArrowParams)) {
				 	rightArrowParams.bottomToBottom=R.id.tv_book_des_fake;
				 }
				 ViewHelper.a(rightArrow);
				 if(rightArrow.getParent()==null) {
					 abstractContainer.addView(rightArrow, rightArrowParams);
				 }
				 // The container and its four children are complete here, so it is attached to the
				 // column below the info row.
				 ViewHelper.a(abstractContainer);
				 if(abstractContainer.getParent()==null){
				 	rightcontainer.addView(abstractContainer, abstractContainerParams);
				 }
           }
           
           // The column is added to the root only after all its children exist.
           ViewHelper.a(rightcontainer);
           if(rightcontainer.getParent()==null) {
           	trendingroot.addView(rightcontainer, columnParams);
           }
           
           
		   final View clickArea;
		   clickArea=new View(context);
		   clickArea.setId(R.id.view_click_area);
			{
				ConstraintLayout.LayoutParams clickAreaParams;
				// The click area is 56dp by 48dp, pinned to the root's bottom-end corner.
				clickAreaParams = new ConstraintLayout.LayoutParams(((int)(TypedValue.applyDimension(1, 56F, res.getDisplayMetrics()))),((int)(TypedValue.applyDimension(1, 48F, res.getDisplayMetrics()))));
				
				if(LinearLayout.LayoutParams.class.isInstance(clickAreaParams)) {
					((LinearLayout.LayoutParams)(Object)clickAreaParams).gravity=Gravity.END | Gravity.BOTTOM;
				}
				
				if(FrameLayout.LayoutParams.class.isInstance(clickAreaParams)) {
					((FrameLayout.LayoutParams)(Object)clickAreaParams).gravity=Gravity.END | Gravity.BOTTOM;
				}
				
				if(DrawerLayout.LayoutParams.class.isInstance(clickAreaParams)) {
					((DrawerLayout.LayoutParams)(Object)clickAreaParams).gravity=Gravity.END | Gravity.BOTTOM;
				}
				
				if(ConstraintLayout.LayoutParams.class.isInstance(clickAreaParams)) {
					clickAreaParams.endToEnd=0;
				}
				if(ConstraintLayout.LayoutParams.class.isInstance(clickAreaParams)) {
					clickAreaParams.bottomToBottom=0;
				}
				
				ViewHelper.a(clickArea);
				if(clickArea.getParent()==null) {
					trendingroot.addView(clickArea, clickAreaParams);
				}
			}
			
			final TypefaceTextView descExpandView;
			descExpandView= new TypefaceTextView(context);
			
			
			
			descExpandView.setTextSize(0, res.getDimension(R.dimen.sp_12));
			descExpandView.setIncludeFontPadding(false);
			if(TextView.class.isInstance(descExpandView)) {
				descExpandView.setMinHeight(((int)TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics())));
			}
			else {
				descExpandView.setMinimumHeight(((int)TypedValue.applyDimension(1, 16F, res.getDisplayMetrics())));
			}
			
			Typeface descExpandTypeface;
			descExpandTypeface=TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_regular,"",0);
			descExpandView.setTypeface(descExpandTypeface);
			descExpandView.setId(R.id.tv_book_des_expand);
			// The expanded description starts GONE, so it takes no space until its visibility is
			// changed. It uses the T1 colour, while the collapsed description uses T2.
			descExpandView.setVisibility(View.GONE);
			descExpandView.setTextColor(res.getColorStateList(R.color.texticon_T1));
			descExpandView.setEllipsize(TextUtils.TruncateAt.END);
			// The expanded text may run up to ten lines before it ends in an ellipsis.
			descExpandView.setMaxLines(10);
			
			ConstraintLayout.LayoutParams descExpandParams;
			descExpandParams=new ConstraintLayout.LayoutParams(-1, -2);
			descExpandView.setGravity(Gravity.CENTER_VERTICAL);
			
			if(ViewGroup.MarginLayoutParams.class.isInstance(descExpandParams)) {
				((ViewGroup.MarginLayoutParams)descExpandParams).setMarginEnd(((int)res.getDimension(R.dimen.mall_item_container_margin_hor)));
			}
			if(ConstraintLayout.LayoutParams.class.isInstance(descExpandParams)) {
				descExpandParams.topToTop=0;
			}
			if(ConstraintLayout.LayoutParams.class.isInstance(descExpandParams)) {
				descExpandParams.startToStart=0;
			}
			// An 83dp top margin from the parent's top places the expanded text below the title
			// and info area, within the root's 114dp minimum height.
			if(ViewGroup.MarginLayoutParams.class.isInstance(descExpandParams)) {
				((ViewGroup.MarginLayoutParams)descExpandParams).topMargin=((int)TypedValue.applyDimension(1, 83.0F, res.getDisplayMetrics()));
			}
			
			descExpandView.setLineSpacing(TypedValue.applyDimension(2, -0.8F, res.getDisplayMetrics()), (1.0F));
			ViewHelper.a(descExpandView);
			if(descExpandView.getParent()==null) {
				trendingroot.addView(descExpandView, descExpandParams);
			}
			
			final ViewStub readMoreStub;
			readMoreStub=new ViewStub(context);
			readMoreStub.setId(R.id.read_more_container);
			// The stub holds only this layout resource reference until it is inflated.
			readMoreStub.setLayoutResource(R.layout.view_stub_talvetix_infinite_expand_read_container);
			readMoreStub.setVisibility(View.GONE);
			
			ViewGroup.MarginLayoutParams readMoreParams;
			readMoreParams=new ConstraintLayout.LayoutParams(-1, -2);
			
			if(ViewGroup.MarginLayoutParams.class.isInstance(readMoreParams)) {
				readMoreParams.setMarginEnd(((int)res.getDimension(R.dimen.mall_item_container_margin_hor)));
			}
			
			
			// The stub sits directly below the expanded description, and its height is capped by
			// its constraints.
			if(ConstraintLayout.LayoutParams.class.isInstance(readMoreParams)) {
				((ConstraintLayout.LayoutParams)readMoreParams).topToBottom=R.id.tv_book_des_expand;
			}
			
			if(ConstraintLayout.LayoutParams.class.isInstance(readMoreParams)) {
				((ConstraintLayout.LayoutParams)readMoreParams).startToStart=0;
			}
			
			if(ConstraintLayout.LayoutParams.class.isInstance(readMoreParams)) {
				((ConstraintLayout.LayoutParams)readMoreParams).constrainedHeight=true;
			}
			
			if(ViewGroup.MarginLayoutParams.class.isInstance(readMoreParams)) {
				readMoreParams.topMargin=((int)TypedValue.applyDimension(1, 12.0F, res.getDisplayMetrics()));
			}
			// -1 is View.NO_ID, so when the stub is inflated the resulting view keeps the id from
			// its own layout.
			readMoreStub.setInflatedId(-1);
			
			ViewHelper.a(readMoreStub);
			if(readMoreStub.getParent()==null) {
				trendingroot.addView(readMoreStub, readMoreParams);
			}
			
        ViewHelper.a(trendingroot);
        // The params are set before any attach, so addView(View) below uses them instead of
        // defaults.
        trendingroot.setLayoutParams(layoutParams);
        
        // The root is attached only when a container exists and attachToRoot is true.
        if(container!=null && attachToRoot!=false) {
        		container.addView(trendingroot);
        }
        
        // The root is returned in every case, whether or not it was attached to the container.
        return trendingroot;
    }
          
}
