package app.util2;

/**
 * AppUtils under the name some library callers import it by.
 */
public final class SharedUtils extends AppUtils {
}
