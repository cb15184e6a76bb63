package lib.infra.seclink.core.config;

import java.util.List;

/**
 * Stand-in for the secure-link SDK config: the app id, language, host and domain suffixes.
 */
public class SecLinkConfig {
    public String aid;
    public String language;
    public String host;
    public List<String> domainSuffixes;
}
