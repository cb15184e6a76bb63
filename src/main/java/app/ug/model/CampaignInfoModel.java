/*
 * A plain holder of campaign attribution strings that UgDataConverter fills field by field from
 * the rpc CampaignInfo. Any field may be null. toString formats the fields for logs.
 */
package app.ug.model;

public class CampaignInfoModel {
    /**
     * Fields are copied one to one from CampaignInfo, with adSet and adSetId taken from adset and
     * adsetId.
     */
    public String adCreativeId;
    public String adSet;
    public String adSetId;
    public String agency;
    public String campaign;
    public String campaignChannelId;
    public String campaignCluster;
    public String campaignGid;
    public String campaignId;
    public String campaignSearchQuery;
    public String campaignTag;
    public String campaignUserAge;
    public String campaignUserGender;
    public String channel;
    public String city;
    public String country;
    public String mediaSource;
    public String site;
    public String siteId;

    /**
     * Prints every field as name='value' in a fixed order that differs from the declaration order,
     * ending with adCreativeId. A null field prints as 'null', and the country field is labelled
     * "Country".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CampaignInfoModel{");
        sb.append("mediaSource='");
        sb.append(this.mediaSource).append('\'').append(", agency='");
        sb.append(this.agency).append('\'').append(", channel='");
        sb.append(this.channel).append('\'').append(", campaign='");
        sb.append(this.campaign).append('\'').append(", campaignId='");
        sb.append(this.campaignId).append('\'').append(", adSet='");
        sb.append(this.adSet).append('\'').append(", adSetId='");
        sb.append(this.adSetId).append('\'').append(", site='");
        sb.append(this.site).append('\'').append(", siteId='");
        sb.append(this.siteId).append('\'').append(", Country='");
        sb.append(this.country).append('\'').append(", city='");
        sb.append(this.city).append('\'').append(", campaignGid='");
        sb.append(this.campaignGid).append('\'').append(", campaignChannelId='");
        sb.append(this.campaignChannelId).append('\'').append(", campaignSearchQuery='");
        sb.append(this.campaignSearchQuery).append('\'').append(", campaignTag='");
        sb.append(this.campaignTag).append('\'').append(", campaignUserAge='");
        sb.append(this.campaignUserAge).append('\'').append(", campaignUserGender='");
        sb.append(this.campaignUserGender).append('\'').append(", campaignCluster='");
        sb.append(this.campaignCluster).append('\'').append(", adCreativeId='");
        sb.append(this.adCreativeId);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
