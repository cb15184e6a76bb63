/*
 * Wraps the page data of a changed layer, exposed as the final field layer.
 */
package reader.args;

import reader.transition.BaseOptions;
import reader.page.data.PageData;

public class LayerChangeArgs {
    public final PageData layer;

    public LayerChangeArgs(PageData data, BaseOptions view) {
        layer = data;
    }
}
