/*
 * Holds a reading position as a chapter id plus a page index; the one-argument constructor starts
 * the index at 0.
 */
package reader.args;

public class ProgressData {
    public String dataId;

    /**
     * 书籍页码
     */
    public int pageIndex;

    public ProgressData(String dataId) {
        this.dataId = dataId;
        this.pageIndex = 0;
    }

    public ProgressData(String dataId, int pageIndex) {
        this.dataId = dataId;
        this.pageIndex = pageIndex;
    }

    @Override
    public String toString() {
        return "ProgressData{" +
                "id='" + dataId + '\'' +
                ", pageIndex=" + pageIndex +
                '}';
    }

    /** The chapter id of this progress (dataId). */
    public String getCurrentChapterId() {
        // Returns the public, mutable dataId field itself, so reassigning dataId changes what this
        // returns.
        return dataId;
    }
}
