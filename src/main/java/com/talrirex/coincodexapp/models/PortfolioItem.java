package com.talrirex.coincodexapp.models;

// A holding of the portfolio: the coin's symbol, the quantity held and the coin (null when it isn't loaded).
public class PortfolioItem {
    private String symbol;
    private Double value;
    private Coin coin;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Coin getCoin() {
        return coin;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }
}
