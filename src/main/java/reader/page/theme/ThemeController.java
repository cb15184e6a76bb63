package reader.page.theme;

import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import reader.marking.SelectPointInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeController extends ThemeListener {

    @NonNull
    public ThemeStyle config;
    public boolean active;
    public List<RectF> rects = new ArrayList<>();
    /** config under the name the line renderer reads it by; the same style object. */
    @NonNull
    public final ThemeStyle style;
    /** config under the name the underline sync reads it by; the same style object. */
    @NonNull
    public final ThemeStyle spanConfig;


    public ThemeController(@NonNull ThemeStyle config) {
        this.config = config;
        this.style = config;
        this.spanConfig = config;
    }

    /**
     * Tracks visibility; repeated show or hide calls leave active unchanged.
     */
    @Override
    public void onPageShown() {
        if (!active){
            active = true;
        }
    }

    @Override
    public void onPageHidden() {
        if (active){
            active = false;
        }
    }

    /**
     * The choice follows nightMode. setNightMode writes enabled instead, so it does not change
     * this result.
     */
    public int getCurrentColor() {
        return config.nightMode ? config.getActiveColor() : config.getInactiveColor();
    }

    @Override
    public void setNightMode(boolean enable) {
        // XOR is true only when the value differs, so the field is written only on a change.
        if (config.enabled ^ enable) {
            config.enabled = enable;
        }
    }


    public static class ThemeStyle {
        public boolean enabled;
        public int accentColor;
        public int index = 0;
        public final HashMap<Integer, Boolean> selections = new HashMap<>();
        public boolean nightMode;
        public boolean animate = true;
        public ThemeCallback callback;
        /**
         * radius, padding and stroke each default to 5.
         */
        public int radius = 5;
        public int padding = 5;
        public int stroke = 5;
        public int marginLeft, marginTop, marginRight, marginBottom;
        /** A link pressed on a span of priority 10 or below wins the touch; 0 until set. */
        public int priority;
        /** The chapter offset where the underline this style belongs to starts, set when its pieces are merged. */
        public int startOffset;


        public ThemeStyle(String title, int marginLeft, int marginTop, int marginRight, int marginBottom, ThemeCallback callback) {
            this.marginLeft = marginLeft;
            this.marginTop = marginTop;
            this.marginRight = marginRight;
            this.marginBottom = marginBottom;
            this.callback = callback;
        }

        public int getBaseColor() {
            return 0;
        }

        public int getActiveColor() {
            return Color.RED;
        }

        public int getInactiveColor() {
            return Color.BLUE;
        }

        /**
         * Replaces any earlier selection stored for the same key.
         */
        public void setSelection(Integer key, boolean selections) {
            this.selections.put(key, selections);
        }
    }


    public interface ThemeCallback {

        void apply(View view, ThemeStyle style, SelectPointInfo pointInfo);

        /** A click on the styled range: apply, as the epub lines call it. */
        default void onClick(View view, ThemeStyle style, SelectPointInfo pointInfo) {
            apply(view, style, pointInfo);
        }
    }


}
