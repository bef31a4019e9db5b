package com.talrirex.coincodexapp.models;

// The "ico" object of the coin details (Gson target). The app reads none of its keys (the ICO price and end
// it shows are CoinDetails' own ico_price and ico_end), so Gson skips them.
public class CoinDetailsIco {
}
