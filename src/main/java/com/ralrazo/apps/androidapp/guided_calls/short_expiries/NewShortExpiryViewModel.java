/*
 * Holds the new short-expiry form's data across view recreation: the arguments, client details,
 * entered values as text, the picked date, the proximity check, and the result or error of the
 * upload.
 */
package com.ralrazo.apps.androidapp.guided_calls.short_expiries;

import android.app.Application;

import com.ralrazo.apps.androidapp.ProductEntity;
import com.ralrazo.apps.androidapp.core.BaseViewModel;
import com.ralrazo.apps.androidapp.data.entities.ComplexResponse;

public class NewShortExpiryViewModel extends BaseViewModel {
    public NewShortExpiryViewModel(Application application) {
        super(application);
    }

    public String productName, productCode, modelId, clientName;
    public String clientId, batchNo, quantity, expiryDate, comments, result, error;
    /**
     * The last picked date, with month zero-based as the date picker gives it.
     */
    public int day, month, year;
    public ProductEntity selectedProduct;
    public ComplexResponse<Boolean> proximitySuitability;
    public Integer index = 0;
}
