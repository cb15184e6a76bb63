/*
 * Holds two whitelists read through Gson, one of domain suffixes and one of schemes; both stay
 * empty lists when their keys are absent.
 */
package app.config4;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class JsbAuthConfigModel {

    @SerializedName("domain_suffix_white_list")
    private List<String> domainSuffixWhiteList = new ArrayList<>();

    @SerializedName("scheme_white_list")
    private List<String> schemeWhiteList = new ArrayList<>();

    public final List<String> getDomainSuffixWhiteList() {
        return domainSuffixWhiteList;
    }

    public final List<String> getSchemeWhiteList() {
        return schemeWhiteList;
    }

    /**
     * Prints only the domain suffix list and leaves the scheme list out.
     */
    public String toString() {
        return "JsbAuthConfigModel(domainSuffixWhiteList=" + this.domainSuffixWhiteList + ')';
    }
}
