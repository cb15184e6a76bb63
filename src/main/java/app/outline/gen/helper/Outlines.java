package app.outline.gen.helper;

/**
 * app.util2.AppUtils (its string builder and report pair helpers) under the name the book detail
 * catalog panels import it by.
 */
public class Outlines extends app.util2.AppUtils {
}
