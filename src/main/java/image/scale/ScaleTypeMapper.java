package image.scale;

import b.c.g1.e.a0_2;
import b.c.g1.e.b0_2;
import b.c.g1.e.s;
import b.c.g1.e.t;
import b.c.g1.e.u_2;
import b.c.g1.e.v_2;
import b.c.g1.e.x_2;
import b.c.g1.e.y_2;
import b.c.g1.e.z_2;

import image.core.ScaleType;

public class ScaleTypeMapper {
  public static s forScaleType(ScaleType scaleType) {
    // Any value without a case, such as FIT_BOTTOM_START, keeps defaultScale, which equals the
    // CENTER_CROP result. A null scaleType throws NullPointerException at the switch.
    s format = defaultScale;
    switch (scaleType) {
      case FIT_XY:
        format = a0_2.c;
        break;
      case FIT_START:
        format = z_2.c;
        break;
      case FIT_CENTER:
        format = x_2.c;
        break;
      case FIT_END:
        format = y_2.c;
        break;
      case CENTER:
        format = t.c;
        break;
      case CENTER_INSIDE:
        format = v_2.c;
        break;
      case CENTER_CROP:
        format = u_2.c;
        break;
      case FOCUS_CROP:
        format = b0_2.c;
        break;
    }
    return format;
  }

  public static final s defaultScale = u_2.c;
}
