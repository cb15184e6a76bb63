/*
 * Shared, stateless function that executes an already compiled SupportSQLiteStatement passed to
 * apply and returns null.
 */
package app.database.ops;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecutor implements Function {
   public static final StatementExecutor INSTANCE = new StatementExecutor();

   @Override
   public Object apply(Object statement) {
      ((SupportSQLiteStatement) statement).execute();
      return null;
   }
}
