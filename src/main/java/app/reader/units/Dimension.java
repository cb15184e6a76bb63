/*
 * Holds a CSS length as a number and a unit string, parsed from text such as "1.5em" and turned
 * into pixels by toPixels. Both the fields and the empty-text case default to 0 px.
 */
package app.reader.units;

import android.content.Context;
import android.text.TextUtils;

import app.reader.log.LogTag;
import app.reader.log.ReaderLog;
import app.reader.logging.LogProxy;

public final class Dimension {

   public float value = 0.0F;
   public String unit = "px";

   public Dimension(float value, String unit) {
      this.value = value;
      this.unit = unit;
   }

   public static Dimension zero() {
      return new Dimension(0.0F, "px");
   }

   public static Dimension createDefault() {
      return zero();
   }

   /**
    * px values are scaled by screen density, em by emBase, and % takes a share of percentBase; any
    * other unit passes the raw number. For example, 50% with percentBase 400 gives 200, and 2px at
    * density 3 gives 6.
    */
   public float toPixels(Context context, float emBase, float percentBase) {
      float px;
      if("px".equals(this.unit)) {
         px = this.value * context.getResources().getDisplayMetrics().density;
      } else if("em".equals(this.unit)) {
         px = this.value * emBase;
      }else if ("%".equals(this.unit)) {
         px = percentBase * this.value / 100.0F;
      }else{
         px = this.value;
      }
      return px;
   }

   public Dimension(String text) {
      if(!TextUtils.isEmpty(text)) {
         char[] chars = text.toCharArray();

         // "1.5em" splits at 'e' into 1.5 and "em". Text made only of digits, '-' and '.' never
         // returns here and is parsed whole as px below.
         for(int i = 0; i < chars.length; ++i) {
            char c = chars[i];
            boolean digit = c >= '0' && c <= '9';
            boolean negative = c == '-';
            boolean decimal = c == '.';
            // the first char that is no part of a number starts the unit
            if(!digit && !negative && !decimal) {
               try {
                  // When the prefix does not parse, as the empty prefix of "em" does, the error is
                  // logged and scanning goes on to later chars.
                  value = Float.parseFloat(new String(chars, 0, i));
                  this.unit = new String(chars, i, chars.length - i);
                  return;
               } catch (NumberFormatException e) {
                  String tag = LogTag.of("epub");
                  String message = "parse dimension error -> " + e.getMessage();
                  LogProxy logger = ReaderLog.logger;
                  // Errors are logged only when a logger is set and its level is at most 6.
                  if (logger != null && 6 >= logger.getLevel()) {
                     logger.e(tag, message);
                  }
               }
            }
         }
         try {
            // If the whole text fails too, value and unit keep their defaults of 0 and px.
            this.value = Float.parseFloat(text);
            this.unit = "px";
         } catch (NumberFormatException e) {
            String tag = LogTag.of("epub");
            String message = "parse dimension error -> " + e.getMessage();
            LogProxy logger = ReaderLog.logger;
            if (logger != null && 6 >= logger.getLevel()) {
               logger.e(tag, message);
            }
         }
      } else {
         String tag = LogTag.of("epub");
         String message = "parse dimension error: " + text;
         LogProxy logger = ReaderLog.logger;
         // Empty text is logged at info level, only when a logger is set and its level is at most
         // 4.
         if (logger != null && 4 >= logger.getLevel()) {
            logger.i(tag, message);
         }
      }

   }
}
