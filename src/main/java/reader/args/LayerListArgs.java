/*
 * Holds a list of page layers, keeping the book id in the field name.
 */
package reader.args;

import java.util.List;

import reader.page.data.PageData;

public class LayerListArgs {
    public String name;
    public List<PageData> layers;

    public LayerListArgs(String bookId, List<PageData> layers) {
        name = bookId;
        this.layers = layers;
    }
}
