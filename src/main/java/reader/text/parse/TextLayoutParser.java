/*
 * Breaks each text segment of a chapter into lines that fit the content width, measuring with a
 * TextPaint whose typeface and size follow the segment's offset value. buildLayout splits each
 * segment at spaces and fills lines greedily, optionally breaking an overflowing word with the
 * hyphenator, then hands each line's words to addLineSegments. addLineSegments measures every
 * character into a TextLineBuilder, assigns index ranges from a ChapterPosition shared across the
 * chapter and computes the justified word gap. Line flags, baseline offset, line finishing and
 * paragraph attachment are left to four overridable methods.
 */
package reader.text.parse;

import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.cache.draw.DrawHandlerProvider;
import app.cache.parse.TextSegment;
import app.cache.position.ChapterPosition;
import app.reader.api.ReaderStyle;
import app.share.util.ShareUtils;
import app.ui.span.render.BasePage;
import app.ui.span.render.TextLine;
import app.util2.AppUtils;
import reader.ReaderClient;
import reader.TextLineBuilder;
import reader.align.TextAlign;
import reader.args.ElementArgs;
import reader.args.PageListArgs;
import reader.hyphen.Hyphenator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 按内容区宽度将文本段落拆分为行
 */

public class TextLayoutParser extends DrawHandlerProvider {

    /**
     * hyphenator may be null, which turns word breaking off; alignment is used for lines whose
     * builder reports text mode and endAlignment for the rest.
     */
    public TextLayoutParser(ReaderClient readerClient, @Nullable Hyphenator hyphenator,
                            @NonNull TextAlign alignment, @NonNull TextAlign endAlignment) {
        super(readerClient);
        this.hyphenator = hyphenator;
        this.endAlignment = endAlignment;
        this.alignment = alignment;
    }

    public ReaderClient readerContext;

    public Hyphenator hyphenator;

    public TextAlign alignment = TextAlign.ALIGN_JUSTIFY;
    public TextAlign endAlignment = TextAlign.ALIGN_JUSTIFY;

    @NonNull
    @Override
    public ElementArgs buildLayout(@NonNull PageListArgs args) {
        // readerContext is only set here, so it stays null until the first buildLayout call.
        this.readerContext = args.reader;
        TextPaint mPaint = new TextPaint();
        // An empty segment list or a content rect of zero width yields an ElementArgs holding only
        // the book id and no lines.
        if (args.pages.isEmpty()) {
            return new ElementArgs(args.bookId);
        }
        int limitSpace = TextLayoutParser.this.readerContext.rectProvider.getContentRect().width();
        if (limitSpace <= 0) {
            ShareUtils.logReaderError("fail to parseLine text because of content rect is empty");
            return new ElementArgs(args.bookId);
        }

        ReaderStyle style = args.reader.style;
        List<BasePage> result = new ArrayList<>();
        // One position object runs through every segment, so its offset and index counters keep
        // growing across the chapter; only columnIndex is reset, at each segment whose offset is
        // 2.
        ChapterPosition position = new ChapterPosition(args.bookId, args.reader.style.getPaddingLeft());

        ReaderStyle readerStyle = args.reader.style;

        // 用于记录每个字符的宽度，可以在整章中复用
        Map<Character, Float> widthMap = new HashMap<>();

        for (TextSegment segment : args.pages) {
            final String rawText = (String) segment.text;
            if (TextUtils.isEmpty(rawText)) continue;

            int start = segment.offset;
            // Font size comes from the segment offset: 1 takes the style's page height and any
            // other value takes padding-left, so offset 2 with padding-left 16 gives a paint size
            // of 16.
            int textSize = start == 1 ? readerStyle.getPageHeight() : (start == 2 ? readerStyle.getPaddingLeft() : readerStyle.getPaddingLeft());

            mPaint.setTypeface(readerStyle.getTypeface(start));
            mPaint.setTextSize(textSize);
            // Segment type is stored as lineIndex; addLineSegments copies it to leftIndex unless
            // it is -1.
            position.lineIndex = segment.type;
            if (start == 2) {
                position.paragraphIndex += 1;
                position.columnIndex = 0;
            }
            List<BasePage> items = new ArrayList<>();
            TextLineBuilder lineBuilder = new TextLineBuilder();
            int length = rawText.length();
            List<String> lineWords = new ArrayList<>();
            // 记录所有的分行点
            for (int index = 0, charStart = 0; index < length; index++) {
                // Words are cut at each space: for "ab cd", index 2 adds "ab" and the last index
                // adds "cd". Two spaces in a row add an empty word, and a trailing space adds
                // nothing more.
                int nextIndex = index + 1;
                if (nextIndex == length && rawText.charAt(index) != ' ') {
                    lineWords.add(rawText.substring(charStart, nextIndex));
                    charStart = nextIndex;
                }
                if (rawText.charAt(index) == ' ') {
                    lineWords.add(rawText.substring(charStart, index));
                    charStart = nextIndex;
                }
            }
            float remainSpace = limitSpace;

            if (start == 2) {
                remainSpace -= 0;
            }

            List<String> words = new ArrayList<>();
            // Space and hyphen widths are measured once per segment with that segment's paint;
            // hyphenWidth stays 0 without a hyphenator.
            float spaceWidth = mPaint.measureText(" ");

            float hyphenWidth = 0;
            if (hyphenator != null) {
                char h = hyphenator.getHyphenChar();
                hyphenWidth = mPaint.measureText(new char[]{h}, 0, 1);
            }
            int lineWordSize = lineWords.size();
            // Greedy fill: remainSpace is the room left on the current line, reduced by each
            // placed word plus one space.
            for (int i = 0; i < lineWordSize; i++) {
                String str = lineWords.get(i);
                float lineWidth = mPaint.measureText(str);
                if (lineWidth <= remainSpace) {
                    words.add(str);
                    remainSpace = remainSpace - lineWidth - spaceWidth;
                    // When the last word fits, the line is flushed at once and words is cleared,
                    // so the check after the loop finds nothing left.
                    if (i == lineWords.size() - 1) {
                        addLineSegments(items, lineBuilder, words, position, mPaint,
                                start, textSize, false, hyphenWidth,
                                0, spaceWidth, limitSpace, i,
                                widthMap);
                        words.clear();
                    }
                } else {
                    // The word does not fit. A word wider than the whole line still opens its own
                    // line, remainSpace turns negative, and the next word therefore also moves to
                    // a new line.
                    boolean hyphenated = false;
                    if (hyphenator != null) {
                        String oldStr = str;
                        List<String> list = hyphenator.hyphenate(str);
                        // Only the first piece is used. The rest of the word becomes the tail, and
                        // replaceFirst matches the head literally.
                        if (list != null && list.size() >= 2) {
                            String headStr = list.get(0);
                            str = str.replaceFirst(Pattern.quote(list.get(0)), "");
                            float headLen = mPaint.measureText(AppUtils.newBuilderWithText(headStr).append(hyphenator.getHyphenChar())
                                    .toString());
                            float tailLen = mPaint.measureText(str);
                            // The head plus the hyphen must fit the remaining room. When it does,
                            // the head closes this line, and lineWidth becomes the tail's width so
                            // the next line's room is computed from the tail.
                            if (headLen <= remainSpace) {
                                words.add(headStr);
                                if (i + 1 == lineWords.size()) lineWords.add(str);
                                hyphenated = true;
                                lineWidth = tailLen;
                            } else {
                                // If the head does not fit, the whole word moves down unbroken.
                                str = oldStr;
                            }
                        }
                    }
                    // If words is empty, as when a segment's first word overflows without
                    // hyphenation, no line is emitted here.
                    if (!words.isEmpty()) {
                        addLineSegments(items, lineBuilder, words, position, mPaint,
                                start, textSize, hyphenated, hyphenWidth,
                                0, spaceWidth, limitSpace, i - 1,
                                widthMap);
                    }
                    words.clear();// 为下一次加入做准备
                    // The overflowing word, or only its tail after hyphenation, opens the next
                    // line with a fresh builder.
                    words.add(str);
                    lineBuilder = new TextLineBuilder();
                    remainSpace = limitSpace - lineWidth - spaceWidth;
                }
            }
            // Flushes whatever is left after the loop into a new builder.
            if (!words.isEmpty()) {
                addLineSegments(items, new TextLineBuilder(), words, position, mPaint,
                        start, textSize, false, hyphenWidth,
                        0, spaceWidth, limitSpace, lineWordSize - 1,
                        widthMap);
            }
            // The paragraph's first line gets dirty and its last line gets selected; a one-line
            // paragraph gets both.
            if (!ShareUtils.isEmptyList(items)) {
                // 标记段落的首行与末行
                TextLine firstLine = (TextLine) items.get(0);
                firstLine.dirty = true;
                TextLine lastLine = (TextLine) items.get(items.size() - 1);
                lastLine.selected = true;
                result.addAll(items);
                // attachParagraphLines receives the whole accumulated list after each segment, not
                // only the lines just added.
                attachParagraphLines(args.bookId, result, style);
            }
        }

        // Only the chapter's first line gets the top padding plus the concave height, and only
        // when the style asks for it.
        if (style.needsTopOffset() && !result.isEmpty()) {
            BasePage page = result.get(0);
            page.paddingTop = page.paddingTop + args.reader.style.getPaddingTop() + args.reader.style.getConcaveHeight();
        }
        return new ElementArgs(args.bookId, result);
    }

    /**
     * Turns one line's words into a finished TextLineBuilder and appends it to lineSegments,
     * advancing the shared position counters by the line's text length.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void addLineSegments(List lineSegments, TextLineBuilder lineBuilder, List words, ChapterPosition
            position, TextPaint paint, int mode, int textSize, boolean hyphenated, float hyphenWidth,
                                 float startOffset, float spaceWidth, float fullSpace, int columnIndex,
                                 Map<Character, Float> widthMap) {

        int wordSize = words.size();

        char[] singleChar = new char[1];

        for (int i = 0; i < wordSize; i++) {
            String word = (String) words.get(i);
            for (int charIndex = 0; charIndex < word.length(); charIndex++) {

                float charWidth;
                singleChar[0] = word.charAt(charIndex);

                // In mode 2, widths of non-ideographic chars are cached per char. The map is
                // shared by every segment of the chapter, and every mode-2 segment uses the same
                // typeface and size, so cached widths stay valid.
                if (mode == 2 && !Character.isIdeographic(singleChar[0])) {
                    Float d = widthMap.get(singleChar[0]);
                    if (d == null) {
                        charWidth = paint.measureText(singleChar, 0, 1);
                        widthMap.put(singleChar[0], charWidth);
                    } else {
                        charWidth = d;
                    }
                } else {
                    charWidth = paint.measureText(singleChar, 0, 1);
                }

                lineBuilder.rangeStore.addChar(singleChar[0], charWidth);
            }
            // Every word is followed by a space char, and only the last one has zero width, so it
            // adds to the text length but not to the measured width.
            if (i != words.size() - 1) {
                lineBuilder.rangeStore.addChar(' ', spaceWidth);
            } else {
                lineBuilder.rangeStore.addChar(' ', 0);
            }
        }

        lineBuilder.hyphenated = hyphenated;
        if (hyphenated) {
            Hyphenator hyphen = hyphenator;
            if (hyphen != null) {
                hyphen.getHyphenChar();
            }
        }
        // A hyphenated line ends with the hyphen char at the width measured in buildLayout.
        if (hyphenated) {
            char hyChar = hyphenator.getHyphenChar();
            lineBuilder.rangeStore.addChar(hyChar, hyphenWidth);
        }

        lineBuilder.mode = mode;
        lineBuilder.lineWords = words;
        lineBuilder.textSize = textSize;
        // Half of the baseline offset goes above the line and half below it.
        lineBuilder.paddingBottom = lineBuilder.paddingTop = getBaselineOffset(textSize) / 2;
        lineBuilder.extraSpacing = position.chapterIndex;
        lineBuilder.text = position.chapterId;
        lineBuilder.startOffsetX = startOffset;

        lineBuilder.enabled = isFullLine(lineBuilder);// 设置整行

        int reuseLen = lineBuilder.getText().length();
        paint.getTextBounds(lineBuilder.getText(), 0, reuseLen, lineBuilder.textBounds);
        TextAlign target = lineBuilder.isModeText() ? alignment : endAlignment;

        if (target != null) {
            lineBuilder.alignment = target;
        }
        // Mode 1 takes a range from position.offset: with offset 10 and length 6, the line gets
        // maxIndex 10 and limitIndex 15, and offset moves to 16.
        if (mode == 1) {
            int max = position.offset;
            position.offset += reuseLen;
            lineBuilder.maxIndex = max;
            lineBuilder.limitIndex = position.offset - 1;
        } else {
            // 累加总字符
            int max = position.columnIndex;
            position.columnIndex += reuseLen;
            lineBuilder.minIndex = position.columnIndex - 1;

            int pageStart = position.pageIndex;
            position.pageIndex += reuseLen;
            lineBuilder.startLimit = pageStart;
            lineBuilder.endLimit = position.pageIndex - 1;


            lineBuilder.baseIndex = max;
            lineBuilder.rightIndex = position.paragraphIndex;
            if (position.lineIndex != -1) {
                lineBuilder.leftIndex = position.lineIndex;
            }
        }
        float contentWidth = lineBuilder.rangeStore.totalWidth;
        TextAlign align = lineBuilder.alignment;
        // Justifies only when the line is narrower than the full width, alignment is justify or
        // unset, the line is not selected and it has two or more words. Example: full width 300,
        // content 240, offset 0 and four words give 20 extra per gap.
        if (fullSpace > contentWidth && (align == null || align == TextAlign.ALIGN_JUSTIFY) && !lineBuilder.selected
                && lineBuilder.lineWords.size() > 1) {// 两端对齐
            float delta = (fullSpace - contentWidth - startOffset);
            float extra = delta / (lineBuilder.lineWords.size() - 1);

            lineBuilder.gap = spaceWidth + extra;
        } else {
            lineBuilder.gap = spaceWidth;
        }
        // finishLine runs after every field is set and before the line joins the output list.
        finishLine(lineBuilder);
        lineSegments.add(lineBuilder);
    }


    // 以下方法需由子类重写
    public boolean isFullLine(BasePage line) {
        throw null;
    }

    public void finishLine(TextLineBuilder lineBuilder) {
        throw null;
    }


    public float getBaselineOffset(float fontSize) {
        throw null;
    }

    public void attachParagraphLines(String bookId, List<BasePage> lines, ReaderStyle style) {
        throw null;
    }
}
