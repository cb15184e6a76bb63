/*
 * Draws a view at one tenth of its size into a bitmap and reports whether the result is a single
 * flat colour. capture sizes the bitmap, reuses the static cached bitmap in CaptureOptions when
 * the size matches or allocates a new one, draws the view, then runs checkBlankRecords and writes
 * state, error fields and elapsed time into the caller's CaptureResult. The cached bitmap and
 * blankDetector are static and shared by all calls.
 */
package screen.capture;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import screen.capture.config.CaptureOptions;
import screen.capture.config.CaptureSource;

import java.util.Arrays;

public class ScreenCapture {

  /**
   * Shared detector whose color field every blank check overwrites with the snapshot's top-left
   * pixel.
   */
  public static PixelDetector blankDetector = new PixelDetector();

  /**
   * <p>截屏</p>
   *
   * @param view 用于捕获截屏的视图。
   * @param source 用于截屏的配置。
   */
  public static void capture(View view, CaptureSource source, CaptureResult result) {
    // Holds the start time; at the end it becomes the elapsed wall-clock time covering allocation,
    // drawing and blank detection.
    long costMillis = System.currentTimeMillis();
    // 配置参数
    CaptureOptions options = (CaptureOptions) source;

    // 定义图片尺寸
    int width;
    int height;
       {
      // Rounds to a tenth of the view size: a 1080x1920 view gives (int)108.5 = 108 by (int)192.5
      // = 192.
      width = (int) (0.1F * view.getWidth() + 0.5F);
      height = (int) (0.1F * view.getHeight() + 0.5F);

      // Sides under 5 px round to 0, so the full view size is used instead; a 0x0 view stays 0x0
      // and createBitmap then throws IllegalArgumentException, caught below.
      if (width <= 0 || height <= 0) {
        width = view.getWidth();
        height = view.getHeight();
      }
    }

    // 决定是否需要创建Bitmap。如果是，优先使用本地缓存。
    Bitmap bitmap = null;
    boolean isNewBitmap = true;
    {
      // Reuses the cached bitmap only if it exists, is not recycled and matches both target
      // dimensions; otherwise a new one is allocated and the old cache is recycled after drawing.
      if (null != CaptureOptions.cachedBitmap
          && !CaptureOptions.cachedBitmap.isRecycled()
          && CaptureOptions.cachedBitmap.getWidth() == width
          && CaptureOptions.cachedBitmap.getHeight() == height) {
        Log.i("FastScreenShot", "hit cache");
        bitmap = CaptureOptions.cachedBitmap;
        isNewBitmap = false;
      }
    }

    // Passing display metrics gives the bitmap the screen density; out-of-memory or a bad size is
    // logged and leaves bitmap null, which becomes state 3 below.
    if (null == bitmap) {
      try {
          Resources res = view.getContext().getResources();
          DisplayMetrics metrics = res.getDisplayMetrics();
          bitmap = Bitmap.createBitmap(metrics, width, height, CaptureOptions.config);
      } catch (OutOfMemoryError ex) {
        Log.e("FastScreenShot", "OOM", ex);
      } catch (IllegalArgumentException ex) {
        Log.e("FastScreenShot", "invalid bitmap size", ex);
      }
    }

    // 调用View.draw来实现截屏。
    if (null != bitmap) {
      Canvas c = new Canvas(bitmap);
      // Scaling first shrinks every later draw, including the scroll translation, to one tenth so
      // the whole view fits the small bitmap.
      c.scale(0.1f, 0.1f);
      {
        // 移动Canvas的起点坐标。
        view.computeScroll();
        // computeScroll updates the scroll position first, and translating by its negative puts
        // the view's visible area at the bitmap origin.
        c.translate(-view.getScrollX(), -view.getScrollY());
      }
      view.draw(c);
      // Only a newly allocated bitmap replaces the cache, so the old one is recycled first; on a
      // cache hit the cached bitmap is the one just drawn and must stay alive.
      if (isNewBitmap) {
        // 当使用内存Bitmap时，清除掉。如果内存Bitmap和本次截屏的尺寸不符合。
        if (null != CaptureOptions.cachedBitmap && !CaptureOptions.cachedBitmap.isRecycled()) {
          CaptureOptions.cachedBitmap.recycle();
        }
      }
      // 缓存当前
      CaptureOptions.cachedBitmap = bitmap;
    }

    if (bitmap!=null) {
      // 空白检测
      bitmap.getConfig();
      if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
        // checkBlankRecords returns true when some row differs, so state 2 means content was found
        // and state 1 a flat colour.
        if (checkBlankRecords(bitmap, blankDetector)) {
          // bitmap is not blank
          result.state = 2;
        } else {
          // bitmap is blank
          result.state = 1;
        }
      }
    } else {
      // Allocation failed, so all three failure fields are set; on success errorCode and message
      // keep their defaults.
      result.errorCode = 3;
      result.message = "bitmap is null.";
      result.state = 3;
    }

      // 统计耗时
    costMillis = System.currentTimeMillis() - costMillis;
    result.costMillis = costMillis;
  }

  /**
   * Returns true when the bitmap is not one uniform colour, comparing each row from the top with
   * the top-left pixel and stopping at the first row that differs.
   */
  private static boolean checkBlankRecords(Bitmap bitmap, PixelDetector blankRecord) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (width <= 0 || height <= 0) return true;

    int firstPixel = bitmap.getPixel(0, 0);
    // Overwrites the shared detector's color on every call, replacing any preset reference value.
    blankRecord.color = firstPixel;

    // 第一行像素色值。
    int flagColor = -1;
    int[] firstLine;
    {
      // color was just set to the top-left pixel, so both branches yield that same pixel; a 0
      // pixel takes the else branch and reads it again.
      if (blankRecord.color != 0) {
        flagColor = blankRecord.color;
      } else {
        flagColor = bitmap.getPixel(0, 0);
      }
      firstLine = new int[width];
      Arrays.fill(firstLine, flagColor);
    }

    boolean isBlank = true;
    int i = 0;
    int[] pixes = new int[width];
    // For a 108x192 bitmap whose rows all match, the loop reads 192 rows and isBlank stays true; a
    // difference in row 5 ends it after six reads.
    while (i < height) {
      bitmap.getPixels(pixes, 0, width, 0, i, width, 1);
      isBlank = Arrays.equals(pixes, firstLine);
      if (!isBlank) {
        break;
      }
      i++;
    }

    if (isBlank) {
      Log.i("PixBlankDetector", "PixBlankDetector detect white screen , color : "
          + Integer.toHexString(flagColor));
    }

    // Inverted so that true means content was found.
    return !isBlank;
  }

  /**
   * 截屏结果
   */
  public static class CaptureResult {
    /**耗时*/
    public long costMillis;
    /**状态码*/
    public int state = 3;
    /**错误消息*/
    public String message;
    /**错误码*/
    public int errorCode = -1;
  }
}
