/*
 * Parses a page URL into flags and parameter maps. parse sets isLynx when the URL contains
 * "://lynxview". Other fields are filled only when the query holds the required key: surl for
 * Lynx, url otherwise. Along the way it may append disable_offline=1 to schemaUrl and fills a
 * shared static list of compiled gecko prefix patterns from settings while that list is empty.
 * useSpark comes from the outer query, falling back to the inner surl/url query when the outer one
 * lacks use_spark.
 */
package app.spark.schema;

import android.net.Uri;

import app.debug.DebugSettings;
import app.config4.GeckoConfigModel;
import app.image.AppLog2;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import push.util.PushUtils;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.fenrivel.novel.ssconfig.settings.IGeckoConfig;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public final class SparkSchema {

    /**
     * Null; parse is static, so callers reach it through this reference without dereferencing.
     */
    public static final SparkSchema EMPTY = null;

    public boolean useSpark;

    public boolean isLynx;

    public String channel;

    public String bundle;

    public boolean loadingButHideByFront;

    public String schemaUrl;

    public Map<String, String> queryParams;

    public Map<String, String> surlParams;

    /**
     * Shared by all schemas and filled in parse whenever it is still empty.
     */
    public static final Lazy<List<Pattern>> geckoPatterns =
            AppUtilsKt.lazyUnsafe(EmptyListFactory.INSTANCE);

    /**
     * Only schemaUrl is set here; the other fields keep their defaults of false or null.
     */
    public SparkSchema(String schemaUrl, DefaultConstructorMarker marker) {
        this.schemaUrl = schemaUrl;
    }

    public static SparkSchema parse(final String schemaUrl) {
        final SparkSchema schema = new SparkSchema(schemaUrl, null);
        schema.isLynx = StringsKt.contains(schemaUrl, "://lynxview", false);
        final Map<String, String> queryParams = PushUtils.getQueryParams(schemaUrl);
        // Without query params the schema keeps only schemaUrl and isLynx.
        if (queryParams == null) {
            return schema;
        }
        // If the key is missing, useSpark stays false, so openPage rejects the schema.
        if (schema.isLynx && !queryParams.containsKey("surl")) {
            return schema;
        }
        if (!schema.isLynx && !queryParams.containsKey("url")) {
            return schema;
        }
        schema.queryParams = queryParams;
        schema.loadingButHideByFront = Intrinsics.areEqual(queryParams.get("loadingButHideByFront"), "1");
        boolean bounceDisable = Intrinsics.areEqual(queryParams.get("bounceDisable"), "1");
        schema.channel = queryParams.get("channel");
        schema.bundle = queryParams.get("bundle");
        schema.useSpark = Intrinsics.areEqual(queryParams.get("use_spark"), "1");
        if (!DebugSettings.getInstance().refreshDisableGecko()) {
            schema.schemaUrl = schema.schemaUrl + "&disable_offline=1";
        }

        if (geckoPatterns.getValue().isEmpty()) {
            final GeckoConfigModel model = (GeckoConfigModel) SsConfigManager.getSettings(IGeckoConfig.class);
            // Returning here also skips surlParams and the inner use_spark fallback, so useSpark
            // reflects only the outer query.
            if (model == null) {
                AppLog2.debug("SparkTag", "model null, can't get gecko res");
                return schema;
            }
            for (final String patternStr : model.getInternalPrefixes()) {
                final List<Pattern> patterns = geckoPatterns.getValue();
                final Pattern pattern = Pattern.compile(patternStr);
                patterns.add(pattern);
            }
        }

        // surl is preferred; url is read only when surl is absent.
        String surl = queryParams.get("surl");
        if (surl == null) {
            surl = queryParams.get("url");
        }
        if (surl == null || surl.length() == 0) {
            return schema;
        }
        schema.surlParams = PushUtils.getQueryParams(surl);
        Map<String, String> surlParams = schema.surlParams;
        if (!queryParams.containsKey("use_spark")) {
            schema.useSpark = Intrinsics.areEqual(surlParams.get("use_spark"), "1");
        }
        if (StringsKt.contains(surl, "://", false)) {
            Uri.encode(surl);
        }
        return schema;
    }

    @Override
    public String toString() {
        // Returns schemaUrl including any disable_offline suffix; openPage's error log prints it.
        return schemaUrl;
    }
}
