/*
 * Holds observable state for the portfolio screen: a Boolean ticker signal and a Coin for graphs,
 * exposed read-only through LiveData getters. A Handler callback throttles ticker signals by
 * comparing the current time with lastSyncTicker.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.Constants;

public class PortfolioViewModel extends ViewModel {

    private MutableLiveData<Boolean> coinsTicker;
    private MutableLiveData<Coin> coinsGraph;
    private boolean skipSyncGraph = true;
    /**
     * Starting at zero lets the first handled message post a ticker signal.
     */
    private Long lastSyncTicker = 0L;

    public PortfolioViewModel() {
        coinsTicker = new MutableLiveData<>();
        coinsGraph = new MutableLiveData<>();
    }

    public LiveData<Boolean> getCoinsTicker() {
        return coinsTicker;
    }

    public LiveData<Coin> getCoinsGraph() {
        return coinsGraph;
    }

    // Signals a ticker refresh at most once per SYNC_TICKER_SEC
    private Handler.Callback callbackTicker = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The interval is given in seconds and is scaled to milliseconds. For example, with 30
            // seconds, a sync at 80000 ms blocks a message at 100000 ms, because 80000 is not
            // below 70000.
            if(lastSyncTicker < System.currentTimeMillis() - Constants.SYNC_TICKER_SEC * 1000) {
                coinsTicker.postValue(true);
                lastSyncTicker = System.currentTimeMillis();
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    };
}
