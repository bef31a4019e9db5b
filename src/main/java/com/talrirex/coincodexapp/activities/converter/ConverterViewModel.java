/*
 * Holds LiveData for a converter screen and a message callback that signals when a ticker update
 * includes either of two chosen coin symbols. getCoinsTicker records the symbols the callback
 * matches against, so it has to be called before matching messages arrive.
 */
package com.talrirex.coincodexapp.activities.converter;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talrirex.coincodexapp.models.Coin;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ConverterViewModel extends ViewModel {

    //region Variables
    private MutableLiveData<Boolean> coinsTicker = new MutableLiveData<>();

    private MutableLiveData<Coin> coinsGraph = new MutableLiveData<>();

    private boolean skipSyncGraph = true;

    private Long lastSyncTicker = Long.valueOf(0);

    private String symbol1 = null;

    private String symbol2 = null;
    //endregion

    //region Getters and Setters
    public LiveData<Boolean> getCoinsTicker(final String symbol1, final String symbol2) {
        ConverterViewModel.this.symbol1 = symbol1;
        ConverterViewModel.this.symbol2 = symbol2;
        return coinsTicker;
    }

    public LiveData<Coin> getCoinsGraph() {
        return coinsGraph;
    }
    //endregion

    //region Handler Callbacks
    private Handler.Callback callbackTicker = new Handler.Callback() {
        // Expects message.obj to be an ArrayList of symbols. For example, with symbols BTC and ETH
        // and a list holding both, the else-if means true is posted once, not twice. postValue
        // delivers the value on the main thread, so the callback can run on any thread. Returning
        // false leaves the message unconsumed by this callback.
        @Override
        public boolean handleMessage(Message message) {
            if(((ArrayList)message.obj).contains(symbol1)) {
                coinsTicker.postValue(true);
            }
            else if(((ArrayList)message.obj).contains(symbol2)) {
                coinsTicker.postValue(true);
            }
            return false;
        }
    };
    //endregion
}
