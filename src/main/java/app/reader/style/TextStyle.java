/*
 * Holds the style of one text node as read from EPUB CSS and tags: font, decoration, spacing,
 * alignment, box sides and any image it carries. parent links it to the style of the enclosing
 * node. Boxed fields start null, while textScale and letterScale start at 1. Two static helpers
 * turn raw CSS values into usable forms: a list of font family names, and a RectF of pixel sides.
 */
package app.reader.style;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;

import app.reader.border.LineBorder;
import app.reader.image.ImageNode;
import app.reader.image.ImageSize;
import app.reader.units.Dimension;

import reader.align.TextAlign;

import java.util.ArrayList;
import java.util.List;

public class TextStyle {

    public Boolean bold;
    public Boolean underline;
    public Boolean lineThrough;
    public Float fontSize;
    public String fontName;
    public Integer fontStyle;
    public Integer fontWeight;

    public Dimension spacing;
    public Dimension indent;
    public Float lineHeight;

    public float scale;

    public String textAlign;
    public String href;
    public String color;
    public float textScale = 1.0f;
    public float letterScale = 1.0f;
    public Boolean italic;
    public TextStyle parent;

    public ImageNode imageInfo;

    public RectF padding = new RectF();
    /**
     * Four slots, all null at first; toRect leaves a side at 0 for each null slot.
     */
    public Dimension[] paddingArray = new Dimension[4];

    public RectF margin = new RectF();
    /**
     * Eight slots, but toRect reads only the first four if given this array.
     */
    public Dimension[] marginArray = new Dimension[8];

    public RectF border = new RectF();
    /**
     * Border widths start at 0 on all four sides, unlike the other side arrays, whose slots start
     * null.
     */
    public Integer[] borderWidths = new Integer[]{0, 0, 0, 0};
    public String[] fontNames = new String[4];
    public RectF rect = new RectF();
    public Dimension[] borderRadii = new Dimension[4];
    public Dimension[] borderColors = new Dimension[4];

    public int columnCount;
    /** The kind of block a paragraph is (8 a quote, 9 a picture caption), as the EPUB tag handler marks it. */
    public int blockType;
    public int columnIndex;

    public ImageSize image;

    public String fontFamily;
    public List<String> fontFamilies = new ArrayList<>();

    public String language;
    public TextAlign background;

    public LineBorder parser;
    /** The node's group-id attribute, inherited from the parent span. */
    public String fontFamilyName;
    /** Struck through (strike, del, s), inherited from the parent span. */
    public Boolean hidden;

    public TextStyle() {

    }

    // Splits a CSS font-family value at commas, dropping spaces and quotes.
    public static final List<String> splitFontFamilies(String fontFamily) {
        List<String> families = new ArrayList<>();
        // A null or empty value gives an empty list.
        if(!TextUtils.isEmpty((CharSequence)fontFamily)) {
            StringBuilder builder = new StringBuilder();
            int length = fontFamily.length();

            for(int i = 0; i < length; ++i) {
                char c = fontFamily.charAt(i);
                // Spaces and quotes are dropped everywhere, even inside a name: "\"Times New
                // Roman\", serif" gives TimesNewRoman and serif.
                if(c != ' ' && c != '"' && c != '\'') {
                    // A comma closes the current name; empty pieces, as in "a,,b", add nothing.
                    if(c == ',') {
                        boolean hasName;
                        if(builder.length() > 0) {
                            hasName = true;
                        } else {
                            hasName = false;
                        }

                        if(hasName) {
                            families.add(builder.toString());
                            builder.delete(0, builder.length());
                        }
                    } else {
                        builder.append(c);
                    }
                }
            }

            boolean hasLast;
            if(builder.length() > 0) {
                hasLast = true;
            } else {
                hasLast = false;
            }

            // The last name has no comma after it, so it is added here.
            if(hasLast) {
                families.add(builder.toString());
            }
        }

        return families;
    }

    // Resolves up to four dimensions in left, top, right, bottom order.
    public static final RectF toRect(Context context, Dimension[] dimensionArray, float emBase, float percentBase) {
        RectF rect = new RectF();
        int index = 0;

        for(int count = dimensionArray.length; index < count; ++index) {
            Dimension dimension = dimensionArray[index];
            // A null slot leaves its side at 0, and slots past index 3 are ignored. Example: slot
            // 1 holding 2em with emBase 16 gives top 32.
            if(dimension != null) {
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            if(index == 3) {
                                rect.bottom = dimension.toPixels(context, emBase, percentBase);
                            }
                        } else {
                            rect.right = dimension.toPixels(context, emBase, percentBase);
                        }
                    } else {
                        rect.top = dimension.toPixels(context, emBase, percentBase);
                    }
                } else {
                    rect.left = dimension.toPixels(context, emBase, percentBase);
                }
            }
        }

        return rect;
    }

}
