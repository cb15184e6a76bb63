/*
 * A translucent full-size overlay that starts hidden and shows a centred network-error message
 * when made visible. Taps anywhere on the overlay are forwarded to a listener that callers can set
 * at any time. The constructor builds the single TextView child and installs a fixed click
 * handler. That handler looks up the current listener on every tap, so setErrorClickListener can
 * be called before or after the view is shown.
 */
package com.fenrivel.novel.feature.social.videorec.layer.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

/**
 * 视频详情页-荐书-加载失败
 */
@SuppressLint("SetTextI18n")
public final class VideoRecBookLoadFailView extends FrameLayout {
    public final TextView errorText;
    /**
     * Read on every tap rather than captured at construction. When it is null, taps on the overlay
     * do nothing.
     */
    public View.OnClickListener errorClickListener;
    /**
     * Field initializers run after super() and before the rest of the constructor body, so this
     * width and shadowOffset are already set when the constructor uses them.
     */
    public final int loadFailWidth  =  AppUtils.dpToPx(BaseApplication.getAppContext(),200.0f);
    public final int shadowOffset = AppUtils.dpToPx(BaseApplication.getAppContext(),1.0f);

    public VideoRecBookLoadFailView(@NonNull Context context) {
        // All constructors end up in the three-argument one, so the children and click handling
        // are built the same way whichever one is used.
        this(context, null);
    }

    public VideoRecBookLoadFailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VideoRecBookLoadFailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view stays GONE until a caller changes its visibility.
        setVisibility(GONE);
        setBackgroundColor(Color.parseColor("#33000000"));
        TextView textView = new TextView(context);
        textView.setText(BaseApplication.getAppContext().getString(R.string.common_errors_network));
        textView.setTextSize(12.0f);
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setTextColor(textView.getResources().getColor(R.color.white));
        // radius, dx, dy, color
        textView.setShadowLayer(1.0f, 0.0f, shadowOffset, Color.parseColor("#33000000"));
        errorText = textView;
        // Fixing the width at 200dp makes a long message wrap onto several centred lines instead
        // of stretching across the overlay.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(loadFailWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(errorText, params);

        // The handler is set on the overlay, not on the text, so the whole dimmed area responds to
        // taps. Because setting a click listener makes the view clickable, touches stop here and
        // do not reach views underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying the field into a local first means the null check and the call use the
                // same reference.
                View.OnClickListener errorClickListener = VideoRecBookLoadFailView.this.errorClickListener;
                if (errorClickListener != null) {
                    errorClickListener.onClick (v);
                }
            }
        });
    }

    /**
     * 设置点击事件
     * @param onErrorClickListener
     */
    public final void setErrorClickListener(View.OnClickListener onErrorClickListener){
        // Replaces any earlier listener. Passing null turns tap forwarding off.
        this.errorClickListener = onErrorClickListener;
    }
}
