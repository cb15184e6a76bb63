/*
 * Applies the stored Locale through setLocale to the SupportSQLiteDatabase passed to apply; the
 * argument is cast, and null is returned.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class LocaleSetter implements Function {
   public final Locale locale;

   public LocaleSetter(Locale locale) {
      this.locale = locale;
   }

   @Override
   public Object apply(Object database) {
      Locale locale = this.locale;
      ((SupportSQLiteDatabase) database).setLocale(locale);
      return null;
   }
}
