package lib.infra.abtest;

/**
 * Fetches the AB service's reply for a url; "" when the request failed.
 */
public interface AbRequester {
    String request(String url);
}
