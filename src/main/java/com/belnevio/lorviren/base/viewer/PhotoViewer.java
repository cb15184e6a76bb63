/*
 * A zoomable image view that positions its bitmap through a matrix built from a center point and a
 * scale, and handles pinch zoom, double tap, drag, fling and a drag-down-to-close gesture that
 * animates the image into a rounded crop rectangle. Touch events reach scaleDetector first and
 * gestureDetector only when no pinch is in progress; the callbacks move imageOffset or change
 * scale, then applyScale rebuilds the matrix and redraws. imageOffset is the image center in view
 * coordinates, scale multiplies baseScale, and scaledImageSize is derived from both. The flags
 * isTouchActive, isDismissing and isAnimating decide which gestures and release actions run.
 * setImageBitmap must run before any zoom so imageSize and baseScale are known, and setCropParams
 * before the crop animations so their target rectangle is set.
 */
package com.belnevio.lorviren.base.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.media.viewer.PhotoViewListener;
import app.media.viewer.ReturnAnimatorUpdater;
import app.media.viewer.ScaleAnimatorUpdater;
import app.media.viewer.ViewerAnimationListener;
import app.media.viewer.ViewerResetListener;
import app.share.util.ShareUtils;
import app.util2.AppUtils;

import com.belnevio.lorviren.R;

public class PhotoViewer extends AppCompatImageView {
    public static final int DEFAULT_INT = 0;

    /**
     * View width comes from display metrics and height from ShareUtils; for a tall image
     * setImageBitmap replaces the height with the image's fitted height, which widens the vertical
     * clamp and fling ranges.
     */
    public PointF viewSize = new PointF();
    public PointF imageSize = new PointF();
    /**
     * Equals imageSize times baseScale times scale after applyScale, but setTransform may set each
     * axis independently.
     */
    public PointF scaledImageSize = new PointF();
    /**
     * Center of the displayed image, not its top-left corner; applyScale and setTransform subtract
     * half the scaled size to get the translation.
     */
    public PointF imageOffset = new PointF();
    /**
     * Last focus passed to zoomTo; read on pointer-up to pick the point for the end-of-pinch
     * animation.
     */
    public PointF focusPoint = new PointF();

    public Context context;

    /**
     * Multiplier on top of baseScale, so 1 means the image exactly fills the view width.
     */
    public float scale = 1f;
    public float maxScale = 4f;
    /**
     * Set in setImageBitmap as viewSize.x / imageSize.x; stays 0 until a drawable exists, which
     * makes every scaled size 0.
     */
    public float baseScale;
    public float doubleTapScale = 2f;

    public boolean isAnimating = false;
    /**
     * Set true on ACTION_DOWN and cleared when a pinch begins or a snap or reset animation starts,
     * which blocks scroll and fling until the next down.
     */
    public boolean isTouchActive = false;
    public boolean isDismissing = false;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public Matrix imageMatrix;
    public OverScroller scroller;
    /**
     * True when the width-fitted height exceeds the view height; switches clamping, fling bounds
     * and dismiss rules to their tall-image variants.
     */
    public boolean isTallImage;
    /**
     * Crop size as passed to setCropParams, before the aspect adjustment; the difference cropWidth
     * - startCropWidth is how much the clip trims.
     */
    public float startCropWidth;
    public float startCropHeight;
    /**
     * Crop center and size used by the crop animations; setCropParams overwrites these defaults.
     */
    public float cropCenterX = 196f;
    public float cropCenterY = 443f;
    public float cropWidth = 224f;
    public float cropHeight = 224f;
    /**
     * Corner radius used by onDraw; 0 with neither clip flag set turns clipping off.
     */
    public int clipRadius = 0;
    /**
     * Chosen in setCropParams by image orientation; only one axis is trimmed in onDraw, with Y
     * taking precedence.
     */
    public boolean clipXActive;
    public boolean clipYActive = false;
    /**
     * Total trimmed on that axis, half from each side in onDraw.
     */
    public float clipOffsetX;
    public float clipOffsetY;
    public Path clipPath;
    public RectF clipRect;
    public int fullClipRadius = 117;
    public float touchSlop;
    /**
     * Dismiss baselines: finger y at start, progress in the listener's 0..1 range, and the offset
     * and scale captured by startDismissDrag.
     */
    public float dragStartY;
    public float dragProgress;
    public float dragStartOffsetY;
    public float dragStartScale;
    public PhotoViewListener photoViewListener;
    public Runnable longPressRunnable;

    public PhotoViewer(Context context) {
        this(context, null);
    }

    public PhotoViewer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the matrix, clip objects, detectors and scroller, reads touch slop and screen size,
     * and switches to matrix scale type so setImageMatrix controls placement.
     */
    public PhotoViewer(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        imageMatrix = new Matrix();
        new Paint();
        clipPath = new Path();
        clipRect = new RectF();

        // 初始化手势检测器
        gestureDetector = new GestureDetector(this.context, new GestureListener());
        scaleDetector = new ScaleGestureDetector(this.context, new ScaleListener());
        scroller = new OverScroller(this.context);

        // Slop threshold reused for dismiss start, release decisions and the pager edge test.
        touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();

        // 初始化View尺寸
        viewSize.x = this.context.getResources().getDisplayMetrics().widthPixels;
        viewSize.y = ShareUtils.getRealScreenHeight(this.context);

        // 设置ScaleType为MATRIX以便精确控制图片位置和缩放
        setScaleType(ScaleType.MATRIX);
        // The hardwareAcc attribute defaults to false, so the view uses a software layer unless
        // the layout sets it to true.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PhotoViewer);
        boolean isHardwareAcc = ta.getBoolean(R.styleable.PhotoViewer_hardwareAcc, false);
        if (!isHardwareAcc) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        // TypedArray must be recycled after reading.
        ta.recycle();
    }

    /**
     * Translates single-finger gestures into offset changes, zoom animations, flings and dismiss
     * starts.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Recomputed on every down so a drag may become a dismiss only when the image is short or
         * its top edge is near the top.
         */
        public boolean canDismissDrag = false;

        @Override
        public boolean onDown(MotionEvent e) {
            // 如果图片高度小于屏幕高度，或者图片顶部贴近屏幕顶部，则可以进行下拉关闭手势
            canDismissDrag = (scaledImageSize.y < viewSize.y) ||
                    (Math.abs(imageOffset.y - scaledImageSize.y / 2) < ViewConfiguration.get(context).getScaledTouchSlop());
            // For tall images the first rule is replaced: imageOffset.y - height/2 is the top
            // edge, so e.g. height 3000 and offset 1500 put the top at 0, enabling the dismiss
            // drag.
            if (isTallImage) {
                canDismissDrag = Math.abs(imageOffset.y -  scaledImageSize.y / 2) < touchSlop;
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Skips drags while a pinch or snap animation has cleared isTouchActive.
            if (!isTouchActive) return false;

            // 按滚动距离移动图片
            imageOffset.x -= distanceX; // 应用X轴移动
            imageOffset.y -= distanceY; // 应用Y轴移动

            if (isDismissing) {
                // 下拉关闭中的重点是，锚定点移动到新的位置
                float x = e2.getX(), y = e2.getY();
                float screenHeight = viewSize.y; // 使用当前屏幕方向的 viewSize.y

                // Progress is the downward travel over half the view height, capped at 0.9; e.g.
                // height 2000 and travel 500 give 0.5.
                if (imageOffset.y > dragStartOffsetY) {
                    dragProgress = (imageOffset.y - dragStartOffsetY) / (screenHeight / 2);
                    dragProgress = dragProgress > 0.9 ? 0.9f : dragProgress;
                } else {
                    dragProgress = 0;
                }

                // 横向放大 上下移动的时候 起始位置记录为 dragStartY 这样逻辑才正常
                if (isTallImage) {
                    // Tall images measure finger travel from dragStartY over the real screen
                    // height instead, with no cap.
                    dragProgress = y <= dragStartY ? 0 : (y - dragStartY) / ShareUtils.getRealScreenHeight(context);
                }

                // Scale shrinks with progress but the factor never drops below 0.3; e.g. progress
                // 0.5 from scale 1 gives 0.5.
                float newScale = dragStartScale * (float) Math.max(1 - dragProgress, 0.3);
                // zoomTo keeps the finger over the same image point while shrinking.
                zoomTo("onDragImage", x, y, newScale);


                // Reports progress so the listener can update its surroundings.
                if (photoViewListener != null) photoViewListener.onDrag(dragProgress);

                // 拖动中，不需要将事件传递给父容器
                return true;
            }

            // A negative distanceY beyond slop is a downward move; requiring it to dominate the
            // horizontal move keeps pager swipes from starting a dismiss.
            if (canDismissDrag && distanceY < -touchSlop && Math.abs(distanceX) < Math.abs(distanceY)) {
                dragStartY = e2.getY();
                startDismissDrag(); // 开始下拉关闭操作
                // Returning here skips clamping, so this step's movement is kept unclamped.
                return true;
            }

            // 限制图片不偏离有效区域
            imageOffset.y = clampY(imageOffset.y, scaledImageSize.y);
            float limitedX = clampX(imageOffset.x, scaledImageSize.x);
            if (imageOffset.x != limitedX) {
                imageOffset.x = limitedX;
            }
            applyScale(scale);

            // Returns false even after moving the image.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent ev) {
            super.onLongPress(ev);
            if (longPressRunnable != null) longPressRunnable.run();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // At or below fit size, animates toward doubleTapScale around the tapped point; the
            // target comes from computeZoomTarget and is already clamped.
            if (scale <= 1) {
                float targetX = e.getX();
                float targetY = e.getY();

                final float fromScale = scale;
                final float fromOffsetX = imageOffset.x;
                final float fromOffsetY = imageOffset.y;


                // Computed from the current scale, so it must be read before the animator changes
                // scale.
                final PointF targetPoint = computeZoomTarget(doubleTapScale, targetX, targetY);

                // 创建属性动画
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.addUpdateListener(new ReturnAnimatorUpdater(PhotoViewer.this, fromScale, fromOffsetX, targetPoint, fromOffsetY));
                animator.addListener(new ViewerAnimationListener(PhotoViewer.this));
                animator.setDuration(300);
                animator.start();
            } else {
                // 长图双击时竖向移动还原
                if (isTallImage) {
                    animateToY(e.getY());
                    return true;
                }

                // 双击还原到100%尺寸
                animateResetZoom();
            }

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Fling is ignored during a pinch, during dismiss, and for non-tall images at fit
            // size.
            if (!isTouchActive) return false;
            // 如果正在下拉 那么就不应该接受 fling 事件
            if (isDismissing) return false;
            // 非竖图 并且是 100% 尺寸的时候 不处理 fling 事件
            if (!isTallImage && scale == 1) return false;

            // 边界计算
            int minX, maxX, minY, maxY;
            // X 方向边界
            minX = (int) (viewSize.x - scaledImageSize.x / 2);
            maxX = (int) (scaledImageSize.x / 2);
            // Y 方向边界
            minY = (int) (viewSize.y - scaledImageSize.y / 2);
            maxY = (int) (scaledImageSize.y / 2);
            // 图片高度小于屏幕时不允许上下滑动
            if (scaledImageSize.y < viewSize.y) {
                maxY = (int) (viewSize.y / 2);
                minY = (int) (viewSize.y / 2);
            }

            // Tall images use the real screen height for the lower center limit so the bottom edge
            // cannot rise above the screen.
            if (isTallImage) {
                // 上边界不可以划入
                minY = (int) (ShareUtils.getRealScreenHeight(context) - scaledImageSize.y / 2);
                // 下边界不可以划入
                maxY = (int) (scaledImageSize.y / 2);
            }
            // Velocities are halved to shorten the throw; OverScroller then yields positions
            // within the bounds.
            scroller.fling(
                    (int) imageOffset.x, // 起始X
                    (int) imageOffset.y, // 起始Y
                    (int) (velocityX / 2), // X速度
                    (int) (velocityY / 2), // Y速度
                    minX, maxX, // X边界
                    minY, maxY  // Y边界
            );

            // 使用Runnable实现惯性滚动
            postOnAnimation(new FlingRunnable());
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap records the tap y as the dismiss baseline and closes at once.
            dragStartY = e.getY();
            beginDismiss();
            return super.onSingleTapConfirmed(e);
        }
    }


    /**
     * Drives pinch zoom by feeding zoomTo a scale relative to the value captured at gesture start.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        public float startScale;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // Because onScale returns false, the detector keeps measuring from the span at begin,
            // so the factor is cumulative and is multiplied by startScale rather than the current
            // scale.
            float newScale = startScale * detector.getScaleFactor();
            zoomTo("scaleDetector", detector.getFocusX(), detector.getFocusY(), newScale);

            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Disables scroll and fling so a pinch cannot also drag the image.
            isTouchActive = false;
            startScale = scale;
            return true; // 允许开始缩放
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    // 惯性滚动
    public class FlingRunnable implements Runnable {
        /**
         * Each frame copies the scroller position into imageOffset and reposts until the fling
         * ends, then snaps the image back inside its bounds.
         */
        @Override
        public void run() {
            if (scroller == null) return;
            if (scroller.computeScrollOffset()) {
                // 更新图片位置
                imageOffset.x = scroller.getCurrX();
                imageOffset.y = scroller.getCurrY();
                applyScale(scale);
                // 触发重绘
                invalidate();

                // 继续惯性滚动
                postOnAnimation(this);
            }

            // 检查是否需要反弹到边界
            if (scroller.isFinished()) {
                snapToBounds();
            }
        }
    }

    public void setOnLongClickRunnable(Runnable runnable) {
        this.longPressRunnable = runnable;
    }

    public void setPhotoViewListener(PhotoViewListener photoViewListener) {
        this.photoViewListener = photoViewListener;
    }

    /**
     * Animates from the current size and center to the crop rectangle while the corner radius
     * grows from 0 and the reported progress moves to 1, then reports a completed close with
     * onClose(true).
     */
    public void animateCropIn() {
        final float startTransX = imageOffset.x;
        final float startTransY = imageOffset.y;
        final float startWidth = scaledImageSize.x;
        final float startHeight = scaledImageSize.y;

        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        final float startProgress = dragProgress;

        anim.addUpdateListener(a -> {
            float fract = (Float) a.getAnimatedValue();
            float newW = AppUtils.lerpFloat(cropWidth, startWidth, fract, startWidth);
            float newH = AppUtils.lerpFloat(cropHeight, startHeight, fract, startHeight);

            float newTransXVal = AppUtils.lerpFloat(cropCenterX, startTransX, fract, startTransX);
            // Y center interpolated inline: startTransY at fract 0 and cropCenterY at 1.
            float newTransYVal = (cropCenterY - startTransY) * fract + startTransY;

            setTransform(this, newW, newH, newTransXVal, newTransYVal);
            // Radius grows in step with the fraction, reaching fullClipRadius at the end.
            clipRadius = (int) (fullClipRadius * fract);
            // The trim grows to the full aspect difference; e.g. a 200x200 crop on a 2:1 image
            // makes cropWidth 400, so at the end onDraw trims 100 from each side, leaving 200.
            if (clipXActive) {
                clipOffsetX = (cropWidth - startCropWidth) * fract;
            } else if (clipYActive) {
                clipOffsetY = (cropHeight - startCropHeight) * fract;
            }

            if (photoViewListener != null) {
                // Continues from the progress the drag reached; e.g. start 0.4 at fract 0.5
                // reports 0.7.
                float p = (1 - startProgress) * fract + startProgress;
                photoViewListener.onDrag(p);
            }

        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (photoViewListener != null) photoViewListener.onClose(true);
            }
        });

        anim.start();
    }

    /**
     * Records dismiss baselines, then runs the close animation immediately.
     */
    public void beginDismiss() {
        startDismissDrag();
        animateCropIn();
    }

    /**
     * Captures the offset and scale that later drag progress and scaling are measured from, and
     * tells the listener via onRestore.
     */
    public final void startDismissDrag() {
        isDismissing = true;
        dragProgress = 0;
        dragStartOffsetY = imageOffset.y;
        dragStartScale = scale;

        if (photoViewListener != null) photoViewListener.onRestore();
    }

    /**
     * Reverse of animateCropIn: the size and center captured at call time become the destination,
     * the radius shrinks from full to 0 and progress falls from 1 to 0.
     */
    public void animateCropOut() {
        final float startWidth = scaledImageSize.x;
        final float startHeight = scaledImageSize.y;
        final float startTransX = imageOffset.x;
        final float startTransY = imageOffset.y;
        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);

        anim.addUpdateListener((ValueAnimator a) -> {
            float fraction = (float) a.getAnimatedValue();
            float newW = AppUtils.lerpFloat(startWidth, cropWidth, fraction, cropWidth);
            float newH = AppUtils.lerpFloat(startHeight, cropHeight, fraction, cropHeight);
            float newTransXVal = AppUtils.lerpFloat(startTransX, cropCenterX, fraction, cropCenterX);
            // Y center goes from cropCenterY at fraction 0 to startTransY at 1.
            float newTransYVal = cropCenterY + (startTransY - cropCenterY) * fraction;
            setTransform(PhotoViewer.this, newW, newH, newTransXVal, newTransYVal);

            clipRadius = (int) (fullClipRadius * (1 - fraction));
            if (clipYActive) {
                clipOffsetY = (cropHeight - startCropHeight) * (1 - fraction);
            } else if (clipXActive) {
                clipOffsetX = (cropWidth - startCropWidth) * (1 - fraction);
            }

            if (photoViewListener != null) photoViewListener.onDrag(1 - fraction);
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Before the first frame the image jumps to the crop rectangle; the start values
                // were captured earlier, so this does not change the destination.
                imageOffset.x = cropCenterX;
                imageOffset.y = cropCenterY;
                clipRadius = fullClipRadius;
                setTransform(PhotoViewer.this, cropWidth, cropHeight, imageOffset.x, imageOffset.y);
                if (photoViewListener != null) photoViewListener.onRestore();
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onClose(false) at the end marks an open, not a close.
                if (photoViewListener != null) photoViewListener.onClose(false);
                isAnimating = false;
            }
        });

        anim.start();
    }

    /**
     * offsetX and offsetY are the crop's top-left, so the center adds half the size; the crop is
     * then stretched on the image's long axis to match its aspect.
     */
    public void setCropParams(float offsetX, float offsetY, float cropWidth, float cropHeight, int radius) {
        this.startCropWidth = cropWidth;
        this.startCropHeight = cropHeight;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.fullClipRadius = radius;
        this.cropCenterX = offsetX + cropWidth / 2f;
        this.cropCenterY = offsetY + cropHeight / 2f;

        // Needs imageSize from setImageBitmap; when width equals height, including both 0 before
        // any bitmap, neither branch runs and no clip axis is set.
        if (imageSize.x > imageSize.y) {
            // 是长图 增加 左右裁剪
            this.cropWidth = (imageSize.x / imageSize.y) * cropHeight;
            clipXActive = true;
        } else if (imageSize.x < imageSize.y) {
            // 高图 增加 上下裁剪
            this.cropHeight = (imageSize.y / imageSize.x) * cropWidth;
            clipYActive = true;
        }
    }

    /**
     * Sets the image to exactly midW by midH centered on the given point, scaling each axis
     * separately; it does not change the scale field.
     */
    public static void setTransform(PhotoViewer view, float midW, float midH, float centerX, float centerY) {
        view.imageOffset.x = centerX;
        view.imageOffset.y = centerY;

        float newScaleX = midW / view.imageSize.x;
        float newScaleY = midH / view.imageSize.y;
        view.scaledImageSize.x = view.imageSize.x * newScaleX;
        view.scaledImageSize.y = view.imageSize.y * newScaleY;
        view.imageMatrix.setScale(newScaleX, newScaleY);

        float transX, transY;
        transX = centerX - (view.scaledImageSize.x / 2);
        transY = centerY - (view.scaledImageSize.y / 2);
        // Translation is applied after the scale so it is not multiplied by it.
        view.imageMatrix.postTranslate(transX, transY);
        view.setImageMatrix(view.imageMatrix);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clip area is the image bounds, inset on the active axis by half the trim on each side
        // and rounded by clipRadius.
        if (clipRadius != 0 || clipXActive || clipYActive) {
            clipRect.top = imageOffset.y - scaledImageSize.y / 2;
            clipRect.bottom = imageOffset.y + scaledImageSize.y / 2;
            clipRect.left = imageOffset.x - scaledImageSize.x / 2;
            clipRect.right = imageOffset.x + scaledImageSize.x / 2;

            if (clipYActive) {
                clipRect.top += clipOffsetY / 2;
                clipRect.bottom -= clipOffsetY / 2;
            } else if (clipXActive) {
                clipRect.left += clipOffsetX / 2;
                clipRect.right -= clipOffsetX / 2;
            }
            clipPath.reset();
            clipPath.addRoundRect(clipRect, clipRadius, clipRadius, Path.Direction.CW);
            // The clip must be set before super.onDraw so the bitmap is drawn inside it.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouchActive = true;
                break;
            case MotionEvent.ACTION_UP:
                // Releasing a dismiss drag decides between closing and restoring.
                if (isDismissing) {
                    // 判断向上还是向下
                    float moveY = event.getY();
                    // Tall images close when the finger ended below where the drag started; others
                    // close when the image center moved down more than the slop.
                    if (isTallImage) {
                        if (moveY > dragStartY) {
                            animateCropIn();
                        } else {
                            snapToBounds();
                        }
                    } else if ((imageOffset.y - dragStartOffsetY) > touchSlop) {
                        // 开始执行还原操作
                        animateCropIn();
                    } else {
                        // 恢复原始状态
                        snapToBounds();
                    }

                    // Returning here keeps this up event from reaching the detectors.
                    return false; // 不再处理后续事件
                }
                if (isTouchActive) {
                    snapToBounds();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // getPointerCount still counts the lifting finger, so 2 means a two-finger pinch
                // is ending.
                if (!isDismissing && event.getPointerCount() == 2) {

                    // 双指缩小到 1 以下时还原
                    if (scale < 1) {

                        if (isTallImage) {
                            // 竖向移动
                            animateToY(focusPoint.y);
                        } else {
                            animateResetZoom();
                        }
                    } else if (scale < maxScale) {
                        // 缩放在 1 到最大倍数之间时回弹到边界内
                        snapToBounds();
                    } else {
                        // 最大只能四倍
                        final float fromScale = scale;
                        final float fromOffsetX = imageOffset.x;
                        final float fromOffsetY = imageOffset.y;


                        // Past maxScale, animates back to maxScale around the pinch focus, clamped
                        // by computeZoomTarget.
                        final PointF targetPoint = computeZoomTarget(maxScale, focusPoint.x, focusPoint.y);

                        // 创建属性动画
                        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                        // The updater receives start values and the distance to the target on each
                        // axis.
                        animator.addUpdateListener(new ScaleAnimatorUpdater(PhotoViewer.this, fromScale, fromOffsetX, fromOffsetX - targetPoint.x, fromOffsetY, fromOffsetY - targetPoint.y));
                        animator.addListener(new ViewerResetListener(PhotoViewer.this));
                        animator.setDuration(200);
                        animator.start();
                    }
                }
                break;
        }

        // Pinch detection is skipped while dismissing, so a dismiss drag cannot be rescaled by a
        // second finger.
        boolean handledByScale = false;
        // 先处理缩放
        if (!isDismissing) {
            handledByScale = scaleDetector.onTouchEvent(event);
        }
        // 未在缩放时再处理拖拽
        if (!scaleDetector.isInProgress()) {
            return gestureDetector.onTouchEvent(event);
        }


        return handledByScale;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // 缩放或动画期间，禁止父容器（Pager）处理滑动事件
        if (!isTouchActive) return true;

        if (direction > 0) {
            // Distance between the image's right edge and the view's right edge; e.g. an edge
            // exactly at the view edge gives 0, returns false and lets the pager move.
            float boundaryX = imageOffset.x + scaledImageSize.x / 2 - getWidth();
            return Math.abs(boundaryX) > touchSlop; // 有足够的空间允许向右滑动
        } else {
            // Left edge position; once it is within the slop of 0, the pager may take a leftward
            // swipe.
            float minBoundaryX = imageOffset.x - scaledImageSize.x / 2;
            return Math.abs(minBoundaryX) >= touchSlop; // 有足够的空间允许向左滑动
        }
    }

    /**
     * 计算缩放到指定点后图片中心的位置
     *
     * @param newScale 新的缩放比例
     * @return 包含偏移量的PointF对象
     */
    public final PointF computeZoomTarget(float newScale, float targetX, float targetY) {
        // Moves the center away from the target by (ratio - 1) times their distance; e.g. scale 1
        // to 2, target 700, center 540 gives 380, keeping 700 over the same image point; the
        // result is clamped for the new size and no state changes.
        float scaleF = newScale / scale - 1;
        float offsetX = imageOffset.x;
        float offsetY = imageOffset.y;

        // 计算缩放后的图片尺寸
        float scaledW = imageSize.x * (baseScale * newScale);
        float scaledH = imageSize.y * (baseScale * newScale);

        // 动态调整位置（保持点击位置在屏幕上的相对位置不变）
        offsetX -= scaleF * (targetX - offsetX);
        offsetY -= scaleF * (targetY - offsetY);

        // 在计算完offsetX和offsetY后，应用边界约束
        offsetX = clampX(offsetX, scaledW);
        offsetY = clampY(offsetY, scaledH);

        return new PointF(offsetX, offsetY);
    }

    /**
     * Same focus-preserving formula as computeZoomTarget but applied to the live state and without
     * clamping; oldScale must be non-zero.
     */
    public final void zoomTo(String method, float pointX, float pointY, float newScale) {
        focusPoint.set(pointX, pointY);
        float oldScale = scale;
        scale = newScale;

        // 动态调整位置（保持点击位置在屏幕上的相对位置不变）
        float deltaX = pointX - imageOffset.x;
        float deltaY = pointY - imageOffset.y;
        imageOffset.x -= (newScale / oldScale - 1) * deltaX;
        imageOffset.y -= (newScale / oldScale - 1) * deltaY;

        applyScale(newScale);
    }

    /**
     * Uniform scale baseScale times scale, then a translation to the top-left derived from the
     * center offset.
     */
    public final void applyScale(float currentScale) {
        scale = currentScale;
        float currentScale1 = baseScale * scale;
        imageMatrix.setScale(currentScale1, currentScale1);
        scaledImageSize.x = imageSize.x * currentScale1;
        scaledImageSize.y = imageSize.y * currentScale1;

        setImageMatrix(imageMatrix);

        float left = imageOffset.x - scaledImageSize.x / 2;
        float top = imageOffset.y - scaledImageSize.y / 2;

        imageMatrix.postTranslate(left, top);
        setImageMatrix(imageMatrix);

        invalidate();
    }

    /**
     * For an image at least as wide as the view, the center stays in [view - w/2, w/2]; e.g. view
     * 1080, w 2160 gives 0..1080. Equal widths give a center of w/2; for a narrower image the
     * second bound is larger, so the result is always viewSize.x - scaledW/2.
     */
    public final float clampX(float offsetX, float scaledW) {
        // 边界限制调整
        float minOffsetX = (scaledW / 2);
        float maxOffsetX = viewSize.x - (scaledW / 2);
        offsetX = Math.max(Math.min(offsetX, minOffsetX), maxOffsetX);
        return offsetX;
    }

    /**
     * DEFAULT_INT is 0, so the top edge is never allowed below the view top.
     */
    public final float clampY(float offsetY, float scaledH) {
        // 向下移动
        if (offsetY - scaledH / 2 > DEFAULT_INT) {
            offsetY = scaledH / 2;
        }

        // Tall images keep the bottom edge from rising above the real screen height.
        if (isTallImage) {
            // 向上移动
            if (offsetY + (scaledH / 2) < ShareUtils.getRealScreenHeight(context)) {
                offsetY = ShareUtils.getRealScreenHeight(context) - (scaledH / 2);
            }
            return offsetY;
        }

        // A short image is centered; otherwise the bottom may not rise above the view bottom; e.g.
        // h 3000, view 2000, offset 400 becomes 500.
        if (scaledH <= viewSize.y) {
            offsetY = viewSize.y / 2;
        } else {
            // 向上移动
            if (offsetY + (scaledH / 2) < viewSize.y) {
                offsetY = viewSize.y - (scaledH / 2);
            }
        }
        return offsetY;
    }

    /**
     * 动画方式平滑地将图片回弹到有效区域内
     */
    public final void snapToBounds() {
        final float fromOffsetX = imageOffset.x;
        final float fromOffsetY = imageOffset.y;
        final float toOffsetX = clampX(fromOffsetX, scaledImageSize.x);
        final float toOffsetY = clampY(imageOffset.y, scaledImageSize.y);

        // 已在有效区域内，无需动画
        if (toOffsetX == fromOffsetX && toOffsetY == fromOffsetY) {
            if (isDismissing) {
                // onClose(false) tells the listener the image stays open.
                if (photoViewListener != null) photoViewListener.onClose(false);
                isDismissing = false;
            }
            return;
        }

        ValueAnimator boundsAnimator = ValueAnimator.ofFloat(0f, 1f);
        boundsAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();

            imageOffset.x = fromOffsetX - (fromOffsetX - toOffsetX) * fraction;
            imageOffset.y = fromOffsetY - (fromOffsetY - toOffsetY) * fraction;

            applyScale(scale);
        });

        boundsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
                // Clearing isTouchActive blocks drags and flings until the next down.
                isTouchActive = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
                if (isDismissing) {
                    if (photoViewListener != null) photoViewListener.onClose(false);
                    isDismissing = false;
                }
            }
        });

        boundsAnimator.setDuration(150);
        boundsAnimator.start();
    }

    /**
     * 动画方式平滑地将图片重置为缩放比例1并居中显示
     */
    public final void animateResetZoom() {
        float currentScale = scale;
        float startOffsetX = imageOffset.x;
        float startOffsetY = imageOffset.y;
        float centerX = viewSize.x / 2;
        float centerY = viewSize.y / 2;

        // 计算起始平移
        float initialTranslateX = startOffsetX - centerX;
        float initialTranslateY = startOffsetY - centerY;

        // 创建提升缩放的动画
        ValueAnimator resetAnimator = ValueAnimator.ofFloat(0f, 1f);
        resetAnimator.addUpdateListener(animation -> {
            float frac = (float) animation.getAnimatedValue();

            // 平滑过渡到中心位置
            imageOffset.x = startOffsetX - initialTranslateX * frac;
            imageOffset.y = startOffsetY - initialTranslateY * frac;

            // 平滑缩放过渡
            float targetScaleFraction = currentScale - (currentScale - 1) * frac;

            // 应用新的缩放和平移
            applyScale(targetScaleFraction);
        });

        // 动画结束后的处理
        resetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;  // 标记动画进行中
                isTouchActive = false;  // 临时禁用触摸操作
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;    // 解除动画标记
            }
        });

        // 设置动画持续时间
        resetAnimator.setDuration(200);
        resetAnimator.start();
    }

    /**
     * 动画方式平滑地将图片缩放回1倍，水平居中并竖向移动到有效位置
     */
    public final void animateToY(float targetX) {
        float currentScale = scale;

        float toOffsetX = imageOffset.x;
        float fromOffsetY = imageOffset.y;
        float toOffset = fromOffsetY - (1 / currentScale - 1) * (targetX - fromOffsetY);

        float toOffsetY = clampY(toOffset, imageSize.y * baseScale);

        float centerX = viewSize.x / 2;

        // 创建提升缩放的动画
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0f, 1f);


        scaleAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();

            // 平滑过渡到中心位置
            imageOffset.x = AppUtils.lerpFloat(centerX, toOffsetX, fraction, toOffsetX);
            imageOffset.y = AppUtils.lerpFloat(toOffsetY, fromOffsetY, fraction, fromOffsetY);

            // 平滑缩放过渡
            float targetScaleFraction = AppUtils.lerpFloat(1f, currentScale, fraction, currentScale);

            // 应用新的缩放和平移
            applyScale(targetScaleFraction);
        });

        // 动画结束后的处理
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            // Unlike the other animations it leaves isTouchActive unchanged, and it has no
            // setDuration, so ValueAnimator's default duration applies.
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;    // 解除动画标记
            }
        });

        scaleAnimator.start();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // 当图片设置时更新图片尺寸
        if (getDrawable() != null) {
            imageSize.x = getDrawable().getIntrinsicWidth();
            imageSize.y = getDrawable().getIntrinsicHeight();

            // 计算基础缩放比例，确保初始显示适合屏幕
            float scaleX = viewSize.x / imageSize.x;
            baseScale = scaleX;
            float scaledHeight = imageSize.y * baseScale;
            isTallImage = scaledHeight > viewSize.y;
            // e.g. view 1080x2000 and image 1000x4000 give baseScale 1.08 and height 4320, so
            // viewSize.y becomes 4320 and centering puts the top edge at 0.
            if (isTallImage) {
                // 图片缩小到屏幕宽度之后的高度还是大于屏幕高度  暂时认为是 高图 新的viewSize
                viewSize.y = scaledHeight;
            }
            // 基础状态下 平移图片 使其居中
            imageOffset.x = viewSize.x / 2;
            imageOffset.y = viewSize.y / 2;

            applyScale(1f);
        }
    }

    /**
     * Reports isAnimating, which only the animations here that register their own listeners set
     * and clear.
     */
    public boolean getPhotoAnimStatus() {
        return isAnimating;
    }
}
