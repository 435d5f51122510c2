/*
 * Groups opportunity entities under a title, a client and a target name, with their count and
 * estimated and target values. Lombok supplies the accessors and the constructors; toString is
 * written out here.
 */
package com.ralrazo.apps.androidapp.data.models;

import com.ralrazo.apps.androidapp.OpportunityEntity;

import java.util.LinkedList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class OpportunitySummary {
    /**
     * Count and totals start at zero rather than null, so a new summary can be added to without
     * null checks.
     */
    Integer count = 0;
    Double estValue = 0.0, estTargetValue = 0.0;
    String title, client,targetName;
    List<OpportunityEntity> entities = new LinkedList<>();

    @Override
    public String toString() {
        return "OpportunitySummary{" +
                "count=" + count +
                ", estValue=" + estValue +
                ", estTargetValue=" + estTargetValue +
                ", title='" + title + '\'' +
                ", client='" + client + '\'' +
                ", targetName='" + targetName + '\'' +
                ", entities=" + entities +
                '}';
    }
}
