/*
 * Appends query parameters to the URL carried in a schema URL's url= parameter and writes it back
 * encoded. It returns the input unchanged when there is no match or anything throws.
 */
package app.url;

import android.net.Uri;

import app.image.LogUtils2;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UrlUtilsKt {
   public static final String addQueryParams(String schemaUrl, Map<String, ? extends Object> queryMap) {
      Intrinsics.checkNotNullParameter(schemaUrl, "schemaUrl");
      Intrinsics.checkNotNullParameter(queryMap, "queryMap");

      try {
         // The trailing & is required, so a url= value at the very end of the string does not
         // match.
         Matcher matcher = Pattern.compile("(url=)([^&]+)(&)").matcher(schemaUrl);
         if (matcher.find()) {
            String oldUrl = matcher.group(2);
            Intrinsics.checkNotNullExpressionValue(oldUrl, "oldUrl");
            String decodeUrl = oldUrl;
            // Only a value holding an encoded :// is decoded first; the rebuilt value is encoded
            // in either case.
            if (StringsKt.contains(oldUrl, "%3A%2F%2F", false)) {
               decodeUrl = Uri.decode(oldUrl);
            }

            Intrinsics.checkNotNullExpressionValue(decodeUrl, "decodeUrl");
            boolean hasQuery = StringsKt.contains(decodeUrl, "?", false);
            StringBuilder builder = new StringBuilder(decodeUrl);
            Iterator<? extends Map.Entry<String, ? extends Object>> iterator = queryMap.entrySet().iterator();

            for(boolean first = true; iterator.hasNext(); first = false) {
               Map.Entry<String, ? extends Object> entry = iterator.next();
               if (hasQuery || !first) {
                  builder.append("&");
               } else {
                  builder.append("?");
               }

               builder.append(entry.getKey());
               builder.append("=");
               builder.append(entry.getValue());
            }

            String resourceUrl = Uri.encode(builder.toString());
            Intrinsics.checkNotNullExpressionValue(resourceUrl, "resourceUrl");
            schemaUrl = StringsKt.replace(schemaUrl, oldUrl, resourceUrl, false);
         }
      } catch (Exception e) {
         LogUtils2.errorLog("SparkTag", "addQueryParams err > schemaUrl=[" + schemaUrl + "] e:" + e);
      }

      return schemaUrl;
   }
}
