// Stand-in for the Lynx SDK's element behavior, under the shortened name its callers import.
package b.k.j.i0

typealias b_2 = com.lynx.tasm.behavior.Behavior
