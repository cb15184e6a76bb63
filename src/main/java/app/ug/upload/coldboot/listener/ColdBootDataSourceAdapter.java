/*
 * Marker interface that extends DetailView and adds no members.
 */
package app.ug.upload.coldboot.listener;

import app.book.detail.contract.DetailView;

public interface ColdBootDataSourceAdapter extends DetailView {
}
