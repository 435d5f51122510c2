package com.ralrazo.apps.androidapp.guided_calls.appointments.dtos;

import java.io.Serializable;
import java.util.Date;

/**
 * Text fields start empty; dates, email and category start null. Serializable, so the visit
 * dialog can keep it in its arguments.
 */
public class VisitDTO implements Serializable {

 public String visitAgenda = "";
 public Date visitStartTime;
 public Date visitEndTime;
 public String visitNotes = "";
 public String visitContactPerson = "";
 public String appointmetId ="";
 public String salesrepEmail;
 public String appointmentCategory;

  public VisitDTO(){}
}
