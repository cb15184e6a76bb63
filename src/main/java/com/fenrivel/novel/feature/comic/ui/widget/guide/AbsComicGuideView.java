/*
 * Base for comic guide overlays. Each subclass names a layout; the constructor inflates it into
 * this FrameLayout and keeps the guide_comic and hand views from it. A caller may register a
 * GuideListener with onGuideFinished.
 */
package com.fenrivel.novel.feature.comic.ui.widget.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import ebooks.reader.mytopia.comic.R;

public abstract class AbsComicGuideView extends FrameLayout {
    public GuideListener guideListener;
    public View guideComicView;
    public View handView;

    abstract public int getGuideViewLayoutRes();

    public final void setGuideListener(GuideListener guideListener) {
        this.guideListener = guideListener;
    }

    public interface GuideListener{
        void onGuideFinished();
    }

    public AbsComicGuideView(Context context) {
        this(context,null);
    }

    public AbsComicGuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AbsComicGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // getGuideViewLayoutRes runs during super construction, before any subclass field is set,
        // so an implementation must return its value without using instance state.
        LayoutInflater.from(context).inflate(getGuideViewLayoutRes(), this, true);
        guideComicView=findViewById(R.id.guide_comic);
        handView=findViewById(R.id.hand);
    }

}
