/*
 * Covers the video with a plain tinted layer; the constructor only sets this view's background to
 * a colour resource and adds no children or behaviour of its own.
 */
package com.fenrivel.novel.feature.series.layer.mask;

import android.animation.Animator;
import android.content.Context;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomVideoMask;

import ebooks.reader.mytopia.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * 短剧内容遮罩层。
 */
public final class VideoMaskView extends ICustomVideoMask {
    public WeakReference<Animator> animatorRef;

    public VideoMaskView(Context context){
        super(context);
        new LinkedHashMap();
        this.setBackgroundColor(context.getResources().getColor(R.color.layout_L3_32));
    }
}
