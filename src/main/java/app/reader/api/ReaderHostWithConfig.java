/*
 * Host that also receives PagesArgs through setConfig, in addition to attach and destroy.
 */
package app.reader.api;

import reader.args.PagesArgs;

public interface ReaderHostWithConfig extends ReaderHost {
    void setConfig(PagesArgs pagesArgs);
}
