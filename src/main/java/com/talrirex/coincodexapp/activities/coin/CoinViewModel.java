package com.talrirex.coincodexapp.activities.coin;

import androidx.lifecycle.ViewModel;

// The coin screen's ViewModel; the activity keeps its state itself, so it holds nothing yet.
public class CoinViewModel extends ViewModel {
}
