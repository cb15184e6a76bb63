/*
 * List adapter that shows a book's underlines grouped under chapter headers, and gives the
 * pinned-header list the header for any scroll position. Each UnderlineModel is either an
 * UNDERLINE row, drawn with text and line colors chosen from the reading theme number, or a HEADER
 * row showing a chapter name. Underline rows report throttled taps and long presses to the
 * optional action listener. The theme field is public and mutable, and it is read each time a row
 * or pinned header is built, so a change affects rows built after it.
 */
package reader.catalog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import app.config.model.VersionConfig;
import app.image.ClickObservables;
import app.reader.skin.SkinHelper;
import app.settings.ssconfig.SsConfigManager;
import app.theme.color.ThemeColors;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.list.PinnedHeaderListView;
import com.fenrivel.novel.platform.baseres.R.color;

import ebooks.reader.mytopia.bookreader.R;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlineCatalogAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter {
    public final Activity activity;
    /**
     * Backing list in display order. Every position passed to this adapter indexes straight into
     * it, header rows included.
     */
    public final List<UnderlineModel> models;
    /**
     * Reading theme number. 1, 2, 3, 4 and 5 map to the light, yellow, green, blue and dark color
     * resources, and any other value falls back to light.
     */
    public int theme;
    /**
     * May be null, in which case clicks do nothing and long presses are still consumed.
     */
    public final UnderlineActionListener actionListener;

    public UnderlineCatalogAdapter(Activity activity, List<UnderlineModel> models, int theme, UnderlineActionListener actionListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(models, "models");
        this.activity = activity;
        this.models = models;
        this.theme = theme;
        this.actionListener = actionListener;
    }

    @Override
    public int getCount() {
        return this.models.size();
    }

    @Override
    public Object getItem(int i) {
        return this.models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if the list shifts.
        return (long) i;
    }

    @Override
    public int getPinnedHeaderType(int i) {
        // All pinned headers share the single type 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        Context textContext;
        int textColor;
        Context lineContext;
        int textColorRes;
        Context darkContext;
        int darkColorRes;
        UnderlineModel model = this.models.get(i);
        // Branches on the enum ordinal. 0 is UNDERLINE and 1 is HEADER, following the declaration
        // order in UnderlineModel.Type, and any other ordinal throws.
        int ordinal = model.type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Header rows get the chapter name, the primary text color and a
                // secondary-text-color background, just like the pinned header from
                // createHeaderView.
                itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_underline_header_catalog, viewGroup, false);
                TextView textView = (TextView) itemView.findViewById(R.id.tx_underline_header);
                textView.setText(this.models.get(i).chapterName);
                ThemeColors themeColors = ThemeColors.instance;
                textView.setTextColor(themeColors.getPrimaryTextColor(this.theme));
                itemView.setBackgroundColor(themeColors.getSecondaryTextColor(this.theme));
                Intrinsics.checkNotNullExpressionValue(itemView, "{\n                val vi\u2026       view\n            }");
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            // The passed-in view is not reused. Each call inflates a fresh row, so the listeners
            // attached below belong only to this row's model and position.
            itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_underline_catalog, viewGroup, false);
            TextView contentView = (TextView) itemView.findViewById(R.id.tx_underline_content);
            contentView.setText(model.underline.content);
            int contentTheme = this.theme;
            // Text color follows the theme. 1 and any unlisted value give light_C1, and 2 to 5
            // give the yellow, green, blue and dark variants, so theme 4 resolves to blue_C1.
            if (contentTheme != 1) {
                if (contentTheme == 2) {
                    textContext = BaseApplication.getAppContext();
                    textColorRes = color.yellow_C1;
                } else if (contentTheme == 3) {
                    textContext = BaseApplication.getAppContext();
                    textColorRes = color.green_C1;
                } else if (contentTheme == 4) {
                    textContext = BaseApplication.getAppContext();
                    textColorRes = color.blue_C1;
                } else if (contentTheme != 5) {
                    textContext = BaseApplication.getAppContext();
                    textColorRes = color.light_C1;
                } else {
                    textContext = BaseApplication.getAppContext();
                    textColorRes = color.dark_C1;
                }
                textColor = ContextCompat.getColor(textContext, textColorRes);
            } else {
                textColor = ContextCompat.getColor(BaseApplication.getAppContext(), color.light_C1);
            }
            contentView.setTextColor(textColor);
            // This evaluates to 255: ceil(1.0 × 255.0) is 255, which is already inside 0 to 255.
            // So the line color keeps the alpha from its resource.
            int alpha = MathUtils.clamp((int) Math.ceil(1.0f * 255.0d), 0, 255);
            // Starts as light_C3, which theme 1 and unlisted themes keep.
            int lineColorRes = color.light_C3;
            int lineTheme = this.theme;
            if (lineTheme == 1) {
                lineContext = BaseApplication.getAppContext();
            } else if (lineTheme == 2) {
                lineContext = BaseApplication.getAppContext();
                lineColorRes = color.yellow_C3;
            } else if (lineTheme == 3) {
                lineContext = BaseApplication.getAppContext();
                lineColorRes = color.green_C3;
            } else if (lineTheme == 4) {
                lineContext = BaseApplication.getAppContext();
                lineColorRes = color.blue_C3;
            } else if (lineTheme != 5) {
                lineContext = BaseApplication.getAppContext();
            } else {
                // In the dark theme the line color comes from the night-mode test config when the
                // config manager is enabled, and from this default otherwise. Version 1 gives
                // dark_C3_V1, version 2 gives dark_C3_V2 and any other version gives dark_C3.
                Object defaultConfig = new VersionConfig(0, 1);
                Object config = SsConfigManager.isEnabled()
                        ? SsConfigManager.getValueWith("reader_night_mode_test_v452", defaultConfig, true, false) : defaultConfig;
                int version = ((VersionConfig) config).getVersion();
                if (version != 1) {
                    if (version != 2) {
                        darkContext = BaseApplication.getAppContext();
                        darkColorRes = color.dark_C3;
                    } else {
                        darkContext = BaseApplication.getAppContext();
                        darkColorRes = color.dark_C3_V2;
                    }
                } else {
                    darkContext = BaseApplication.getAppContext();
                    darkColorRes = color.dark_C3_V1;
                }
                lineColorRes = darkColorRes;
                lineContext = darkContext;
            }
            int value = ContextCompat.getColor(lineContext, lineColorRes);
            if (alpha != 255) {
                value = ColorUtils.setAlphaComponent(value, alpha);
            }
            // The resolved line color is applied to the content text view as a gradient background
            // through the skin helper.
            SkinHelper.instance.applyGradientBackground(contentView, 255, value);
            // Clicks are throttled to one per 500 ms
            Observable.create(new ClickObservables.ClickOnSubscribe(itemView)).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {

                @Override
                public final void accept(Object o) {
                    UnderlineActionListener underlineActionListener = UnderlineCatalogAdapter.this.actionListener;
                    if (underlineActionListener != null) {
                        // Passes the underline captured from this row's model, not one looked up
                        // again at click time.
                        underlineActionListener.onItemClick(model.underline);
                    }
                }

            });
            itemView.setOnLongClickListener(new View.OnLongClickListener(){

                @Override
                public final boolean onLongClick(View view) {
                    UnderlineActionListener underlineActionListener = UnderlineCatalogAdapter.this.actionListener;
                    if (underlineActionListener != null) {
                        // The position also indexes models directly, so it counts header rows.
                        underlineActionListener.onItemLongClick(model.underline, i);
                    }
                    // Returning true consumes the long press, so Android does not also deliver a
                    // normal click for it.
                    return true;
                }

            });
        }
        return itemView;
    }

    @Override
    public boolean isHeader(int i) {
        return models.get(i).type == UnderlineModel.Type.HEADER;
    }

    // Nearest header at or above the position, or -1 if there is none
    @Override
    public int findHeaderPosition(int position) {
        if (models.get(position).type == UnderlineModel.Type.HEADER) {
            return position;
        }
        // Walks upward from the row above. With types [HEADER, UNDERLINE, UNDERLINE, HEADER,
        // UNDERLINE], position 2 returns 0 and position 4 returns 3, while underline rows that
        // come before any header return -1.
        for (int i = position - 1; i >= 0; i--) {
            if (models.get(i).type == UnderlineModel.Type.HEADER) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View createHeaderView(int position, View view, ViewGroup viewGroup) {
        View headerView;
        // The view argument is ignored, and a new header is inflated on every call.
        headerView = LayoutInflater.from(this.activity).inflate(R.layout.item_underline_header_catalog, viewGroup, false);
        TextView textView = (TextView) headerView.findViewById(R.id.tx_underline_header);
        // Shows the chapterName of the model at the given position, so a header index such as one
        // from findHeaderPosition yields that header's chapter.
        textView.setText(models.get(position).chapterName);
        ThemeColors themeColors = ThemeColors.instance;
        textView.setTextColor(themeColors.getPrimaryTextColor(this.theme));
        headerView.setBackgroundColor(themeColors.getSecondaryTextColor(this.theme));
        Intrinsics.checkNotNullExpressionValue(headerView, "view");
        return headerView;
    }
}
