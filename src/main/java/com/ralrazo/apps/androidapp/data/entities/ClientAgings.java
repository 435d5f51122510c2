/*
 * Aging row for one card name: credit line, balance due, future remittance and five buckets named
 * by range.
 */
package com.ralrazo.apps.androidapp.data.entities;

public class ClientAgings {
    public String CardName;
    public double CreditLine, BalanceDue, FutureRemittance, ZeroTo30, ThirtyOneTo60, SixtyOneTo90, NinetyOneTo120, OneTwentyPlus;
}
