/*
 * Holds one page of a chapter: its index, name, lines, a string-keyed tag map and two boolean
 * flags. getContentRect builds the page rect from defaultRect and the summed total heights of the
 * lines, and caches it until the line count changes. getLines and its aliases never return null,
 * and the error and original-page checks read only fixed tag keys.
 */
package reader.page.data;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.span.render.BasePage;
import app.share.util.ShareUtils;
import kotlin.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class PageData implements Serializable {
    /**
     * Shared instance with index 0 and the immutable empty list from Collections, so lines cannot
     * be added to it.
     */
    public static final PageData EMPTY = new PageData(0, Collections.emptyList());
    public String chapterId;
    /**
     * 页码索引
     */
    public int index;
    /**
     * 页面名称
     */
    public String name;
    /**
     * 页面内的所有行
     */
    public List<BasePage> lines;
    public int count;

    /** The page index (index), under the name the chapter-end question line copies it by. */
    public int getPosition() {
        return index;
    }

    public void setPosition(int position) {
        this.index = position;
    }
    /**
     * 标签键值对
     */
    public final HashMap<String, Object> tags = new HashMap<>(0);
    public Rect contentRect = new Rect();
    public Rect defaultRect = new Rect();
    /**
     * The line count the cached contentRect was built for; a different count forces a rebuild.
     */
    public int lineCount;
    /**
     * 总测量高度
     */
    public float measuredHeight;

    /**
     * Both start at -1 until assigned.
     */
    public int originalPageCount = -1;
    public int originalIndex = -1;

    /**
     * Index 0 backs flag type 1 and index 1 backs flag type 2; see setFlag and getFlagPair.
     */
    public boolean[] flags = new boolean[2];
    public Rect cachedRect = new Rect();


    public int padding = 0;

    public PageData(String chapterId) {
        this.chapterId = chapterId;
        this.index = 0;
        this.name = "";
        // Unlike the other constructors, this one starts with an empty name and a mutable
        // ArrayList.
        this.lines = new ArrayList<>();
    }

    public PageData(int index, List<BasePage> lineList) {
        this.index = index;
        // chapterId and name stay null with this constructor.
        this.lines = lineList;
    }

    public PageData(String chapterId, int index, String name, List<BasePage> lines) {
        this.chapterId = chapterId;
        this.index = index;
        this.name = name;
        this.lines = lines;
    }

    /**
     * isValid and isAvailable both return true in this class.
     */
    public boolean isValid() {
        return true;
    }

    public boolean isAvailable() {
        return true;
    }

    @Nullable
    public BasePage getLastLine() {
        // Returns null for a null or empty list.
        if (this.lines == null || this.lines.isEmpty()) return null;

        if (lines instanceof LinkedList) {
            // getLast avoids the walk that get(size - 1) costs on a LinkedList.
            return ((LinkedList<BasePage>)this.lines).getLast();
        }
        return this.lines.get(this.lines.size() - 1);
    }

    /**
     * The same list as getLines, under the name most callers read it by.
     */
    @NonNull
    public List<BasePage> getLineList() {
        return getLines();
    }

    @NonNull
    public List<BasePage> getLines() {
        // Substitutes an immutable empty list when lines is null, so callers can iterate without a
        // null check.
        return this.lines == null ? Collections.emptyList() : this.lines;
    }

    public String getName() {
        return this.name;
    }

    /** The page's content rect (getContentRect), as the line boxes read it. */
    @NonNull
    public Rect getRect() {
        return getContentRect();
    }

    /** The page's lines (getLines), as the line renderers read them. */
    @NonNull
    public List<BasePage> getItems() {
        return getLines();
    }

    @NonNull
    public Rect getContentRect() {
        // The rect is rebuilt when it is empty or when lines were added or removed. A line whose
        // height changes without changing the count leaves the cached rect as it is.
        if (this.contentRect.isEmpty() || lineCount != getLines().size()) {
            if (defaultRect != null) {
                contentRect.top = defaultRect.top;
                contentRect.left = defaultRect.left;
                contentRect.right = defaultRect.right;

                // When lines is null, measuredHeight keeps its previous value and the bottom is
                // computed from that.
                if (lines != null) {
                    measuredHeight = 0;
                    for (BasePage page : lines) {
                        measuredHeight += page.getTotalHeight();
                    }
                }

                // The bottom is truncated to int: top 50 with line heights 30.5 and 20 gives
                // measuredHeight 50.5 and a bottom of 100.
                contentRect.bottom = (int)(contentRect.top + measuredHeight);
                lineCount = getLines().size();
            } else {
                // Without defaultRect the error is only logged, and the current contentRect is
                // still returned.
                ShareUtils.logReaderError("PageData must set default content rect, see IRectProvider#getRect()");
            }
        }
        return this.contentRect;
    }

    public boolean hasError() {
        // An empty page counts as an error even when no throwable is stored.
        return tags.get("key_reader_error_throwable") instanceof Throwable || getLines().isEmpty();
    }

    // flag type 1 reads flags[0], flag type 2 reads flags[1]
    public Pair<Integer, Boolean> getFlagPair(int flagType) {
        // Returns the flag type paired with its value: type 2 with flags[1] set gives (2, true).
        // Any other type gives (0, false).
        switch (flagType) {
            case 1:
                return this.flags[0] ? new Pair<>(1, this.flags[0]) : new Pair<>(1, false);
            case 2:
                return this.flags[1] ? new Pair<>(2, this.flags[1]) : new Pair<>(2, false);
            default:
                return new Pair<>(0, false);
        }
    }

    public boolean isOriginalLastPage() {
        Object value = tags.get("is_original_last_page");
        // Only a stored Boolean true counts; an absent key or a value of another type gives false.
        return value instanceof Boolean && (Boolean)value;
    }

    public boolean isOriginalPage() {
         Object value = tags.get("is_original_page");
        return value instanceof Boolean && (Boolean)value;
    }

    /**
     * Flag types other than 1 and 2 are ignored.
     */
    public void setFlag(int flagType, boolean value){
        switch (flagType) {
            case 1: {
               this.flags[0] = value;
               break;
            }
            case 2: {
                this.flags[1] = value;
                break;
            }
        }
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints the lines list in full, so the output grows with the page.
        return "PageData{"
                + "this=" + super.toString()
                + ", chapterId='" + chapterId + '\''
                + ", index=" + index
                + ", name='" + name + '\''
                + ", lineList=" + lines
                + ", count=" + count
                + ", tagMap=" + tags
                + ", lineCount=" + lineCount
                + ", measuredHeight=" + measuredHeight
                + ", originalPageCount=" + originalPageCount
                + ", originalIndex=" + originalIndex
                + '}';
    }
}
