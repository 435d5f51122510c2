/*
 * Bundles dashboard figures for a sales rep: top figures for today and yesterday, tables, a
 * leaderboard and graphs.
 */
package com.ralrazo.apps.androidapp.data.models;

import java.util.ArrayList;
import java.util.List;

public class SalesRepData {
    public TopData today;
    public TopData yesterday;
    /**
     * The empty default is always replaced by the constructor argument, so tables is null if null
     * is passed.
     */
    public List<TableData> tables = new ArrayList<>();
    public List<LeaderBoardEntry> leaderboard;
    public Graphs graphs;

    public SalesRepData(TopData today, TopData yesterday, List<TableData> tables, List<LeaderBoardEntry> leaderboard, Graphs graphs) {
        this.today = today;
        this.yesterday = yesterday;
        this.tables = tables;
        this.leaderboard = leaderboard;
        this.graphs = graphs;
    }
}
