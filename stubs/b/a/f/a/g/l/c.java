// Stand-in for a class of the Pia web runtime SDK, under the shortened name its callers import;
// written from them. No web runtime runs here.
// This one: a factory the runtime asks for a value when it needs it.
package b.a.f.a.g.l;

public interface c {
    Object create();
}
