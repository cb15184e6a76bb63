/*
 * Callback contract that receives one string per module event.
 */
package b.t.b.m.care.module;

public interface CareModuleListener {
    void onModuleEvent(String str);
}
