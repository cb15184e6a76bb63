/*
 * Declares an empty final class with no fields or methods.
 */
package alvenix.page.task;

public final class TaskKeyUtil {
}
