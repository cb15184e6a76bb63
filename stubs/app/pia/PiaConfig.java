// Stand-in for the Pia web runtime SDK's configuration of one named runtime setup (app.pia), written
// from its callers: the providers of its bridge methods, resource loader and global props.
package app.pia;

import app.runtime.core.function.Resolver;

public class PiaConfig {
    public String name;
    public Resolver methodsProvider;
    public Resolver resourceLoaderProvider;
    public Resolver globalPropsProvider;
}
