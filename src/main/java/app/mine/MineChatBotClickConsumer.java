/*
 * Opens the chat bot from the Me page when the tap stream emits: it first reports a more_click
 * tool click, then either releases the chat bot for minor accounts or launches its default entry
 * with a page recorder marked as coming from the me tab.
 */
package app.mine;

import android.content.Context;

import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.pages.mine.MineFragmentV3;
import app.widget.scheme.ServiceLocator;
import app.account.AccountManager2;
import reader.resultprovider.ResultProvider;
import app.report2.PageRecorder;
import io.reactivex.functions.Consumer;

public final class MineChatBotClickConsumer<T> implements Consumer<Object> {
    public final MineFragmentV3 fragment;

    public MineChatBotClickConsumer(MineFragmentV3 mineFragmentV3) {
        this.fragment = mineFragmentV3;
    }

    @Override
    public final void accept(Object obj) {
        ServiceLocator.get(IChatBot.class).reportToolClick("", "my", false, "more_click");
        if (AccountManager2.getInstance().isMinor()) {
            ServiceLocator.get(IChatBot.class).release();
        } else {
            ResultProvider chatConfig = ServiceLocator.get(IChatBot.class).getChatConfig();
            // With no chat config available nothing is opened, though the click has already been
            // reported.
            if (chatConfig != null) {
                Context safeContext = this.fragment.getSafeContext();
                PageRecorder pageRecorder = new PageRecorder();
                pageRecorder.extraInfoMap.put("enter_from", "me");
                pageRecorder.extraInfoMap.put("tab_name", "my");
                chatConfig.provideDefault(safeContext, pageRecorder);
            }
        }
    }
}
