package com.belnevio.comic.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a scalable comic page list. The child scales itself (ScaleRecyclerView zooms and
 * pans inside its parent and clamps to the parent's bounds); this frame bounds and clips it, so a
 * zoomed child never draws outside the reader.
 */
public class ScaleView extends FrameLayout {
    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(true);
    }
}
