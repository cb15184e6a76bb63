/*
 * Models share text settings parsed by Gson: a list of items, each with a plan type and texts
 * keyed by language. The nested types define value equality and hashing. LanguageText tolerates
 * null fields, while ShareContentItem needs a non-null text list for hashCode. A static textCache,
 * keyed by int, sits alongside, but no code in this class fills it.
 */
package app.config4;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ShareContentConfig {

    /**
     * Null when the JSON has no config key, since the field has no initializer.
     */
    @SerializedName("config")
    private ArrayList<ShareContentItem> items;

    /**
     * Static, so one map serves the whole process; it starts null.
     */
    public static SparseArray<Map<String, String>> textCache;

    public final ArrayList<ShareContentItem> getItems() {
        return this.items;
    }

    public ShareContentConfig() {
    }

    public static final class ShareContentItem {

        @SerializedName("language_texts")
        private List<LanguageText> languageTexts;
        @SerializedName("plan_type")
        private int planType;

        public final List<LanguageText> getLanguageTexts() {
            return this.languageTexts;
        }

        public final int getPlanType() {
            return this.planType;
        }

        @Override
        public String toString() {
            return "ShareContentModelItem(languageTexts=" + this.languageTexts + ", planType=" + this.planType + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ShareContentItem)) return false;
            ShareContentItem that = (ShareContentItem) o;
            // Lists compare element by element through LanguageText.equals, so the same texts in a
            // different order are not equal.
            if (!Intrinsics.areEqual(this.languageTexts, that.languageTexts)) return false;
            return this.planType == that.planType;
        }

        @Override
        public int hashCode() {
            // Example: a text list hashing to 10 and plan type 2 give 10*31 + 2 = 312.
            int result = this.languageTexts.hashCode() * 31;
            return result + this.planType;
        }

        public static final class LanguageText {

            @SerializedName("language")
            private String language;
            @SerializedName("text")
            private String text;

            public final String getLanguage() {
                return this.language;
            }

            public final String getText() {
                return this.text;
            }

            @Override
            public String toString() {
                return "LanguageText(language=" + this.language + ", text=" + this.text + ')';
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof LanguageText)) return false;
                LanguageText that = (LanguageText) o;
                if (!Intrinsics.areEqual(this.language, that.language)) return false;
                return Intrinsics.areEqual(this.text, that.text);
            }

            @Override
            public int hashCode() {
                String value = this.language;
                // A null field counts as 0; language hash 5 and text hash 7 give 5*31 + 7 = 162.
                int result = (value != null ? value.hashCode() : 0) * 31;
                value = this.text;
                return result + (value != null ? value.hashCode() : 0);
            }
        }
    }
}
