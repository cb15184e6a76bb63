/*
 * Lays out and draws one line of reader text whose character ranges carry attributes and theme
 * listeners, and turns touches on highlighted ranges into click callbacks. Attribute maps and
 * listeners are stored per IntSpan in rangeStore. bind places the line horizontally with
 * layoutSegments, which fills positions with each word's x. It then hands every attribute range to
 * the drawSegment hook, split where it overlaps rangeStore.resultRanges, and finally paints
 * backgrounds and underlines for the custom listeners. The underline pass stores each highlight's
 * rectangle in its rects list, and findSpanAt tests onTouch points against those rectangles.
 * Subclasses supply hasContent and can override the two drawing hooks.
 */
package app.ui.span.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.share.util.ShareUtils;
import app.ui.screen.UiUtils;
import app.util2.AppUtils;
import reader.align.TextAlign;
import reader.args.PageDrawArgs;
import reader.marking.SelectPointInfo;
import reader.model.range.IntSpan;
import reader.model.range.Span;
import reader.page.theme.DefaultThemeController;
import reader.page.theme.ThemeController;
import reader.page.theme.ThemeListener;
import app.reader.api.SpanRenderable;
import app.reader.api.TextPaintSetter;
import app.reader.api.Visibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Left and right insets come from the inherited minHeight and maxHeight, and top and bottom insets
 * from startY and endY, as drawDebugBounds and bind use them.
 */
public abstract class RangeSpanRenderer extends GroupPage {

    /**
     * Holds both range maps, the result ranges, the per-word widths and totalWidth; it is created
     * with this object's identity hash code.
     */
    public SpanRangeMap rangeStore = new SpanRangeMap(hashCode());

	/**
	 * Measured text bounds; getBaselineY, drawDebugBounds and the underline code read its height
	 * and bottom, and an empty Rect gives height 0.
	 */
	public Rect textBounds = new Rect();

	/**
	 * Extra space layoutSegments adds after every word but the last; the underline wedges are
	 * never narrower than it.
	 */
	public float gap = 0.0F;
	public int textSize;
	public int rangeCount;
	public int extraSpacing;
	public int startOffset;
	/** The line's x indent in pixels, as the text layout sets it (startOffset is its start in the chapter's text). */
	public float startOffsetX;
	/**
	 * 1 means text mode and 2 span mode, as isModeText and isModeSpan test; setupPaint passes it
	 * to the settings to pick the typeface and fake-bold flag.
	 */
	public int mode = 2;

    // positions 其实是存放各个提取词的左下角x坐标，只不过最后一个坐标位，存放了最后一个词坐标加宽度的值
	public float[] positions;

    /**
     * leftIndex is compared with style.marginLeft and marginRight to find where an underline
     * starts and ends; rightIndex becomes paraIndex in hitTest.
     */
    public int leftIndex     = -1;
    public int rightIndex    = -1;

    // baseIndex + i is the offset of word i within the paragraph
    public int baseIndex = -1, minIndex = -1, maxIndex = -1, limitIndex = -1;

	public int startLimit = -1;
	public int endLimit   = -1;

    public String           text;
    public char[]           charBuffer      = new char[1];
    public TextAlign        alignment       = TextAlign.ALIGN_JUSTIFY;
    /**
     * Stays 0 until the first bind reads the platform's scaled touch slop; findSpanAt ignores a
     * touch that has moved farther than this from lastTouch.
     */
    public int              touchSlop;
    /**
     * Point of the last ACTION_DOWN; findSpanAt measures drag distance from here.
     */
    public PointF           lastTouch       = new PointF();
    /**
     * Span under the finger between ACTION_DOWN and its release, or null; its style.nightMode flag
     * is held true meanwhile.
     */
    public ThemeController pressedSpan;
    public boolean          dirty;
    public boolean          selected;
    public boolean enabled = true;
    /** Where the line stands in its chapter; paragraphId and elementIndex are -1 for none. */
    public int lineType;
    public String chapterId;
    public int index;
    public int lineIndex;
    public int paragraphId = -1;
    public int elementIndex = -1;
    public int endOffset;
    /** Whether the line counts only while it is visible, rather than while it holds text. */
    public boolean checkVisible;
	/**
	 * Reset from the settings' default colour on every bind and applied by setupPaint.
	 */
	public int      textColor;

    /**
     * Stores attr under key in the map for exactly this range, creating the map on first use. A
     * null attr, an empty key or a range with lower above upper is dropped silently. A range with
     * lower equal to upper is kept, and a second value with the same key and range replaces the
     * first.
     */
    public void addAttribute(String key, Object attr, IntSpan range) {
        if (attr != null) {
            if (key.length() != 0 && range.lower.intValue() <= range.upper.intValue()) {
                HashMap<String, Object> attrs = rangeStore.attrsRangeMap.get(range);
                if (attrs == null) {
                    attrs = new HashMap<>();
                    rangeStore.attrsRangeMap.put(range, attrs);
                }
                attrs.put(key, attr);
            }
        }
    }

    /** addAttribute under the name the reader's text layout colours a line by. */
    public void addSpan(String key, Object attr, IntSpan range) {
        addAttribute(key, attr, range);
    }

    /**
     * Keys each listener by its concrete class, so a range holds at most one listener per class
     * and a new one of the same class replaces the old. A ThemeController change rebuilds
     * resultRanges, which bind uses to split attribute ranges; if the store is already visible the
     * listener is activated at once.
     */
    public void addSpan(ThemeListener attr, IntSpan range) {
        if (range.lower.intValue() <= range.upper.intValue()) {
            Map attrs = (HashMap) rangeStore.customRangeMap.get(range);
            if (attrs == null) {
                attrs = new HashMap<>();
                ((Map) rangeStore.customRangeMap).put(range, attrs);
            }
            attrs.put(attr.getClass(), attr);
            if (ThemeController.class.isAssignableFrom(attr.getClass())) {
                rangeStore.rebuildResultRanges();
            }
            if (rangeStore.visible) {
                attr.setActive(true);
            }
        }
    }

    /**
     * Acts only on animated styles: it uses the active colour while nightMode is true, which
     * onTouch sets while the span is pressed, and the inactive one otherwise. A null span or a
     * non-animated style leaves the paint as it is.
     */
    public void applySpanColor(TextPaint textPaint, ThemeController span) {
        if (span != null && span.style.animate) {
            textPaint.setColor((span.style.nightMode) ? span.style.getActiveColor() : span.style
                                                                                                     .getInactiveColor());
        }
    }

	/**
	 * Hook that bind calls for each piece of an attribute range; theme is the ThemeController
	 * covering that piece, or null for an uncovered piece. Does nothing here.
	 */
	public void drawSegment(@NonNull PageDrawArgs render, Canvas canvas, TextPaint p, int startIndex, int endIndex, HashMap<String, Object> map, ThemeController theme) {

	}

    /**
     * Hook that bind calls once per attribute range, after all its pieces have gone through
     * drawSegment. Does nothing here.
     */
    public void onSegmentDrawn(PageDrawArgs render, Canvas canvas, TextPaint p, int startIndex, int endIndex, HashMap<String, Object> map) {

	}

    /**
     * Resets the paint first, discarding any earlier state; bind calls it before
     * SpanRenderable.applyPaint, so that method starts from these defaults.
     */
    public void setupPaint(Paint p, PageDrawArgs render) {
        p.reset();
        p.setAntiAlias(true);
        p.setTypeface(render.reader.settings.getTypeface(mode));
        p.setTextSize(textSize);
        p.setFakeBoldText(render.reader.settings.isFakeBold(mode));
        p.setColor(textColor);
    }

    /**
     * Debug overlay: a red baseline, a blue box from the first to the last entry of positions at
     * the text height, a white box around the bounds widened by the padding fields, and filled
     * strips over the four insets. It reads positions, so layoutSegments must have run first.
     */
    public void drawDebugBounds(Canvas canvas, Paint p, PageDrawArgs render) {
        p.setColor(Color.RED);
        p.setStrokeWidth(1);
        float baseLine = getBaselineY();
        canvas.drawLine(this.bounds.left, baseLine, this.bounds.right, baseLine, p);
        p.setColor(Color.BLUE);
        float yStart = this.bounds.top + this.startY;
        // Centres the text height in the line height: with a line height of 56 and a text height
        // of 38, the box starts 9 px below yStart.
        yStart += (getLineHeight() - textBounds.height()) / 2f;
        RectF area3 = new RectF(positions[0], yStart, positions[positions.length - 1], yStart + textBounds.height());
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1);
        canvas.drawRect(area3, p);

        RectF area2 = new RectF(this.bounds.left - this.baseHeight, this.bounds.top - this.paddingTop, this.bounds.right + this.offsetY, this.bounds.bottom + this.paddingBottom);
        p.setColor(Color.WHITE);
        canvas.drawRect(area2, p);

        // Switched to fill after the two outlined boxes; the strips below use startY, minHeight,
        // maxHeight and endY as the top, left, right and bottom insets.
        p.setStyle(Paint.Style.FILL);
        // draw top area
        p.setColor(Color.parseColor("#DDA0DD"));
        canvas.drawRect(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.top + this.startY, p);
        // draw left area
        canvas.drawRect(this.bounds.left, this.bounds.top, this.bounds.left + this.minHeight, this.bounds.bottom, p);
        // draw right area
        canvas.drawRect(this.bounds.right - this.maxHeight, this.bounds.top, this.bounds.right, this.bounds.bottom, p);
        // draw bottom area
        canvas.drawRect(this.bounds.left, this.bounds.bottom - this.endY, this.bounds.right, this.bounds.bottom, p);
    }

	/**
	 * Returns a span whose recorded rects contain the point, but only while the point is within
	 * touchSlop of lastTouch. Among several matches the one with the largest style.radius wins,
	 * and on a tie the first met in map order stays. An empty map or no match gives null.
	 */
	public @Nullable
	ThemeController findSpanAt(PointF point, LinkedHashMap<IntSpan, List<ThemeController>> spans) {
        ThemeController prev = null;
        if (!spans.isEmpty()) {
            for (Map.Entry<IntSpan, List<ThemeController>> mapEntry : spans.entrySet()) {
                for (ThemeController s : mapEntry.getValue()) {
                    boolean contains = false;
                    for (RectF r : s.rects) {
                        if (r.contains(point.x, point.y)) {
                            contains = true;
                            break;
                        }
                    }
                    if (contains) {
                        // On ACTION_DOWN lastTouch equals the point, so the distance is 0; on
                        // ACTION_MOVE it grows with the drag, and once past touchSlop no span
                        // matches.
                        double distance = Math.sqrt(Math.pow(point.x - lastTouch.x, 2) + Math.pow(point.y - lastTouch.y, 2));
                        if (distance <= touchSlop) {
                            if (prev == null) {
								prev = s;
                            }
                            else if (prev.style.radius < s.style.radius) {
								prev = s;
                            }
                        }
                    }
                }
            }
        }
        return prev;
    }

	/**
	 * Starts at the line's top plus startY and lets AppUtils.scaleFloat place the text within the
	 * line height. Because Rect.height() is bottom minus top, adding the height and subtracting
	 * bottom equals subtracting textBounds.top: with top -30 and bottom 8, the baseline lies 30 px
	 * below centerY.
	 */
	public float getBaselineY() {
		float yStart = this.bounds.top + this.startY;
        float yBounds = getLineHeight();
        float yHeight = textBounds.height();

        float centerY = AppUtils.scaleFloat(yBounds, yHeight, 2, yStart);
        float baseLine = centerY + textBounds.height() - textBounds.bottom;
        return baseLine;
    }

    public <T extends ThemeListener> LinkedHashMap<IntSpan, List<T>> getSpans(Class<T> clazz) {
        return rangeStore.getSpansByClass(clazz);
    }

	/**
	 * Line height is 1.4 times the text size, so textSize 40 gives 56.0.
	 */
	public float getLineHeight() {
		return textSize * 1.4f;
    }

	public String getText() {
        return rangeStore.toString();
    }

	/**
	 * Maps an x to the word under it. Past the end it snaps to the last entry of positions, and
	 * before the start to the first. In between, the loop takes the i with positions[i] <= x <=
	 * positions[i+1]; on a shared edge the later word wins because the loop keeps overwriting.
	 * With positions [10, 32, 62], x 32 hits word 1, x 70 gives position 2 and x 5 gives position
	 * 0.
	 */
	public SelectPointInfo hitTest(float x) {
		// This counts the entries of positions, one more than the words, so the loop below
		// compares wordCount - 1 neighbouring pairs.
		int wordCount = positions.length;
        SelectPointInfo info = null;
        int position = 0;
		if (x > positions[positions.length - 1]) {
            info = new SelectPointInfo();
			info.pointX = positions[positions.length - 1];
            info.pointY = this.bounds.top;
            info.offsetInPara = baseIndex + positions.length - 1;
            position = positions.length - 1;
        }

		if (x < positions[0]) {
			info = new SelectPointInfo();
			info.pointX = positions[0];
			info.pointY = this.bounds.top;
			info.offsetInPara = baseIndex;
			position = 0;
		}

		for (int i = 0; i < wordCount - 1; i++) {
			// 某个词的显示范围:left-x and right-x
			if (x >= positions[i] && x <= positions[i + 1]) {
				info = new SelectPointInfo();
				info.pointX = positions[i]; //单个词的左边左边
				info.pointY = this.bounds.top;
				info.offsetInPara = baseIndex + i; // word index in line
				position = i;
			}
		}

        // info stays null only when no case fired, for example a line with no words whose single
        // position equals x.
        if (info != null) {
            // The x is capped at the right edge of the bounds, since layoutSegments lets positions
            // run up to maxHeight beyond it.
            info.pointX = Math.min(info.pointX, this.bounds.right);
            info.paraIndex = rightIndex;
            // The word is one character of getText at position; a failing lookup is logged and
            // leaves an empty word instead of throwing.
            try {
                info.word = getText().subSequence(position, position + 1).toString();
            } catch (Exception e) {
                ShareUtils.logReaderError(e.toString());
                info.word = "";
            }
        }
        return info;
    }

	public boolean isModeSpan() {
        return mode == 2;
    }

    public boolean isModeText() {
        return mode == 1;
    }

	/**
	 * The number of characters of the line, as the text selection counts them.
	 */
	public int getTextLength() {
		return getRangeCount();
	}

	public int getRangeCount() {
        return rangeStore.getLength();
    }

	/**
	 * Fills positions with wordCount + 1 x values: the start, then after each word its width plus
	 * gap, with no gap after the last word, each capped at bounds.right + maxHeight. With start
	 * 10, widths 20 and 30, and gap 2, the result is [10, 32, 62]; with bounds.right 50 and
	 * maxHeight 5, the last becomes 55.
	 */
	public void layoutSegments(float startIndex) {
		int wordCount = rangeStore.getLength();
		positions = new float[wordCount + 1];
		positions[0] = startIndex;
		List<Float> charWidths = rangeStore.charWidths;
		for (int i = 0; i < wordCount; i++) {
			float width = charWidths.get(i);
			if (i == wordCount - 1) {
				startIndex += width;
			} else {
				startIndex += gap + width;
			}
			positions[i + 1] = Math.min(startIndex, this.bounds.right - (0 - this.maxHeight));
		}
	}

	/**
	 * @param startIndex lower bound of the ranges to clear
	 * @param endIndex   upper bound of the ranges to clear
     * @return if span has been successfully removed
     */
    public boolean removeSpans(Class<? extends ThemeListener> clazz, int startIndex, int endIndex) {
        // Searches only ranges lying wholly inside startIndex..endIndex, both ends inclusive, and
        // only listeners whose key equals clazz exactly, so a subclass is not matched. Each
        // removed listener is deactivated. With 0 and 5, a range [3,5] qualifies and [3,6] does
        // not; equal bounds remove nothing.
        boolean removed = false;
        if (startIndex < endIndex) {
            Iterator iterator = rangeStore.customRangeMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) iterator.next();
                IntSpan range = (IntSpan) mapEntry.getKey();
                if (startIndex <= range.lower.intValue() && range.upper.intValue() <= endIndex) {
                    HashMap attrs = (HashMap) mapEntry.getValue();
                    Iterator attrIterator = attrs.entrySet().iterator();
                    while (attrIterator.hasNext()) {
                        Map.Entry attrEntry = (Map.Entry) attrIterator.next();
                        if (Objects.equals(attrEntry.getKey(), clazz)) {
                            attrIterator.remove();
                            ((ThemeListener) attrEntry.getValue()).setActive(false);
                            removed = true;
                        }
                    }
                    // A range left with no listeners is dropped from the map, so bind no longer
                    // visits it.
                    if (attrs.isEmpty()) {
                        iterator.remove();
                    }
                }
            }
            // Keeps resultRanges in step with the ThemeController listeners, as addSpan does.
            if (ThemeController.class.isAssignableFrom(clazz)) {
                rangeStore.rebuildResultRanges();
            }
        }
        return removed;
    }

    /**
     * Consumes a touch only when the line has ThemeController spans. DOWN marks the span under the
     * finger as pressed, and MOVE cancels the press when the finger leaves it. UP releases it and,
     * when isConPage is true, reports the click with the hit-tested word to the style's callback.
     * Each state change invalidates the view so the colour from applySpanColor is redrawn.
     */
    @Override public boolean onTouch(View view, MotionEvent event, PointF pointF, boolean isConPage) {
        LinkedHashMap<IntSpan, List<ThemeController>> spans = rangeStore.getSpansByClass(ThemeController.class);
        if (spans.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded before the search, so findSpanAt measures a zero distance for the down
                // point.
                lastTouch.set(pointF);
                pressedSpan = findSpanAt(pointF, spans);

                if (pressedSpan != null) {
                    pressedSpan.style.nightMode = true;
                    view.invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ThemeController curSpan = findSpanAt(pointF, spans);
                if (pressedSpan != null) {
                    // A null result also covers a finger moved past touchSlop, since findSpanAt
                    // then finds nothing.
                    if (curSpan == null || pressedSpan != curSpan) {
                        pressedSpan.style.nightMode = false;
                        pressedSpan = null;
                        view.invalidate();
                        return false;
                    }
                }
                // Reached whenever spans exist, whether or not a press is active, so the move is
                // consumed.
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedSpan != null) {
                    pressedSpan.style.nightMode = false;
                    view.invalidate();
                    if (isConPage) {
                        SelectPointInfo info = hitTest(pointF.x);
                        ThemeController.ThemeStyle style = pressedSpan.style;
                        ThemeController.ThemeCallback listener = style.callback;
                        if (listener != null) {
                            listener.onClick(view, style, info);
                        }
                    }
                    return true;
                }
                break;
            default:
        }
        return false;
    }

    /**
     * Forwards page visibility to rangeStore after GroupPage's own handling; onExit below mirrors
     * it.
     */
    @Override public void onEnter() {
        super.onEnter();
        rangeStore.onPageShown();
    }

    @Override public void onExit() {
        super.onExit();
        rangeStore.onPageHidden();
    }

	/**
	 * Runs on each draw of the line. It fetches the touch slop and text colour, places the line
	 * horizontally and optionally draws the debug overlay. It then passes attribute ranges to
	 * drawSegment split around resultRanges, paints backgrounds and underlines, and finally calls
	 * GroupPage.bind.
	 */
	@Override public void bind(@NonNull PageDrawArgs render) {
		TextPaint p = render.textPaint;
		Canvas canvas = render.canvas;

        if (touchSlop <= 0) {
            touchSlop = ViewConfiguration.get(render.reader.context).getScaledTouchSlop();
        }

        textColor = render.reader.settings.getDefaultColor();

        // Layout is skipped on an empty page layout, leaving positions as an earlier bind set
        // them. The three interfaces are tried in order, so a class implementing several takes the
        // first matching branch.
        if (!render.reader.pageLayout.isEmpty()) {
            // 这里才是重点，最如何渲染，如何进行了切分。
            if (this instanceof SpanRenderable) {
                setupPaint(p, render);
                ((SpanRenderable) this).applyPaint(render.reader, p);

            } else if (this instanceof TextPaintSetter) {
                // A non-zero align type lays out by alignment instead of calling applyPaint, and
                // align2 is always ALIGN_RIGHT, so only alignment decides. With left 0, right
                // 1000, minHeight and maxHeight 20, and totalWidth 600, right alignment starts at
                // 380, centre at 180, and anything else at 20 + startOffsetX.
                int align = render.reader.pageLayout.getAlignType();
                if (align != 0) {
					RectF rect = this.bounds;
					TextAlign align2 = TextAlign.ALIGN_RIGHT;
					float textWidth1 = rect.right - maxHeight;
					float precentX;
					float textWidth;
					textWidth1 = textWidth1 - rangeStore.totalWidth;
					if (align2 == alignment) {
						layoutSegments(textWidth1);
					} else {
						if (TextAlign.ALIGN_CENTER == alignment) {
							precentX = rect.left;
							textWidth = rect.width();
							textWidth1 = (textWidth - maxHeight - minHeight - rangeStore.totalWidth) / 2;
						} else {
							precentX = rect.left + minHeight;
							textWidth1 = startOffsetX;
						}
						layoutSegments(precentX + textWidth1);
					}
				} else {
					((TextPaintSetter) this).applyPaint(render.reader, p);
                }
            } else if (this instanceof Visibility) {
				RectF rect = this.bounds;
				float textWidth1;
				if (TextAlign.ALIGN_RIGHT == alignment) {
					textWidth1 = rect.right - maxHeight - rangeStore.totalWidth;
				} else if (TextAlign.ALIGN_CENTER == alignment) {
					textWidth1 = rect.left + (rect.width() - maxHeight - minHeight - rangeStore.totalWidth) / 2;
				} else {
					textWidth1 = rect.left + minHeight + startOffsetX;
				}
                layoutSegments(textWidth1);
            }
        }

        // p.reset() clears the debug colours and stroke settings, and with them every setting made
        // on the paint above.
        if (render.reader.settings.isDebugBounds()) {
            drawDebugBounds(canvas, p, render);
            p.reset();
        }

		// resultRanges holds kotlin Pair values of an IntSpan and its ThemeController; each pair
		// is intersected with the current attribute range to build jobs.
		List resultRanges = rangeStore.resultRanges;
        Iterator<Map.Entry<IntSpan, HashMap<String, Object>>> iterator = rangeStore.attrsRangeMap.entrySet().iterator();
        while (iterator.hasNext()) {
			Pair<IntSpan, ThemeController> lastJob;
            Map.Entry<IntSpan, HashMap<String, Object>> mapEntry = iterator.next();
            int segmentStartIndex = (int) mapEntry.getKey().lower;
            int segmentEndIndex = (int) mapEntry.getKey().upper;
			List<Pair<IntSpan, ThemeController>> jobs = null;
			if (!resultRanges.isEmpty()) {
				jobs = new ArrayList<>();
				for (kotlin.Pair mapEntry1 : (List<kotlin.Pair>) resultRanges) {
                    Span span = ((IntSpan) mapEntry1.getFirst()).intersect(segmentStartIndex, segmentEndIndex);
                    if (span != null) {
						jobs.add(Pair.create(new IntSpan((Integer) span.lower, (Integer) span.upper), (ThemeController) mapEntry1.getSecond()));
                    }
                }
            }
            if (jobs == null || jobs.isEmpty()) {
                drawSegment(render, canvas, p, segmentStartIndex, segmentEndIndex, mapEntry.getValue(), null);
            } else {
				// Each job is drawn with the plain stretch before it, starting at the previous
				// job's upper bound, and the plain stretch after it, ending at the next job's
				// lower bound. For a range 0..10 with jobs 2..4 and 6..8, drawSegment gets 0..2,
				// 2..4 themed, 4..6, then 4..6, 6..8 themed, 8..10.
				for (int i = 0; i < jobs.size(); i++) {
					lastJob = (i - 1 >= 0) ? jobs.get(i - 1) : null;
					Pair<IntSpan, ThemeController> nextJob = (i + 1 <= jobs.size() - 1) ? jobs.get(i + 1) : null;

                    int lstart = (lastJob == null) ? segmentStartIndex : (int) lastJob.first.upper;
                    int lend   = (nextJob == null) ? segmentEndIndex : (int) nextJob.first.lower;

					int jobStart = jobs.get(i).first.lower;
					int jobEnd = jobs.get(i).first.upper;

                    if (segmentStartIndex < jobStart) {
                        // draw left
                        drawSegment(render, canvas, p, lstart, jobStart, mapEntry.getValue(), null);
                        if (jobEnd < lend) {
                            // draw middle
                            drawSegment(render, canvas, p, jobStart, jobEnd, mapEntry.getValue(), jobs.get(i).second);
                            // draw right
                            drawSegment(render, canvas, p, jobEnd, lend, mapEntry.getValue(), null);
                        } else {
                            // draw right
                            drawSegment(render, canvas, p, jobStart, lend, mapEntry.getValue(), jobs.get(i).second);
                        }
                    } else if (segmentStartIndex == jobStart) {
                        if (jobEnd < lend) {
                            // draw left
                            drawSegment(render, canvas, p, jobStart, jobEnd, mapEntry.getValue(), jobs.get(i).second);
                            // draw right
                            drawSegment(render, canvas, p, jobEnd, lend, mapEntry.getValue(), null);
                        } else {
                            // draw right
                            drawSegment(render, canvas, p, lstart, lend, mapEntry.getValue(), jobs.get(i).second);
                        }
                    } else {
                        // draw left
                        drawSegment(render, canvas, p, lstart, jobStart, mapEntry.getValue(), null);
                        if (jobEnd < lend) {
                            // draw middle
                            drawSegment(render, canvas, p, jobStart, jobEnd, mapEntry.getValue(), jobs.get(i).second);
                            // draw right
                            drawSegment(render, canvas, p, jobEnd, lend, mapEntry.getValue(), null);
                        } else {
                            //draw right
                            drawSegment(render, canvas, p, jobStart, lend, mapEntry.getValue(), jobs.get(i).second);
                        }
                    }
                }
            }
            // Called even when no job split the range.
            onSegmentDrawn(render, canvas, p, segmentStartIndex, segmentEndIndex, mapEntry.getValue());
        }

        // Second pass, over the custom listeners; it runs after every attribute range, so its
        // backgrounds and underlines are painted on top of whatever drawSegment drew.
        for (Map.Entry mapEntry : rangeStore.customRangeMap.entrySet()) {
            int segmentStartIndex = (int) ((IntSpan) mapEntry.getKey()).lower;
            int segmentEndIndex = (int) ((IntSpan) mapEntry.getKey()).upper;
			HashMap<Class<?>, ThemeListener> attrs = (HashMap<Class<?>, ThemeListener>) mapEntry.getValue();
			LinkedList<DefaultThemeController> backgrounds = new LinkedList<>();
			LinkedList<ThemeController> spans = new LinkedList<>();
            // loop all custom attrs to separate background & spans styles
            for (Iterator<Map.Entry<Class<?>, ThemeListener>> iterator1 = attrs.entrySet().iterator(); iterator1.hasNext(); ) {
                Map.Entry<Class<?>, ThemeListener> style1 = iterator1.next();
                // DefaultThemeController is tested first, so a listener passing both checks is
                // drawn as a background only; listeners of neither kind are not drawn here.
                if (DefaultThemeController.class.isAssignableFrom((style1.getKey()))) {
					backgrounds.add((DefaultThemeController) style1.getValue());
                } else if (ThemeController.class.isAssignableFrom(style1.getKey())) {
					spans.add((ThemeController) style1.getValue());
                }
            }

			if (!backgrounds.isEmpty()) {
				for (DefaultThemeController bg : backgrounds) {
                    // Range bounds index positions directly, so a range outside
                    // 0..positions.length - 1 is skipped rather than read out of bounds.
                    if (segmentStartIndex < 0 || segmentEndIndex >= positions.length) {
                        continue;
                    }
                    int color = bg.getBackgroundColor(render.reader.settings.getTheme());
					p.setColor(color);
					// Fills from the range's first to its last position, between the top and
					// bottom insets.
					canvas.drawRect(this.positions[segmentStartIndex],
                                            this.bounds.top + this.startY,
                                            this.positions[segmentEndIndex],
                                            this.bounds.bottom - this.endY, p);
                }
            }

            if (!spans.isEmpty()) {
                boolean selected;
				for (ThemeController highlight : spans) {
                    p.setColor(highlight.getCurrentColor());
                    if (segmentStartIndex < 0 || segmentEndIndex >= positions.length) {
                        continue;
                    }
					// The rectangle spans the full bounds height. It is added to highlight.rects
					// only if no equal one is already there, so repeated binds don't grow the
					// list, and findSpanAt tests touches against these rects.
					RectF area = new RectF(positions[segmentStartIndex], getBounds().top, positions[segmentEndIndex], getBounds().bottom);
					boolean exists = false;
					for (RectF r : highlight.rects) {
						if (r.equals(area)) {
							exists = true;
							break;
						}
					}
					if (!exists) {
						highlight.rects.add(area);
					}

					ThemeController.ThemeStyle style = highlight.style;
					boolean superEnabled = true;
					// The underline is drawn only when every value in style.selections is true; an
					// empty map counts as all true.
					if (!style.selections.isEmpty()) {
                        for (Boolean it : style.selections.values()) {
							superEnabled &= it;
                        }
                    }
					selected = superEnabled;

					if (selected) {
						// style.getBaseColor() serves as the stroke width here; a value of 0 falls
						// back to 1 dp.
						int strokeWidth = style.getBaseColor();
						if (strokeWidth == 0) {
							strokeWidth = UiUtils.dpToPx(render.reader.context, 1);
                        }

						float lineWidth = strokeWidth;
						p.setStrokeWidth(lineWidth);
						float baseHeight = 0f;
						// Index 0 puts the line at the bottom of the centred text box, endY plus
						// half the spare line height above the bounds' bottom; any other index
						// uses the bounds' bottom itself.
						if (style.index == 0) {
							baseHeight = getBounds().bottom - this.endY - (getLineHeight() - this.textBounds.height()) / 2f;
						} else {
							baseHeight = getBounds().bottom;
						}

						float startX = positions[segmentStartIndex];
						float endX = positions[segmentEndIndex];
						float offset = lineWidth / 2f;
						// At the start of the styled run, as marginTop and marginLeft mark it, the
						// line opens with a wedge filled by a gradient from transparent to the
						// span colour. The wedge is half the first word wide, at least gap, and 0
						// for a one-word range. With positions 100 and 140 and gap 4, it is 20 px
						// wide and the straight line starts at 120.
						if ((baseIndex + segmentStartIndex == style.marginTop) && (leftIndex == style.marginLeft)) {
							float tempW = (positions[segmentStartIndex + 1] - positions[segmentStartIndex]) / 2f;
							tempW = tempW > this.gap ? tempW : this.gap;
							tempW = segmentStartIndex + 1 >= segmentEndIndex ? 0 : tempW;
							Shader linearGradient = new LinearGradient(startX, baseHeight, startX + tempW, baseHeight, 0, highlight.getCurrentColor(), Shader.TileMode.CLAMP);
							// The shader supplies the colour; white only supplies full alpha,
							// which Paint applies on top of a shader.
							p.setColor(Color.WHITE);
							p.setShader(linearGradient);

							Path path = new Path();
							path.moveTo(startX, baseHeight + offset);
							path.lineTo(startX + tempW, baseHeight + offset);
							path.lineTo(startX + tempW, baseHeight - offset);
							path.lineTo(startX, baseHeight - offset / 2f);
							path.close();
							canvas.drawPath(path, p);
							startX = startX + tempW;
						}
						// Mirrors the start wedge at the run's end, as marginBottom and
						// marginRight mark it: it fades from the span colour to transparent and
						// pulls endX back by its width.
						if ((baseIndex + segmentEndIndex == style.marginBottom) && (leftIndex == style.marginRight)) {
							float tempW = (positions[segmentEndIndex] - positions[segmentEndIndex - 1]) / 2f;
							tempW = tempW > this.gap ? tempW : this.gap;
							tempW = segmentEndIndex - 1 > segmentStartIndex ? tempW : 0;
							Shader linearGradient = new LinearGradient(endX - tempW, baseHeight, endX, baseHeight, highlight.getCurrentColor(), 0, Shader.TileMode.CLAMP);
							p.setColor(Color.WHITE);
							p.setShader(linearGradient);

							Path path = new Path();
							path.moveTo(endX, baseHeight - offset);
							path.lineTo(endX - tempW, baseHeight - offset);
							path.lineTo(endX - tempW, baseHeight + offset);
							path.lineTo(endX, baseHeight + offset / 2f);
							path.close();
							canvas.drawPath(path, p);
							endX = endX - tempW;
						}
						// The shader is cleared so the straight line and any later drawing use the
						// plain span colour; when the wedges meet or cross, endX is not past
						// startX and no line is drawn.
						p.setShader(null);
						p.setColor(highlight.getCurrentColor());
						if (endX > startX) {
							canvas.drawLine(startX, baseHeight, endX, baseHeight, p);
						}
					}
                }
            }
        }

        // GroupPage's own bind runs last, after all of this line's drawing.
        super.bind(render);
    }

    /**
     * Decides both hasValidText and isClickable, which only return its result.
     */
    public abstract boolean hasContent();

    public boolean hasValidText() {
        return hasContent();
    }

    /**
     * Returns the inherited visible field, not rangeStore.visible.
     */
    public boolean isVisible() {
        return visible;
    }

    /** Whether the line takes touches: a line with content does. */
    public boolean isClickable() {
        return hasContent();
    }

}
