/*
 * A scroll view that lets content be pulled past its edges by margins set in attributes. A gesture
 * detector decides when an edge drag should be restarted as a new gesture for the children.
 * dispatchTouchEvent clears slip state on each ACTION_DOWN and sends every event through
 * dispatchSlipTouch, which first feeds the detector. When SlipGestureListener.onScroll returns
 * true, children get ACTION_CANCEL and then the same event rewritten as ACTION_DOWN. overScrollBy
 * clamps the scroll position to the start and end margins and records it in
 * overScrollX/overScrollY. canOverScroll* and the listener read those fields together with the
 * canOverScrollStart/End flags.
 */
package com.belnevio.reader.simple.slip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.overscroll.PagerSetupListener;

import com.belnevio.comic.lib.ui.firstLastTips.HorizontalAndVerticalScrollView;

import com.belnevio.reader.lib.pager.FramePager;
import com.belnevio.reader.simple.R;

public class OverScrollView extends HorizontalAndVerticalScrollView {
   public static final int DEFAULT_OVERSCROLL = 0;
   /**
    * The four margins are pixel offsets read from attributes and default to 0, which clamps that
    * edge at exactly 0 in overScrollBy.
    */
   public final int bottomOverScrollSize;
   public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
   public final GestureDetector gestureDetector;
   public final int leftOverScrollSize;
   public final int rightOverScrollSize;
   public final int topOverScrollSize;
   /**
    * Set by startSlipping and cleared by resetSlipState; while it is true, dispatchSlipTouch
    * drives this view's own handlers instead of plain dispatch.
    */
   public boolean isSlipping = false;
   /**
    * Makes dispatchSlipTouch rewrite only the first event after slipping starts as ACTION_DOWN.
    */
   public boolean actionDownSent = false;
   public float frictionFactorX;
   public float frictionFactorY;
   /**
    * These flags decide which edges may be passed; canScroll*, canOverScroll*, overScrollBy and
    * the listener all read them.
    */
   public boolean canOverScrollStart = false;
   public boolean canOverScrollEnd = false;
   /**
    * The last positions produced by overScrollBy; a nonzero value means the content is displaced,
    * so canOverScroll* returns true for any direction.
    */
   public int overScrollX = 0;
   public int overScrollY = 0;
   public FramePager framePager = null;
   public MotionEvent lastEvent = null;
   public int lastAction = -1;
   /**
    * onTouchEvent arms pendingEdgeTurn, and the listener disarms it on its first edge match. That
    * match also sets edgeTurnTriggered so the next onTouchEvent does not re-arm it straight away.
    */
   public boolean pendingEdgeTurn = false;
   public boolean edgeTurnTriggered = false;

   public OverScrollView(Context context) {
      this(context, (AttributeSet)null);
   }

   public OverScrollView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OverScrollView, defStyleAttr, 0);
      this.topOverScrollSize = array.getDimensionPixelOffset(R.styleable.OverScrollView_topOverScroll, 0);
      this.bottomOverScrollSize = array.getDimensionPixelOffset(R.styleable.OverScrollView_bottomOverScroll, 0);
      this.leftOverScrollSize = array.getDimensionPixelOffset(R.styleable.OverScrollView_leftOverScroll, 0);
      this.rightOverScrollSize = array.getDimensionPixelOffset(R.styleable.OverScrollView_rightOverScroll, 0);
      this.frictionFactorX = array.getFloat(R.styleable.OverScrollView_frictionFactorX, 1.0F);
      this.frictionFactorY = array.getFloat(R.styleable.OverScrollView_frictionFactorY, 1.0F);
      // Clamps friction to the range 0 to 1, so a value of 1.5 becomes 1.0 and -0.2 becomes 0.0.
      this.frictionFactorX = Math.min(Math.max(this.frictionFactorX, 0.0F), 1.0F);
      this.frictionFactorY = Math.min(Math.max(this.frictionFactorY, 0.0F), 1.0F);
      array.recycle();
      // 0 is View.OVER_SCROLL_ALWAYS; the setOverScrollMode override below keeps that value
      // whatever is passed later.
      this.setOverScrollMode(0);
      // Scrolling is forced on, whatever the layout sets.
      if (!this.scrollEnabled) {
         this.scrollEnabled = true;
      }

      this.setMeasureChildExactly(true);
      this.globalLayoutListener = new PagerSetupListener(this);
      this.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
      // The listener is an inner class that reads this view's fields, so it is built after all of
      // them are set.
      this.gestureDetector = new GestureDetector(this.getContext(), new OverScrollView.SlipGestureListener());
   }

   public static void startSlipping(OverScrollView view) {
      // Clearing actionDownSent makes the next event through dispatchSlipTouch be rewritten as
      // ACTION_DOWN.
      view.isSlipping = true;
      view.actionDownSent = false;
   }

   // Modes 4 and 5 use vertical orientation, all others horizontal.
   private void setOrientationByMode(int mode) {
      if (mode != 4 && mode != 5) {
         this.setOrientation(0);
      } else {
         this.setOrientation(1);
      }

   }

   public static void applyOrientationByMode(OverScrollView view, int mode) {
      view.setOrientationByMode(mode);
   }

   public final void resetSlipState() {
      this.isSlipping = false;
      this.actionDownSent = false;
   }

   // While slipping, the event stream is restarted with ACTION_DOWN and handled here;
   // once the gesture detector claims it, children get ACTION_CANCEL and a fresh ACTION_DOWN.
   public final boolean dispatchSlipTouch(MotionEvent ev) {
      // The detector sees every event before any slip handling, so its scroll tracking covers the
      // whole stream.
      boolean gestureConsumed = this.gestureDetector.onTouchEvent(ev);
      if (this.isSlipping) {
         if (!this.actionDownSent) {
            this.actionDownSent = true;
            ev.setAction(0);
         }

         if (gestureConsumed) {
            // The cancel is sent on a copy (action 3, ACTION_CANCEL) so that ev keeps its
            // coordinates for the restart; the copy is recycled after use.
            MotionEvent cancelEvent = MotionEvent.obtain(ev);
            cancelEvent.setAction(3);
            super.dispatchTouchEvent(cancelEvent);
            cancelEvent.recycle();
            // Handing the gesture to the children ends slipping, so the rewritten ACTION_DOWN goes
            // through normal dispatch.
            this.resetSlipState();
            ev.setAction(0);
            return super.dispatchTouchEvent(ev);
         }

         // Calls this view's own intercept and touch handlers directly, so the children get no
         // events while slipping continues.
         this.onInterceptTouchEvent(ev);
         this.onTouchEvent(ev);
         // On ACTION_UP or ACTION_CANCEL, slipping ends and the children also receive the event.
         if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            this.resetSlipState();
            super.dispatchTouchEvent(ev);
         }

         // While slipping, the event is always reported as handled.
         return true;
      }

      // When not slipping and the detector claims the event, children still get ACTION_CANCEL and
      // then a fresh ACTION_DOWN, but the slip flags are not changed.
      if (gestureConsumed) {
         MotionEvent cancelEvent = MotionEvent.obtain(ev);
         cancelEvent.setAction(3);
         super.dispatchTouchEvent(cancelEvent);
         cancelEvent.recycle();
         ev.setAction(0);
      }

      return super.dispatchTouchEvent(ev);
   }

   /**
    * Depth-first, pre-order search that returns the first FramePager found, including v itself, or
    * null when the subtree has none.
    */
   public final FramePager findFramePager(View v) {
      if (v instanceof FramePager) {
         return (FramePager)v;
      } else {
         if (v instanceof ViewGroup) {
            for(int i = 0; i < ((ViewGroup)v).getChildCount(); ++i) {
               FramePager pager = this.findFramePager(((ViewGroup)v).getChildAt(i));
               if (pager != null) {
                  return pager;
               }
            }
         }

         return null;
      }
   }

   @Override
   public boolean canScrollHorizontally(int direction) {
      // The direction is ignored: on the matching axis, either flag being set reports scrolling as
      // possible both ways.
      return this.getOrientation() == 0 ? this.canOverScrollStart || this.canOverScrollEnd : false;
   }

   @Override
   public boolean canScrollVertically(int direction) {
      return this.getOrientation() == 1 ? this.canOverScrollStart || this.canOverScrollEnd : false;
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      this.lastAction = ev.getAction();
      // Every new gesture starts out not slipping.
      if (ev.getAction() == MotionEvent.ACTION_DOWN) {
         this.resetSlipState();
      }

      return this.dispatchSlipTouch(ev);
   }

   @Override
   public float getFrictionFactorX() {
      return this.frictionFactorX;
   }

   @Override
   public float getFrictionFactorY() {
      return this.frictionFactorY;
   }

   @Override
   public boolean canOverScrollHorizontally(int direction) {
      // For example, overScrollX of -30 returns true for any direction, so content that has been
      // pulled past an edge can always move back.
      if (this.overScrollX != 0) {
         return true;
      } else if (!this.isSlipping) {
         return false;
      } else {
         // A negative direction needs the start flag and a positive one needs the end flag; a
         // direction of 0 passes if either flag is set.
         return this.canOverScrollStart && direction <= 0 || this.canOverScrollEnd && direction >= 0;
      }
   }

   @Override
   public boolean canOverScrollVertically(int direction) {
      if (this.overScrollY != 0) {
         return true;
      } else if (!this.isSlipping) {
         return false;
      } else {
         return this.canOverScrollStart && direction <= 0 || this.canOverScrollEnd && direction >= 0;
      }
   }

   @Override
   public void onDetachedFromWindow() {
      // Drops the pager reference when the view leaves the window.
      this.framePager = null;
      super.onDetachedFromWindow();
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      // Arms an edge turn for touches made outside slipping, unless the listener has only just
      // used one.
      if (!this.isSlipping && !this.edgeTurnTriggered) {
         this.pendingEdgeTurn = true;
      }

      this.edgeTurnTriggered = false;
      return super.onTouchEvent(ev);
   }

   @Override
   public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
      // Only the axis matching the orientation is clamped. For example, with a left margin of 50,
      // a range of 1000, both flags set, scrollX 10 and deltaX -100, newX is -90, which is clamped
      // to -50 with xOverScroll true.
      int newX = scrollX + deltaX;
      int newY = scrollY + deltaY;
      boolean xOverScroll = false;
      boolean yOverScroll = false;
      if (this.getOrientation() == 0) {
         int innerWidth = -this.leftOverScrollSize;
         int outerWidth = scrollRangeX + this.rightOverScrollSize;
         if ((this.canOverScrollEnd || newX <= 0) && (this.canOverScrollStart || newX >= 0)) {
            if (newX > outerWidth) {
               newX = outerWidth;
               xOverScroll = true;
            } else if (newX < innerWidth) {
               newX = innerWidth;
               xOverScroll = true;
            }
         } else {
            // If the flag for the side newX moved toward is off, the position snaps to 0. For
            // example, with canOverScrollStart false and newX -90, the result is 0 with no
            // over-scroll reported.
            newX = 0;
            xOverScroll = false;
         }
      }

      if (this.getOrientation() == 1) {
         int innerHeight = -this.topOverScrollSize;
         int outerHeight = scrollRangeY + this.bottomOverScrollSize;
         if ((this.canOverScrollEnd || newY <= 0) && (this.canOverScrollStart || newY >= 0)) {
            if (newY > outerHeight) {
               newY = outerHeight;
               yOverScroll = true;
            } else if (newY < innerHeight) {
               newY = innerHeight;
               yOverScroll = true;
            }
         } else {
            newY = 0;
            yOverScroll = false;
         }
      }

      // These are stored before onOverScrolled runs, so canOverScroll* already sees the new
      // position during that callback.
      this.overScrollX = newX;
      this.overScrollY = newY;
      this.onOverScrolled(newX, newY, xOverScroll, yOverScroll);
      // Returns true when either axis was clamped to a margin.
      boolean clamped = true;
      if (!xOverScroll) {
         if (!yOverScroll) {
            clamped = false;
         }
      }

      return clamped;
   }

   @Override
   public void setOverScrollMode(int overScrollMode) {
      // The argument is ignored and the mode always stays 0.
      super.setOverScrollMode(0);
   }

   /**
    * Returning true from onScroll makes dispatchSlipTouch cancel the children and restart the
    * gesture as ACTION_DOWN.
    */
   public class SlipGestureListener extends GestureDetector.SimpleOnGestureListener {
      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
         if (OverScrollView.this.getOrientation() == 0) {
            // An armed edge turn takes priority over the plain slipping case and is used only
            // once. These branches call framePager, so it must be set before they are reached.
            if (OverScrollView.this.canOverScrollStart && distanceX > 0.0F && OverScrollView.this.pendingEdgeTurn && OverScrollView.this.overScrollX == 0) {
               OverScrollView.this.pendingEdgeTurn = false;
               OverScrollView.this.edgeTurnTriggered = true;
               // Returns false only when the page turn mode is 1.
               return OverScrollView.this.framePager.getPageTurnMode() != 1;
            } else if (OverScrollView.this.canOverScrollStart && distanceX > 0.0F && OverScrollView.this.isSlipping && OverScrollView.this.overScrollX == 0) {
               return OverScrollView.this.framePager.getPageTurnMode() != 1;
            } else if (OverScrollView.this.canOverScrollEnd && distanceX < 0.0F && OverScrollView.this.pendingEdgeTurn && OverScrollView.this.overScrollX == 0) {
               OverScrollView.this.pendingEdgeTurn = false;
               OverScrollView.this.edgeTurnTriggered = true;
               // At the end edge, page turn modes 1 and 2 both return false, and any other mode
               // returns true.
               if (OverScrollView.this.framePager.getPageTurnMode() != 1) {
                  if (OverScrollView.this.framePager.getPageTurnMode() != 2) {
                     return true;
                  }
               }

               return false;
            } else {
               if (OverScrollView.this.canOverScrollEnd && distanceX < 0.0F && OverScrollView.this.isSlipping && OverScrollView.this.overScrollX == 0) {
                  if (OverScrollView.this.framePager.getPageTurnMode() != 1) {
                     if (OverScrollView.this.framePager.getPageTurnMode() != 2) {
                        return true;
                     }
                  }

                  return false;
               }
            }
         } else {
            // The vertical branches check no page turn mode and return true on any edge match.
            if (OverScrollView.this.canOverScrollStart && distanceY > 0.0F && OverScrollView.this.pendingEdgeTurn && OverScrollView.this.overScrollY == 0) {
               OverScrollView.this.pendingEdgeTurn = false;
               OverScrollView.this.edgeTurnTriggered = true;
               return true;
            }

            if (OverScrollView.this.canOverScrollStart && distanceY > 0.0F && OverScrollView.this.isSlipping && OverScrollView.this.overScrollY == 0) {
               return true;
            }

            if (OverScrollView.this.canOverScrollEnd && distanceY < 0.0F && OverScrollView.this.pendingEdgeTurn && OverScrollView.this.overScrollY == 0) {
               OverScrollView.this.pendingEdgeTurn = false;
               OverScrollView.this.edgeTurnTriggered = true;
               return true;
            }

            if (OverScrollView.this.canOverScrollEnd && distanceY < 0.0F && OverScrollView.this.isSlipping && OverScrollView.this.overScrollY == 0) {
               return true;
            }
         }

         // When no edge case matches, the default listener result is returned and the gesture is
         // left with the children.
         return super.onScroll(e1, e2, distanceX, distanceY);
      }
   }
}
