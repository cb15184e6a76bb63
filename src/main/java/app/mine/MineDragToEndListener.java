/*
 * Opens the chat bot when the Me page list is dragged past its end, taking the same steps as a tap
 * on the chat bot entry but reporting slide_click: minor accounts release the chat bot, others
 * launch its default entry when a chat config exists.
 */
package app.mine;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountManager2;
import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.pages.mine.MineFragmentV3;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import reader.resultprovider.ResultProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MineDragToEndListener implements DragToEndRecyclerView.PullToEndListener {
    public final MineFragmentV3 fragment;

    public MineDragToEndListener(MineFragmentV3 mineFragmentV3) {
        this.fragment = mineFragmentV3;
    }

    @Override
    public void onPullStart() {
    }

    @Override
    public boolean isPullAllowed(boolean allowed) {
        return true;
    }

    @Override
    public void onItemAtEnd(int i, RecyclerView.ViewHolder viewHolder) {
        ServiceLocator.get(IChatBot.class).reportToolClick("", "my", false, "slide_click");
        if (AccountManager2.getInstance().isMinor()) {
            ServiceLocator.get(IChatBot.class).release();
        } else {
            ResultProvider chatConfig = ServiceLocator.get(IChatBot.class).getChatConfig();
            if (chatConfig != null) {
                Context safeContext = this.fragment.getSafeContext();
                PageRecorder pageRecorder = new PageRecorder();
                pageRecorder.extraInfoMap.put("enter_from", "me");
                pageRecorder.extraInfoMap.put("tab_name", "my");
                chatConfig.provideDefault(safeContext, pageRecorder);
            }
        }
    }

    @Override
    public Function0<Unit> getEndAction() {
        return null;
    }

    @Override
    public void onPullRelease() {
    }
}
