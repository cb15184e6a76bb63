/*
 * Reader types 0 and -1 count as default; every other value, 3 included, does not.
 */
package reader.download.cache;

public final class ReaderTypes {
    public static final boolean isDefaultReaderType(int value) {
        if (value == 0 || value == -1) {
            return true;
        }
        return false;
    }
}
