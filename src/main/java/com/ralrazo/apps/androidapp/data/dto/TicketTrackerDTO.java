/*
 * Holds one tracker entry for a ticket: its own id, the id of the ticket it belongs to, its
 * content, and a logged-on time kept as a string. ticketId is a primitive int that defaults to 0,
 * while trackerId is a boxed Integer that can stay null.
 */
package com.ralrazo.apps.androidapp.data.dto;

public class TicketTrackerDTO {
    private Integer trackerId;
    private int ticketId;
    private String content;
    private String loggedOn;

    public Integer getTrackerId() {
        return trackerId;
    }

    public void setTrackerId(Integer trackerId) {
        this.trackerId = trackerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLoggedOn() {
        return loggedOn;
    }

    public void setLoggedOn(String loggedOn) {
        this.loggedOn = loggedOn;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }
}
