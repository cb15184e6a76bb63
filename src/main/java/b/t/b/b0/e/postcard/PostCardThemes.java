/*
 * Maps a post card's background hex colour to a colour theme and a ribbon drawable. Five themes
 * are built once when the class loads, each resolving five colour resources through resolveColor
 * against the application context. themesByHex keys those themes by the same five hex strings that
 * ribbonForColor recognises. Callers look up themesByHex for colours and call ribbonForColor for
 * the icon; as built, the map has no entry for any other string, while ribbonForColor still
 * returns the blue ribbon for it.
 */
package b.t.b.b0.e.postcard;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import app.common.util.text.StringBuilders;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PostCardThemes {

    public static final PostCardThemes EMPTY;

    /**
     * Each theme's constructor arguments come in the order bgColor, contentColor, authorColor,
     * coverBorderColor, coverShadowColor, with Cards0N resources feeding theme0N.
     */
    public static final PostCardTheme theme01;
    public static final PostCardTheme theme02;
    public static final PostCardTheme theme03;
    public static final PostCardTheme theme04;
    public static final PostCardTheme theme05;

    static {
        EMPTY = null;
        // Runs when the class first loads and calls getAppContext five times per theme; if that
        // throws or gives no context, class initialisation fails and every later use of
        // PostCardThemes fails too.
        theme01 = new PostCardTheme(resolveColor(R.color.Cards01_C2), resolveColor(R.color.Cards01_C3), resolveColor(R.color.Cards01_C3_48), resolveColor(R.color.Cards01_C2_40), resolveColor(R.color.Cards01_C3_32));
        theme02 = new PostCardTheme(resolveColor(R.color.Cards02_C2), resolveColor(R.color.Cards02_C3), resolveColor(R.color.Cards02_C3_48), resolveColor(R.color.Cards02_C2_40), resolveColor(R.color.Cards02_C3_32));
        theme03 = new PostCardTheme(resolveColor(R.color.Cards03_C2), resolveColor(R.color.Cards03_C3), resolveColor(R.color.Cards03_C3_48), resolveColor(R.color.Cards03_C2_40), resolveColor(R.color.Cards03_C3_32));
        theme04 = new PostCardTheme(resolveColor(R.color.Cards04_C2), resolveColor(R.color.Cards04_C3), resolveColor(R.color.Cards04_C3_48), resolveColor(R.color.Cards04_C2_40), resolveColor(R.color.Cards04_C3_32));
        theme05 = new PostCardTheme(resolveColor(R.color.Cards05_C2), resolveColor(R.color.Cards05_C3), resolveColor(R.color.Cards05_C3_48), resolveColor(R.color.Cards05_C2_40), resolveColor(R.color.Cards05_C3_32));
    }

    // Card background hex colour -> theme; built after the themes above are set
    public static final Map<String, PostCardTheme> themesByHex = MapsKt.mutableMapOf(
        new Pair<>("#D8DEEB", PostCardThemes.theme01),
        new Pair<>("#E5E4D3", PostCardThemes.theme02),
        new Pair<>("#DFD8E5", PostCardThemes.theme03),
        new Pair<>("#D3E5DE", PostCardThemes.theme04),
        new Pair<>("#E5DDD3", PostCardThemes.theme05)
    );

    @ColorInt
    public static final int resolveColor(@ColorRes int colorRes) {
        return ResourcesCompat.getColor(BaseApplication.getAppContext().getResources(), colorRes, null);
    }

    /**
     * Matching is exact and case-sensitive: "#D3E5DE" gives the green ribbon, while "#d3e5de",
     * null or any other unlisted string keeps the blue default.
     */
    @DrawableRes
    public static final int ribbonForColor(String hex) {
        // Blue is the fallback, also for "#D8DEEB"
        int ribbon = R.drawable.icon_colored_ribbon_blue;
        if (hex != null) {
            // The hashCode picks a candidate case and equals then confirms the exact string,
            // because other strings can share a hash and land in the same case.
            switch (hex.hashCode()) {
                case -1301119005:
                    if (hex.equals("#D3E5DE")) {
                        ribbon = R.drawable.icon_colored_ribbon_green;
                    }
                    break;
                case -1296515787:
                    hex.equals("#D8DEEB");
                    break;
                case -1283598999:
                    if (hex.equals("#DFD8E5")) {
                        ribbon = R.drawable.icon_colored_ribbon_purple;
                    }
                    break;
                case -1270658206:
                    if (hex.equals("#E5DDD3")) {
                        ribbon = R.drawable.icon_colored_ribbon_red;
                    }
                    break;
                case -1270643791:
                    if (hex.equals("#E5E4D3")) {
                        ribbon = R.drawable.icon_colored_ribbon_yellow;
                    }
                    break;
                default:
                    break;
            }
        }
        return ribbon;
    }

    /**
     * Immutable set of five colour ints for one card; equals and hashCode use all five fields, so
     * two themes built from the same resources compare equal.
     */
    public static final class PostCardTheme {
        public final int bgColor;
        public final int contentColor;
        public final int authorColor;
        public final int coverBorderColor;
        public final int coverShadowColor;

        public PostCardTheme(@ColorInt int bgColor, @ColorInt int contentColor, @ColorInt int authorColor, @ColorInt int coverBorderColor, @ColorInt int coverShadowColor) {

            this.bgColor = bgColor;
            this.contentColor = contentColor;
            this.authorColor = authorColor;
            this.coverBorderColor = coverBorderColor;
            this.coverShadowColor = coverShadowColor;
        }

        /**
         * Checks identity first, then instanceof, which also rejects null, then compares field by
         * field and stops at the first difference.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PostCardTheme)) {
                return false;
            }
            PostCardTheme other = (PostCardTheme) o;
            if (bgColor != other.bgColor) {
                return false;
            }
            if (contentColor != other.contentColor) {
                return false;
            }
            if (authorColor != other.authorColor) {
                return false;
            }
            if (coverBorderColor != other.coverBorderColor) {
                return false;
            }
            return coverShadowColor == other.coverShadowColor;
        }

        /**
         * Folds the fields in declaration order with multiplier 31 and wraps on int overflow; for
         * example, bgColor 1 with the rest 0 gives 1*31^4 = 923521.
         */
        @Override
        public int hashCode() {
            return (((bgColor * 31 + contentColor) * 31 + authorColor) * 31 + coverBorderColor) * 31 + coverShadowColor;
        }

        /**
         * Lists all five fields by name, in declaration order, with their int values.
         */
        @Override
        public String toString() {
            return StringBuilders.appendAndBuild(StringBuilders.newBuilder("PostCardTheme(bgColor=").append(bgColor).append(", contentColor=").append(contentColor)
                    .append(", authorColor=").append(authorColor).append(", coverBorderColor=").append(coverBorderColor)
                    .append(", coverShadowColor="), coverShadowColor, ')');
        }

    }
}
