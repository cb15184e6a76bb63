/*
 * Initializer for LibraryPreferences.instance: each invoke builds a new LibraryPreferences, and
 * the lazy holder keeps the first result so getInstance keeps returning it.
 */
package app.library.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class LibraryPreferencesFactory extends Lambda implements Function0 {
    public static final LibraryPreferencesFactory INSTANCE = new LibraryPreferencesFactory();

    public LibraryPreferencesFactory() {
        super(0);
    }

    public final LibraryPreferences invoke() {
        return new LibraryPreferences((DefaultConstructorMarker)null);
    }
}
