/*
 * Inflates an anchor layout into this ConstraintLayout and attaches a throttled click handler,
 * built around this layout, to the view with id view_anchor_click. The short constructors reach
 * the three-argument constructor through the mask constructor, which clears attrs or defStyleAttr.
 * A listener interface and setter let callers register for anchor clicks.
 */
package com.fenrivel.novel.widget.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;
import app.ui.anchor.AnchorDismissAction;

import ebooks.reader.mytopia.R;

public final class TTAnchorLayout extends ConstraintLayout {
    public View anchorClickView;
    public OnAnchorClickListener onAnchorClickListener;

    public interface OnAnchorClickListener {
        void onAnchorClick();
    }

    public final void setOnAnchorClickListener(OnAnchorClickListener l){
        this.onAnchorClickListener = l;
    }
    public TTAnchorLayout(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6);
    }

    public TTAnchorLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs but forces defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    // Bit 2 of mask drops attrs, bit 4 falls back to a zero defStyleAttr.
    public TTAnchorLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TTAnchorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated children are added to this layout, and the returned
        // view is this layout itself.
        View rootView = layoutInflater.inflate(R.layout.layout_tt_anchor, this, true);
        ImageView ivTTAnchor = rootView.findViewById(R.id.iv_tt_anchor);
        anchorClickView = rootView.findViewById(R.id.view_anchor_click);
        // If the layout has no view with this id, no click handler is attached.
        if(anchorClickView != null){
            AppUtils.setThrottledClickListener(anchorClickView, new AnchorDismissAction(this));
        }
    }
}
