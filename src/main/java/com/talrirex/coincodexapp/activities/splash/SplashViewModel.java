/*
 * Drives startup loading for the splash screen. The constructor clears stored Coin rows, starts a
 * batch of web requests and chains their callbacks so that one shared counter decides when loading
 * is done. Requests whose outcome matters report to callbackGeneric, either directly or through
 * the metadata and graph callbacks. The fourth counted report starts graph-point downloads for the
 * chosen periods and, after a short delay on the UI thread, fetches any coins the portfolio or
 * starred list still lacks. webRequestSuccess is then set to true. setContext must receive an
 * Activity before that delayed step runs.
 */
package com.talrirex.coincodexapp.activities.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.interfaces.WebInterface;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.PortfolioItem;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

public class SplashViewModel extends ViewModel {

    /**
     * Used only as an Activity, to post the final loading step onto the UI thread; it is set
     * through setContext.
     */
    private Context context;

    /**
     * Only ever set to true, on success, failure and exception paths alike, so observers learn
     * that loading has ended, not whether it worked.
     */
    private MutableLiveData<Boolean> webRequestSuccess;

    public SplashViewModel() {

        webRequestSuccess = new MutableLiveData<>();

        // Every stored Coin is deleted on each construction, before any request below is started.
        final Realm myRealm = MainApplication.getInstance().getRealmInterface().getRealmInThread("splashViewModel");
        try {
            myRealm.beginTransaction();
            myRealm.where(Coin.class).findAll().deleteAllFromRealm();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closeRealmInThread runs in finally, so the realm is released even if the delete
            // throws; such exceptions are only printed.
            MainApplication.getInstance().getRealmInterface().closeRealmInThread(myRealm);
        }

        // Sink for requests whose result does not affect the splash flow: it ignores the message
        // and returns false.
        final Handler.Callback callbackDummy = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        };

        final Handler.Callback callbackGeneric = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                try {
                    // A message with arg2 of -1 and arg1 of 3 returns before index is incremented,
                    // so it does not count toward the four reports.
                    if (msg.arg2 == -1) {
                        if (msg.arg1 == 3) {
                            return false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Four sources report here: getRefresh, getCoinListAd, getNewsAd and the
                // metadata/graph chain, each routing both outcomes to this callback. Reports past
                // the fourth still increment index but trigger nothing.
                index ++;

                LogInterface.INSTANCE.writeLog("COUNTAPICALLS", "index=" + index + " size=" + 5);
                // continue once the fourth request reporting here has answered
                if (index == 4) {

                    // Each period that matches either the main or the portfolio period preference
                    // gets its graph points requested once. For example, period 7D with portfolio
                    // period 1D fires two requests, while both set to 7D fires one. Results go to
                    // callbackDummy, so they are not awaited.
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1H") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("1H")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "1H", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("1D") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("1D")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "1D", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("7D") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("7D")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "7D", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("30D") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("30D")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "30D", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("90D") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("90D")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "90D", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("180D") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("180D")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "180D", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("365D") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("365D")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "365D", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("3Y") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("3Y")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "3Y", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("5Y") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("5Y")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "5Y", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("YTD") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("YTD")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "YTD", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ALL") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("ALL")) {
                        MainApplication.getInstance().getWebInterface().getAllGraphPoints(1, "ALL", callbackDummy, callbackDummy);
                    }
                    if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ATH") || MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio().equals("ATH")) {
                        // ATH uses its own request instead of getAllGraphPoints with a period
                        // string.
                        MainApplication.getInstance().getWebInterface().getAllAthGraphPoints(callbackDummy, callbackDummy);
                    }

                    // The 100 ms sleep runs off the calling thread. The finally block then posts
                    // to the UI thread even if the sleep is interrupted, casting context to
                    // Activity, so setContext must have supplied one by then.
                    new Thread() {
                        public void run() {
                            try {
                                sleep(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // With no user, there is nothing to look up and
                                            // loading ends at once.
                                            if (MainApplication.getInstance().getUser_2() != null) {
                                                // Collects symbols of coins to fetch in a single
                                                // getCoinsInArray call.
                                                ArrayList<String> symbols = new ArrayList<String>();
                                                try {
                                                    // Sort.DESCENDING == Sort.ASCENDING is always false,
                                                    // so false is the boolean passed here.
                                                    ArrayList<PortfolioItem> portfolioItems = MainApplication.getInstance().getUser_2().getSettings().getPortfolioItems("holdings", Sort.DESCENDING == Sort.ASCENDING, true);
                                                    if (portfolioItems != null) {
                                                        for (PortfolioItem item : portfolioItems) {
                                                            // Only items whose getCoin() is null add their
                                                            // symbol, because any item with a coin satisfies the
                                                            // second operand of the ||.
                                                            if ((item.getCoin() != null && MainApplication.getInstance().hasJsonArrayGraph(item.getCoin(), MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio())) || item.getCoin() != null) {

                                                            } else {
                                                                symbols.add(item.getSymbol());
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    // Each gathering step catches its own exceptions, so
                                                    // a failure while reading the portfolio still lets
                                                    // the starred list be checked.
                                                    ExtensionsKt.printStackTrace(e);
                                                }

                                                try {
                                                    for (String symbol : MainApplication.getInstance().getPreferenceInterface().getStarred()) {
                                                        // A starred symbol is added only when getCoinsCopy
                                                        // finds no coin for it and it is not already
                                                        // collected, so this loop adds no symbol twice.
                                                        if (MainApplication.getInstance().getCoinsCopy(symbol) != null || symbols.contains(symbol)) {

                                                        } else {
                                                            symbols.add(symbol);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    ExtensionsKt.printStackTrace(e);
                                                }

                                                // Both callbacks of getCoinsInArray set true, so the
                                                // splash ends whether the fetch succeeds or fails.
                                                if (symbols.size() > 0) {
                                                    LogInterface.INSTANCE.writeLog("COUNTAPICALLS", "size=" + symbols.size());
                                                    MainApplication.getInstance().getWebInterface().getCoinsInArray(symbols, false, new Handler.Callback() {
                                                        @Override
                                                        public boolean handleMessage(Message msg) {

                                                            webRequestSuccess.setValue(true);

                                                            return false;
                                                        }
                                                    }, new Handler.Callback() {
                                                        @Override
                                                        public boolean handleMessage(Message msg) {

                                                            webRequestSuccess.setValue(true);

                                                            return false;
                                                        }
                                                    });
                                                } else {
                                                    LogInterface.INSTANCE.writeLog("COUNTAPICALLS", "size=0");
                                                    // Nothing is missing, so loading finishes without
                                                    // another request.
                                                    webRequestSuccess.setValue(true);
                                                }
                                            } else {
                                                LogInterface.INSTANCE.writeLog("COUNTAPICALLS", "size=0");
                                                webRequestSuccess.setValue(true);
                                            }
                                        } catch (Exception e) {
                                            // Any failure in the step above still ends loading;
                                            // the inner catch keeps an exception from setValue
                                            // itself from escaping the runnable.
                                            try {
                                                webRequestSuccess.setValue(true);
                                                ExtensionsKt.printStackTrace(e);
                                            } catch (Exception ex) {
                                                ExtensionsKt.printStackTrace(ex);
                                            }
                                        }
                                    }
                                });

                            }
                        }
                    }.start();
                }

                // Returning false leaves the message unhandled, so a Handler using this callback
                // still runs its own handleMessage.
                return false;
            }
        };

        // Adds one count to callbackGeneric per call. With period ATH, the ATH graph request
        // reports there. Otherwise the ATH points are still fetched without being awaited, and a
        // blank Message, whose arg1 and arg2 default to 0, counts immediately.
        final Handler.Callback callbackGraph = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (MainApplication.getInstance().getPreferenceInterface().getPeriod().equals("ATH")) {
                    MainApplication.getInstance().getWebInterface().getAllAthGraphPoints(callbackGeneric, callbackGeneric);
                } else {
                    MainApplication.getInstance().getWebInterface().getAllAthGraphPoints(callbackDummy, callbackDummy);
                    callbackGeneric.handleMessage(new Message());
                }

                return false;
            }
        };

        // Handles both outcomes of the first getMetadata call. When arg2 is -1 it requests
        // metadata again, counting a success directly through callbackGeneric and passing a
        // failure to callbackGraph. Otherwise it waits 100 ms on a new thread and then calls
        // callbackGraph, so that count is made from a background thread.
        final Handler.Callback callbackMetadata = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.arg2 == -1) {
                    MainApplication.getInstance().getWebInterface().getMetadata(true, callbackGeneric, callbackGraph);
                } else {

                    new Thread() {
                        public void run() {
                            try {
                                sleep(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                callbackGraph.handleMessage(new Message());
                            }
                        }
                    }.start();
                }

                return false;
            }
        };

        // All requests start here during construction. Only getMetadata, getRefresh, getCoinListAd
        // and getNewsAd feed the counter; the others use callbackDummy.
        MainApplication.getInstance().getWebInterface().getStableCoins(callbackDummy, callbackDummy);
        MainApplication.getInstance().getWebInterface().getMetadata(true, callbackMetadata, callbackMetadata);
        MainApplication.getInstance().getWebInterface().getRefresh(callbackGeneric, callbackGeneric);
        MainApplication.getInstance().getWebInterface().getCoinListAd(callbackGeneric, callbackGeneric);
        MainApplication.getInstance().getWebInterface().getNewsAd(callbackGeneric, callbackGeneric);
        MainApplication.getInstance().getWebInterface().getPortfolioAd(callbackDummy, callbackDummy);
        MainApplication.getInstance().getWebInterface().getTradeNowNativeAd(callbackDummy, callbackDummy);
        MainApplication.getInstance().getWebInterface().getNewCoins(callbackDummy, callbackDummy);
        MainApplication.getInstance().getWebInterface().getNews(null, 0, callbackDummy, callbackDummy);
    }

    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so counting starts at 0. It counts reports to callbackGeneric, and only the value 4 triggers
     * the final step.
     */
    private int index = 0;

    /**
     * Must receive an Activity before callbackGeneric's delayed step casts it; the ViewModel keeps
     * this reference.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Exposed as read-only LiveData; observers receive true once loading has finished, by
     * whichever path.
     */
    public LiveData<Boolean> getWebRequestSuccess() {
        return webRequestSuccess;
    }
}
