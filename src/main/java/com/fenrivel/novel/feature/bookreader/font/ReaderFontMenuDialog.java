/*
 * Shows a bottom-sheet picker of reading fonts, styled from the reader's current configuration.
 * The constructor builds the views, colours them from the configured theme and fills a
 * header/footer adapter with three fixed font entries, each drawn by a ReaderFontHolder bound to
 * the reader settings. While the sheet is showing, a font-change listener on the reader context's
 * font observable refreshes every row. show registers that listener and dismiss removes it, so the
 * two calls must stay paired.
 */
package com.fenrivel.novel.feature.bookreader.font;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;

import core.app.novel.feature.reader.font.BackClickListener;
import core.app.novel.feature.reader.font.DismissClickListener;
import core.app.novel.feature.reader.font.FontItem;
import core.app.novel.feature.reader.settings.ReaderSettings;
import core.app.novel.feature.reader.theme.color.ColorUtils2;
import app.reader.core.ReaderContext;
import core.engine.reader.client.event.font.FontChangeListener;
import core.engine.reader.client.event.font.FontChangeListenerAdapter;
import app.reader.dispatch.registry.ListenerRegistry;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

public class ReaderFontMenuDialog extends BottomSheetDialog {

    public DismissListener dismissListener;

    public View contentView;

    public RecyclerView recyclerView;
    public RecyclerHeaderFooterClient adapter;

    public ImageView backImage;
    public ReaderContext readerContext;

    /**
     * Registered only between show and dismiss; any font change the observable reports re-binds
     * every row so the list reflects the new font.
     */
    public FontChangeListener fontChangeListener = new FontChangeListenerAdapter() {
        @Override
        public void onFontChanged(String currentFont) {
            adapter.notifyDataSetChanged();
        }
    };

    public ReaderFontMenuDialog(Context context, ReaderContext readerContext, String curFont) {
        super(context);

        this.readerContext = readerContext;

        // The layout has to be set before any of the findViewById calls below, which would
        // otherwise return null.
        setContentView(R.layout.dialog_reader_font);

        contentView = findViewById(R.id.content_view);
        contentView.setBackgroundColor(readerContext.readerConfig.getBackgroundColor());

        getContext();
        // The sheet container is made transparent so only the content view's background, taken
        // from the reader configuration, is seen; the null check covers a layout without that id.
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }

        findViewById(R.id.touch_outside).setOnClickListener(new DismissClickListener(this));

        // No dimming behind the sheet; it is anchored to the bottom, spans the full width and is
        // only as tall as its content.
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        // The configured theme value drives both the back icon tint and the title colour through
        // ColorUtils2.getTextColor.
        int lineColor = readerContext.readerConfig.getTheme();

        recyclerView = findViewById(R.id.recycler_view);

        adapter = new RecyclerHeaderFooterClient();
        // FontItem rows are drawn by ReaderFontHolder; the factory gets the reader config cast to
        // ReaderSettings, so that config must be a ReaderSettings instance or the cast throws
        // here.
        adapter.register(FontItem.class, new ReaderFontHolder.Factory((ReaderSettings) readerContext.readerConfig));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager((getContext())));

        backImage = findViewById(R.id.img_back);
        // SRC_IN replaces the icon's own colour with the text colour while keeping its shape.
        backImage.getDrawable().setColorFilter(ColorUtils2.getTextColor(lineColor), PorterDuff.Mode.SRC_IN);
        backImage.setOnClickListener(new BackClickListener(this));

        TextView titleText = findViewById(R.id.tv_pick_font);
        titleText.setTextColor(ColorUtils2.getTextColor(lineColor));

        // Built-in fonts: system default plus bundled asset fonts
        List<FontItem> fontList = new ArrayList<>();

        // The system entry gets no fontPath, while the two other entries name their font files by
        // relative path.
        FontItem item = new FontItem();
        item.fontName = "default";
        item.displayName = getContext().getResources().getString(R.string.read_settings_front_name_system);
        fontList.add(item);

        item = new FontItem();
        item.fontName = "Source Sans Pro";
        item.displayName = getContext().getResources().getString(R.string.read_settings_front_name2);
        item.fontPath = "fonts/SourceSansPro-Regular.ttf";
        fontList.add(item);

        item = new FontItem();
        item.fontName = "Georgia";
        item.displayName = getContext().getResources().getString(R.string.read_settings_front_name_georgia);
        item.fontPath = "fonts/Georgia.ttf";
        fontList.add(item);

        // Every entry gets the same currentFontName: the font passed in when the dialog was built.
        for (FontItem front : fontList) {
            front.currentFontName = curFont;
        }

        adapter.setDataList(fontList, false, false,true);
    }

    @Override
    public void dismiss() {
        // The sheet is dismissed first and the listener removed after; the cast requires
        // fontObservable to be a ListenerRegistry.
        super.dismiss();
        ((ListenerRegistry) readerContext.fontObservable).removeListener(fontChangeListener);
    }

    @Override
    public void show() {
        // Registration happens only after the sheet is shown, so changes before show are not
        // delivered.
        super.show();
        ((ListenerRegistry) readerContext.fontObservable).addListener(fontChangeListener);
    }

    /**
     * Callback type held by the dismissListener field.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
