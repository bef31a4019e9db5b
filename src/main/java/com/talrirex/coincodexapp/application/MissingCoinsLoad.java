package com.talrirex.coincodexapp.application;

// Owner of MissingCoinsLoaded and MissingCoinsFailed, the ok and fail callbacks of MainApplication's load of the
// coins the list did not bring: both reach the application through it.
final class MissingCoinsLoad {
    /**
     * The only path from both callbacks to the application; set once here.
     */
    final MainApplication mainApplication;

    MissingCoinsLoad(MainApplication mainApplication) {
        this.mainApplication = mainApplication;
    }
}
