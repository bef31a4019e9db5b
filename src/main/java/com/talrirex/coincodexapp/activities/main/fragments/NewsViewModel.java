/*
 * Keeps state for the news view: a Boolean ticker holder and a Coin holder, both created empty in
 * the constructor, plus a graph-skip flag and the last ticker sync time.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talrirex.coincodexapp.models.Coin;

public class NewsViewModel extends ViewModel {

    private MutableLiveData<Boolean> coinsTicker;
    private MutableLiveData<Coin> coinsGraph;
    private boolean skipSyncGraph = true;
    private Long lastSyncTicker = 0L;

    public NewsViewModel() {
        coinsTicker = new MutableLiveData<>();
        coinsGraph = new MutableLiveData<>();
    }
}
