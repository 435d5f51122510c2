/*
 * Maps a JSON response through Gson: a success flag, a message and a list of Data rows. Each row
 * pairs an opportunity product name with order, amount, value and target figures. Every Data field
 * is a String, so numeric figures arrive as text and are not parsed here.
 */
package com.ralrazo.apps.androidapp.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TargetsDashboardData {
    @Expose
    @SerializedName("successful")
    public Boolean successful;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * Stays null when the JSON has no data key, so readers cannot assume an empty list.
     */
    @Expose
    @SerializedName("data")
    public List<Data> data = null;

    public static class Data {
        @Expose
        @SerializedName("amount")
        public String amount;
        @Expose
        @SerializedName("opportunityProductName")
        public String opportunityProductName;
        @Expose
        @SerializedName("order")
        public String order;
        @Expose
        @SerializedName("targetAmount")
        public String targetAmount;
        @Expose
        @SerializedName("targetValue")
        public String targetValue;
        @Expose
        @SerializedName("value")
        public String value;

        /**
         * Each field is quoted, so a missing value prints as 'null'.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "amount='" + amount + '\'' +
                    ", opportunityProductName='" + opportunityProductName + '\'' +
                    ", order='" + order + '\'' +
                    ", targetAmount='" + targetAmount + '\'' +
                    ", targetValue='" + targetValue + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
