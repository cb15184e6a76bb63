/*
 * Inflates the slide-guide layout into this frame and keeps the guide container and its background
 * image so callers can change them through the two getters.
 */
package com.belnevio.read.component.shortvideo.impl.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnevio.read.component.shortvideo.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class LeftDetailSlideGuideView extends FrameLayout {

    public final SimpleDraweeView slideGuideBg;

    public final View slideGuideView;

    public LeftDetailSlideGuideView(Context context) {
        // Passes a null attribute set to the two-argument constructor, which does all the setup.
        this(context, null);
    }

    public final SimpleDraweeView getSlideGuideBg() {
        return this.slideGuideBg;
    }

    public final View getSlideGuideView() {
        return this.slideGuideView;
    }

    public LeftDetailSlideGuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout must be inflated first, because the lookups below search this view's
        // children.
        FrameLayout.inflate(context, R.layout.layout_detail_slide_guide_view, this);
        View guideLayout = findViewById(R.id.layout_slide_guide);
        this.slideGuideView = guideLayout;
        View guideBg = findViewById(R.id.slide_guide_bg);
        this.slideGuideBg = (SimpleDraweeView) guideBg;
        View guideText = findViewById(R.id.tv_slide_guide);
        // The text view is looked up but not kept.
        TextView slideGuideText = (TextView) guideText;
    }
}
