/*
 * Holds a predictive ordering factor, starting at 0.0, and a list of per-product prediction
 * details that starts empty.
 */
package com.ralrazo.apps.androidapp;

import java.util.ArrayList;
import java.util.List;

public class PredictedOrderEntity {
    public Float predictiveOrderingFactor;
    public List<PredictedOrderProductsEntity> predictionDetails;

    public PredictedOrderEntity(){
        predictiveOrderingFactor = 0.0f;
        predictionDetails = new ArrayList<>();
    }
}
