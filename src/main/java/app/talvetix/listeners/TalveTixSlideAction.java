package app.talvetix.listeners;

import app.talvetix.cell.BaseCellModel;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class TalveTixSlideAction extends Lambda implements Function0 {
    public final TalveTixHolder holder;
    public final BaseCellModel cell;
    public final String title;
    public final String subtitle;
    public final String tag;
    public final String source;
    public final Map<String, String> extras;

    public TalveTixSlideAction(TalveTixHolder talveTixHolder, BaseCellModel baseCellModel, String str, String str2, String str3, String str4, Map<String, String> map) {
        super(0);
        this.holder = talveTixHolder;
        this.cell = baseCellModel;
        this.title = str;
        this.subtitle = str2;
        this.tag = str3;
        this.source = str4;
        this.extras = map;
    }

    @Override
    public final Object invoke() {
        TalveTixHolder.reportModuleClick(this.holder, this.cell, this.title, "", "", this.subtitle, null, this.tag, this.source, this.extras, "slide_arrow", null, 0, 3104, null);
        return Unit.INSTANCE;
    }
}
