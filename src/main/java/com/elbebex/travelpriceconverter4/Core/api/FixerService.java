/*
 * Retrofit interface with one GET call that fetches the latest rates as a CurrencyResponse.
 */
package com.elbebex.travelpriceconverter4.Core.api;

import com.elbebex.travelpriceconverter4.Core.api.models.CurrencyResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FixerService {
    @GET("latest?access_key=YOUR_ACCESS_KEY&format=1")
    Call<CurrencyResponse> getLatestRates();
}
