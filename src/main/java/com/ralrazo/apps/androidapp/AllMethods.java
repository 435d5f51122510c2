/*
 * Persists appointment, client, task and follow-up values as key-value pairs in one private
 * SharedPreferences file named by MYPREFS, with one save and one get method per value. Each method
 * reopens the file from the stored Context, so an instance built on the same application reads
 * what another instance wrote. Every getter falls back to an empty string, or false for the
 * reschedule flag, when the key was never written or was removed by clearStatus.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.content.SharedPreferences;

public class AllMethods
{
    /**
     * Supplies getSharedPreferences for every method, so it must be non-null before any save or
     * get is called.
     */
    Context context;
    /**
     * Name of the preferences file shared by all keys below; changing it leaves previously saved
     * values behind in the old file.
     */
    public static final String MYPREFS = "mySharedPreferences";

    public AllMethods(Context con)
    {
        this.context = con;
    }
    /**
     * Written with apply, which updates the in-memory copy at once and writes to disk
     * asynchronously, so an immediate getOpprtunityId already sees the new value.
     */
    public void saveOpprtunityId(String opp_id)
    {
       SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("OPPORTUNITY_ID",opp_id);
        editor.apply();

    }

    public String getOpprtunityId()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("OPPORTUNITY_ID","");
    }

    /**
     * Stores the id under key "CLIENT_NAME", while getClientName uses the separate key "C_NAME";
     * each save and get pair must keep its key matched.
     */
    public void saveClientId(String client_id)
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CLIENT_NAME",client_id);
        editor.apply();

    }

    public String getClientId()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("CLIENT_NAME","");
    }

    public void saveClientName(String clientName)
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("C_NAME",clientName);
        editor.apply();

    }

    public String getClientName()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("C_NAME","");
    }

    public void saveAppointmentAgenda(String agenda)
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AGENDA",agenda);
        editor.apply();

    }

    public String getAppointmentAgenda()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("AGENDA","");
    }

    /**
     * putString with a null value is treated as a removal, so getAppointmentID then returns the
     * empty default.
     */
    public void saveAppointmentID(String appointmentId)
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("APP_ID",appointmentId);
        editor.apply();

    }

    public String getAppointmentID()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("APP_ID","");
    }
    /**
     * Shared by saveRescheduleStatus and saveAppointmentStartDate; each call replaces it with a
     * fresh editor, so it only holds the last one opened.
     */
    public SharedPreferences.Editor editor;
    /**
     * Stored under "STATUS"; getRescheduleStatus returns false until this has been called.
     */
    public void saveRescheduleStatus(Boolean yes){
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
         editor=prefs.edit();
        editor.putBoolean("STATUS",yes);
        editor.apply();
    }

    public Boolean getRescheduleStatus(){
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean("STATUS",false);
    }


    /**
     * Stored under key "CANCEL", which getAppointmentStartDate reads back; no other method in this
     * class uses that key.
     */
    public void saveAppointmentStartDate(String dt)
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
         editor = prefs.edit();
        editor.putString("CANCEL",dt);
        editor.apply();

    }
    public String getAppointmentStartDate()
    {

        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("CANCEL","");
    }
    /**
     * clear removes every key in the file, not only STATUS, so all getters return their defaults
     * afterwards.
     */
    public void clearStatus(){
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }


    public void saveContactPerson(String contact)
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CONTACT",contact);
        editor.apply();

    }

    public String getContactPerson()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("CONTACT","");
    }

    public void saveContactPhone(String phone)
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PHONE",phone);
        editor.apply();

    }

    public String getContactPhone()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("PHONE","");
    }

    /**
     * Uses commit rather than apply, so the disk write finishes before returning and blocks the
     * calling thread; its success result is not used.
     */
    public void saveTaskId(String id)
    {
        SharedPreferences sp = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("TASKID", id);
        editor.commit();
    }

    public String getTaskId()
    {
        SharedPreferences sp = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return sp.getString("TASKID", "");
    }

    public void saveTaskStatus(String status)
    {
        SharedPreferences sp = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("TASKSTATUS", status);
        editor.apply();
    }

    public String getTaskStatus()
    {
        SharedPreferences sp = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return sp.getString("TASKSTATUS","");
    }

    public void saveFollowupId(String followupid)
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("FOLLOWUPID",followupid);
        editor.apply();
    }

    public String getFollowupId()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("FOLLOWUPID","");
    }

    public void saveFollowupAgenda(String followupagenda)
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("FOLLOWUPAGENDA",followupagenda);
        editor.apply();
    }

    public String getFollowupAgenda()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("FOLLOWUPAGENDA","");
    }

    /**
     * Saved under "REMARKS", which getRemarks reads back.
     */
    public void saveAppointmentNotes(String clientRemarks) {

        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("REMARKS",clientRemarks);
        editor.apply();
    }

    public String getRemarks()
    {
        SharedPreferences prefs = context.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        return prefs.getString("REMARKS","");
    }

}
