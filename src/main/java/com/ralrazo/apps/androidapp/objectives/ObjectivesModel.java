/*
 * Gson-shaped payload pairing a user's email and appointment with objective texts.
 */
package com.ralrazo.apps.androidapp.objectives;

import java.util.List;

public class ObjectivesModel {
    public String email;
    public List<String> objectives;
    public String appointmentId;
    public String appointmentCategory;
}
