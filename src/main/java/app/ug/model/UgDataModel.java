/*
 * A serializable snapshot of user-growth attribution data built by UgDataConverter. It holds book
 * and category ids, the cold-start type and source, a nested CampaignInfoModel, fission invite
 * info and a version. The four getters return bid, cid, coldStartDataSource and type under other
 * names, and toString formats every field for logs.
 */
package app.ug.model;

import com.fenrivel.novel.rpc.model.ActiveStatus;
import com.fenrivel.novel.rpc.model.AttributeTypeV2;
import com.fenrivel.novel.rpc.model.ColdStartDataSource;
import com.fenrivel.novel.rpc.model.ColdStartType;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;
import com.fenrivel.novel.rpc.model.Receiver;
import com.fenrivel.novel.rpc.model.SlidingMode;

import java.io.Serializable;

public class UgDataModel implements Serializable {
    /**
     * The serialVersionUID is fixed explicitly. Changing it makes data serialized with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4645345234546465752L;
    public ActiveStatus activeStatus;
    public String bid;
    public CampaignInfoModel campaignInfo;
    public String cid;
    public ColdStartDataSource coldStartDataSource;
    public ColdStartType coldStartType;
    public String createType;
    public String extra;
    public String fissionType;
    public I18nNovelGenre genre;
    public String infrom;
    public String inviteCode;
    /**
     * A boxed Boolean, so it can be null, and UgDataConverter leaves it unset.
     */
    public Boolean isElberiaFallback;
    public String mediaBid;
    public Receiver receiver;
    public String recallStrategy;
    public String schema;
    public SlidingMode slidingMode;
    public AttributeTypeV2 type;
    public long version;

    public String getBookId() {
        return this.bid;
    }

    public String getCategoryId() {
        return this.cid;
    }

    public ColdStartDataSource getDataSource() {
        return this.coldStartDataSource;
    }

    public AttributeTypeV2 getAttributeType() {
        return this.type;
    }

    /**
     * Always prints the literal isColdStart=false, which does not come from any field.
     * campaignInfo is printed through CampaignInfoModel.toString, and null fields print as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UGDataModel{bid='");
        sb.append(this.bid).append('\'').append(", cid='");
        sb.append(this.cid).append('\'').append(", isColdStart=");
        sb.append(false);
        sb.append(", coldStartType=");
        sb.append(this.coldStartType);
        sb.append(", campaignInfoModel=");
        sb.append(this.campaignInfo);
        sb.append(", recallStrategy='");
        sb.append(this.recallStrategy).append('\'').append(", genre=");
        sb.append(this.genre);
        sb.append(", schema='");
        sb.append(this.schema).append('\'').append(", type=");
        sb.append(this.type);
        sb.append(", createType='");
        sb.append(this.createType).append('\'').append(", slidingMode=");
        sb.append(this.slidingMode);
        sb.append(", extra='");
        sb.append(this.extra).append('\'').append(", receiver=");
        sb.append(this.receiver);
        sb.append(", fissionType='");
        sb.append(this.fissionType).append('\'').append(", inviteCode='");
        sb.append(this.inviteCode).append('\'').append(", coldStartDataSource=");
        sb.append(this.coldStartDataSource);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", isElberiaFallback=");
        sb.append(this.isElberiaFallback);
        sb.append(", infrom='");
        sb.append(this.infrom).append('\'').append(", activeStatus=");
        sb.append(this.activeStatus);
        sb.append(", mediaBid='");
        sb.append(this.mediaBid);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
