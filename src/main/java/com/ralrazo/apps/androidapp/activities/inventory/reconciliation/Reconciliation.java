/*
 * Holds the data sent for a stock reconciliation: the provisional stock id, the cash, M-Pesa and
 * bank amounts, the sales rep email and the product lines. The bottom sheet fills products from
 * its stock items just before it submits. The class is Serializable so it can travel in the
 * sheet's arguments Bundle.
 */
package com.ralrazo.apps.androidapp.activities.inventory.reconciliation;

import java.io.Serializable;
import java.util.List;

public class Reconciliation implements Serializable {
    public int provisionalStockId;
    /**
     * The amounts are ints, so only whole units are held.
     */
    public int cash;
    public int amountInMpesa;
    public int amountsInBank;
    public String salesrepEmail;
    /**
     * Stays null until setProducts is called, which the bottom sheet does right before it submits.
     */
    public List<ReconciliationProduct> products;

    public void setProvisionalStockId(int provisionalStockId) {
        this.provisionalStockId = provisionalStockId;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setAmountInMpesa(int amountInMpesa) {
        this.amountInMpesa = amountInMpesa;
    }

    public void setAmountsInBank(int amountsInBank) {
        this.amountsInBank = amountsInBank;
    }

    public void setSalesrepEmail(String salesrepEmail) {
        this.salesrepEmail = salesrepEmail;
    }

    public void setProducts(List<ReconciliationProduct> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "Reconciliation{" +
                "provisionalStockId=" + provisionalStockId +
                ", cash=" + cash +
                ", amountInMpesa=" + amountInMpesa +
                ", amountsInBank=" + amountsInBank +
                ", salesrepEmail='" + salesrepEmail + '\'' +
                ", products=" + products +
                '}';
    }
}
