/*
 * Statement line for a card: balance, credit, credit limit, debit and running total as doubles,
 * plus card name, reference date, transaction type and document number as strings, with a toString
 * that lists each of them.
 */
package com.ralrazo.apps.androidapp.data.entities;

public class ClientStatement {
    public double Balance, Credit, CreditLimit, Debit, RunningTotal;
    public String CardName, RefDate, TransType, DocNum;

    @Override
    public String toString() {
        return "ClientStatement{" +
                "Balance=" + Balance +
                ", Credit=" + Credit +
                ", CreditLimit=" + CreditLimit +
                ", Debit=" + Debit +
                ", RunningTotal=" + RunningTotal +
                ", CardName='" + CardName + '\'' +
                ", RefDate='" + RefDate + '\'' +
                ", TransType='" + TransType + '\'' +
                ", DocNum='" + DocNum + '\'' +
                '}';
    }
}
