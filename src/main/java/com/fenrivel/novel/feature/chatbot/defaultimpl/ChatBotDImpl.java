/*
 * Inert IChatBot: init and release do nothing, the bot always reports unavailable, and the config
 * and message getters return null, so callers reaching this type must cope with null.
 */
package com.fenrivel.novel.feature.chatbot.defaultimpl;

import reader.resultprovider.ReaderResult;
import reader.resultprovider.ResultProvider;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.chatbot.IChatBot;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatBotDImpl implements IChatBot {

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isChatBotAvailable(boolean showBubbleAndToast) {
        return false;
    }

    @Override
    public ResultProvider getChatConfig() {
        return null;
    }

    @Override
    public StatusMutableLiveData<List<ReaderResult>> getMessagesLiveData() {
        return null;
    }

    @Override
    public void reportToolClick(String toolId, String tabName, boolean isNeedPayed, String clickType) {
        // Only the three string arguments are checked, and a null toolId, tabName or clickType
        // throws; isNeedPayed is not read and nothing is reported.
        Intrinsics.checkNotNullParameter(toolId, "toolId");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(clickType, "clickType");
    }
}
