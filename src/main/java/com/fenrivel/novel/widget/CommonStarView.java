/*
 * Draws a row of star drawables for a score and, when clicking is enabled, turns a tap into a new
 * score. The constructor reads the drawables, sizes and initial score from XML attributes.
 * setScore splits the score into full, half and empty star counts, onMeasure sizes the row from
 * the star dimensions, and onDraw paints full, then half, then empty stars from left to right.
 * onTouchEvent maps the tap position to a star slot and asks the listener before applying the
 * score.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.image.LogUtils2;

import e.books.reading.apps.R;

public class CommonStarView extends View {

    public int emptyStarCount;   //未评星星个数
    public Drawable emptyStar;   //未评星图

    public int fullStarCount;   // 高亮的星星个数
    public Drawable fullStar;   //高亮的星星图

    public int halfStarCount;   //半个星星个数
    public Drawable halfStar;   //半个星星图
    /**
     * When false, a tap still reaches the listener, but the view does not apply the tapped score
     * to itself.
     */
    public boolean actionClick = true;

    public boolean enableClick;     //是否能点击（改为星级)

    public boolean hasHalfStar;    //半星是否有图

    public OnStarClickListener onStarClickListener;      //星级点击接口

    public boolean requestLayoutFlag;  //初始化结束时是否触发requestLayout
    public int starWidth, starHeight, starSpacing;     //星星宽高、星星间距

    public int starCount; //星星个数
    public int maxScore; //满分
    public float score;    // 当前分数

    public CommonStarView(Context context) {
        this(context, null);
    }

    public CommonStarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public CommonStarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index from R.styleable.CommonStarView. The empty and full
        // drawables are required; the rest have defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonStarView);

        starCount = ta.getInt(4, 5);

        emptyStar = ta.getDrawable(5);
        fullStar = ta.getDrawable(6);
        halfStar = ta.getDrawable(7);

        // Construction fails early without both drawables, because the empty star supplies the
        // default size and both are always drawn.
        if (emptyStar == null || fullStar == null) {
            throw new NullPointerException("StarNoneDrawable or StarFullDrawable can not be null.");
        }

        // The half drawable is optional. Without it, partial stars show as empty.
        hasHalfStar = halfStar != null;     //有半颗星

        enableClick = ta.getBoolean(0, false);        //是否能点击
        requestLayoutFlag = ta.getBoolean(3, false);
        starWidth = ta.getDimensionPixelSize(10, 0);
        starHeight = ta.getDimensionPixelSize(8, 0);

        if (starWidth == 0) {     //没设置则取图片默认的
            starWidth = emptyStar.getIntrinsicWidth();
        }
        if (starHeight == 0) {
            starHeight = emptyStar.getIntrinsicHeight();
        }

        starSpacing = ta.getDimensionPixelSize(9, 0);
        maxScore = ta.getInt(1, 10);          //10分满分
        score = ta.getFloat(2, 0);         //初始为0分
        // setScore runs only after maxScore, starCount and hasHalfStar are set, because it uses
        // all three. An out-of-range initial score is logged, and the counts stay 0, so no stars
        // are drawn.
        setScore(score);
        ta.recycle();

        if (requestLayoutFlag) {
            requestLayout();
        }
    }

    public Drawable getEmptyStar() {
        return emptyStar;
    }

    public Drawable getFullStar() {
        return fullStar;
    }

    /**
     * 说明：是否能点击（改星级,包含半个星)
     */
    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    public void setFullStar(Drawable fullStar) {
        this.fullStar = fullStar;
    }

    public void setEmptyStar(Drawable emptyStar) {
        this.emptyStar = emptyStar;
    }

    /**
     * The counts are not recomputed here, and nothing is redrawn until the next setScore call.
     */
    public void setHalfStar(Drawable halfStar) {
        this.halfStar = halfStar;
        hasHalfStar = true;
    }

    public void setOnStarClickListener(OnStarClickListener onStarClickListener) {
        this.onStarClickListener = onStarClickListener;
    }

    /**
     * Tints the empty star drawable in place with SRC_ATOP, which keeps its shape and replaces its
     * colour.
     */
    public void setEmptyStarDarkColor(int col) {
        emptyStar.setColorFilter(col, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * perScore uses integer division: with maxScore 10 and 5 stars, each star is worth 2 points,
     * and any remainder of maxScore is dropped.
     */
    public void setScore(float score) {
        // Out-of-range scores are logged and ignored, leaving the previous score and counts in
        // place.
        if (score < 0 || score > maxScore) {
            LogUtils2.errorLogAlt("CommonStarView", "invalid score: " + score);

            return;
        }
        // 每颗星代表的分数
        int perScore = maxScore / starCount;
        this.score = score;
        // Example: maxScore 10, 5 stars, score 7 gives 3 full stars with a remainder of 1. 1 is
        // not above 2/2 = 1, so it becomes a half star if a half drawable exists, and the result
        // is 1 empty star. A score of 7.5 leaves 1.5, which rounds up to 4 full stars and 1 empty.
        fullStarCount = (int) (score / perScore);        //当前整星
        halfStarCount = 0;
        float restScore = score % perScore;     //当前碎星
        // perScore/2 is also integer division, so with 3 points per star the threshold is 1, not
        // 1.5.
        if(restScore > perScore/2){
            fullStarCount += 1;
        }else {
            if(restScore > 0 && hasHalfStar){
                halfStarCount = 1;
            }
        }
        //如果有半颗星，则空白星 = 总-满-半
        emptyStarCount = starCount - fullStarCount - halfStarCount;
        invalidate();
    }

    /**
     * Example: 5 stars 20px wide with 4px spacing and no padding measure 5*20 + 4*4 = 116px when
     * the width mode is not EXACTLY.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthFlag = MeasureSpec.getMode(widthMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightFlag = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (widthFlag != MeasureSpec.EXACTLY) {  //EXACTLY fill_parent或者具体的值
            //否则需要将内容宽度算出来
            measureWidth = getPaddingStart() + (starWidth * starCount + (starCount - 1) * starSpacing) + getPaddingEnd();
        }
        // The height is one star tall plus the vertical padding unless the parent fixes it
        // exactly.
        if (heightFlag != MeasureSpec.EXACTLY) {
            measureHeight = getPaddingTop() + starHeight + getPaddingBottom();
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    /**
     * Each drawStars call returns the x after its last star, and the next group starts there, so
     * all three groups share one row.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //绘制
        int left = drawStars(canvas, fullStar, getPaddingLeft(), fullStarCount);
        left = drawStars(canvas, halfStar, left, halfStarCount);
        drawStars(canvas, emptyStar, left, emptyStarCount);
    }

    /**
     * 绘制多个星星
     */
    public final int drawStars(Canvas canvas, Drawable drawable, int left, int count) {
        // A null drawable, such as a missing half star, draws nothing and leaves left unchanged.
        if (drawable == null) {
            return left;
        }
        //绘制
        for (int i = 0; i < count; i++) {
            //除了第一颗星星之前，都需要给点间隔
            if (left != getPaddingLeft()) {
                // The check uses the position, not the loop index, so the first star of the half
                // and empty groups is also spaced from the previous group.
                left += starSpacing;
            }
            drawable.setBounds(left, getPaddingTop(), left + starWidth, getPaddingTop() + starHeight);
            drawable.draw(canvas);
            left += starWidth;
        }
        return left;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With clicking disabled, the event goes to the default View handling.
        if (!enableClick) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // DOWN is consumed so the view keeps receiving the gesture and later gets the UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        int currX = 0;
        //点击区域的逻辑说明：
        //x轴上按照星星宽度（含间距）展开，凑成板块，即每颗星一块
        //判断当前点击值落在哪个范围，该范围的序号即为当前星级
        //得出的score不是真实想要的结果，取真实结果时要做处理
        int startX = getPaddingLeft() + starWidth + starSpacing / 2;
        // A tap counts only if its y lies strictly between 0 and top padding + star height +
        // bottom padding.
        int endY = getPaddingTop() + getPaddingBottom() + starHeight;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (0 < y && y < endY) {
                int lastX = 0;
                // Example: no padding, width 20, spacing 4, maxScore 10, 5 stars gives slots
                // (0,22), (22,46), (46,70) and so on. A tap at x=50 gives currX 3 and score 3*2 =
                // 6, and the listener gets index 2.
                for (int i = 0; i < starCount; i++) {
                    currX += 1;
                    // The bounds are exclusive, so a tap exactly on a slot edge, or at x 0,
                    // matches no slot.
                    if (lastX < x && x < startX) {
                        if (onStarClickListener != null) {
                            //score = 点击的板块序号 * (满分 / 星星个数)
                            float score = currX * ((float) maxScore / starCount);
                            boolean canHandle = onStarClickListener.onStarClick(currX - 1, score);
                            // The listener's return value decides whether the tapped score is
                            // applied, and actionClick can still block it.
                            if (canHandle && actionClick) setScore(score);
                        }
                        // The tap is consumed once it hits a slot, even when no listener is set.
                        return true;
                    }
                    lastX = startX;
                    startX = starWidth + starSpacing + startX;
                }
            }
        }
        // MOVE events and taps outside every slot fall through to the default View handling.
        return super.onTouchEvent(event);
    }

    /**
     * starIndex is zero-based. Returning true lets the view apply the score.
     */
    public interface OnStarClickListener {
        /**
         * 说明：当前星级点击事件
         */
        boolean onStarClick(int starIndex, float score);
    }

    public float getScore() {
        return score;
    }

    public void setActionClick(boolean actionClick) {
        this.actionClick = actionClick;
    }
}
