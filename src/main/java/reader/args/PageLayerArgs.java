/*
 * Argument type constructed from a single page data layer.
 */
package reader.args;

import reader.page.data.PageData;

public class PageLayerArgs {

    public PageLayerArgs(PageData layer) {
    }
}
