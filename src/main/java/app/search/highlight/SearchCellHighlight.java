/*
 * Cell model that prepares highlighted search text: applyHighlights looks up fixed keys in a
 * cell's searchHighLight map and wraps each found entry in a HighlightText, which builds a
 * SpannableString with colored spans at the given positions and an optional prefix label. The
 * constructor reads a config flag that decides whether abstract text is cut to 120 characters
 * before its spans are built.
 */
package app.search.highlight;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.talvetix.cell2.NonParsingCellModel;
import app.config.model.BookDetailOptConfig;
import app.image.ViewUtils;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.SearchHighlightItem;

import ebooks.reader.mytopia.R;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class SearchCellHighlight extends NonParsingCellModel {
    public HighlightText titleHighlight;
    public HighlightText authorHighlight;
    public HighlightText abstractHighlight;
    public HighlightText abstractFullHighlight;
    public HighlightText roleHighlight;
    public HighlightText aliasHighlight;
    public HighlightText ageRangeHighlight;
    /**
     * Taken once, in the constructor, from the config's item text option.
     */
    public final boolean badPhoneOptEnabled;

    /**
     * Bit 4 of mask replaces label with null and bit 8 replaces the flag with false, so 12 drops
     * both passed values, 4 keeps only the flag and 8 keeps only the label; returns null when the
     * key is absent.
     */
    public static HighlightText createHighlight(SearchCellHighlight owner, String key, Map map, String label, boolean b, int mask, Object o) {
        if ((mask & 4) != 0) {
            label = null;
        }
        if ((mask & 8) != 0) {
            b = false;
        }
        SearchHighlightItem item = (SearchHighlightItem)map.get(key);
        HighlightText result = null;
        if (item != null) {
            // Truncation writes back into the map's item, so the shortened text is what
            // HighlightText and any later reader of that item see.
            if (b) {
                String text = item.text;
                Intrinsics.checkNotNullExpressionValue(text, "it.text");
                // The cut happens before positions are checked, so a span ending past 120
                // characters fails the bound check and is skipped.
                CharSequence truncated = ViewUtils.subSequenceSafe(text, 0, 120);
                item.text = truncated.toString();
            }
            result = new HighlightText(item, label);
        }
        return result;
    }

    public final void applyHighlights(CellViewData cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        Map<String, SearchHighlightItem> map = cell.searchHighLight;
        // Without a map, every highlight field keeps its earlier value.
        if (map != null) {
            this.titleHighlight = createHighlight(this, "title", map, null, false, 12, null);
            this.abstractHighlight = createHighlight(this, "abstract", map, null, this.badPhoneOptEnabled, 4, null);
            this.authorHighlight = createHighlight(this, "author", map, null, false, 12, null);
            this.roleHighlight = createHighlight(this, "role", map, null, false, 12, null);
            // Only the alias highlight carries a label, read from string resources and placed in
            // front of the text.
            String othernameLabel = BaseApplication.getAppContext().getString(R.string.search_result_othername);
            this.aliasHighlight = createHighlight(this, "alias", map, othernameLabel, false, 8, null);
            this.ageRangeHighlight = createHighlight(this, "age_range", map, null, false, 12, null);
            this.abstractFullHighlight = createHighlight(this, "abstract_full", map, null, false, 12, null);
        }
    }

    public SearchCellHighlight(CellViewData cell) {
        super(cell);
        Intrinsics.checkNotNullParameter(cell, "cell");
        Object configValue = SsConfigManager.getValue("bad_phone_opt_v320", new BookDetailOptConfig(false, false, false, false, 15));
        Intrinsics.checkNotNullExpressionValue(configValue, "getABValue(CONFIG_KEY, getDefault())");
        BookDetailOptConfig config = (BookDetailOptConfig)configValue;
        this.badPhoneOptEnabled = config.getItemTextOpt();
    }

    public static final class HighlightText {
        public final String label;
        /**
         * Each inner list is a start offset followed by a length, measured on text.
         */
        public List<? extends List<Long>> highLightPositions;
        public SpannableString highlightedText;
        public String text;

        public HighlightText(SearchHighlightItem searchHighlightItem, String labex) {
            Intrinsics.checkNotNullParameter(searchHighlightItem, "searchHighlightItem");
            this.label = labex;
            this.text = searchHighlightItem.text;
            List<List<Long>> listHL = searchHighlightItem.highLightPosition;
            this.highLightPositions = listHL;
            SpannableString spannableStringSrc = null;
            // highlightedText stays null when text is empty or positions are null, even if a label
            // was given.
            if (!TextUtils.isEmpty(this.text) && listHL != null) {
                SpannableString spannableString = new SpannableString(this.text);
                for (List<Long> pos : listHL) {
                    // Entries with fewer than two values are skipped; values past the second are
                    // ignored.
                    if (pos.size() >= 2) {
                        long start = pos.get(0).longValue();
                        long len = pos.get(1).longValue();
                        long end = start + len;
                        // A span needs start of at least 0, a positive length and an end within
                        // the text: for "harry potter", [6, 6] colors 6 to 12, "potter", while [6,
                        // 7] is skipped.
                        boolean valid = start >= 0L && start < end;
                        if (valid && end <= spannableString.length()) {
                            int color = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_main);
                            spannableString.setSpan(new ForegroundColorSpan(color), (int) start, (int) end, 33);
                        }
                    }
                }
                boolean noLabel = labex == null || labex.length() == 0;
                spannableStringSrc = spannableString;
                if (!noLabel) {
                    // The label goes before the text, shifting every span by its length; a
                    // 4-character label moves 6 to 12 to 10 to 16.
                    spannableStringSrc = new SpannableString(new SpannableStringBuilder().append(labex).append(spannableString));
                }
            }

            this.highlightedText = spannableStringSrc;
        }
    }
}
