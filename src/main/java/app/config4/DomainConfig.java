/*
 * Holds a domain switch, a domain string and a list of domain suffixes, with a built-in DEFAULT.
 * Gson-built objects skip the constructor, so missing keys give false and null rather than
 * DEFAULT's values.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DomainConfig {

    public static final DomainConfig DEFAULT;

    public static final List<String> defaultSuffixes = new ArrayList<>();

    @SerializedName("turn_on")
    private boolean turnOn;
    @SerializedName("domain")
    private String domain;
    @SerializedName("domain_suffix_list")
    private List<String> domainSuffixList;

    public List<String> getDomainSuffixList() {
        return this.domainSuffixList;
    }

    public String getDomain() {
        return this.domain;
    }

    /**
     * The domain under the name the secure-link setup reads it by.
     */
    public String getHost() {
        return this.domain;
    }

    public boolean isTurnOn() {
        return this.turnOn;
    }

    public DomainConfig(boolean turnOn, String domain, List<String> domainSuffixList) {
        this.turnOn = turnOn;
        // The list is stored by reference, so DEFAULT shares defaultSuffixes and sees any later
        // change to it.
        this.domainSuffixList = domainSuffixList;
        this.domain = domain;
    }

    static {
        // The suffix goes into the shared list before DEFAULT is built. DEFAULT_VALUE is declared
        // after this block, so it reads the assigned DEFAULT rather than null.
        defaultSuffixes.add("api.books.example");
        DEFAULT = new DomainConfig(true, "https://go.example/link/", defaultSuffixes);
    }

    /**
     * DEFAULT under the name the secure-link setup reads it by.
     */
    public static final DomainConfig DEFAULT_VALUE = DEFAULT;
}
