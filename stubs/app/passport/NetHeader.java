// Stands in for the account SDK's request header type (here under app.passport), written from its
// callers: one name and value.
package app.passport;

public class NetHeader {
    public final String name;
    public final String value;

    public NetHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
