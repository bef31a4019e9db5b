package com.talrirex.coincodexapp.activities.searchCoinExchanges;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View Model for the coin exchanges search.
 */
public class SearchCoinExchangesViewModel extends ViewModel {

    /**
     * Held by ViewModelProviders, so it survives activity configuration changes.
     */
    private MutableLiveData<Boolean> coinsTicker = new MutableLiveData<>();

    private String symbol = null;
}
