/*
 * Five two-colour arrays for shadow gradients, the form CurlState's constructor takes as
 * gradientColors. getShadowColors picks one by index 1 to 5.
 */
package app.reader.curl;

// 阴影颜色定义
public final class ShadowColors {
    public static final int[] shadowColors1 = new int[]{0x999999, 0x50999999};
    public static final int[] shadowColors2 = new int[]{0xB5AB9D, 0x50B5AB9D};
    public static final int[] shadowColors4 = new int[]{0xAEB0B1, 0x50AEB0B1};
    public static final int[] shadowColors3 = new int[]{0xA9AAA8, 0x50A9AAA8};
    public static final int[] shadowColors5 = new int[]{0x0, 0x66000000};

    public static int[] getShadowColors(int i) {
        switch (i) {
            case 1:
                return shadowColors1;
            case 2:
                return shadowColors2;
            case 3:
                return shadowColors3;
            case 4:
                return shadowColors4;
            case 5:
                return shadowColors5;
            // Any index outside 1 to 5 falls back to the first set.
            default:
                return shadowColors1;
        }
    }
}
