package lib.core.chain;

import java.util.List;

import core.CallContext;
import core.Chain;

/**
 * A chain over a fixed list of interceptors: proceed hands the input to the interceptor at index,
 * which goes on through the chain that starts at the next one.
 */
public class ChainImpl<IN> implements Chain<IN> {
    public final List<ChainInterceptor> interceptors;
    public final int index;
    public ChainState state;
    public final CallContext callContext;
    public Object extras;
    public IN input;

    public ChainImpl(List<ChainInterceptor> interceptors, int index, ChainState state, CallContext callContext) {
        this.interceptors = interceptors;
        this.index = index;
        this.state = state;
        this.callContext = callContext;
    }

    public Object proceed(IN input) throws Exception {
        if (index >= interceptors.size()) {
            return input;
        }
        ChainImpl<IN> next = new ChainImpl<>(interceptors, index + 1, state, callContext);
        next.extras = extras;
        next.input = input;
        return interceptors.get(index).intercept(next);
    }
}
