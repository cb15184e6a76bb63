/*
 * In horizontal paging, holds a cross-screen page turn until audio playback reaches the moment the
 * text on screen ends. highlight compares the IAudio player's current position with
 * calProgressToTurnPage. That method rebuilds the part of the marked sentence read so far, from
 * the earlier selected lines plus the current screen's lines. It then maps that text length
 * proportionally onto the span of the AudioTimePoint from timePointGetter. isEnabled repeats the
 * last highlight result.
 */
package reader.turnpage.intercept;

import app.image.LogUtils2;
import app.reader.chapter.ReaderConfig;
import reader.ReaderClient;
import app.reader.highlight.HighlightHost;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightBlock;
import app.reader.highlight.bean.HighlightResult;
import app.ui.span.render.RangeSpanRenderer;
import app.widget.scheme.ServiceLocator;
import reader.marking.MarkingInfo;
import reader.marking.span.TargetTextBlock;

import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.AudioTimePoint;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 横滑翻页时，若音频播放进度尚未到达当前屏文本末尾对应的时间点，则拦截翻页。
 */
public final class HorizontalTurnPageIntercept extends HighlightTrigger {
    public final HighlightHost service;
    /**
     * Invoked on every calculation; a null time point lets the turn through.
     */
    public final Function0<AudioTimePoint> timePointGetter;
    public boolean intercepted;

    public HorizontalTurnPageIntercept(HighlightHost mService, Function0<? extends AudioTimePoint> timePointGetter) {
        Intrinsics.checkNotNullParameter(mService, "mService");
        Intrinsics.checkNotNullParameter(timePointGetter, "timePointGetter");
        this.service = mService;
        this.timePointGetter = (Function0<AudioTimePoint>) timePointGetter;
    }

    @Override
    public boolean highlight(ReaderClient client, HighlightResult highlightResult) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
        this.intercepted = false;

        // Without marking info nothing can be measured, so the error is logged and the flag stays
        // false.
        if (highlightResult.block.markingInfo == null) {
            LogUtils2.errorLogAlt("HorizontalTurnPageIntercept", "interceptProcess markingInfo is null");
        } else if (client.readerConfig instanceof ReaderConfig && ((ReaderConfig) client.readerConfig).isVerticalScroll()) {
            // 竖向滚动时不拦截
        } else if (highlightResult.type == HighlightResult.HighlightType.CROSS_SCREEN) {
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            // Intercepts while playback is still behind the computed point. The error paths return
            // 0, so a non-negative position never falls below it there.
            this.intercepted = ((float) ServiceLocator.get(IAudio.class).getCurrentPosition()) < this.calProgressToTurnPage(highlightResult.block);
        }

        return this.intercepted;
    }

    @Override
    public boolean isEnabled() {
        return this.intercepted;
    }

    private float calProgressToTurnPage(HighlightBlock highlightBlock) {
        MarkingInfo markingInfo = highlightBlock.markingInfo;
        if (markingInfo == null) {
            LogUtils2.errorLogAlt("HorizontalTurnPageIntercept", "calProgressToTurnPage markingInfo is null");
            return 0.0F;
        } else {
            AudioTimePoint currentTimePoint = this.timePointGetter.invoke();
            if (currentTimePoint == null) {
                LogUtils2.errorLogAlt("HorizontalTurnPageIntercept", "currentTimePoint is null");
                return 0.0F;
            } else {
                StringBuilder builder = new StringBuilder();
                TargetTextBlock textBlock = highlightBlock.textBlock;
                // Spans of the marked text that are laid out on the current screen.
                List currentScreenLines = this.service.findSpans(highlightBlock.chapterId, textBlock);
                int i;
                if (!currentScreenLines.isEmpty()) {

                    List list = markingInfo.selectedLines;
                    int size = list.size();

                    // Walks the sentence's selected lines until reaching the screen's first line,
                    // collecting text already shown on earlier screens. For the line holding the
                    // sentence start, only the tail from startOffsetInPara is taken.
                    for(i = 0; i < size; ++i) {
                        RangeSpanRenderer renderer = (RangeSpanRenderer)list.get(i);
                        if (Intrinsics.areEqual(renderer.getText(), ((RangeSpanRenderer)currentScreenLines.get(0)).getText())) {
                            break;
                        }

                        if (renderer.leftIndex == textBlock.startParaId && renderer.baseIndex <= textBlock.startOffsetInPara && renderer.minIndex >= textBlock.startOffsetInPara) {
                            String text = renderer.getText();
                            // Example: baseIndex 20, startOffsetInPara 25 and text "abcdefghij"
                            // give subSequence(5, 10), i.e. "fghij"; Math.min keeps the start
                            // within the text.
                            builder.append(text.subSequence(Math.min(textBlock.startOffsetInPara - renderer.baseIndex, text.length()), text.length()));
                        } else {
                            builder.append(renderer.getText());
                        }
                    }
                }

                // startFlag becomes true once the sentence start has been met on screen; lines
                // before it are skipped.
                boolean startFlag = false;
                Iterator iterator = currentScreenLines.iterator();

                while(iterator.hasNext()) {
                    RangeSpanRenderer screenLine = (RangeSpanRenderer) iterator.next();
                    int leftIndex = screenLine.leftIndex;
                    i = textBlock.startParaId;
                    boolean endParaId;
                    String text;
                    if (leftIndex == i && screenLine.baseIndex <= textBlock.startOffsetInPara && screenLine.minIndex >= textBlock.startOffsetInPara) {
                        text = screenLine.getText();
                        builder.append(text.subSequence(Math.min(textBlock.startOffsetInPara - screenLine.baseIndex, text.length()), text.length()));
                        startFlag = true;
                    } else if (!startFlag && (leftIndex > i || leftIndex == i && screenLine.baseIndex > textBlock.startOffsetInPara)) {
                        builder.append(screenLine.getText());
                        startFlag = true;
                    } else if (startFlag) {
                        // After the start, whole lines are added until the end paragraph's line
                        // that reaches endOffsetInPara. That line is cut inclusively: baseIndex 40
                        // and endOffsetInPara 43 give subSequence(0, 4), then the scan stops.
                        endParaId = leftIndex == textBlock.endParaId;
                        if (endParaId && screenLine.minIndex >= textBlock.endOffsetInPara) {
                            text = screenLine.getText();
                            builder.append(text.subSequence(0, Math.min(textBlock.endOffsetInPara - screenLine.baseIndex + 1, text.length())));
                            break;
                        }

                        builder.append(screenLine.getText());
                    }
                }

                // No collected text means no usable ratio, so 0 is returned and the turn is not
                // held.
                if (builder.length() == 0) {
                    LogUtils2.errorLogAlt("HorizontalTurnPageIntercept", "builder's length = 0, currentScreenLines = " + currentScreenLines + ", highlightBlock = " + highlightBlock);
                    return 0.0F;
                } else {
                    // Example: 30 collected chars of a 60-char selectedText, with startTime 1000
                    // and endTime 5000, give 0.5 × 4000 + 1000 = 3000.
                    float progressToNextPage = ((float)builder.length() * 1.0F / (float)markingInfo.selectedText.length()) * (float)(currentTimePoint.endTime - currentTimePoint.startTime) + (float)currentTimePoint.startTime;
                    builder.setLength(0);
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    IAudio service = ServiceLocator.get(IAudio.class);
                    // Lowers the threshold by five times the player's buffered position; a
                    // buffered position of 100 brings 3000 down to 2500.
                    progressToNextPage -= (float)(service.getBufferedPosition() * 500) / 100.0F;
                    return progressToNextPage;
                }
            }
        }
    }

    @NotNull
    @Override
    public String getKey() {
        return "HorizontalTurnPageIntercept";
    }
}
