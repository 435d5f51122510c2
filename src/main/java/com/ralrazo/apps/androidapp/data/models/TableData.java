package com.ralrazo.apps.androidapp.data.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of the sales rep dashboard (e.g. "appointments", "sales"): its name and its rows.
 */
public class TableData {
    public String name;
    public List<TableDataItem> data = new ArrayList<>();

    /**
     * A row: a name and its figure.
     */
    public static class TableDataItem {
        public String name;
        public String value;

        public String getName() {
            return name;
        }
    }
}
