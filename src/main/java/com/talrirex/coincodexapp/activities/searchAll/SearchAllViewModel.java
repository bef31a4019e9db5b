/*
 * ViewModel holding a private LiveData flag named coinsTicker and a symbol that starts as null.
 */
package com.talrirex.coincodexapp.activities.searchAll;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchAllViewModel extends ViewModel {

    private MutableLiveData<Boolean> coinsTicker = new MutableLiveData<>();
    private String symbol = null;
}
