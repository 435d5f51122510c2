/*
 * Holds one record of strings: two ids, an agenda, a client, a placement date, a contact, a
 * status, notes and a category. The eight-argument constructor fills eight of these fields.
 * clientName and clientId are set afterwards through their setters, and appointmentCategory is set
 * by writing the public field directly. toString lists every field for logging.
 */
package com.ralrazo.apps.androidapp;

public class Details {
    String prod_id;
    String opprtunity_id;
    String agenda;
    String clientName;
    String dateplaced;
    String contactperson;
    String phone;
    String status;
    String clientId;
    String clientNotes;
    /**
     * Unlike the other fields, this one is public and has no getter or setter, so callers read and
     * write it directly.
     */
    public String appointmentCategory;


    /**
     * The fourth argument, dplaced, goes to dateplaced, ahead of the contact arguments.
     * contactphone is stored in phone, and clientName, clientId and appointmentCategory stay null.
     */
    public Details(String id, String opp_id, String agn, String dplaced,
                   String contactperson, String contactphone, String status, String clientNotes){
        prod_id = id;
        opprtunity_id = opp_id;
        agenda = agn;
        this.contactperson = contactperson;
        this.phone = contactphone;
        dateplaced = dplaced;
        this.status = status;
        this.clientNotes = clientNotes;
    }

    /**
     * Leaves every field null until the setters or direct writes fill it.
     */
    public Details(){

    }

    /**
     * Concatenates every field, so a field that is still null prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "Details{" +
                "prod_id='" + prod_id + '\'' +
                ", opprtunity_id='" + opprtunity_id + '\'' +
                ", agenda='" + agenda + '\'' +
                ", clientName='" + clientName + '\'' +
                ", dateplaced='" + dateplaced + '\'' +
                ", contactperson='" + contactperson + '\'' +
                ", phone='" + phone + '\'' +
                ", status='" + status + '\'' +
                ", clientId='" + clientId + '\'' +
                ", clientNotes='" + clientNotes + '\'' +
                ", appointmentCategory='" + appointmentCategory + '\'' +
                '}';
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Returns the value stored in prod_id, which is the first constructor argument.
     */
    public String getId(){
        return prod_id;
    }
    public String getOpprtunity_id(){
        return opprtunity_id;
    }
    public String getAgenda(){
        return agenda;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getDatePlaced(){
        return dateplaced;
    }
    public String getContactperson(){
        return contactperson;
    }
    public String getPhone(){
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClientNotes() {
        return clientNotes;
    }

    public void setClientNotes(String clientNotes) {
        this.clientNotes = clientNotes;
    }
}
