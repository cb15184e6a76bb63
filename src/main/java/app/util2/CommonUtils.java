package app.util2;

/**
 * AppUtils under the name the book detail catalog imports it by.
 */
public class CommonUtils extends AppUtils {
}
