package lib.core.ttnet.tnc;

/**
 * How one config request is made, and the config headers its answer carried.
 */
public class RequestOptions {
    public boolean appendCommonParams;
    public boolean useHttps;
    public String etag;
    public String abTest;
    public String tncControl;
    public String tncConfig;
    public String canary;
}
