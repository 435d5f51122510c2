/*
 * Wraps one dashboard breakdown as a list of entries. The no-arg constructor starts with an empty
 * list. The other constructor and setData store the caller's list itself, and getData returns that
 * same list, so changes to it are shared.
 */
package com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobilePipelineDashboardDataItem implements Serializable {
    List<MobilePipelineDashboardDataItemEntry> data = new ArrayList<>();

    public MobilePipelineDashboardDataItem(List<MobilePipelineDashboardDataItemEntry> data) {
        this.data = data;
    }

    public MobilePipelineDashboardDataItem() {}

    public void setData(List<MobilePipelineDashboardDataItemEntry> data) {
        this.data = data;
    }

    public List<MobilePipelineDashboardDataItemEntry> getData() {
        return data;
    }
}
