package com.talrirex.coincodexapp.application;

import android.os.Handler;
import android.os.Message;

class MainApplicationClosure37x2 implements Handler.Callback {
    final MainApplication$37 owner;

    MainApplicationClosure37x2(final MainApplication$37 owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        owner.mainApplication.setAllCoinsLoaded(true);
        return false;
    }
}
