/*
 * Holds a Boolean LiveData, a symbol string that starts as null, and a Handler callback that
 * returns false, which marks every message as not handled.
 */
package com.talrirex.coincodexapp.activities.searchCoinList;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchCoinListViewModel extends ViewModel {

    private MutableLiveData<Boolean> coinsTicker = new MutableLiveData<>();

    private String symbol = null;

    private Handler.Callback callbackTicker = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }

    };

}
