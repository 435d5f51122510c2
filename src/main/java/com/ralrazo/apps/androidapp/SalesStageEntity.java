/*
 * Wraps one stage name; toString returns it unchanged, possibly null.
 */
package com.ralrazo.apps.androidapp;

public class SalesStageEntity {
   public  String salesStage;

    @Override
    public String toString() {
        return salesStage;
    }
}
