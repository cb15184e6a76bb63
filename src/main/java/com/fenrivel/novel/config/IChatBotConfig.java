package com.fenrivel.novel.config;

import android.content.Context;
import android.text.SpannableString;

import app.mine.menu.items.MineMenuItem;
import app.service.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Service resolved through ServiceLocator. Callers go through COMPANION.impl, which is never null
 * but may return nulls.
 */
public interface IChatBotConfig extends IService {
    Companion COMPANION = Companion.instance;

    /**
     * Get login hint
     * @param context context
     * @param enterFrom enter from
     * @return login hint
     */
    SpannableString getLoginHint(Context context, String enterFrom);

    /**
     * Get chat bot privacy menu item
     * @param context context
     * @return menu item
     */
    MineMenuItem getChatbotPrivacyItem(Context context);

    final class Companion {
        public static final Companion instance = new Companion();
        /**
         * Set once in the static initializer when Companion is first used. A service registered
         * after that point is never seen.
         */
        public static final IChatBotConfig impl;

        static {
            // registered implementation, or a default that returns nothing
            IChatBotConfig tempImpl = ServiceLocator.getService(IChatBotConfig.class);
            // The fallback returns null from both methods, so every caller must null-check the
            // hint and the menu item.
            if (tempImpl == null) {
                tempImpl = new IChatBotConfig() {

                    @Override
                    public SpannableString getLoginHint(Context context, String enterFrom) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
                        return null;
                    }

                    @Override
                    public MineMenuItem getChatbotPrivacyItem(Context context) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        return null;
                    }
                };
            }
            impl = tempImpl;
        }

        /** The chatbot privacy menu item of impl (null without a chatbot service). */
        public MineMenuItem getChatbotPrivacyItem(Context context) {
            return impl.getChatbotPrivacyItem(context);
        }
    }
}
