/*
 * Company and receipt details: name, phone, email, receipt header and footer, receipt name,
 * disclaimer, paybill, logo path, and the ids of the record and its sales unit. Every field is
 * private and reached through getters and setters. Callers can fill an instance field by field
 * after the empty constructor, or in one step through the five-field constructor.
 */
package com.ralrazo.apps.androidapp.data.entities;

public class CompanyDetailsEntity {
    /**
     * The primitive ids default to 0 until set, so an unset id cannot be told apart from an id of
     * 0.
     */
    private int id;
    private int salesunitId;
    private String companyName;
    private String phoneNumber;
    private String email;
    private String receiptFooter;
    private String receiptHeader;
    private String paybill;
    private String logoPath;
    private String receiptName;
    private String disclaimer;

    /**
     * Leaves every field unset for later setters.
     */
    public CompanyDetailsEntity() {
    }

    /**
     * Fills only name, phone, email, header and footer, with header before footer in the parameter
     * order. The ids stay at 0, and paybill, logo path, receipt name and disclaimer stay null.
     */
    public CompanyDetailsEntity(String companyName, String phoneNumber, String email, String receiptHeader, String receiptFooter) {
        this.companyName = companyName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.receiptHeader = receiptHeader;
        this.receiptFooter = receiptFooter;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReceiptFooter() {
        return receiptFooter;
    }

    public void setReceiptFooter(String receiptFooter) {
        this.receiptFooter = receiptFooter;
    }

    public String getReceiptHeader() {
        return receiptHeader;
    }

    public void setReceiptHeader(String receiptHeader) {
        this.receiptHeader = receiptHeader;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSalesunitId() {
        return salesunitId;
    }

    public void setSalesunitId(int salesunitId) {
        this.salesunitId = salesunitId;
    }

    public String getPaybill() {
        return paybill;
    }

    public void setPaybill(String paybill) {
        this.paybill = paybill;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public String toString() {
        // Debug text of the fields from id through receiptName.
        return "CompanyDetailsEntity{" +
                "id=" + id +
                ", salesunitId=" + salesunitId +
                ", companyName='" + companyName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", email='" + email + '\'' +
                ", receiptFooter='" + receiptFooter + '\'' +
                ", receiptHeader='" + receiptHeader + '\'' +
                ", paybill='" + paybill + '\'' +
                ", logoPath='" + logoPath + '\'' +
                ", receiptName='" + receiptName + '\'' +
                '}';
    }
}
