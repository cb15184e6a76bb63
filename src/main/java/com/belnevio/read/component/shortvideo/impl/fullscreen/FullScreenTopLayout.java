/*
 * Top bar for full-screen playback that inflates layout_full_screen_top, exposes its title text
 * view and paints the full_screen_top_mask drawable behind it. The three constructors are
 * identical apart from the superclass call, so the bar behaves the same when built from code or
 * from XML.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevio.read.component.shortvideo.impl.R;

public final class FullScreenTopLayout extends FrameLayout {

    /**
     * Found by R.id.main_title after inflation. It is non-null only if the layout defines that id
     * as a TextView.
     */
    public final TextView titleView;

    public FullScreenTopLayout(Context context) {
        super(context);

        // Inflating with this as the root makes the title a child of this FrameLayout before the
        // lookup below.
        inflate(getContext(), R.layout.layout_full_screen_top, this);
        View findViewById = findViewById(R.id.main_title);
        titleView = (TextView) findViewById;
        // The mask is this view's own background, so it spans the whole bar behind the title. Any
        // background set from XML attributes is overwritten here.
        setBackgroundResource(R.drawable.full_screen_top_mask);
    }

    public FullScreenTopLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        inflate(getContext(), R.layout.layout_full_screen_top, this);
        View findViewById = findViewById(R.id.main_title);
        titleView = (TextView) findViewById;
        setBackgroundResource(R.drawable.full_screen_top_mask);
    }

    public FullScreenTopLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(getContext(), R.layout.layout_full_screen_top, this);
        View findViewById = findViewById(R.id.main_title);
        titleView = (TextView) findViewById;
        setBackgroundResource(R.drawable.full_screen_top_mask);
    }
}
