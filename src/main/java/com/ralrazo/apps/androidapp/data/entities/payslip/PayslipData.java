/*
 * Holds one set of payslip figures together with the user and sales unit they belong to, as public
 * fields that each have a getter returning the field unchanged. Money and count fields are boxed
 * Integers, so a field that was never assigned reads as null rather than zero, and unboxing it
 * into an int throws a NullPointerException. There are no setters or constructor logic, so values
 * are written straight into the public fields.
 */
package com.ralrazo.apps.androidapp.data.entities.payslip;

public class PayslipData {

    public Integer  basicSalary;
    public Integer  proratedSalary;
    public Integer  grossSalary;
    public Integer  paye;
    public Integer  nssf;
    public Integer  nhif;
    public Integer  nita;
    public Integer  houseLevy;
    public Integer  fuelAllowance;
    public Integer  proratedFuelAllowance;
    public Integer  fareAllowance;
    public Integer  internetAllowance;
    public Integer  targets;
    public Integer  achievements;
    /**
     * The only fractional figure: a value such as 87.5 stays 87.5 here, while the Integer fields
     * can hold whole numbers only.
     */
    public Double percentageAchievements;
    public Integer  incentives;
    public Integer  netSalary;
    /**
     * The three relief figures are declared after netSalary but work like the other amounts,
     * staying null until assigned.
     */
    public Integer nhifInsuranceRelief;
    public Integer insuranceRelief;
    public Integer taxRelief;
    /**
     * Identity fields: username and salesunitname are Strings and salesunitid is an Integer, and
     * all three default to null.
     */
    public String username;
    public String  salesunitname;
    public Integer  salesunitid;
    public Integer  daysWorked;
    public Integer  outletsCovered;
    public Integer  averageOutletsCovered;

    public Integer getNhifInsuranceRelief() {
        return nhifInsuranceRelief;
    }

    public Integer getInsuranceRelief() {
        return insuranceRelief;
    }

    public String getUsername() {
        return username;
    }

    public String getSalesunitname() {
        return salesunitname;
    }

    public Integer getSalesunitid() {
        return salesunitid;
    }

    public Integer getOutletsCovered() {
        return outletsCovered;
    }

    public Integer getDaysWorked() {
        return daysWorked;
    }

    public Integer getAverageOutletsCovered() {
        return averageOutletsCovered;
    }

    public Integer getBasicSalary() {
        return basicSalary;
    }

    public Integer getProratedSalary() {
        return proratedSalary;
    }

    public Integer getGrossSalary() {
        return grossSalary;
    }

    public Integer getPaye() {
        return paye;
    }

    public Integer getNssf() {
        return nssf;
    }

    public Integer getNhif() {
        return nhif;
    }

    public Integer getNita() {
        return nita;
    }

    public Integer getHouseLevy() {
        return houseLevy;
    }

    public Integer getFuelAllowance() {
        return fuelAllowance;
    }

    public Integer getProratedFuelAllowance() {
        return proratedFuelAllowance;
    }

    public Integer getFareAllowance() {
        return fareAllowance;
    }

    public Integer getInternetAllowance() {
        return internetAllowance;
    }

    public Integer getTargets() {
        return targets;
    }

    public Integer getAchievements() {
        return achievements;
    }

    public Double getPercentageAchievements() {
        return percentageAchievements;
    }

    public Integer getIncentives() {
        return incentives;
    }

    public Integer getNetSalary() {
        return netSalary;
    }

    public Integer getTaxRelief() {
        return taxRelief;
    }

}
