package com.ralrazo.apps.androidapp.data.dto.mobile_pipeline_dashboard;

import com.ralrazo.apps.androidapp.data.dto.OverallSalesRepTargetModel;

/**
 * Body of the pipeline status request: the rep's e-mail and the date range ("dd/MM/yyyy"), sent in
 * the same shape as the targets request.
 */
public class OverallPipelineStatusInputModel extends OverallSalesRepTargetModel {

    public OverallPipelineStatusInputModel(String userEmail, String start, String end) {
        super(userEmail, start, end);
    }
}
