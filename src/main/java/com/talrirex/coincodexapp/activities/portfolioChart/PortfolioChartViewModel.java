/*
 * Keeps chart-screen state in a ViewModel: live data for ticker and coin graph, a skip-sync flag,
 * last ticker sync time and symbol.
 */
package com.talrirex.coincodexapp.activities.portfolioChart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talrirex.coincodexapp.models.Coin;

public class PortfolioChartViewModel extends ViewModel {
    private MutableLiveData<Boolean> coinsTicker = new MutableLiveData<>();
    private MutableLiveData<Coin> coinsGraph = new MutableLiveData<>();
    private boolean skipSyncGraph = true;
    private Long lastSyncTicker = 0L;
    private String symbol = null;
}
