package app.jumper.config;

/**
 * Where jumper links go: the jumper page and the app id and language it is given.
 */
public class JumperConfig {
    public String baseUrl;
    public String aid;
    public String lang;
}
