/*
 * Empty result type that ResultProvider.provideResult takes; it carries no data.
 */
package reader.resultprovider;

public final class ReaderResult {
}
