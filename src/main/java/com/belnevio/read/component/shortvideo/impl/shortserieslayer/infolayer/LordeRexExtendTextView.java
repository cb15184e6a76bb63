/*
 * Collapsible text block for the short-series info layer. When collapsed it shows shrinkMaxLine
 * lines, with the last one cut to fit an ellipsis; when expanded it shows up to maxLines and
 * scrolls. setText measures the text with a StaticLayout at the width from setWidth and derives
 * both heights. toggleExpand switches state, and animateHeight tweens the content view's layout
 * height between the two values. A touch listener, rebuilt on each state change, turns small taps
 * into toggles and decides whether the parent may take drags.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.infolayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.read.component.shortvideo.impl.R;

import app.lorderex.service.ShortVideoServices;
import app.player.api.LogLevel;
import app.player.api.CollectionUtils.PlayerUtils;
import lorderex.info.click.ExtendTextClickListener;
import app.util.LogUtils2;
import app.video.anim.EmptyAnimatorListener;

public class LordeRexExtendTextView extends LinearLayout {

    public ExpandStateListener stateListener;
    public ExpandIconListener expandIconListener;
    public ExtendCallback extendCallback;
    public ExtendActionCallback extendActionCallback;
    /**
     * Pixel width for the StaticLayout in setText; set it before setText, because a change only
     * takes effect on the next setText.
     */
    public int width;
    public TextView contentView;
    // 展开按钮
    public TextView expandButton;
    public CharSequence text;
    /**
     * Measurement of the full text, built in setText; it is the source of line counts, heights and
     * the ellipsized collapsed text.
     */
    public StaticLayout staticLayout;
    public String tag = "ExtendTextView";
    // 当前状态
    public int state;
    public ExtendTouchListener touchListener;
    /**
     * The movement method saved just before expanding switches to scrolling, so that collapse can
     * restore it.
     */
    public MovementMethod movementMethod;
    // 最小高度
    public int shrinkHeight = 0;
    // 扩展高度
    public int expandHeight = 0;
    // 扩展行数
    public int expandLineCount = 0;
    /**
     * Elapsed-realtime time of the last toggle that passed all guards; 0 means none yet and skips
     * the 500 ms debounce.
     */
    public long lastClickTime = 0L;
    // 是否来自touch
    public boolean fromTouchClick = false;
    // 收缩最大行数
    public int shrinkMaxLine = 2;
    public boolean forceExpand = false;
    public boolean animating = false;
    public boolean isLongText = false;
    /**
     * Line cap while expanded, chosen in setText: 11, 23, or a value derived from the screen
     * height for long text.
     */
    public int maxLines = 0;

    public ValueAnimator heightAnimator = null;

    /**
     * Reads the styleable attributes, with defaults of 30 px text size, white text,
     * centre-vertical text gravity, 5 px extra line spacing and left parent gravity, then starts
     * collapsed.
     */
    public LordeRexExtendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = inflate(context, R.layout.layout_short_series_extend_text_view, this);
        RelativeLayout relativeParent = root.findViewById(R.id.radio_extend_text_parent);
        contentView = root.findViewById(R.id.radio_extend_text_content);
        expandButton = root.findViewById(R.id.tv_expand);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable
                .LordeRexExtendTextView);
        float textSize = array.getDimension(R.styleable.LordeRexExtendTextView_seriesTextSize, 30);
        int textColor = array.getColor(R.styleable.LordeRexExtendTextView_seriesTextColor, Color
                .WHITE);
        int textGravity = array.getInt(R.styleable.LordeRexExtendTextView_seriesTextGravity, Gravity.CENTER_VERTICAL);
        float textLineSpacing = array
                .getDimension(R.styleable.LordeRexExtendTextView_seriesTextLineSpacing, 5);
        int parentGravity = array.getInt(R.styleable.LordeRexExtendTextView_seriesGravity,
                Gravity.LEFT);
        relativeParent.setGravity(parentGravity);
        contentView.setGravity(textGravity);
        contentView.setLineSpacing(textLineSpacing, 1.0f);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setTextColor(textColor);
        shrinkMaxLine = array.getInt(R.styleable.LordeRexExtendTextView_seriesTextShrinkLine, 2);
        // Runs before any text exists, so state starts at 2 and the first touch listener is
        // installed while text is still null.
        collapse();

        array.recycle();

        // 点击展开/收起
        expandButton.setOnClickListener(new ExtendTextClickListener(this));
    }

    /**
     * True above 6 measured lines; every extendCallback call in animateHeight depends on it, so
     * shorter texts animate without reporting.
     */
    public static boolean exceedsLineLimit(LordeRexExtendTextView extendTextView) {
        return extendTextView.expandLineCount > 6;
    }

    /**
     * Keeps all text before line shrinkMaxLine - 1, plus the longest start of that line whose
     * width plus the ellipsis fits in the layout width minus 36 dp. For example, with a 600 px
     * layout and 36 dp equal to 108 px, the line may use 492 px including the ellipsis. If no cut
     * fits, the full text is returned. Callers pass only layouts with more than shrinkMaxLine
     * lines, so the line exists.
     */
    public final SpannableStringBuilder buildEllipsizedText(StaticLayout layout) {
        int ellipsisIndex = shrinkMaxLine - 1;
        int ellipsisStart = layout.getLineStart(ellipsisIndex);

        int ellipsisEnd = layout.getLineEnd(ellipsisIndex);
        int maxWidth = layout.getWidth() - PlayerUtils.INSTANCE.dpToPx(ShortVideoServices.getApplication(), 36F);
        Paint paint = layout.getPaint();

        CharSequence layoutText = layout.getText();
        int dotLength = (int) paint.measureText("…");

        for (int i = ellipsisEnd; i >= ellipsisStart; i--) {
            float sub = paint.measureText(layoutText, ellipsisStart, i);

            if (sub + dotLength <= maxWidth) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(layoutText.subSequence(0, i));
                spannableStringBuilder.append("…");
                return spannableStringBuilder;
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(layoutText);
        return spannableStringBuilder;

    }

    /**
     * Tweens the content view's height over 300 ms between shrinkHeight and expandHeight, in the
     * direction given by expand; both heights must already be set by setText. The animating flag
     * stays true from start to end, and while it does, toggleExpand does nothing.
     */
    public final void animateHeight(final boolean expand) {
        heightAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300);
        final PathInterpolator interpolator = new PathInterpolator(0.25f, 1.0f, 0.25f, 1.0f);
        heightAnimator.setInterpolator(interpolator);

        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();
                final float progress = expand ? animatedFraction : 1f - animatedFraction;

                // With shrinkHeight 100, expandHeight 400 and fraction 0.25, expanding gives 175;
                // collapsing uses progress 0.75 and gives 325.
                int lpHeight = (int) (LordeRexExtendTextView.this.shrinkHeight + (expandHeight - LordeRexExtendTextView.this.shrinkHeight) * progress);

                contentView.getLayoutParams().height = lpHeight;
                LogUtils2.debug(LogLevel.DEBUG.name(), tag, "onAnimationUpdate lp.height=%d", lpHeight);
                contentView.requestLayout();


                if (exceedsLineLimit(LordeRexExtendTextView.this)) {
                    if (extendCallback != null) {
                        extendCallback.onAnimationProgress(expand, animation.getAnimatedFraction());
                    }
                }

            }
        });

        heightAnimator.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                // Pins the height to its starting value before the first update, since the caller
                // has already switched the text and line cap.
                contentView.getLayoutParams().height = expand ? shrinkHeight : expandHeight;
                contentView.requestLayout();

                // The button label flips at the start of the animation, not at its end.
                if (expand) {
                    contentView.setGravity(Gravity.TOP);
                    expandButton.setText("收起");
                } else {
                    expandButton.setText("展开");
                }

                if (exceedsLineLimit(LordeRexExtendTextView.this)) {
                    if (extendCallback != null) {
                        extendCallback.onAnimationStarted(expand);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (exceedsLineLimit(LordeRexExtendTextView.this)) {
                    if (extendCallback != null) {
                        extendCallback.onAnimationFinished(expand);
                    }
                }
            }
        });
        heightAnimator.start();
    }

    /**
     * Toggles state after three guards. The first guard lets a call through only if it is flagged
     * by fromTouchClick while a touch listener exists, and collapse and the expand branch always
     * install one. So the plain OnClickListener set in collapse stops there. The time is recorded
     * and the flag cleared only when all guards pass.
     */
    public final void toggleExpand() {
        // 仅处理由触摸监听触发的点击
        if (touchListener != null && !fromTouchClick) {
            return;
        }
        // Debounce: a toggle at 1300 ms after one at 1000 ms is dropped, while one at 1600 ms goes
        // ahead.
        if (lastClickTime != 0L && SystemClock.elapsedRealtime() - lastClickTime < 500L) {
            return;
        }
        if (animating) {
            return;
        }

        switch (state) {
            case 1:
                // Collapse first, so that text, line cap and movement method are reset, then
                // animate down; neither branch acts when the text fits in shrinkMaxLine lines.
                if (expandLineCount > shrinkMaxLine) {
                    collapse();

                    animateHeight(false);

                    if (extendActionCallback != null) {
                        extendActionCallback.onShrink();
                    }
                }
                break;

            case 2:
                if (expandLineCount > shrinkMaxLine) {
                    // Shows the full text up to maxLines and switches to scrolling so that lines
                    // beyond the cap can be scrolled; the current movement method is saved for
                    // collapse.
                    contentView.setMaxLines(maxLines);
                    contentView.setText(text);
                    movementMethod = contentView.getMovementMethod();
                    contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

                    state = 1;
                    if (stateListener != null) {
                        stateListener.onStateChanged(true);
                    }
                    // A new listener captures state 1, so vertical drags stay inside the text
                    // instead of going to the parent.
                    touchListener = new ExtendTouchListener(v -> {
                        fromTouchClick = true;
                        toggleExpand();
                    }, this.state);
                    contentView.setOnTouchListener(touchListener);
                    animateHeight(true);

                    if (extendActionCallback != null) {
                        extendActionCallback.onExpand();
                    }
                }
                break;
        }
        fromTouchClick = false;
        lastClickTime = SystemClock.elapsedRealtime();
    }

    public TextView getTextView() {
        return contentView;
    }

    /**
     * Stores and measures the text, then derives expandLineCount, maxLines, expandHeight and
     * shrinkHeight. Null or empty text returns early and leaves the earlier text and heights in
     * place. The expand button shows only when the text has more than shrinkMaxLine lines.
     */
    public void setText(CharSequence charSequence, boolean force) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            contentView.setFallbackLineSpacing(false);
        }
        this.forceExpand = force;
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }

        text = charSequence;
        contentView.setText(charSequence);
        // 获取文本高度
        float lineSpacingExtra = contentView.getLineSpacingExtra();

        staticLayout = new StaticLayout(text, 0, text.length(),
                contentView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                contentView.getLineSpacingMultiplier(), lineSpacingExtra,
                contentView.getIncludeFontPadding(), null, 0);
        expandLineCount = staticLayout.getLineCount();

        // Total text height, since getLineTop at the line count gives the bottom of the last line.
        int lineTop = staticLayout.getLineTop(expandLineCount);
        int screenHeight = PlayerUtils.INSTANCE.getScreenHeight(getContext());
        // Long text taller than half the screen is capped. With a 2000 px screen and 50 px lines,
        // maxLines is 20: text of 30 lines gets the height of 21 lines, while text of 18 lines is
        // shown in full.
        if (lineTop > screenHeight / 2 && isLongText) {
            int height = staticLayout.getLineTop(1);
            int maxLines = screenHeight / (height * 2);
            if (maxLines + 1 > expandLineCount) {
                this.maxLines = expandLineCount;
                expandHeight = staticLayout.getLineTop(expandLineCount);
            } else {
                this.maxLines = maxLines;
                expandHeight = staticLayout.getLineTop(maxLines + 1);
            }
        } else {
            // Other text of more than 11 lines, when not long text, is capped at 11 lines with the
            // height of 12; anything else gets its full height plus one line and a cap of 23.
            if (expandLineCount > 11 && !isLongText) {
                expandHeight = staticLayout.getLineTop(12);
                this.maxLines = 11;
            } else {
                int lineTop2 = staticLayout.getLineTop(1);
                int height2 = staticLayout.getHeight();
                expandHeight = lineTop2 + height2;
                this.maxLines = 23;
            }
        }
        LogUtils2.debug(LogLevel.DEBUG.name(), tag, "screenHeight=%d,mTextExpandHeight=%d,textMaxLine=%d,mTextExpandLineCount=%d", screenHeight, Integer.valueOf(expandHeight), Integer.valueOf(this.maxLines), Integer.valueOf(expandLineCount));
        if (expandLineCount > shrinkMaxLine) {
            // Height of shrinkMaxLine + 1 lines, e.g. 3 lines for the default of 2; when
            // collapsed, it is replaced below by the measured height.
            shrinkHeight = staticLayout.getLineTop(shrinkMaxLine + 1);
            LogUtils2.info(tag, "mTextShrinkHeight = " + shrinkHeight);
            expandButton.setVisibility(View.VISIBLE);
            if (this.state == 2) {
                expandButton.setText("展开");
                contentView.setText(buildEllipsizedText(staticLayout));
                // One-shot listener: once a layout gives a non-zero height, that height becomes
                // shrinkHeight, so collapse animations end at the real size; the listener then
                // removes itself.
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (LordeRexExtendTextView.this.contentView.getHeight() > 0) {
                            LordeRexExtendTextView.this.shrinkHeight = LordeRexExtendTextView.this.contentView.getHeight();
                            LogUtils2.info(LordeRexExtendTextView.this.tag, "after layout, mTextShrinkHeight = " + LordeRexExtendTextView.this.shrinkHeight);
                            LordeRexExtendTextView.this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        } else {
            // Short text drops any fixed height left from earlier animations and hides the button.
            contentView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            expandButton.setVisibility(View.GONE);
        }

    }

    /**
     * Restores the saved movement method, scrolls back to the top, caps lines at shrinkMaxLine,
     * and shows the ellipsized text when there are more lines than that. It then reports false to
     * both listeners and installs a new touch listener that captures state 2.
     */
    public void collapse() {
        contentView.setMovementMethod(movementMethod);
        contentView.scrollTo(0, 0);
        contentView.setMaxLines(shrinkMaxLine);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        if (staticLayout != null && expandLineCount > shrinkMaxLine) {
            contentView.setText(buildEllipsizedText(staticLayout));
        } else {
            contentView.setText(text);
        }
        state = 2;
        if (stateListener != null) {
            stateListener.onStateChanged(false);
        }
        if (expandIconListener != null) {
            expandIconListener.onExpandIconShow(false);
        }
        contentView.setOnClickListener(v -> toggleExpand());

        touchListener = new ExtendTouchListener(v -> {
            fromTouchClick = true;
            toggleExpand();
        }, state);
        contentView.setOnTouchListener(touchListener);
    }

    public void setTextColor(int color) {
        contentView.setTextColor(color);
    }

    /**
     * Only the cap and text are reset here; shrinkHeight comes from setText, so set the text again
     * for the collapsed height to follow.
     */
    public void setShrinkMaxLine(int maxLine) {
        shrinkMaxLine = maxLine;
        collapse();
    }

    public void setOnShowExpandIconListener(ExpandIconListener expandIconListener) {
        this.expandIconListener = expandIconListener;
    }

    public void setOnStateChangeListener(ExpandStateListener stateListener) {
        this.stateListener = stateListener;
    }


    public void setExtendCallback(ExtendCallback callback) {
        extendCallback = callback;
    }

    public void setIsLongText(boolean isLongText) {
        this.isLongText = isLongText;
    }

    public void setExtendActionCallback(ExtendActionCallback extendActionCallback) {
        this.extendActionCallback = extendActionCallback;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public interface ExtendActionCallback {
        void onExpand();

        void onShrink();
    }

    public interface ExpandStateListener {
        void onStateChanged(boolean isExpand);
    }

    public interface ExpandIconListener {
        void onExpandIconShow(boolean isShow);
    }

    public interface ExtendCallback {
        void onAnimationFinished(boolean isExpand);

        void onAnimationProgress(boolean isExpand, float progress);

        void onAnimationStarted(boolean isExpand);
    }

    /**
     * Treats a lift within 10 px of the down point as a tap. The parent may not intercept on down,
     * stays blocked during moves only in state 1, and is released on up. The listener always
     * returns false, so the text view still handles the events itself.
     */
    public static class ExtendTouchListener implements OnTouchListener {

        public final View.OnClickListener clickListener;
        public float downX = 0.0f;
        public float downY = 0.0f;

        /**
         * Fixed at construction, which is why the owner builds a new listener on each state
         * switch.
         */
        public final int state;

        public ExtendTouchListener(View.OnClickListener clickListener, int state) {
            this.clickListener = clickListener;
            this.state = state;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();

                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    break;

                case MotionEvent.ACTION_MOVE:
                    event.getX();
                    event.getY();

                    if (state == 1) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }

                    return false;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    // Down at (100, 200) and up at (106, 195) is a tap; a shift of 10 px on either
                    // axis is not.
                    if (Math.abs(event.getX() - downX) < 10.0f && Math.abs(event.getY() - downY) < 10.0f) {
                        clickListener.onClick(v);

                    }
                    break;
            }
            return false;
        }
    }
}
