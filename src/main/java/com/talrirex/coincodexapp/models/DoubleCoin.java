package com.talrirex.coincodexapp.models;

// One row of the two-column top coins widget.
public class DoubleCoin {
    private Coin coin1;
    private Coin coin2;

    public Coin getCoin1() {
        return coin1;
    }

    public void setCoin1(Coin coin1) {
        this.coin1 = coin1;
    }

    public Coin getCoin2() {
        return coin2;
    }

    public void setCoin2(Coin coin2) {
        this.coin2 = coin2;
    }
}
