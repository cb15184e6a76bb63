/*
 * Defines one paging stage that turns a processing chain into chapter pages.
 */
package reader.paging.layout;

import androidx.annotation.NonNull;

public interface PageProcessor {
    @NonNull
    ChapterPages process(@NonNull ProcessChain chain) throws Exception;

    interface ProcessChain {
    }
}
