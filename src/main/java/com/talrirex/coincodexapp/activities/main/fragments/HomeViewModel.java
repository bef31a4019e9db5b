/*
 * Holds home-screen state outside the fragment so it survives configuration changes, exposing it
 * read-only as LiveData. A Handler callback posts a ticker signal and records when it fired.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.utilities.Constants;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<Boolean> coinsTicker = new MutableLiveData<>();
    private MutableLiveData<Coin> coinsGraph = new MutableLiveData<>();

    public LiveData<Boolean> getCoinsTicker() {
        return coinsTicker;
    }
    public LiveData<Coin> getCoinsGraph() {
        return coinsGraph;
    }

    private boolean skipSyncGraph = true;
    private Long lastSyncTicker = 0L;
    /**
     * postValue lets this run on any Handler thread; returning false lets the Handler also run its
     * own handleMessage.
     */
    private Handler.Callback callbackTicker = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            coinsTicker.postValue(true);
            lastSyncTicker = System.currentTimeMillis();

            if(Constants.SHOW_LOGS) {
                LogInterface.INSTANCE.writeLog("TIME", "lastSyncTicker");
            }
            return false;
        }
    };
}
