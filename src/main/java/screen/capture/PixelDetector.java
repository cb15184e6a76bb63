package screen.capture;

/**
 * <p>像素颜色检测器。</p>
 *
 */
public class PixelDetector {

  /**
   * 颜色参考值，当为0时，表示不参加检测。
   */
  public int color = 0;

}
