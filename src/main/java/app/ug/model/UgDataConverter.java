/*
 * Converts rpc responses into app models using stateless static methods. buildUgDataModel copies a
 * Data response into a UgDataModel, including a nested CampaignInfoModel. buildBookCellModel wraps
 * a CellViewData in a UgBookCellModel with a filtered book list, paging values and feature flags
 * taken from the cell's sub-item config.
 */
package app.ug.model;

import android.text.TextUtils;

import app.book.model.ItemDataModel;
import app.player.callback.AppUtils;

import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CampaignInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.Component;
import com.fenrivel.novel.rpc.model.Data;
import com.fenrivel.novel.rpc.model.FissionData;
import com.fenrivel.novel.rpc.model.OpeationType;
import com.fenrivel.novel.rpc.model.SubItem;

import java.util.ArrayList;
import java.util.List;

public final class UgDataConverter {
    /**
     * ugData, its campaignInfo and its fissionData must be non-null, because all three are
     * dereferenced without checks. Only fissionType and inviteCode are normalized from null to "",
     * and every other value is copied as it is. isElberiaFallback is never set here, so it stays
     * null. creativeType is copied into createType.
     */
    public static final UgDataModel buildUgDataModel(Data ugData) {
        UgDataModel ugDataModel = new UgDataModel();
        ugDataModel.type = ugData.type;
        ugDataModel.bid = ugData.bid;
        ugDataModel.cid = ugData.cid;
        ugDataModel.coldStartType = ugData.coldStartType;
        CampaignInfo campaignInfo = ugData.campaignInfo;
        CampaignInfoModel campaignInfoModel = new CampaignInfoModel();
        campaignInfoModel.adCreativeId = campaignInfo.adCreativeId;
        campaignInfoModel.adSet = campaignInfo.adset;
        campaignInfoModel.adSetId = campaignInfo.adsetId;
        campaignInfoModel.agency = campaignInfo.agency;
        campaignInfoModel.campaign = campaignInfo.campaign;
        campaignInfoModel.campaignChannelId = campaignInfo.campaignChannelId;
        campaignInfoModel.campaignCluster = campaignInfo.campaignCluster;
        campaignInfoModel.campaignGid = campaignInfo.campaignGid;
        campaignInfoModel.campaignId = campaignInfo.campaignId;
        campaignInfoModel.campaignSearchQuery = campaignInfo.campaignSearchQuery;
        campaignInfoModel.campaignTag = campaignInfo.campaignTag;
        campaignInfoModel.campaignUserAge = campaignInfo.campaignUserAge;
        campaignInfoModel.campaignUserGender = campaignInfo.campaignUserGender;
        campaignInfoModel.channel = campaignInfo.channel;
        campaignInfoModel.city = campaignInfo.city;
        campaignInfoModel.country = campaignInfo.country;
        campaignInfoModel.mediaSource = campaignInfo.mediaSource;
        campaignInfoModel.site = campaignInfo.site;
        campaignInfoModel.siteId = campaignInfo.siteId;
        ugDataModel.campaignInfo = campaignInfoModel;
        ugDataModel.recallStrategy = ugData.recallStrategy;
        ugDataModel.createType = ugData.creativeType;
        ugDataModel.genre = ugData.genre;
        ugDataModel.schema = ugData.schema;
        ugDataModel.slidingMode = ugData.slidingMode;
        ugDataModel.extra = ugData.extra;
        ugDataModel.receiver = ugData.receiver;
        FissionData fissionData = ugData.fissionData;
        String fissionType = fissionData.fissionType;
        // For example, a null fissionType becomes "" and "share" stays "share".
        ugDataModel.fissionType = fissionType == null ? "" : fissionType;
        String inviteCode = fissionData.inviteCode;
        ugDataModel.inviteCode = inviteCode == null ? "" : inviteCode;
        ugDataModel.coldStartDataSource = ugData.coldStartDataSource;
        ugDataModel.version = ugData.version;
        ugDataModel.infrom = ugData.infrom;
        ugDataModel.activeStatus = ugData.userActiveStatus;
        ugDataModel.mediaBid = ugData.mediaBid;
        return ugDataModel;
    }

    /**
     * cell must be non-null. requestId receives "" for a null logId, while setLogId receives logId
     * unchanged, including null.
     */
    public static final UgBookCellModel buildBookCellModel(CellViewData cell, String message, String reason, String logId, String title, OpeationType operationType) {
        UgBookCellModel ugBookCellModel = new UgBookCellModel(cell);
        ugBookCellModel.setRequestId(logId == null ? "" : logId);
        List<ApiBookInfo> books = cell.books;
        // Keeps only non-null books with a non-empty id. Each ItemDataModel is built with a
        // reference back to the cell model that holds it.
        ArrayList items = new ArrayList();
        if (books != null) {
            for (ApiBookInfo apiBookInfo : books) {
                if (!(apiBookInfo == null || TextUtils.isEmpty(apiBookInfo.id)) ) {
                    items.add(new ItemDataModel(apiBookInfo, ugBookCellModel));
                }
            }
        }
        // setBookList is called only when at least one book survives the filter, and the new list
        // then receives all the surviving items.
        if (!AppUtils.isNullOrEmpty(items)) {
            ugBookCellModel.setBookList(new ArrayList());
            ugBookCellModel.getBookList().addAll(items);
        }
        ugBookCellModel.setMessage(message);
        ugBookCellModel.setReason(reason);
        ugBookCellModel.setLogId(logId);
        ugBookCellModel.setOperationType(operationType);
        ugBookCellModel.setTitle(title);
        ugBookCellModel.setOffset(cell.nextOffset);
        ugBookCellModel.setHasMore(cell.hasMore);
        // The tag comes from the first category only.
        if (!AppUtils.isNullOrEmpty(cell.categories)) {
            ugBookCellModel.setTag(cell.categories.get(0).name);
        }
        // Each of the four flags is set only when subItemConfig and its matching sub item are both
        // present; otherwise that setter is not called. For example, a tTSCom with show=true and a
        // null searchCom gives setTtsEnable(true) and leaves search untouched.
        Component component = cell.subItemConfig;
        if (component != null) {
            SubItem subItem = component.tTSCom;
            if (subItem != null) {
                ugBookCellModel.setTtsEnable(subItem.show);
            }
        }
        Component component2 = cell.subItemConfig;
        if (component2 != null) {
            SubItem subItem2 = component2.searchCom;
            if (subItem2 != null) {
                ugBookCellModel.setSearchEnable(subItem2.show);
            }
        }
        Component component3 = cell.subItemConfig;
        if (component3 != null) {
            SubItem subItem3 = component3.secSearchCom;
            if (subItem3 != null) {
                ugBookCellModel.setSecSearchEnable(subItem3.show);
            }
        }
        Component component4 = cell.subItemConfig;
        if (component4 != null) {
            SubItem subItem4 = component4.goldCoinCom;
            if (subItem4 != null) {
                ugBookCellModel.setGoldCoinEnable(subItem4.show);
            }
        }
        return ugBookCellModel;
    }
}
