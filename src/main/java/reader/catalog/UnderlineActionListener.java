/*
 * Callbacks the underline catalog adapter fires when a row is clicked or long-pressed.
 */
package reader.catalog;

import reader.underline.UnderlineData;

public interface UnderlineActionListener {
    void onItemClick(UnderlineData underline);

    void onItemLongClick(UnderlineData underline, int pos);
}
