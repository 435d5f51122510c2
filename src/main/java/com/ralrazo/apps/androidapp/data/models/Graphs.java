/*
 * Holds axis labels and lists of bar and line points for a graph. The constructor replaces the
 * empty defaults with its arguments, so passing null leaves that field null.
 */
package com.ralrazo.apps.androidapp.data.models;

import java.util.ArrayList;
import java.util.List;

public class Graphs {
    public String xAxisLabel = "";
    public String yAxisLabel = "";
    public List<GraphDataPoint> bar = new ArrayList<>();
    public List<GraphDataPoint> line = new ArrayList<>();

    public Graphs(String xAxisLabel, String yAxisLabel, List<GraphDataPoint> bar, List<GraphDataPoint> line) {
        this.xAxisLabel = xAxisLabel;
        this.yAxisLabel = yAxisLabel;
        this.bar = bar;
        this.line = line;
    }
}
