/*
 * Empty class whose instance only serves as AbExposeTask's owner reference.
 */
package app.reader.preload;

public final class AbExposeModule {
}
