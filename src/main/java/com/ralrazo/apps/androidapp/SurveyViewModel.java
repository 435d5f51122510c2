package com.ralrazo.apps.androidapp;

import java.io.Serializable;

/**
 * Survey header filled field by field in Survey.getSalesRepSurvey; apart from the flag, every
 * value, dates included, is stored as the raw JSON string.
 */
public class SurveyViewModel implements Serializable {
    public String title;
    public String active;
    public String completionDate;
    public String id;
    public String issueDate;
    public String salesUnit;
    public String type;
    public String notes;
    public boolean showPreviousSubmission;
}
