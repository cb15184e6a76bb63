// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: the callback of an authorization.
package b.r.e.a.a;

public abstract class c<T> {
    public abstract void success(h<T> result);

    public abstract void failure(r exception);
}
