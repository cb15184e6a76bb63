/*
 * Places a native Android View for an image block at the right spot on a reader page. bind creates
 * the view once through the page's text style, then re-attaches it to the page's FrameLayout
 * whenever it has left that container or the page bounds have changed. It also records the width
 * the block takes in displayWidth.
 */
package app.epub.book;

import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reader.image.ImageSize;
import app.share.util.ShareUtils;

import reader.args.PageDrawArgs;
import reader.view.base.PageItem;

public class ViewBlock extends PageItem {

   /**
    * Copy of the page bounds the view was last placed with; a change in the page bounds triggers
    * re-placement.
    */
   public RectF bounds = new RectF();
   public int displayWidth;
   public ImageSize image;
   public String path;
   public float offset;
   public View view;

   public ViewBlock(ImageSize image, int width, int height, String path, float offset) {
      this.image = image;
      this.path = path;
      this.offset = offset;
   }

   @Override
   @Nullable
   public View getView() {
      return this.view;
   }

   @Override
   public void bind(@NonNull PageDrawArgs args) {
      int width = this.image.getWidth();
      int height = this.image.getHeight();
      this.displayWidth = width;
      // The view is created only once, and later binds reuse it; if createView returns null,
      // nothing is placed.
      if(this.view == null) {
         this.view = args.textStyle.createView(this.path, this.image, width, height);
      }

      if(this.view != null) {
         // re-attach when the view left the container or the page bounds moved
         if(this.view.getParent() != args.frameLayout || !this.page.getBounds2().equals(this.bounds)) {
            ShareUtils.removeFromParent(this.view);
            this.bounds.set(this.page.getBounds2());
            FrameLayout.LayoutParams layoutParams;
            if(this.view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
               layoutParams = (FrameLayout.LayoutParams)this.view.getLayoutParams();
            } else {
               // Existing FrameLayout params are reused; otherwise the view gets WRAP_CONTENT for
               // both sides.
               layoutParams = new FrameLayout.LayoutParams(-2, -2);
            }

            float top = this.bounds.top + this.page.startY;
            float viewHeight = (float)layoutParams.height;
            // A fixed view height smaller than the page centres the view vertically: bounds.top 0,
            // page height 800 and view height 200 give top 300.
            if(viewHeight > 0.0F && viewHeight < this.page.getHeight()) {
               top = this.bounds.top + (this.page.getHeight() - viewHeight) / 2.0F;
            }

            layoutParams.topMargin = (int)top;
            // An image at least as wide as the page bounds starts at the bounds' left edge; a
            // narrower one starts at offset.
            if((float)width >= this.bounds.width()) {
               layoutParams.leftMargin = (int)this.bounds.left;
            } else {
               layoutParams.leftMargin = (int)this.offset;
            }

            // Example: offset 40 and width 200 in bounds 600 wide give leftMargin 40 and
            // displayWidth 200; width 700 with bounds.left 20 gives 20 + 700 - 40 = 680.
            this.displayWidth = (int)((float)(layoutParams.leftMargin + width) - this.offset);
            args.frameLayout.addView(this.view, layoutParams);
         }
      }

   }
}
