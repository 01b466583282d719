// Stand-in for the AerServ ad SDK's transaction details. Not shipped in the plug-in's jar.
package com.aerserv.sdk;

import java.math.BigDecimal;

public class AerServTransactionInformation {
    private final String buyerName;
    private final BigDecimal buyerPrice;
    private final String adomain;
    private final String dspId;
    private final String adSourceName;

    public AerServTransactionInformation(String buyerName, BigDecimal buyerPrice, String adomain, String dspId, String adSourceName) {
        this.buyerName = buyerName;
        this.buyerPrice = buyerPrice;
        this.adomain = adomain;
        this.dspId = dspId;
        this.adSourceName = adSourceName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public BigDecimal getBuyerPrice() {
        return buyerPrice;
    }

    public String getAdomain() {
        return adomain;
    }

    public String getDspId() {
        return dspId;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
