/*
 * Holds one offer as four already formatted strings; being Serializable lets a list of them travel
 * in an Intent extra to MelhorTaxaSimulatorDetailsActivity.
 */
package br.com.cynorel.melhortaxa.data;

import java.io.Serializable;

/**
 * One lender's offer as the details screen shows it.
 */
public class MelhorTaxaDisplay implements Serializable {

    /**
     * Strings, not numbers: the presenter formats rate and money before building this, so nothing
     * here formats again.
     */
    private final String bank;
    private final String rate;
    private final String installment;
    private final String total;

    public MelhorTaxaDisplay(String bank, String rate, String installment, String total) {
        this.bank = bank;
        this.rate = rate;
        this.installment = installment;
        this.total = total;
    }

    public String getBank() {
        return bank;
    }

    public String getRate() {
        return rate;
    }

    public String getInstallment() {
        return installment;
    }

    public String getTotal() {
        return total;
    }
}
