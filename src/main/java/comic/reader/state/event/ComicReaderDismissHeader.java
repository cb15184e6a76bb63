/*
 * A mutable boolean event value whose equality and hash follow isDismissHeader.
 */
package comic.reader.state.event;

public final class ComicReaderDismissHeader {
    /**
     * Public and mutable. Changing it while the object sits in a hash-based collection changes its
     * hash.
     */
    public boolean isDismissHeader;

    public ComicReaderDismissHeader(boolean isDismissHeader) {
        this.isDismissHeader = isDismissHeader;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComicReaderDismissHeader)) {
            return false;
        } else {
            ComicReaderDismissHeader that = (ComicReaderDismissHeader) other;
            return this.isDismissHeader == that.isDismissHeader;
        }
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false. The check that follows cannot change the result.
        int hash = this.isDismissHeader ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    @Override
    public String toString() {
        return "ComicReaderDismissHeader(isDismissHeader=" + this.isDismissHeader + ")";
    }
}
