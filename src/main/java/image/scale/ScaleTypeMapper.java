/*
 * Translates the image.core ScaleType enum into the drawee ScalingUtils.ScaleType used for
 * rendering, each constant to the drawee constant of the same name.
 */
package image.scale;

import com.facebook.drawee.drawable.ScalingUtils;

import image.core.ScaleType;

public class ScaleTypeMapper {
  public static com.facebook.drawee.drawable.ScalingUtils.ScaleType forScaleType(ScaleType scaleType) {
    // Any value without a case keeps defaultScale, which equals the
    // CENTER_CROP result. A null scaleType throws NullPointerException at the switch.
    com.facebook.drawee.drawable.ScalingUtils.ScaleType format = defaultScale;
    // All nine image.core ScaleType constants have a case, so the default only matters for a
    // constant added later without a case here; each break keeps the next case from overwriting
    // format.
    switch (scaleType) {
      case FIT_XY:
        format = ScalingUtils.ScaleType.FIT_XY;
        break;
      case FIT_START:
        format = ScalingUtils.ScaleType.FIT_START;
        break;
      case FIT_CENTER:
        format = ScalingUtils.ScaleType.FIT_CENTER;
        break;
      case FIT_END:
        format = ScalingUtils.ScaleType.FIT_END;
        break;
      case FIT_BOTTOM_START:
        format = ScalingUtils.ScaleType.FIT_BOTTOM_START;
        break;
      case CENTER:
        format = ScalingUtils.ScaleType.CENTER;
        break;
      case CENTER_INSIDE:
        format = ScalingUtils.ScaleType.CENTER_INSIDE;
        break;
      case CENTER_CROP:
        format = ScalingUtils.ScaleType.CENTER_CROP;
        break;
      case FOCUS_CROP:
        format = ScalingUtils.ScaleType.FOCUS_CROP;
        break;
    }
    return format;
  }

  /**
   * Being static final, this is set during class initialization, so it already holds CENTER_CROP
   * when forScaleType reads it even though it is declared below the method.
   */
  public static final com.facebook.drawee.drawable.ScalingUtils.ScaleType defaultScale = ScalingUtils.ScaleType.CENTER_CROP;
}
