package lib.core.chain;

import core.Chain;

/**
 * One step of a chain: it works on the chain's input and hands on to the next step.
 */
public interface ChainInterceptor {
    Object intercept(Chain chain) throws Exception;
}
