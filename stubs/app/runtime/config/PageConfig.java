// Stand-in for the Pia web runtime SDK's configuration of one page (app.runtime.config), written from its callers, which only hold it.
package app.runtime.config;

public class PageConfig {
}
