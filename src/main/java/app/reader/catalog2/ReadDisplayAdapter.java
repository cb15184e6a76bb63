/*
 * Chooses a display scale once, from the UI language at construction, and forwards every scaling
 * and margin call to it.
 */
package app.reader.catalog2;

import app.locale.AppLanguage;
import app.locale.LocaleManager2;
import app.image.LogUtils2;
import app.reader.catalog.display.CompactDisplayScale;
import app.reader.catalog.display.DefaultDisplayScale;
import app.reader.catalog.display.DisplayScale;

import kotlin.jvm.internal.Intrinsics;

public final class ReadDisplayAdapter implements DisplayScale {
    /**
     * Captured once, so a later language change does not swap the chosen scale.
     */
    public String uiLanguage;
    public final DisplayScale displayScale;
    /** displayScale under the name the reader config reads it by. */
    public final DisplayScale scale;

    public ReadDisplayAdapter() {
        LocaleManager2.LocaleManagerCompanion companion = LocaleManager2.Companion;
        this.uiLanguage = LocaleManager2.defaultLanguage.getUiLanguage();
        // Records which language drove the choice.
        LogUtils2.infoLogAlt("ReadDisplayAdapter", "generateCase-" + this.uiLanguage);
        // The compact scale is used only when the language equals AppLanguage.ID; both classes
        // inherit identical behaviour, so results are the same either way.
        this.displayScale = Intrinsics.areEqual(this.uiLanguage, AppLanguage.ID.getUiLanguage()) ? new CompactDisplayScale() : new DefaultDisplayScale();
        this.scale = this.displayScale;
    }

    @Override // app.reader.catalog.display.DisplayScale
    public float scaleFontSize(int i, float f) {
        // Levels 0 and 2 give 1.3 and 1.7 times the size before conversion, and any other level
        // gives 1.5.
        return this.displayScale.scaleFontSize(i, f);
    }

    /** scaleFontSize under the name the text layout and line filter map a size by. */
    public float map(int level, float value) {
        return scaleFontSize(level, value);
    }

    @Override // app.reader.catalog.display.DisplayScale
    public int adjustTopMargin(int i) {
        return this.displayScale.adjustTopMargin(i);
    }

    @Override // app.reader.catalog.display.DisplayScale
    public int adjustBottomMargin(int i) {
        return this.displayScale.adjustBottomMargin(i);
    }
}
