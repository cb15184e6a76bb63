/*
 * Base menu dialog for the reader that keeps its UI in step with reader configuration changes from
 * construction until it is dismissed. The constructor builds the content, registers a config
 * listener on the client's dispatcher and installs its own dismiss hook. On dismiss, that hook
 * calls the caller's dismiss listener and then unregisters the config listener. Subclasses supply
 * the content view, the layout id and the theme and color refresh, while show and dismiss print
 * exceptions instead of throwing them.
 */
package reader.draw.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reader.dispatch.config.ConfigAdapter;
import app.reader.dispatch.config.ConfigHub;
import app.share.util.ShareUtils;
import reader.ReaderClient;

import ebooks.reader.mytopia.bookreader.R;

/**
 * 用于处理菜单栏的显示
 */
public abstract class ReaderMenuDialog2 extends Dialog {

    public DialogInterface.OnDismissListener dismissListener;
    public ReaderClient readerContext;

    public ReaderMenuDialog2(@NonNull Activity context, ReaderClient readerContext) {
        super(context, com.belnevio.reader.lib.R.style.ReaderLibMenuDialog);
        setOwnerActivity(context);
        this.readerContext = readerContext;
        // createContentView runs from the superclass constructor path before subclass field
        // initializers, so overrides must not rely on their own fields.
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else {
            getLayoutId();
            setContentView(R.layout.reader_menu_dialog_content_v2);
        }
        // Line-height changes call onThemeChanged and page-scroll notifications call
        // onColorChanged; font-name changes do nothing.
        themeListener = new ConfigAdapter() {

            @Override
            public void onLineHeightChanged(int lineHeight) {
                ShareUtils.logReaderDebug("[AbsReaderMenuDialog]onThemeChanged");
                ReaderMenuDialog2.this.onThemeChanged();
            }

            @Override
            public void onFontNameChanged(String fontName) {
            }

            @Override
            public void onPageScrolled(int last, int New) {
                ShareUtils.logReaderDebug("[AbsReaderMenuDialog]onThemeChanged");
                onColorChanged();
            }
        };
        readerContext.configDispatcher.addListener(themeListener);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // The real dismiss hook lives on the superclass, and the overridden setOnDismissListener
        // only stores the caller's listener, so callers cannot replace this hook.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
                readerContext.configDispatcher.removeListener(themeListener);
                // After the first dismiss the config listener is removed and never re-added, so
                // showing the same instance again no longer receives config changes.
                clearDismissListener();
            }

        });
    }


    public abstract View createContentView();

    public abstract int getLayoutId();

    public int getThemeId() {
        return readerContext.style.getTheme();
    }

    public final ConfigAdapter themeListener;

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            ShareUtils.logReaderOperation("菜单栏消失.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the style's current theme with newTheme. On a difference it passes newTheme to
     * style.setPadding, refreshes through onThemeChanged and returns true; otherwise it returns
     * false and changes nothing.
     */
    public boolean applyTheme(int newTheme) {
        if (getThemeId() != newTheme) {
            readerContext.style.setPadding(newTheme);
            onThemeChanged();
            return true;
        }
        return false;
    }

    private void clearDismissListener() {
        super.setOnDismissListener(null);
    }

    /**
     * Only records the listener; the hook installed in the constructor calls it first on dismiss.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新 UI
     */
    public abstract void onThemeChanged();

    public abstract void onColorChanged();
}
