// Stand-in for a class of the bridge SDK, under the shortened name its callers import; written from
// them.
// This one: gives the id of the container a bridge call came from.
package b.a.a.b.l;

public interface a {
    String provideContainerID();
}
