/*
 * Holds a rates response with its base and date, and a public rates map.
 */
package com.elbebex.travelpriceconverter4.Core.api.models;

import java.util.LinkedHashMap;

public class CurrencyResponse {
    private String base;

    private String date;

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    public LinkedHashMap<String, String> rates;

    public String getBase() {
        return base;
    }

    public String getDate() {
        return date;
    }
}
