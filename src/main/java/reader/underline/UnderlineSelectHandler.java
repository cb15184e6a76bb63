/*
 * Two-argument callback, a press point and a text block, bound to a reader client and a chapter
 * id. It builds marking info for that chapter and block, attaches the press point, flags the pager
 * as showing a fake marking, and posts a PageLayout event that carries the info. It returns Unit.
 */
package reader.underline;

import app.reader.underline2.PageLayout;
import reader.ReaderClient;
import reader.marking.MarkingInfo;
import reader.marking.SelectPointInfo;
import reader.marking.span.TargetTextBlock;
import app.reader.scroll.SpecialLineProvider;
import com.belnevio.reader.lib.pager.FramePager;
import com.ss.android.messagebus.BusProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnderlineSelectHandler extends Lambda implements Function2 {
    public final String currentChapterId;
    public final ReaderClient readerClient;

    public UnderlineSelectHandler(ReaderClient readerClient, String currentChapterId) {
        // Declares an arity of 2 to the Kotlin Lambda base, matching Function2.
        super(2);
        this.readerClient = readerClient;
        this.currentChapterId = currentChapterId;
    }

    @Override
    public Object invoke(Object object, Object block) {
        TargetTextBlock finalTextBlock = (TargetTextBlock) block;
        // The first argument is the press point and the second the text block; swapping them fails
        // the casts.
        SelectPointInfo selectPointInfo = (SelectPointInfo) object;
        Intrinsics.checkNotNullParameter(selectPointInfo, "selectPointInfo");
        Intrinsics.checkNotNullParameter(finalTextBlock, "finalTextBlock");
        FramePager pager = this.readerClient.pageController.getFramePager();
        String chapter = this.currentChapterId;
        SpecialLineProvider lineProvider = new SpecialLineProvider(pager);
        MarkingInfo markingInfo = pager.markingHelper.createMarkingInfo(chapter, finalTextBlock, lineProvider, true);
        pager.markingHelper.createMarkingInfo(chapter, finalTextBlock, lineProvider, false);
        // The press point is attached before the event is posted, so receivers of the event see
        // it.
        markingInfo.pressInfo = selectPointInfo;
        this.readerClient.pageController.getFramePager().setFakeMarking(true);
        BusProvider.post(new PageLayout(markingInfo, true));
        return Unit.INSTANCE;
    }
}
