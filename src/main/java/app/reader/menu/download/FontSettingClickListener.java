/*
 * Click handler for one font option in the reader text style panel. Unless the option is already
 * selected, it applies the font to the presenter's reader config and reports a
 * "reader_setting_select" event. It then moves the selection flag from the presenter's previous
 * item to this one and notifies line-space listeners. The presenter's selectedFont field is shared
 * with the other option listeners, so the flag moves from item to item rather than piling up.
 */
package app.reader.menu.download;

import android.graphics.Typeface;
import android.view.View;

import analytics.event.Params;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.reader.chapter.ReaderConfig;
import app.reader.fontconfig.ReaderFontConfig;
import app.report2.ReportManager;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

public final class FontSettingClickListener implements View.OnClickListener {

    public final ReaderTextStyleView.FontStyleItem state;

    public final ReaderTextStyleView presenter;

    public FontSettingClickListener(ReaderTextStyleView.FontStyleItem state, ReaderTextStyleView presenter) {
        this.state = state;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View it) {
        // Re-clicking the current font returns before any vibration, config change, report or
        // refresh.
        if (state.isSelected()) {
            return;
        }
        AppUtils.vibrateView(it, 50L);
        ReaderFontConfig font = state.getFontConfig();
        if (state.isSystemDefault()) {
            // 默认字体，清空字体名与路径
            presenter.readerConfig.setFont("", "");
        } else {
            // fileUrl is resolved as a path inside the app's assets, and the config then stores
            // the typeface together with that name and path.
            Typeface typeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), font.fileUrl);
            ReaderConfig readerConfig = presenter.readerConfig;
            readerConfig.setTypeface(typeface, font.fileName, font.fileUrl);
        }
        Params params = new Params();
        // The event is reported for the system default option too, using that item's own font
        // config fields.
        params.put("book_id", font.bookId);
        params.put("setting", "font");
        params.put("clicked_content", font.fontTitle);
        ReportManager.reportEvent("reader_setting_select", params);
        // 更新状态
        ReaderTextStyleView.FontStyleItem oldSelect = presenter.selectedFont;
        // This is null when nothing was selected before; the old item is cleared before the new
        // one is marked, and both get the flag change before listeners refresh.
        if (oldSelect != null) {
            oldSelect.setSelected(false);
        }
        state.setSelected(true);
        presenter.selectedFont = state;
        // 刷新界面
        presenter.notifyLineSpaceListeners();
        // The toast is only shown when the current page is a book detail line page.
        if (presenter.getCurrentPage() instanceof BookDetailPageLineModel) {
            ToastUtils.showResToast(R.string.reader_detailpage_fontsettings_toast);
        }
    }
}
