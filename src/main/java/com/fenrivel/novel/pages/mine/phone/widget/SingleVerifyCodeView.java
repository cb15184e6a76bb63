/*
 * Draws one cell of a verification code entry: a text view for one character above an underline,
 * plus a second, animated underline inside a wrapper that can be shown or hidden. The underline
 * colour follows the content, since setText and setEnterErrorMode both pick it from whether text
 * is present, and error mode switches every part to one colour. initViews must run before any
 * setter, because each setter uses the views it binds.
 */
package com.fenrivel.novel.pages.mine.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class SingleVerifyCodeView extends FrameLayout {
    public TextView captchaText;
    public View underline;
    public View underlineShrinkWrapper;
    public View underlineShrink;

    public SingleVerifyCodeView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public SingleVerifyCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SingleVerifyCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called by every constructor; inflates the cell layout into this frame, binds the four child
     * views, and attaches the scale animation to the shrinking underline.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.layout_single_verify_code_view, this);
        captchaText = findViewById(R.id.captcha_text);
        underline = findViewById(R.id.captcha_underline);
        underlineShrinkWrapper = findViewById(R.id.captcha_underline_shrink_wrapper);
        underlineShrink = findViewById(R.id.captcha_underline_shrink);
        Animation mScaleAnimation = AnimationUtils.loadAnimation(getContext(), (R.anim.captcha_code_anim));
        underlineShrink.setAnimation(mScaleAnimation);
    }

    public @Nullable  String getText() {
        return captchaText.getText().toString();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Leaving error mode restores the normal text colour and takes the underline colour from the
     * content: non-empty text gives the solid colour, empty or null text the faded one, the same
     * choice setText makes.
     */
    public void setEnterErrorMode(Boolean errorMode) {
        if (errorMode) {
            captchaText.setTextColor(getContext().getResources().getColor(R.color.texticon_T8));
            underline.setBackgroundColor(getResources().getColor(R.color.texticon_T8));
            underlineShrink.setBackgroundColor(getResources().getColor(R.color.texticon_T8));
        } else {
            captchaText.setTextColor(getContext().getResources().getColor(R.color.texticon_T1));

            if (captchaText.getText() != null && !captchaText.getText().toString().isEmpty()) {
                underline.setBackgroundColor(getResources().getColor(R.color.texticon_T1));
            } else {
                underline.setBackgroundColor(getResources().getColor(R.color.texticon_T1_16));
            }
            underlineShrink.setBackgroundColor(getResources().getColor(R.color.texticon_T1));
        }
    }

    /**
     * Only position 0 has an effect, pulling the animated underline's wrapper flush left; any
     * other index leaves the margin as it was. requestLayout is needed for the changed margin to
     * be applied.
     */
    public void setPosition(int item) {
        if (item == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) underlineShrinkWrapper.getLayoutParams();
            params.leftMargin = 0;
            underlineShrinkWrapper.requestLayout();
        }
    }

    public void setShrink(boolean shrink) {
        underlineShrinkWrapper.setVisibility(shrink ? VISIBLE : GONE);
    }

    /**
     * The underline colour is chosen before the text is set: "5" gives the solid colour, while
     * null or "" gives the faded one.
     */
    public void setText(String num) {
        if (num != null && !num.isEmpty()) {
            underline.setBackgroundColor(getResources().getColor(R.color.texticon_T1));
        } else {
            underline.setBackgroundColor(getResources().getColor(R.color.texticon_T1_16));
        }
        captchaText.setText(num);
    }
}
