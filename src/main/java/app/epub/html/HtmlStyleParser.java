/*
 * Static helpers that turn CSS-style strings from HTML into values: lengths into Dimension pairs,
 * box shorthands into four side strings, font sizes into scaled floats and color strings into ARGB
 * ints, plus span lookup and block-tag checks. Every member is static, and the color and block-tag
 * tables are filled once by the static initializer at class load. parseColor caches its compiled
 * regexes in static fields on ShareUtils, so those fields are shared with any other code that
 * reads them. Lengths and font sizes fall back to defaults on bad input, while parseColor throws
 * IllegalArgumentException when no format or name matches.
 */
package app.epub.html;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.reader.units.Dimension;
import app.share.util.ShareUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HtmlStyleParser : Parse Html style
 */
public class HtmlStyleParser {
    /**
     * Tag names in lower case that count as block-level; isBlockTag reads it and the static block
     * fills it.
     */
    public static final Set<String> blockTags = new HashSet<>();
    /**
     * Checked before namedColors by parseColor and keyed in lower case, so a name in both maps,
     * such as gray or green, resolves to this map's value.
     */
    public static final Map<String, Integer> legacyColors = new HashMap<>();
    /**
     * Fallback name table; parseColor looks names up here with the input's original case, so only
     * lower-case spellings match.
     */
    public static final HashMap<String, Integer> namedColors = new HashMap<>();

    public HtmlStyleParser() {
    }

    /**
     * Reads space-separated lengths into a two-slot array. Null or empty input returns two zero
     * dimensions. Each space stores the token just read and starts a new one, and the first token
     * goes to index 0.
     */
    public static Dimension[] parseLengths(String input) {
        // Both slots start at zero, so a single token leaves slot 1 at zero.
        Dimension[] dimens = new Dimension[]{Dimension.zero(), Dimension.zero()};
        if (TextUtils.isEmpty(input)) {
            return dimens;
        } else {
            // state is the target slot, mul the sign of the current token, and divide the place
            // value of the next fractional digit (1 while still in the integer part).
            int state = 0;
            int mul = 1;
            Dimension cur = Dimension.zero();
            float divide = (float)1;
            int i = 0;

            for(int max = input.length(); i < max; ++i) {
                char c = input.charAt(i);
                if (c == ' ') {
                    dimens[state] = cur;
                    // The slot index wraps modulo 2, so a third token overwrites slot 0.
                    state = (state + 1) % 2;
                    cur = Dimension.zero();
                    mul = 1;
                    divide = (float)1;
                } else if (c == '-') {
                    mul = -1;
                } else if (c == '.') {
                    // A dot switches to fraction mode: the next digit is added as v/10, and each
                    // later one at a tenth of the previous weight.
                    divide = (float)10;
                } else {
                    int v = c - 48;
                    if (v < 10 && v >= 0) {
                        // Once the magnitude reaches 5.36870912E8 it is pinned there and further
                        // digits are dropped.
                        if (mul > 0 && cur.value >= 5.36870912E8F) {
                            cur.value = 5.36870912E8F;
                        } else if (mul < 0 && cur.value <= -5.36870912E8F) {
                            cur.value = -5.36870912E8F;
                        } else {
                            // The sign is stripped, the integer part shifted one place (only
                            // before the dot), the digit added, and the sign restored; for "-1.5",
                            // '1' gives -1, '.' sets divide to 10, and '5' gives (1 + 0.5) * -1 =
                            // -1.5.
                            cur.value = (cur.value * (float)mul * ((float)(divide == (float)1 ? 10 : 1)) + (float)v / divide) * (float)mul;
                            if (divide != (float)1) {
                                divide *= (float)10;
                            }
                        }
                    } else if (c == 'e' && input.charAt(i + 1) == 'm') {
                        cur.unit = "em";
                        ++i;
                    } else if (c == 'p' && input.charAt(i + 1) == 'x') {
                        cur.unit = "px";
                        ++i;
                    } else if (c == '%') {
                        cur.unit = "%";
                    }
                }
            }

            // The last token has no trailing space, so it is stored here; for "10px 5em" the
            // result is {10px, 5em}.
            dimens[state] = cur;
            return dimens;
        }
    }

    /** A corner's radius lengths (horizontal, vertical), as parseLengths reads them. */
    public static Dimension[] parseRadius(String value) {
        return parseLengths(value);
    }

    /** The four side values of a box shorthand, as parseBoxValues spreads them. */
    @Nullable
    public static String[] splitValues(String value) {
        return parseBoxValues(value);
    }

    /**
     * Splits on single spaces into up to four tokens and fills missing ones from earlier tokens;
     * null or empty input returns null, and consecutive spaces yield empty-string tokens.
     */
    @Nullable
    public static String[] parseBoxValues(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            String[] arr = new String[4];
            StringBuilder stringBuilder = new StringBuilder();
            int state = 0;
            int i = 0;

            for(int max = value.length(); i < max; ++i) {
                char c = value.charAt(i);
                if (c == ' ') {
                    arr[state] = stringBuilder.toString();
                    stringBuilder.delete(0, stringBuilder.length());
                    ++state;
                } else {
                    stringBuilder.append(c);
                }
            }

            // Stores the final token; state then equals the token count.
            arr[state] = stringBuilder.toString();
            state++;
            // One token fills all four slots, two give {a, b, a, b}, three give {a, b, c, b}, and
            // four stay as written.
            if (state == 1) {
                arr[1] = arr[0];
                arr[2] = arr[3] = arr[0];
            } else if (state == 2) {
                arr[3] = arr[1];
                arr[1] = arr[3];
                arr[2] = arr[0];
            } else if (state == 3) {
                arr[3] = arr[1];
                arr[1] = arr[3];
                arr[2] = arr[2];
            }

            // The slots are rotated one place right: output 0 takes slot 3 and every other output
            // takes the slot before it, so "1 2 3 4" returns {4, 1, 2, 3}.
            String top = arr[3];
            String right = arr[0];
            String bottom = arr[1];
            String left = arr[2];
            arr[0] = top;
            arr[1] = right;
            arr[2] = bottom;
            arr[3] = left;
            return arr;
        }
    }

    /**
     * Returns size times a factor: size keywords map to fixed factors, em values use the number
     * and percentages use number/100; empty input returns size, and any other format, a bare unit
     * or an unparsable number keeps factor 1.0, so with size 16, "1.5em" gives 24, "50%" gives 8
     * and "12px" gives 16.
     */
    public static float parseFontSize(String value, float size) {
        if (TextUtils.isEmpty(value)) {
            return size;
        } else {
            float result = 1.0F;
            if (value.equalsIgnoreCase("medium")) {
                result = 1.0F;
            } else if (value.equalsIgnoreCase("small")) {
                result = 0.8F;
            } else if (value.equalsIgnoreCase("x-small")) {
                result = 0.75F;
            } else if (value.equalsIgnoreCase("large")) {
                result = 1.2F;
            } else if (value.equalsIgnoreCase("x-large")) {
                result = 1.5F;
            } else if (value.equalsIgnoreCase("xx-large")) {
                result = 2.0F;
            } else {
                int index;
                if (value.endsWith("em")) {
                    index = value.lastIndexOf("em");
                    if (index > 0) {
                        try {
                            result = Float.parseFloat(value.substring(0, index));
                        } catch (NumberFormatException e) {
                            ShareUtils.logLevel(6, "FontSizeSpan", "parse font size level error -> %s", new Object[]{e.getMessage()});
                        }
                    }
                } else if (value.endsWith("%")) {
                    index = value.lastIndexOf("%");
                    if (index > 0) {
                        try {
                            result = Float.parseFloat(value.substring(0, index)) / 100.0F;
                        } catch (NumberFormatException e) {
                            ShareUtils.logLevel(6, "FontSizeSpan", "parse font size level error -> %s", new Object[]{e.getMessage()});
                        }
                    }
                }
            }

            return result * size;
        }
    }

    /**
     * Tries formats in a fixed order and returns the first that parses: 6 to 8 character hex,
     * 3-character short hex, rgb(), rgba(), then legacyColors by lower-cased name and namedColors
     * by exact name; exceptions inside each regex step are swallowed so the next format is tried.
     */
    public static int parseColor(String colorString) {
        try {
            // Each pattern is compiled on first use and kept in a ShareUtils static field that
            // later calls reuse.
            if (ShareUtils.htmlPattern == null) {
                ShareUtils.htmlPattern = Pattern.compile("^\\s*(#[A-Za-z0-9]{6,8})");
            }

            Matcher htmlMatcher = ShareUtils.htmlPattern.matcher(colorString);
            if (htmlMatcher.find()) {
                return Color.parseColor(htmlMatcher.group(1));
            }
        } catch (Exception ignored) {
        }

        label87: {
            try {
                if (ShareUtils.valuePattern == null) {
                    ShareUtils.valuePattern = Pattern.compile("^\\s*(#[A-Za-z0-9]{3})");
                }

                Matcher valueMather = ShareUtils.valuePattern.matcher(colorString);
                if (valueMather.find()) {
                    String value = valueMather.group(1);
                    if (value.length() < 4) {
                        break label87;
                    }

                    // Short hex is expanded by doubling each digit, so "#abc" becomes "#aabbcc".
                    return Color.parseColor(value.substring(0, 2) + value.substring(1, 2) + value.substring(2, 3) + value.substring(2, 3) + value.substring(3, 4) + value.substring(3, 4));
                }
            } catch (Exception ignored) {
            }
        }

        try {
            if (ShareUtils.numberPattern == null) {
                ShareUtils.numberPattern = Pattern.compile("^\\s*rgb\\(\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\b");
            }

            Matcher numberMatcher = ShareUtils.numberPattern.matcher(colorString);
            if (numberMatcher.find()) {
                return Color.rgb(Integer.parseInt(numberMatcher.group(1)), Integer.parseInt(numberMatcher.group(2)), Integer.parseInt(numberMatcher.group(3)));
            }
        } catch (Exception ignored) {
        }

        try {
            if (ShareUtils.spacePattern == null) {
                ShareUtils.spacePattern = Pattern.compile("^\\s*rgba\\(\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*([\\d.]+)\\b");
            }

            Matcher colorMatcher = ShareUtils.spacePattern.matcher(colorString);
            if (colorMatcher.find()) {
                // Alpha is the fourth argument times 255, truncated, so 0.5 gives 127.
                return Color.argb((int)(Float.parseFloat(colorMatcher.group(4)) * 255.0F), Integer.parseInt(colorMatcher.group(1)), Integer.parseInt(colorMatcher.group(2)), Integer.parseInt(colorMatcher.group(3)));
            }
        } catch (Exception ignored) {
        }

        try {
            // Lower-casing uses Locale.US, so this lookup does not depend on the device locale.
            Integer color = legacyColors.get(colorString.toLowerCase(Locale.US));
            if (color != null) {
                return color;
            } else {
                throw new IllegalArgumentException("Unknown color");
            }
        } catch (IllegalArgumentException e) {
            try {
                Integer color = namedColors.get(colorString);
                if (color != null) {
                    return color;
                } else {
                    throw new IllegalArgumentException("Unknown color");
                }
            } catch (IllegalArgumentException e1) {
                throw new IllegalArgumentException("Unknown color");
            }
        }
    }

    @Nullable
    public static <T> T getLastSpan(Spanned text, int start, int end, Class<T> type) {
        Object[] spans = text.getSpans(start, end, type);
        return spans.length == 0 ? null : (T) spans[spans.length - 1];
    }

    /**
     * Tries the tag as given and then in lower case, so "DIV" counts as a block tag; null or empty
     * never does.
     */
    public static boolean isBlockTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        } else {
            boolean b = blockTags.contains(tag);
            return !b ? blockTags.contains(tag.toLowerCase()) : b;
        }
    }

    static {
        // namedColors gets CSS names, including aliases such as aqua and grey, and legacyColors
        // gets seven of those same names, which it overrides in parseColor.
        namedColors.put("black", Color.BLACK);
        namedColors.put("darkgray", Color.DKGRAY);
        namedColors.put("gray", Color.GRAY);
        namedColors.put("lightgray", Color.LTGRAY);
        namedColors.put("white", Color.WHITE);
        namedColors.put("red", Color.RED);
        namedColors.put("green", Color.GREEN);
        namedColors.put("blue", Color.BLUE);
        namedColors.put("yellow", Color.YELLOW);
        namedColors.put("cyan", Color.CYAN);
        namedColors.put("magenta", Color.MAGENTA);
        namedColors.put("aqua", Color.CYAN);
        namedColors.put("fuchsia", Color.MAGENTA);
        namedColors.put("darkgrey", Color.DKGRAY);
        namedColors.put("grey", Color.GRAY);
        namedColors.put("lightgrey", Color.LTGRAY);
        namedColors.put("lime", Color.GREEN);
        namedColors.put("maroon", -8388608);
        namedColors.put("navy", -16777088);
        namedColors.put("olive", -8355840);
        namedColors.put("purple", -8388480);
        namedColors.put("silver", -4144960);
        namedColors.put("teal", -16744320);
        legacyColors.put("darkgray", -5658199);
        legacyColors.put("gray", -8355712);
        legacyColors.put("lightgray", -2894893);
        legacyColors.put("darkgrey", -5658199);
        legacyColors.put("grey", -8355712);
        legacyColors.put("lightgrey", -2894893);
        legacyColors.put("green", -16744448);
        blockTags.add("div");
        blockTags.add("p");
        blockTags.add("h1");
        blockTags.add("h2");
        blockTags.add("h3");
        blockTags.add("h4");
        blockTags.add("h5");
        blockTags.add("h6");
        blockTags.add("dl");
        blockTags.add("dt");
        blockTags.add("ul");
        blockTags.add("article");
        blockTags.add("footer");
        blockTags.add("table");
        blockTags.add("blockquote");
    }
}
