/*
 * Describes one submitted survey with the client's details, the submitting rep, the date and the
 * per-question results; Serializable so it can travel in an Intent or Bundle.
 */
package com.ralrazo.apps.androidapp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SurveyResult implements Serializable{
    public String salesRep;
    public String clientCategory;
    public String clientName;
    public String clientPhoneNumber;
    public String clientIndustry;
    public String clientCity;
    public String clientPhysicalAddress;
    /**
     * Coordinates are kept as strings exactly as delivered, not parsed into numbers.
     */
    public String clientLatitude;
    public String clientLongitude;
    public String clientContactName;
    public Integer clientId;
    public String dateSubmitted;
    public String salesUnit;
    /**
     * Defaults to an empty list, which Gson keeps when the key is absent.
     */
    public List<SalesRepSurveyResultView> salesRepResultViews = new ArrayList<>();
}
