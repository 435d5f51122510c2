/*
 * Copies the new-client view model's fields into an EfimartClient in record order, taking rtmCode
 * and approved from the caller.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclient;

import com.ralrazo.apps.androidapp.activities.new_client.NewClientViewModel;

public final class EfimartClientMapper {
    /**
     * The gender is always empty. isClientARoute is true only for the string "1", so "0" or "true"
     * give false, and a null value throws NullPointerException.
     */
    public static EfimartClient toEfimartClient(boolean approved, NewClientViewModel viewModel, String rtmCode) {
        return new EfimartClient(
                viewModel.ownerName,
                viewModel.email,
                viewModel.phoneNumber,
                rtmCode,
                viewModel.latitude,
                viewModel.longitude,
                viewModel.name,
                "",
                viewModel.country,
                viewModel.city,
                viewModel.clientSize,
                viewModel.industry,
                viewModel.category,
                viewModel.website,
                viewModel.physicalAddress,
                viewModel.clientType,
                viewModel.clientIsStockist,
                viewModel.designation,
                viewModel.routeId,
                approved,
                viewModel.isClientARoute.equals("1"),
                viewModel.clientRouteName,
                viewModel.industryId,
                viewModel.categoryId,
                viewModel.distributorId
        );
    }
}
