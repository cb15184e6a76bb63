/*
 * Reports a module click whose slot is always "slide_arrow" when invoked. It uses the captured
 * cell, title, subtitle, tag, source and extras.
 */
package app.talvetix.listeners;

import app.talvetix.cell.BaseCellModel;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

/**
 * It mirrors the report in TalveTixClickListener but without navigation, and the slot is fixed
 * rather than taken from pendingSlide.
 */
public final class TalveTixSlideAction extends Lambda implements Function0 {
    public final TalveTixHolder holder;
    public final BaseCellModel cell;
    public final String title;
    public final String subtitle;
    public final String tag;
    public final String source;
    public final Map<String, String> extras;

    public TalveTixSlideAction(TalveTixHolder holder, BaseCellModel cell, String title, String subtitle, String tag, String source, Map<String, String> extras) {
        super(0);
        this.holder = holder;
        this.cell = cell;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.source = source;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        // Two empty strings and a null fill the same report arguments as in TalveTixClickListener.
        TalveTixHolder.reportModuleClick(this.holder, this.cell, this.title, "", "", this.subtitle, null, this.tag, this.source, this.extras, "slide_arrow", null, 0, 3104, null);
        return Unit.INSTANCE;
    }
}
