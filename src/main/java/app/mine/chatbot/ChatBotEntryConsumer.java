/*
 * Handles a tap on the chat bot entry in the mine page list, and ignores whatever value the stream
 * emits. It reports the tap first, so every tap is counted, including taps that then stop. For a
 * minor account it releases the chat bot service and opens nothing. Otherwise it builds a page
 * recorder tagged with the entry point and passes it, the stored reader result and the row's
 * context to the chat bot config provider, which opens the page.
 */
package app.mine.chatbot;

import android.content.Context;

import app.report2.PageRecorder;
import app.account.AccountManager2;
import reader.resultprovider.ReaderResult;
import reader.resultprovider.ResultProvider;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.pages.mine.adapter.MineChatBotAdapter;

import java.util.Objects;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ChatBotEntryConsumer<T> implements Consumer<Object> {
    public final MineChatBotAdapter.ViewHolder viewHolder;
    public final ReaderResult readerResult;

    public ChatBotEntryConsumer(ReaderResult readerResult, MineChatBotAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        this.readerResult = readerResult;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        IChatBot chatBot = ServiceLocator.get(IChatBot.class);
        // Throws NullPointerException before the tap is reported when the constructor got a null
        // reader result.
        Objects.requireNonNull(this.readerResult);
        chatBot.reportToolClick(null, "my", false, "character");
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        // Minor accounts do not open the chat bot page.
        if (AccountManager2.getInstance().isMinor()) {
            // Looks the service up again instead of reusing chatBot. Both lookups go through the
            // same locator.
            ServiceLocator.get(IChatBot.class).release();
            return;
        }
        PageRecorder newPageRecorder = new PageRecorder();
        // These two keys tell the opened page where it was entered from. The tap report above uses
        // "my" for the same purpose.
        newPageRecorder.extraInfo.put("enter_from", "me");
        newPageRecorder.extraInfo.put("tab_name", "my");
        ResultProvider chatConfig = ServiceLocator.get(IChatBot.class).getChatConfig();
        // When the service has no chat config, nothing opens, but the tap was already reported.
        if (chatConfig != null) {
            Context context = this.viewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            ReaderResult readerResult = this.readerResult;
            Intrinsics.checkNotNullExpressionValue(newPageRecorder, "recorder");
            chatConfig.provideResult(context, readerResult, newPageRecorder);
        }
    }
}
