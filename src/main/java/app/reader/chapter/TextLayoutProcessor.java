/*
 * Text layout parser for the reader, using left alignment for both alignment arguments. It picks a
 * hyphenator once, at construction. Each finished line is coloured with the style's text colour.
 * Lines of type 1 get equal top and bottom padding, and each paragraph gets the style's paragraph
 * spacing below its last line.
 */
package app.reader.chapter;

import app.debug.DebugSettings;
import app.image.HyphenatorHolder;
import app.locale.AppLanguage;
import app.locale.LocaleManager2;
import app.reader.layout.ReaderViewUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EnableSwitchConfig2;

import kotlin.jvm.internal.Intrinsics;

import reader.ReaderClient;
import reader.TextLineBuilder;
import reader.align.TextAlign;
import reader.model.range.IntSpan;
import app.reader.api.ReaderStyle;
import reader.text.parse.TextLayoutParser;
import app.ui.span.render.BasePage;
import reader.hyphen.Hyphenator;

import java.util.List;

public final class TextLayoutProcessor extends TextLayoutParser {
    public TextLayoutProcessor(ReaderClient client) {
        super(client, createHyphenator(), TextAlign.ALIGN_LEFT, TextAlign.ALIGN_LEFT);
    }

    // Hyphenation is used when the debug switch is on, or for the ID UI language when the A/B switch enables it.
    private static Hyphenator createHyphenator() {
        boolean useHyphen = false;
        if (DebugSettings.getConfig().hyphenatorJavaEnabled) {
            useHyphen = true;
        } else if (Intrinsics.areEqual(LocaleManager2.INSTANCE.getLocaleConfig().getLanguageTag(), AppLanguage.ID.getUiLanguage())) {
            Object value = SsConfigManager.getValue("hyphenator_v438", new EnableSwitchConfig2(false, 1));
            useHyphen = ((EnableSwitchConfig2) value).getEnabled();
        }
        Hyphenator hyphenator;
        // Any case not enabled above passes a null hyphenator; otherwise the pattern comes from
        // the shared HyphenatorHolder.
        if (useHyphen) {
            Object value = HyphenatorHolder.mHyphenPattern.getValue();
            hyphenator = (Hyphenator) value;
        } else {
            hyphenator = null;
        }
        return hyphenator;
    }

    @Override
    public boolean isFullLine(BasePage line) {
        // lineType is unboxed here, so a null type throws NullPointerException; every line except
        // type 1 counts as full.
        return ((TextLineBuilder) line).lineType != 1;
    }

    @Override
    public void finishLine(TextLineBuilder line) {
        line.addSpan("color", client.readerConfig.getTextColor(), new IntSpan(0, line.getText().length()));
        Integer lineType = line.lineType;
        if (lineType != null && lineType == 1) {
            // Padding is the rounded value of 1.3 times the text size, minus the size. For
            // example, size 20 gives 26 - 20 = 6 on both top and bottom.
            line.paddingBottom = line.paddingTop = (float) AppUtilsKt.roundToInt(line.textSize * 1.3F) - line.textSize;
        }
    }

    @Override
    public float getBaselineOffset(float fontSize) {
        int scrollOffset = this.client.readerConfig.getScrollOffset();
        ReaderClient client = this.client;
        ReaderViewUtils.getReaderConfig(client);
        // Maps fontSize through the shared textSizeMapper, keyed by the style's scroll offset.
        return ReaderConfig.textSizeMapper.map(scrollOffset, fontSize);
    }

    @Override
    public void attachParagraphLines(String text, List<BasePage> lines, ReaderStyle config) {
        // Requires a non-empty line list. The last line's bottom padding grows by the paragraph
        // spacing, while the first line's top padding is set to 122, replacing any previous value.
        lines.get(lines.size() - 1).paddingBottom += (float) config.getParagraphSpacing();
        lines.get(0).paddingTop = 122.0F;
    }
}
