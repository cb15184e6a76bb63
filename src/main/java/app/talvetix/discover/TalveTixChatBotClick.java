/*
 * Handles a tap on the discover tab's chat bot icon from a fragment. It reports the tap, then
 * releases the chat bot and stops for a minor account. Otherwise it opens the chat through the
 * ResultProvider from getChatConfig, using the fragment's safe context and a PageRecorder that
 * marks discover as both source and tab.
 */
package app.talvetix.discover;

import androidx.databinding.ViewDataBinding;
import android.content.Context;

import app.account.AccountManager2;
import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixSearchOptFragment;
import reader.resultprovider.ReaderResult;
import reader.resultprovider.ResultProvider;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TalveTixChatBotClick<T extends ViewDataBinding> implements Consumer<Object> {

    public final ReaderResult host;
    public final AbsTalveTixSearchOptFragment<T> fragment;

    public TalveTixChatBotClick(ReaderResult host, AbsTalveTixSearchOptFragment<T> fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {

        IChatBot chatBot = ServiceLocator.getService(IChatBot.class);
        ReaderResult host = this.host;

        Objects.requireNonNull(host);


        // The report comes before the minor check, so taps by minors are still counted.
        chatBot.reportToolClick((String) null, "discover", false, "icon_click");

        if (AccountManager2.getInstance().isMinor()) {
            ServiceLocator.getService(IChatBot.class).release();
            return;
        }

        ResultProvider provider = ServiceLocator.getService(IChatBot.class).getChatConfig();
        if (provider != null) {
            // The context is read when the tap arrives, not when this consumer is built.
            Context safeContext = fragment.getSafeContext();
            Intrinsics.checkNotNullExpressionValue(safeContext, "safeContext");
            
            PageRecorder currRecorder = new PageRecorder();
            currRecorder.extraInfo.put("enter_from", "discover");
            currRecorder.extraInfo.put("tab_name", "discover");

            Intrinsics.checkNotNullExpressionValue(currRecorder, "PageRecorder()\n         …Const.VALUE_TAB_TALVETIX)");

            provider.provide(safeContext, currRecorder);
        }
    }
}
