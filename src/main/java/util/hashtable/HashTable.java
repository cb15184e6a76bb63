/*
 * Declares the storage of a chained hash table: 20 buckets, an entry count, and a resize threshold
 * of 15 (20 × 0.75).
 */
package util.hashtable;

public class HashTable {
    public Entry[] table = new Entry[20];
    public int size;
    public int threshold = (int) (20 * 0.75f);


    public static class Entry {
        public final int hash;
        public Object value;
        public Entry next;

        public Entry(int hash, int index, Object value, Entry next) {
            this.hash = hash;
            this.value = value;
            this.next = next;
        }

    }
}
