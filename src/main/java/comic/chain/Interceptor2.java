/*
 * One chain step; Chain is an empty marker that LogInterceptor casts to RealChain.
 */
package comic.chain;

public interface Interceptor2 {

    ChapterPages intercept(Chain chain);

    public interface Chain {
    }

}
