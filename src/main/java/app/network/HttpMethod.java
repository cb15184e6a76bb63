/*
 * Order matters because ByteBenchNetwork.fetch compares ordinals: GET is 0 and POST is 1.
 */
package app.network;

public enum HttpMethod {
        GET, POST;
    }
