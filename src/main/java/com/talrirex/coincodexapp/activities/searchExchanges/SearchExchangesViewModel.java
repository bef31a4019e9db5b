/*
 * Holds an empty Boolean LiveData and a null symbol; the constructor only creates the LiveData.
 */
package com.talrirex.coincodexapp.activities.searchExchanges;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchExchangesViewModel extends ViewModel {
    private MutableLiveData<Boolean> coinsTicker;
    private String symbol = null;

    public SearchExchangesViewModel() {
        coinsTicker = new MutableLiveData<>();
    }
}
