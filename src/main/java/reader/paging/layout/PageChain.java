/*
 * Links page processors into a chain: each proceed call runs the processor at index and hands it a
 * new chain one step further on, so processors run in list order.
 */
package reader.paging.layout;

import java.util.List;

public class PageChain implements PageProcessor.ProcessChain {
    public final LayoutRequest request;
    public final List<PageProcessor> processors;
    public final int index;

    public PageChain(LayoutRequest request, List<PageProcessor> processors, int i) {
        this.request = request;
        this.processors = processors;
        this.index = i;
    }

    public ChapterPages proceed(LayoutRequest request) throws Exception {
        PageProcessor processor = processors.get(index);
        return processor.process(new PageChain(request, processors, index + 1));
    }
}
