/*
 * Inflates a constraint-based toolbar layout into itself and exposes its play button and click
 * panel as fields. Taps on the click panel are forwarded to a listener that callers set later
 * through setPanelClickListener. The play button gets no handler here.
 */
package com.fenrivel.novel.feature.social.videorec.layer.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ebooks.reader.mytopia.social.R;

/**
 * 视频详情页-视频推荐书籍信息
 */
public final class VideoRecBookToolBarView extends ConstraintLayout {

    public final ImageView playButton;
    public final View clickPanel;
    /**
     * Looked up on each panel tap. When it is null, taps are ignored.
     */
    public View.OnClickListener panelClickListener;


    public VideoRecBookToolBarView(@NonNull Context context) {
        this(context, null);
    }

    public VideoRecBookToolBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VideoRecBookToolBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children directly to this view. That has
        // to happen before the findViewById calls below, or they would find nothing.
        inflate(context, R.layout.layout_video_rec_book_tool_bar, this);
        View findViewById = findViewById(R.id.play_btn);
        // The cast requires play_btn to be an ImageView in the layout; any other type throws
        // ClassCastException during construction.
        playButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.click_panel);
        clickPanel = findViewById2;
        // Only the panel forwards clicks. A listener set later through setPanelClickListener takes
        // effect on the next tap without re-registering anything.
        clickPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VideoRecBookToolBarView.this.panelClickListener != null) {
                    VideoRecBookToolBarView.this.panelClickListener.onClick(v);
                }
            }
        });
    }


    /**
     * 设置点击事件
     *
     * @param onPanelClickListener
     */
    public final void setPanelClickListener(View.OnClickListener onPanelClickListener) {
        // Replaces any earlier listener. Passing null makes panel taps do nothing.
        this.panelClickListener = onPanelClickListener;
    }
}
