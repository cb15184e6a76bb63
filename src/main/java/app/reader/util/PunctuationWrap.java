/*
 * Helps a text layout avoid bad breaks around punctuation, so that opening marks do not end a line
 * and closing marks do not start one. computeBreak returns an offset from pos for the break: 0
 * leaves it, negative values move it earlier, and 1 moves it one character later.
 */
package app.reader.util;

import android.text.TextPaint;

import java.util.regex.Pattern;

public class PunctuationWrap {

    public static final int NO_WRAP = 0;//不换行

    static {
        // 编译结果未保存
        Pattern.compile("[\u4e00-\u9fa5]");
    }


    public static boolean isOpeningPunctuation(char ch) {

        return ch == '“' ||
                ch == '（' ||
                ch == '《' ||
                ch == '【' ||
                ch == '[' ||
                ch == '‘' ||
                ch == '\'';
    }

    // 闭合标点
    public static boolean isClosingPunctuation(char ch) {

        return ch == '，' ||
                ch == '。' ||
                ch == '；' ||
                ch == '！' ||
                ch == '？' ||
                ch == '】' ||
                ch == '》' ||
                ch == '）' ||
                ch == '”' ||
                ch == '’' ||
                ch == ']' ||
                ch == ',' ||
                ch == '.' ||
                ch == ';' ||
                ch == '!' ||
                ch == '?' ||
                ch == ':' ||
                ch == '"' ||
                ch == '\'' ||
                ch == '、' ||
                ch == '：' ||
                ch == ')' ||
                ch == '>' ||
                ch == '-' ||
                ch == '–';
    }

    public static boolean isLatinLetter(char ch) {

        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * 计算换行位置
     *
     * @param paint            画笔
     * @param text             文本
     * @param pos              当前位置
     * @param lineStartWidth   行首宽度
     * @param measuredTextSize 测量文本大小
     * @param lineWidth        文本宽度
     * @return int 换行偏移
     */
    public static int computeBreak(TextPaint paint,
                                   CharSequence text,
                                   int pos,
                                   float lineStartWidth,
                                   float measuredTextSize,
                                   float lineWidth) {

        // At or past the last character there is nothing after pos to keep together.
        if (pos >= text.length() - 1) return NO_WRAP;
        // An opening mark at pos should start the next line, so the break moves one place earlier.
        if (isOpeningPunctuation(text.charAt(pos)))
            return -1;
        if ((pos + 1) > text.length() - 1) return NO_WRAP;

        char nextChar = text.charAt(pos + 1);
        float nextCharWidth = paint.measureText(new char[]{nextChar}, 0, 1);

        if (!isClosingPunctuation(nextChar)) return NO_WRAP;
        // When the remaining width fits the closing mark, the next line returns 1 to pull the mark
        // onto this line; pos + 1 is always in range here because of the first check.
        if ((lineWidth - lineStartWidth) > nextCharWidth) { // 当前行剩余的宽度足够,
            if ((pos + 1) < text.length()) return 1;
            if ((pos + 2) >= text.length() || !isClosingPunctuation(text.charAt(pos + 1))) {
                return NO_WRAP;
            }
            return -1;
        } else {
            // Without room, backShift is 0 if measuredTextSize plus the mark width exceeds
            // lineWidth, else -1: with lineWidth 300 and mark width 20, a size of 290 gives 310
            // and 0, while 270 gives 290 and -1.
            int backShift = (measuredTextSize + nextCharWidth) > lineWidth ? 0 : -1;
            int earlierIndex = pos + backShift;
            if (earlierIndex <= 0 || earlierIndex >= (text.length() - 1))
                return NO_WRAP;
            // An opening mark just before would be stranded at the line end, so the break moves
            // back two to carry it down as well.
            if (isOpeningPunctuation(text.charAt(earlierIndex))) {
                // Put the opening punctuation back
                backShift = -2;
            }

            // Shifts reaching index 0 or below fall back to -1; pos 1 with backShift -2 returns
            // -1.
            if ((pos + backShift) > 0) {
                return backShift;
            }

            return -1;
        }
    }

}
