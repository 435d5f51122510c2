/*
 * Plain record of one expense, filled field by field by SalesRepExpense.getExpenses.
 */
package com.ralrazo.apps.androidapp;

public class SalesRepExpenseEntity {
    public Double amount;
    public String datePlaced;
    public String details;
    public String receiptUrl;
    public String id;
    public String localPath;
}
