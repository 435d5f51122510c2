/*
 * Top-level pipeline dashboard result made of a success flag, a message and the figures in
 * MobilePipelineDashboardData, all reached through plain getters and setters. It is Serializable,
 * so each field it holds must be Serializable as well, and its nested data classes are.
 */
package com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard;

import java.io.Serializable;

public class MobilePipelineDashboard implements Serializable {
    Boolean successful;
    String message;
    MobilePipelineDashboardData data;

    public void setSuccessful(Boolean successful) {
        this.successful = successful;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(MobilePipelineDashboardData data) {
        this.data = data;
    }

    public MobilePipelineDashboardData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccessful() {
        return successful;
    }


}
