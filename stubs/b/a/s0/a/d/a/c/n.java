// Stand-in for the share SDK's recognized share content, under the shortened name the share UI
// provider takes it as; nothing reads its members.
package b.a.s0.a.d.a.c;

public class n {
}
