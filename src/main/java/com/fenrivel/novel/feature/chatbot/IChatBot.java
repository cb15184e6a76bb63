/*
 * Contract for the chat bot feature, reachable as a scheme target: init and release for its
 * lifetime, an availability check whose flag asks for a bubble and toast, the chat config, a live
 * message list and a tool-click report.
 */
package com.fenrivel.novel.feature.chatbot;

import reader.resultprovider.ReaderResult;
import reader.resultprovider.ResultProvider;
import app.widget.scheme.SchemeTarget;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import java.util.List;

public interface IChatBot extends SchemeTarget {
    void init();
    void release();
    boolean isChatBotAvailable(boolean showBubbleAndToast);

    /** Without the bubble and toast, as the mine page checks it. */
    default boolean isChatBotAvailable() {
        return isChatBotAvailable(false);
    }

    ResultProvider getChatConfig();
    StatusMutableLiveData<List<ReaderResult>> getMessagesLiveData();
    void reportToolClick(String toolId, String tabName, boolean isNeedPayed, String clickType);
}
