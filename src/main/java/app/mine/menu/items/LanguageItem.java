/*
 * Builds the language row of the mine menu and, on tap, an action sheet that lists the supported
 * languages. The languages and languageNames lists are parallel, so index i of one pairs with
 * index i of the other, and sheet rows are added in that order. currentLanguage is read once and
 * decides both the tip text and which row is shown in bold. Each row gets a
 * LanguageOptionListener, which uses languageDialog to track its confirm dialog.
 */
package app.mine.menu.items;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.common.ui.dialog.ActionSheet;
import app.locale.AppLanguage;
import app.locale.LocaleManager2;
import app.mine.about.ItemClickListener;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @usage 多语言菜单选择Item
 */
public final class LanguageItem extends MineMenuItem {
    public final Context context;
    // 支持的多语言列表
    public final List<AppLanguage> languages;
    /**
     * These are string resource ids, and each is a format string that takes the language's
     * original text. Their order must match the languages list.
     */
    public final List<Integer> languageNames;
    /**
     * The language is read once, so a language set later shows up only in a newly built item.
     */
    public final AppLanguage currentLanguage;
    /**
     * LanguageOptionListener sets this when it shows a confirm dialog, and nulls it after
     * dismissing the previous one.
     */
    public Dialog languageDialog;

    public LanguageItem(Context context) {
        this.context = context;
        languages = kotlin.collections.CollectionsKt.mutableListOf(new AppLanguage[]{AppLanguage.ID, AppLanguage.ES, AppLanguage.PT});
        languageNames = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{R.string.settings_language_set_indonesian, R.string.settings_language_set_es, R.string.settings_language_set_pt});
        currentLanguage = LocaleManager2.Companion.getInstance().getLanguage();
        title = context == null || context.getResources() == null ? null : context.getResources().getString(R.string.common_language);
        visible = true;
        // The tip shows the original text of the current language.
        tipText = currentLanguage.getOriginalText();
        clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, MineMenuItem item, int pos) {
                // Without a context or its resources, no sheet is shown.
                Resources res = (context != null) ? context.getResources() : null;
                if (res != null) {
                    ActionSheet dialog = new ActionSheet(context);
                    dialog.build();
                    dialog.dialog.setCancelable(true);
                    dialog.dialog.setCanceledOnTouchOutside(true);
                    dialog.cancelStyle = new ActionSheet.ActionSheetStyle();
                    dialog.cancelView.setText(res.getString(R.string.common_cancel));
                    // 按顺序添加支持的语言
                    int size = languages.size();
                    for (int i = 0; i < size; i++) {
                        AppLanguage language = languages.get(i);
                        LanguageOptionListener listener = new LanguageOptionListener(LanguageItem.this, language);
                        // For example, index 1 formats settings_language_set_es with the original
                        // text of AppLanguage.ES.
                        String name = res.getString(languageNames.get(i), language.getOriginalText());
                        // Languages are compared by UI language, so the current one gets the bold
                        // style and every other one the regular style.
                        if (Objects.equals(currentLanguage.getUiLanguage(), language.getUiLanguage())) {
                            ActionSheet.ActionSheetStyle style = new ActionSheet.ActionSheetStyle(R.style.TextStyle_OP_Bold_16);
                            ActionSheet.ActionSheetItem sheetItem = new ActionSheet.ActionSheetItem(name, style, listener);
                            // The items list is created on the first row when the sheet has none
                            // yet.
                            if (dialog.items == null) {
                                dialog.items = new ArrayList<>();
                            }
                            dialog.items.add(sheetItem);
                        } else {
                            ActionSheet.ActionSheetStyle style = new ActionSheet.ActionSheetStyle(R.style.TextStyle_OP_Regular_16);
                            ActionSheet.ActionSheetItem sheetItem = new ActionSheet.ActionSheetItem(name, style, listener);
                            if (dialog.items == null) {
                                dialog.items = new ArrayList<>();
                            }
                            dialog.items.add(sheetItem);
                        }
                    }
                    dialog.show();
                }
            }
        };
    }

}
