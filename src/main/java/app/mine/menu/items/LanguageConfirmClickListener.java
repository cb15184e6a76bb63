/*
 * Applies the chosen language when the confirm button of the language dialog is tapped. After
 * ClickAgent sees the click, it passes the stored tag to LocaleManager2.
 */
package app.mine.menu.items;

import android.view.View;

import app.locale.LocaleManager2;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class LanguageConfirmClickListener implements View.OnClickListener {
    public final LanguageItem owner;
    public final String languageTag;
    public final String originalText;

    public LanguageConfirmClickListener(LanguageItem owner,String tag, String originalLanguage) {
        this.languageTag = tag;
        this.originalText = originalLanguage;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // The tag comes from the language that LanguageOptionListener was built with.
        LocaleManager2.Companion.getInstance().setLanguage(languageTag);

    }
}
