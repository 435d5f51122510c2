/*
 * Holds one remuneration row for a sales rep as delivered by the server: sales, allowances,
 * commission, salary and tax figures, and the month they cover. EnumerationsActivity turns each
 * row into four pie slices and writes its amounts to text views.
 */
package com.ralrazo.apps.androidapp.activities.enumerations;

public class Enumeration
{
    public String salesrep;
    public String salesunit;
    public double salesAmount;
    public double retainerAmount;
    public double airtimeAllownace;
    public String phoneNumber;
    public String nationalIdentificationNo;
    public double transportAllowance;
    public double commission;
    public double totalAmount;
    public double commissionPercentage;
    public String month;
    public double withholdingRate;
    public double netPay;
    /**
     * EnumerationsActivity divides each slice amount by this value to get a percentage. It is not
     * summed from the four component amounts.
     */
    public double grossSalary;
    public double taxableIncome;
    public double taxPayable;
    /**
     * Prints every field except totalAmount and commissionPercentage.
     */
    @Override
    public String toString()
    {
        return "Enumeration{" + "salesrep='" + salesrep + '\'' + ", salesunit='" +
                salesunit + '\'' + ", salesAmount=" + salesAmount + ", retainerAmount=" +
                retainerAmount + ", airtimeAllownace=" +
                airtimeAllownace + ", phoneNumber='" +
                phoneNumber + '\'' +
                ", nationalIdentificationNo='" +
                nationalIdentificationNo + '\'' + ", " +
                "transportAllowance=" + transportAllowance + ", commission=" + commission +
                ", totalAmount=" + totalAmount + ", commissionPercentage=" + commissionPercentage + ", month='" + month + '\'' + ", withholdingRate=" + withholdingRate + ", netPay=" + netPay + ", grossSalary=" + grossSalary + ", taxableIncome=" + taxableIncome + ", taxPayable=" + taxPayable + '}';
    }
}
