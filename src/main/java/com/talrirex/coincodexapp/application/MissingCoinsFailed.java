/*
 * Ignores the message and marks the owner's application as having all coins loaded; returning
 * false lets the Handler also process the message.
 */
package com.talrirex.coincodexapp.application;

import android.os.Handler;
import android.os.Message;

class MissingCoinsFailed implements Handler.Callback {
    final MissingCoinsLoad owner;

    MissingCoinsFailed(final MissingCoinsLoad owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        owner.mainApplication.setAllCoinsLoaded(true);
        return false;
    }
}
