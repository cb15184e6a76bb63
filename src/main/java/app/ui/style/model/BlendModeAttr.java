/*
 * Parses a numeric string code into a PorterDuff blend mode that StyleApplier uses for color
 * filters, keeping the raw string alongside. Codes 1 to 15 map in order to SRC, DST, SRC_OVER,
 * DST_OVER, SRC_IN, DST_IN, SRC_OUT, DST_OUT, SRC_ATOP, DST_ATOP, XOR, DARKEN, LIGHTEN, MULTIPLY
 * and SCREEN. Any other string maps to CLEAR.
 */
package app.ui.style.model;

import android.graphics.PorterDuff;

import kotlin.jvm.internal.Intrinsics;

public final class BlendModeAttr extends StyleAttr {

    public final PorterDuff.Mode blendMode;

    /**
     * Kept exactly as given, even when it maps to CLEAR.
     */
    public final String rawValue;


    public BlendModeAttr(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        rawValue = value;
        PorterDuff.Mode mode;
        // Branches on String.hashCode, then confirms with equals, since different strings can
        // share a hash. For example, "10" hashes to 49 * 31 + 48 = 1567, hits that case below and
        // becomes DST_ATOP.
        switch (value.hashCode()) {
            case 49:
                if (value.equals("1")) {
                    mode = PorterDuff.Mode.SRC;
                } else {
                    mode = PorterDuff.Mode.CLEAR;
                }
                break;
            case 1570:
                if (value.equals("13")) {
                    mode = PorterDuff.Mode.LIGHTEN;
                } else {
                    mode = PorterDuff.Mode.CLEAR;
                }
                break;
            case 1572:
                if (value.equals("15")) {
                    mode = PorterDuff.Mode.SCREEN;
                } else {
                    mode = PorterDuff.Mode.CLEAR;
                }
                break;
            case 1567:
                if (value.equals("10")) {
                    mode = PorterDuff.Mode.DST_ATOP;
                    break;
                }
            // A hash not matched above, or a 1567 value that is not "10", lands in this second
            // switch on the same hash, where 1567 reaches the default CLEAR.
            default:
                switch (value.hashCode()) {
                    case 50:
                        if (value.equals("2")) {
                            mode = PorterDuff.Mode.DST;
                            break;
                        }
                    // A failed equals check falls through into the following cases, whose equals
                    // checks cannot match a string with a different hash. It therefore stops at
                    // the next CLEAR assignment; for example, a value hashing to 50 that is not
                    // "2" ends as CLEAR.
                    case 51:
                        if (value.equals("3")) {
                            mode = PorterDuff.Mode.SRC_OVER;
                            break;
                        }
                    case 1568:
                        if (value.equals("11")) {
                            mode = PorterDuff.Mode.XOR;
                            break;
                        }
                        mode = PorterDuff.Mode.CLEAR;
                        break;
                    case 52:
                        if (value.equals("4")) {
                            mode = PorterDuff.Mode.DST_OVER;
                            break;
                        }
                    case 1571:
                        if (value.equals("14")) {
                            mode = PorterDuff.Mode.MULTIPLY;
                            break;
                        }
                        mode = PorterDuff.Mode.CLEAR;
                        break;
                    case 53:
                        if (value.equals("5")) {
                            mode = PorterDuff.Mode.SRC_IN;
                            break;
                        }
                    case 54:
                        if (value.equals("6")) {
                            mode = PorterDuff.Mode.DST_IN;
                            break;
                        }
                    case 55:
                        if (value.equals("7")) {
                            mode = PorterDuff.Mode.SRC_OUT;
                            break;
                        }
                    case 56:
                        if (value.equals("8")) {
                            mode = PorterDuff.Mode.DST_OUT;
                            break;
                        }
                    case 1569:
                        if (value.equals("12")) {
                            mode = PorterDuff.Mode.DARKEN;
                            break;
                        }
                    case 57:
                        if (value.equals("9")) {
                            mode = PorterDuff.Mode.SRC_ATOP;
                            break;
                        }
                    default:
                        mode = PorterDuff.Mode.CLEAR;
                        break;
                }
        }
        blendMode = mode;
    }
}
