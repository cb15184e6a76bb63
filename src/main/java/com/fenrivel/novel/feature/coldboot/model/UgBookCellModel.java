/*
 * A mutable book-list cell that adds per-response attributes on top of BookListCell: paging state,
 * several feature switches, an encryption context, an operation type and descriptive strings such
 * as message, reason, tag and title. Callers fill it through plain setters and read it back
 * through getters. No method here validates or derives any value. The @Keep annotation keeps the
 * class and its members through code shrinking, so names used for reflective or serialized access
 * stay intact.
 */
package com.fenrivel.novel.feature.coldboot.model;

import androidx.annotation.Keep;

import app.talvetix.cell.BookListCell;

import g.a.a.b.t.EncryptContext;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.OpeationType;

@Keep
public class UgBookCellModel extends BookListCell {
    private EncryptContext encryptContext;
    private String LogId;
    private String message;
    private String reason;
    private String tag;
    /**
     * Starts false, so a newly built cell counts as not yet consumed until setConsumed(true) is
     * called.
     */
    private boolean consumed = false;
    private boolean searchEnable = false;
    private boolean ttsEnable = false;
    /**
     * Defaults to 0 when no offset has been set, so a fresh cell reads as the first page.
     */
    private int offset;
    /**
     * Starts true, so a cell that was never given paging data reports that more items exist until
     * setHasMore(false) is called.
     */
    private boolean hasMore = true;
    /**
     * Unlike searchEnable, which starts false, this switch starts true and stays on unless it is
     * turned off explicitly.
     */
    private boolean secSearchEnable = true;
    private boolean isGoldCoinEnable = false;
    private OpeationType operationType;
    private String title;

    public EncryptContext getEncryptContext() {
        return encryptContext;
    }

    public void setEncryptContext(EncryptContext encryptContext) {
        this.encryptContext = encryptContext;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public String getLogId() {
        return LogId;
    }

    public void setLogId(String logId) {
        // The parameter logId differs from the field LogId only in letter case, so the plain
        // assignment writes the field without needing this.
        LogId = logId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSearchEnable() {
        return searchEnable;
    }

    public void setSearchEnable(boolean searchEnable) {
        this.searchEnable = searchEnable;
    }

    public boolean isTtsEnable() {
        return ttsEnable;
    }

    public void setTtsEnable(boolean ttsEnable) {
        this.ttsEnable = ttsEnable;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isSecSearchEnable() {
        return secSearchEnable;
    }

    public void setSecSearchEnable(boolean isSecEnable) {
        this.secSearchEnable = isSecEnable;
    }

    public boolean isGoldCoinEnable() {
        return isGoldCoinEnable;
    }

    public void setGoldCoinEnable(boolean isGoldCoinEnable) {
        this.isGoldCoinEnable = isGoldCoinEnable;
    }

    public OpeationType getOperationType() {
        return operationType;
    }

    public void setOperationType(OpeationType operationType) {
        this.operationType=operationType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passes null as the cell view data, so the inherited cell state starts empty and only the
     * setters here fill the model.
     */
    public UgBookCellModel(){
        super(null);
    }

    /**
     * Wraps existing cell view data; every field declared in this class keeps its default until it
     * is set.
     */
    public UgBookCellModel(CellViewData data){
        super(data);
    }

    @Override
    public String toString() {
        // The text leaves out encryptContext, operationType and title, so two cells that differ
        // only in those fields print the same.
        return "UgBookCellModel{" +
                "message='" + message + '\'' +
                ", reason='" + reason + '\'' +
                ", LogId='" + LogId + '\'' +
                ", tag='" + tag + '\'' +
                ", consumed=" + consumed +
                ", searchEnable=" + searchEnable +
                ", ttsEnable=" + ttsEnable +
                ", offset=" + offset +
                ", hasMore=" + hasMore +
                ", secSearchEnable=" + secSearchEnable +
                ", isGoldCoinEnable=" + isGoldCoinEnable +
                '}';
    }
}
