/*
 * Renders one line of ranged text, draws hyperlink underlines and inline objects, and handles
 * touches on links and theme spans. layoutSegments or applyPaint fills positions with length+1
 * character edges, and drawing, underlining and hit testing all index into that array. Per-range
 * attribute maps supply keys such as "color", "font-size" and "hyperlink". A touch sequence shares
 * pressedLink and pressedSpan across ACTION_DOWN, MOVE and UP, toggling their visible or nightMode
 * flags and invalidating the view.
 */
package app.epub.book;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reader.core.ReaderContext;
import reader.align.TextAlign;
import app.reader.api.TextPaintSetter;
import app.reader.border.LineBorder;
import app.reader.border.RangeHighlight;
import app.reader.image.ImageNode;
import app.reader.image.ImageSize;
import reader.marking.SelectPointInfo;
import reader.args.PageDrawArgs;
import reader.model.range.IntSpan;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import reader.page.theme.ThemeController;
import app.ui.screen.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function3;

public class HyperlinkSpan extends RangeSpanRenderer
    implements TextPaintSetter {
  
  /**
   * Each entry draws against this line in bind, before the base bind runs.
   */
  public final List<RangeHighlight> listeners = new ArrayList();
  
  /**
   * Keyed by an inline object's resource path, so one ViewBlock per path is created, added to
   * children and reused on later draws.
   */
  public final HashMap<String, ViewBlock> inlineDrawables = new HashMap();
  /**
   * Inline object sizes keyed by character index; drawSegment reads them for object characters and
   * getHeight reads them for the line height.
   */
  public HashMap<Integer, ImageSize> inlineObjects;
  /**
   * Set on ACTION_DOWN and kept through MOVE and UP; cleared when the touch leaves the link.
   */
  public ImageNode pressedLink;
  /**
   * Reused by every hitTestSpan call; its contents hold only for that call.
   */
  public final RectF hitRect = new RectF();
  /**
   * When set, isJustified returns false, so applyPaint adds no gaps.
   */
  public boolean skipJustify;
  public int textMode;
  public int pendingState = 0;
  /**
   * Zero means no hyphen; otherwise it is drawn after the last character, and hyphenWidth widens
   * that character in layoutSegments.
   */
  @Nullable
  public char hyphenChar; // soft end hyphen
  public float hyphenWidth;
  /**
   * Border drawn from bind by its start line or by the page's first line renderer.
   */
  public LineBorder owner;
  
  /**
   * Spaced positions in the span.
   */
  public Set<Integer> spacedIndexes = new HashSet();
  
  public HyperlinkSpan() {
    inlineObjects = new LinkedHashMap<>();
    // For a hyperlink ImageNode, the range store's mode decides whether the link is enabled: mode
    // 4 enables it, mode 5 disables it, and disabled links get no underline.
    rangeStore.rangeCallback = new Function3<IntSpan, HashMap<String, Object>, Integer, kotlin.Unit>() {
      @Override
      public kotlin.Unit invoke(IntSpan span, HashMap<String, Object> attrs, Integer mode) {
        Object link = attrs.get("hyperlink");
        if (link instanceof ImageNode) {
          ImageNode.Info linkInfo = ((ImageNode) link).info;
          Objects.requireNonNull(linkInfo);
          linkInfo.enabled = 4 >= mode.intValue();
        }
        return kotlin.Unit.INSTANCE;
      }};
  }
  
  @Override
  public void onSegmentDrawn(PageDrawArgs args, Canvas canvas, TextPaint paint, int start, int end,
      HashMap<String, Object> attrs) {
    // The reset drops text styling, so the underline uses only the link color and stroke width.
    paint.reset();
    Object link = attrs.get("hyperlink");
    if (link instanceof ImageNode) {
      ImageNode imageLink = (ImageNode) link;
      ImageNode.Info linkInfo = imageLink.info;
      if (!linkInfo.enabled) {
        return;
      }
      int color = linkInfo.inactiveColor;
      if (imageLink.visible) {
        color = linkInfo.activeColor;
      }
      paint.setColor(color);
      // start and end index character edges, so end must stay below positions.length (length+1).
      if (start >= 0 && end < positions.length) {
        paint.setStrokeWidth(UiUtils.dpToPx(args.reader.context, 1.5F));
        // Example: bottom 100, endY 4, line height 30, text height 20 gives y = 100 - 4 - 5 = 91.
        float y = getBounds2().bottom - endY - (getLineHeight() - textBounds.height()) / 2.0F;
        canvas.drawLine(positions[start], y, this.positions[end], y, paint);
      }
    }
  }
  
  @Override public void drawDebugBounds(Canvas canvas, Paint paint, PageDrawArgs args) {
    if (isModeText() || isModeSpan()) {
      super.drawDebugBounds(canvas, paint, args);
    }
  }
  
  @Override public void drawSegment(@NonNull PageDrawArgs args, Canvas canvas, TextPaint paint, int start, int end,
      HashMap<String, Object> attrs,
      ThemeController selectSpan) {
    // Attributes apply in order: the hyperlink color overrides "color", and applySpanColor runs
    // last.
    setupPaint(paint, args);
    Object value = attrs.get("color");
    if (value instanceof String) {
      paint.setColor(resolveColor((String) value, args, 0));
    }
    value = attrs.get("font-size");
    if (value instanceof Float) {
      paint.setTextSize((float) value);
    }
    value = attrs.get("font-family");
    if (value instanceof Typeface) {
      paint.setTypeface((Typeface) value);
    }
    value = attrs.get("bold");
    if (value instanceof Boolean) {
      paint.setFakeBoldText((boolean) value);
    }
    value = attrs.get("italic");
    // "italic" is read as a skew value, not a boolean.
    if (value instanceof Float) {
      paint.setTextSkewX((float) value);
    }
    value = attrs.get("hyperlink");
    if (value instanceof ImageNode) {
      ImageNode imageLink = (ImageNode) value;
      ImageNode.Info linkInfo = imageLink.info;
      int color = linkInfo.inactiveColor;
      if (imageLink.visible) {
        color = linkInfo.activeColor;
      }
      paint.setColor(color);
    }
    applySpanColor(paint, selectSpan);
    for (int i = start; i < end; ++i) {
      charBuffer[0] = rangeStore.charAt(i);
      ViewBlock drawText;
      // U+FFFC is the object replacement character that marks an inline object position.
      if (charBuffer[0] == '\ufffc') {
        ImageSize pair = inlineObjects.get(i);
        // An object character without inline object data is drawn like any other character.
        if (pair != null) {
          float x = positions[i];
          int width = pair.getWidth();
          int height = pair.getHeight();
          String image = pair.resPath;
          // The first time a path is seen, a ViewBlock is created at this character's x and added
          // to children; the character itself is never drawn on the canvas.
          drawText = inlineDrawables.get(image);
          if (drawText == null) {
            drawText = new ViewBlock(pair, width, height, this.text, x);
            drawText.page = this;
            children.add(drawText);
            inlineDrawables.put(image, drawText);
          }
          continue;
        }
      } else if (charBuffer[0] == ' ') {
        // Spaces are skipped; their width is already counted in positions.
        continue;
      }
      // The hyphen is appended to the store's last character as a two-char run drawn at the same
      // x.
      if (hasHyphenChar() && i == rangeStore.getLength() - 1) {
        float x = positions[i];
        char[] local = new char[2];
        local[0] = charBuffer[0];
        local[1] = hyphenChar;
        canvas.drawText(local, 0, 2, x, getBaselineY(), paint);
      } else {
        canvas.drawText(charBuffer, 0, 1, positions[i], getBaselineY(), paint);
      }
    }
  }
  
  /** The line's characters are kept in its range store. */
  @Override
  public boolean hasContent() {
    return rangeStore.getLength() > 0;
  }

  @Override
  public boolean isClickable() {
    // Modes 0 through 6 and 8 are clickable; 7 and any other value are not.
    return textMode == 1 || textMode == 2 || textMode == 3 || textMode == 4 || textMode == 5 || textMode == 6 || textMode == 0 ||
        textMode == 8;
  }
  
  @Override
  public void layoutSegments(float start) {
    int length = rangeStore.getLength();
    // positions[i] is the left edge of character i and positions[i+1] is its right edge.
    positions = new float[length + 1];
    positions[0] = start;
    List<Float> mCharWidths = rangeStore.charWidths;
    // Running position; only the stored positions are clamped to the right edge.
    float x = start;
    for (int i = 0; i < length; ++i) {
      x = mCharWidths.get(i) + x;
      // Example: widths 10 and 10, spacedIndexes {0}, gap 3, start 0 give edges 0, 13, 23 when
      // they are under the cap.
      if (spacedIndexes.contains(i)) {
        x += gap;
      }
      if (i == length - 1 && hasHyphenChar()) {
        x += hyphenWidth;
      }
      // The stored edge is capped at bounds.right - maxHeight.
      positions[i + 1] = Math.min(x, bounds.right - maxHeight);
    }
  }
  
  /**
   * A hit needs the touch inside the full-height box between the two edges and within touchSlop of
   * lastTouch. Example: down at (10,10) and now at (13,14) is a distance of 5, which hits only if
   * touchSlop is at least 5.
   */
  public final boolean hitTestSpan(PointF touch, int start, int end, Object value) {
    if (value instanceof ImageNode && start >= 0 && end < positions.length) {
      hitRect.set(positions[start], getBounds2().top, positions[end], getBounds2().bottom);
      if (hitRect.contains(touch.x, touch.y)) {
        double toLastTouch = Math.sqrt(
            Math.pow(touch.x - lastTouch.x, 2.0) + Math.pow(touch.y - lastTouch.y, 2.0));
        return toLastTouch <= touchSlop;
      }
    }
    return false;
  }
  
  /**
   * Finds the clickable span in the touch point.
   *
   * @return the span (hit), or null.
   */
  public final ImageNode findLinkAt(PointF touchPoint, LinkedHashMap<IntSpan, Object> linkRanges) {
    // Entries are walked in map order. Each run of equal values is merged while the next entry
    // starts where the run ended, and each run is tested when the value changes. Example: [0,3)→A,
    // [3,5)→A, [5,8)→B tests A on [0,5) and then B on [5,8) after the loop. The initial null value
    // never hits.
    Object lastValue = null;
    int start = 0;
    int end = 0;
    for (Map.Entry<IntSpan, Object> entry : linkRanges.entrySet()) {
      if (lastValue != entry.getValue()) {
        if (hitTestSpan(touchPoint, start, end, lastValue)) {
          return (ImageNode) lastValue;
        }
        start = (int) entry.getKey().lower;
        end = (int) entry.getKey().upper;
      } else if (end == entry.getKey().lower) { // merge continuous ranges
        end = (int) entry.getKey().upper;
      }
      lastValue = entry.getValue();
    }
    if (hitTestSpan(touchPoint, start, end, lastValue)) {
      return (ImageNode) lastValue;
    }
    return null;
  }
  
  /**
   * len is a color resource id passed through to the text style lookup.
   */
  public int resolveColor(String color, PageDrawArgs args, @ColorRes int len) {
    if (TextUtils.isEmpty(color)) {
      return textColor;
    }
    return args.textStyle.getColor(color, len);
  }
  
  public boolean isJustified() {
    return TextAlign.ALIGN_JUSTIFY == alignment && !selected && !skipJustify;
  }
  
  /**
   * Center alignment puts left at start plus half the slack; example: start 10, end 110, total
   * width 60 gives left 30, and right alignment gives 50. Only other alignments add startOffset,
   * and justification adds gap after every character but the last.
   */
  @Override public void applyPaint(reader.ReaderClient paintStore, TextPaint paint) {
    int count = rangeStore.getLength();
    positions = new float[count + 1];
    float start = bounds.left + minHeight;
    float end = bounds.right - maxHeight;
    float left = start;
    boolean centered = false;
    float widthInSpan = end - left;
    if (TextAlign.ALIGN_CENTER == alignment) {
      centered = true;
      left = start + Math.max(0, widthInSpan - rangeStore.totalWidth) / 2;
    } else if (TextAlign.ALIGN_RIGHT == alignment) {
      centered = true;
      left = start + Math.max(0, widthInSpan - rangeStore.totalWidth);
    }
    if (!centered) {
      left += startOffset;
    }
    positions[0] = left;
    for (int i = 0; i < count; ++i) {
      float charWidth = rangeStore.charWidths.get(i);
      positions[i + 1] = positions[i] + charWidth;
      if (isJustified() && i != count - 1) {
        positions[i + 1] += gap;
      }
    }
  }
  
  @Override
  public float getHeight() {
    // Example: tallest inline object 40, line height 30, startY 2, endY 4 gives a height of 46.
    int inlineImageHeight = 0;
    if (!inlineObjects.isEmpty()) {
      for (ImageSize it : inlineObjects.values()) {
        inlineImageHeight = Math.max(inlineImageHeight, it.getHeight());
      }
    }
    float height = Math.max(inlineImageHeight, getLineHeight());
    return startY + height + endY;
  }
  
  public boolean hasHyphenChar() {
    return hyphenChar != 0;
  }
  
  @Override public String toString() {
    return rangeStore.toString();
  }
  
  @Override public void bind(@NonNull PageDrawArgs args) {
    // The border is drawn by its start line, or by the first line renderer of the page.
    if (owner != null) {
      boolean selected = owner.startLine == this;
      if (!selected) {
        // Only the first RangeSpanRenderer among the page items counts; this line is selected only
        // if it is that one.
        Iterator<BasePage> iterator = pageData.getItems().iterator();
        while (iterator.hasNext()) {
          BasePage next = iterator.next();
          if (next instanceof RangeSpanRenderer) {
            selected = next == this;
            break;
          }
        }
      }
      if (selected) {
        owner.draw(args, this);
      }
    }
    
    if (!listeners.isEmpty()) {
      for (RangeHighlight listener : listeners) {
        listener.draw(args, this);
      }
    }
    super.bind(args);
  }
  
  /**
   * Handles touches on hyperlinks and clickable spans; returns true when the event is consumed.
   */
  @Override
  public boolean onTouch(View view, MotionEvent event, PointF touchPoint, boolean handleHandlers) {
    // Collect the ranges that carry a "hyperlink" attribute.
    LinkedHashMap<IntSpan, Object> hyperlinkRanges = new LinkedHashMap<>();
    // Keeps each range whose attribute map has a "hyperlink" key, in the iteration order of
    // attrsRangeMap, which findLinkAt's merging depends on.
    for (Map.Entry<?, ?> entry : rangeStore.attrsRangeMap.entrySet()) {
      Map.Entry<?, ?> link = null;
      for (Map.Entry<?, ?> attr : ((HashMap<?, ?>) entry.getValue()).entrySet()) {
        if ("hyperlink".equals(attr.getKey())) {
          link = attr;
          break;
        }
      }
      if (link != null) {
        hyperlinkRanges.put((IntSpan) entry.getKey(), link.getValue());
      }
    }
    LinkedHashMap themeRanges = rangeStore.rangesOf(ThemeController.class);
    // Lines without hyperlinks hand all touch handling to the base class, theme spans included.
    if (hyperlinkRanges.isEmpty()) {
      return super.onTouch(view, event, touchPoint, handleHandlers);
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastTouch.set(touchPoint);
        pressedLink = findLinkAt(touchPoint, hyperlinkRanges);
        pressedSpan = findSpanAt(touchPoint, themeRanges);
        if (pressedLink != null && pressedSpan == null) {
          pressedLink.visible = true;
          view.invalidate();
          return true;
        } else if (pressedLink == null && pressedSpan != null) {
          pressedSpan.config.nightMode = true;
          view.invalidate();
          return true;
        } else if (pressedLink != null && pressedSpan != null) {
          Objects.requireNonNull(pressedLink.info);
          // The link wins over a span whose priority is at most 10.
          if (10 >= pressedSpan.config.priority) {
            pressedLink.visible = true;
            pressedSpan = null;
          } else {
            pressedSpan.config.nightMode = true;
            pressedLink = null;
          }
          view.invalidate();
          return true;
        }
      // Reached when neither a link nor a span was hit, so the event is not consumed.
      break;
      case MotionEvent.ACTION_MOVE:
        if (pressedLink != null) {
          ImageNode found = findLinkAt(touchPoint, hyperlinkRanges);
          // The move stays consumed while the touch is on the same link; leaving the link cancels
          // the press and returns false.
          if (found != null && pressedLink == found) {
            return true;
          }
          pressedLink.visible = false;
          pressedLink = null;
          view.invalidate();
          return false;
        } else if (pressedSpan != null) {
          ThemeController span = findSpanAt(touchPoint, themeRanges);
          if (span == null || pressedSpan != span) {
            pressedSpan.config.nightMode = false;
            pressedSpan = null;
            view.invalidate();
            return false;
          }
        }
        return true;
      case MotionEvent.ACTION_UP:
        if (pressedLink != null) {
          pressedLink.visible = false;
          view.invalidate();
          if (handleHandlers) {
            ImageNode.Info linkInfo = pressedLink.info;
          }
          return true;
        } else if (pressedSpan != null) {
          pressedSpan.config.nightMode = false;
          view.invalidate();
          if (handleHandlers) {
            ThemeController t = pressedSpan;
            // The selection point under the touch x is passed to the span's callback if one is
            // set.
            SelectPointInfo info = hitTest(touchPoint.x);
            ThemeController.ThemeCallback callback = t.config.callback;
            if (callback != null) {
              callback.onClick(view, t.config, info);
            }
          }
          return true;
        }
        break;
    }
    return false;
  }
}
