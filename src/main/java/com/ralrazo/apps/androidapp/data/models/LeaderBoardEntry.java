/*
 * One leaderboard row; all three values are Strings that default to empty, not null.
 */
package com.ralrazo.apps.androidapp.data.models;

public class LeaderBoardEntry {
    public String name = "";
    public String attendedAppointments = "";
    public String salesAchieved = "";
}
