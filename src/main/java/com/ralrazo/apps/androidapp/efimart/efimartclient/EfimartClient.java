/*
 * An immutable record of the client fields to be saved remotely. EfimartClientMapper fills it from
 * the new-client view model, and EfimartClientDao passes it to SendEfimartClient.
 */
package com.ralrazo.apps.androidapp.efimart.efimartclient;

public record EfimartClient(
        String ownerNames,
        String email,
        String phoneNumber,
        String rtmCode,
        String latitude,
        String longitude,
        String name,
        String gender,
        String country,
        String city,
        String size,
        String industry,
        String category,
        String website,
        String physicalAddress,
        String clientType,
        Boolean isStockist,
        String designation,
        Integer routeId,
        Boolean approved,
        Boolean isClientARoute,
        String clientRouteName,
        Long industryId,
        Long categoryId,
        String distributorId
) {
}
