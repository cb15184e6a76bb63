/*
 * Startup action that initializes the chat-bot service from ServiceLocator, then refreshes app
 * shortcuts, syncs the notification permission state and sets the pop-task intercept type. These
 * steps run in that order on whatever thread invokes the action.
 */
package app.startup;

import android.app.Application;

import app.shortcut.AppShortcutHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.pop.PopTaskManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatBotInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    public static final ChatBotInitAction INSTANCE = new ChatBotInitAction();

    public ChatBotInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application it) {
        IChatBot service = ServiceLocator.getService(IChatBot.class);
        service.init();
        AppShortcutHelper.getInstance().refreshShortcuts();
        AppUtilsKt.syncNotificationPermission();
        PopTaskManager.getInstance().initInterceptType();
        return Unit.INSTANCE;
    }
}
