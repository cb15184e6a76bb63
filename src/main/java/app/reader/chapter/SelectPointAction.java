/*
 * Two-argument callback for a chosen select point on a text block. It builds marking info for the
 * book over that block and attaches the press point. It then marks the pager's marking as fake and
 * hands the marking to the selection handler to show. It returns Unit.
 */
package app.reader.chapter;

import com.belnevio.reader.lib.pager.FramePager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import reader.marking.MarkingInfo;
import reader.marking.SelectPointInfo;
import reader.marking.span.TargetTextBlock;
import app.reader.scroll.SpecialLineProvider;

public final class SelectPointAction extends Lambda implements Function2 {
    public final MarkingSelectionHandler wheelChangeListener;
    public final String bookId;

    @Override
    public Object invoke(Object selectPointInfo, Object finalTextBlock) {
        SelectPointInfo _selectPointInfo = (SelectPointInfo) selectPointInfo;
        TargetTextBlock _finalTextBlock = (TargetTextBlock) finalTextBlock;
        FramePager framePager = wheelChangeListener.framePager;
        String bookId = this.bookId;
        // The line provider wraps the same pager whose marking helper builds the info.
        SpecialLineProvider textLineProvider = new SpecialLineProvider(framePager);
        MarkingInfo markingInfo = framePager.markingHelper.createMarkingInfo(bookId, _finalTextBlock, textLineProvider, true);
        framePager.markingHelper.createMarkingInfo(bookId, _finalTextBlock, textLineProvider, false);
        markingInfo.pressInfo = _selectPointInfo;
        // The fake flag is set on the pager before showMarking runs.
        wheelChangeListener.framePager.setFakeMarking(Boolean.TRUE);
        wheelChangeListener.showMarking(markingInfo);
        return Unit.INSTANCE;
    }

    public SelectPointAction(MarkingSelectionHandler wheelChangeListener, String bookId) {
        super(2);
        this.wheelChangeListener = wheelChangeListener;
        this.bookId = bookId;
    }
}
