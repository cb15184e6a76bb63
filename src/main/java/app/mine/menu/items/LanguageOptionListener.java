/*
 * Handles a row tap in the language action sheet. Unless the tapped language is the current one,
 * it dismisses any dialog the owner is tracking, then shows a new confirm dialog for this
 * listener's language. That dialog's confirm button applies the change through
 * LanguageConfirmClickListener, and the dialog is stored back in the owning LanguageItem.
 */
package app.mine.menu.items;

import android.app.Dialog;

import app.common.ui.dialog.ActionSheet;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.locale.AppLanguage;

import ebooks.reader.mytopia.R;

import java.util.Objects;

/**
 * @description 多语言选项点击监听器
 */
public final class LanguageOptionListener implements ActionSheet.OnItemClickListener {
    public final LanguageItem owner;
    public final AppLanguage language;

    public LanguageOptionListener(LanguageItem owner, AppLanguage language) {
        this.owner = owner;
        this.language = language;
    }

    @Override
    public final void onItemSelected(int i) {
        AppLanguage selected = owner.languages.get(i);
        // 选择当前语言不做处理
        if (Objects.equals(selected != null ? selected.getUiLanguage() : null, owner.currentLanguage.getUiLanguage())) {
            return;
        }
        String tag = language.getLanguageTag();
        String originalLanguage = language.getOriginalText();
        // Dismissing and clearing the stored dialog first means the owner tracks at most one
        // confirm dialog at a time.
        Dialog languageDialog = owner.languageDialog;
        if (languageDialog != null) {
            languageDialog.dismiss();
            owner.languageDialog = null;
        }
        ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(owner.context);
        // Without a context or its resources the title stays null. The language's original text
        // fills the format argument of settings_language_pop_up.
        dialogBuilder.title = owner.context != null ? owner.context.getResources() != null ? owner.context.getResources().getString(R.string.settings_language_pop_up, originalLanguage) : null : null;
        dialogBuilder.setConfirmButton(R.string.common_confirm, new LanguageConfirmClickListener(owner, tag, originalLanguage));
        // Cancel is given only a label here, with no listener of its own.
        dialogBuilder.setCancelText(R.string.common_cancel);
        owner.languageDialog = dialogBuilder.show();
    }
}
