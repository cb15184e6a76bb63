/*
 * Holds one session, which BenchCore.init creates under the class lock and whose sessionId it
 * sets.
 */
package app.session2;

public class Session {

    public static volatile Session instance = null;

    public String sessionId = null;
}
