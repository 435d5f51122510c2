/*
 * Plain data holder for one notification in lists and detail.
 */
package com.ralrazo.apps.androidapp;

public class NotificationView {
    public long Id;
    public String title;
    public String datePlaced;
    public String description;
    public String salesRep;
    public String status;
}
