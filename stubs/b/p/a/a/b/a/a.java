// Stands in for the TikTok login kit (shortened in the app as b.p.a.a), which no registry serves; written
// from its callers: a check whether authorization can go through some TikTok app.
package b.p.a.a.b.a;

public abstract class a {
    public abstract boolean a();
}
