/*
 * Holds a promotion's title, active flag, placement date and sales unit.
 */
package com.ralrazo.apps.androidapp;

public class PromotionView {
    public String id;
    public String title;
    public boolean active;
    public String datePlaced;
    public String salesUnit;
}
