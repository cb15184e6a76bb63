/*
 * Handles a tap on the chat bot entrance. It first reports an icon_click from discover, then
 * releases the chat bot and stops for a minor account. Otherwise it opens the chat through the
 * ResultProvider from getChatConfig, passing the view's context and a PageRecorder tagged with
 * discover as both source and tab. The emitted object is ignored; only host and view are used.
 */
package app.talvetix.discover;

import android.content.Context;
import android.view.View;

import app.account.AccountManager2;
import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.chatbot.IChatBot;
import reader.resultprovider.ReaderResult;
import reader.resultprovider.ResultProvider;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Same flow as TalveTixChatBotClick, but the context comes from the clicked view instead of a
 * fragment.
 */
public final class ChatBotViewClick<T> implements Consumer<Object> {

    public final ReaderResult host;
    public final View view;

    public ChatBotViewClick(ReaderResult host, View view) {
        this.host = host;
        this.view = view;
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
        // With no provider from getChatConfig, the tap does nothing beyond the report.
        if (provider != null) {
            Context safeContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(safeContext, "view.context");

            PageRecorder currRecorder = new PageRecorder();
            currRecorder.extraInfo.put("enter_from", "discover");
            currRecorder.extraInfo.put("tab_name", "discover");

            Intrinsics.checkNotNullExpressionValue(currRecorder, "PageRecorder()\n         …Const.VALUE_TAB_TALVETIX)");

            provider.provide(safeContext, currRecorder);
        }
    }
}
