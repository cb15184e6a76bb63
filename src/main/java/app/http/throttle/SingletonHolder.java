/*
 * Declares one static volatile slot whose writes are visible to every thread.
 */
package app.http.throttle;

public class SingletonHolder  {
    public static volatile SingletonHolder instance;
}
