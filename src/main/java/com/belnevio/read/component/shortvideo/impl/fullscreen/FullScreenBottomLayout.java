/*
 * Bottom bar for full-screen playback that inflates layout_full_screen_bottom into itself. It
 * exposes the progress and duration text views for callers to fill. All three constructors do the
 * same work, so one can be built either from code or from XML.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnevio.read.component.shortvideo.impl.R;

public final class FullScreenBottomLayout extends ConstraintLayout {

    /**
     * Set once at construction, these fields are non-null only if the inflated layout contains
     * these ids as TextViews.
     */
    public final TextView progressView;
    public final TextView durationView;

    public FullScreenBottomLayout(Context context) {
        super(context);

        // Passing this as the root attaches the inflated views as children, so findViewById below
        // searches them.
        inflate(getContext(), R.layout.layout_full_screen_bottom, this);
        progressView = (TextView) findViewById(R.id.full_screen_progress);
        durationView = (TextView) findViewById(R.id.full_screen_duration);
    }

    public FullScreenBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        inflate(getContext(), R.layout.layout_full_screen_bottom, this);
        progressView = (TextView) findViewById(R.id.full_screen_progress);
        durationView = (TextView) findViewById(R.id.full_screen_duration);
    }

    public FullScreenBottomLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        inflate(getContext(), R.layout.layout_full_screen_bottom, this);
        progressView = (TextView) findViewById(R.id.full_screen_progress);
        durationView = (TextView) findViewById(R.id.full_screen_duration);
    }
}
