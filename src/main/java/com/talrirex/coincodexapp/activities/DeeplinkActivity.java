/*
 * Turns an incoming link into a screen, tab and id redirect, then hands off to SplashActivity and
 * closes itself. onCreate reads the intent's URI. Widget-tagged links have their bracket markers
 * stripped and are reported as widget clicks. Confirm links go straight to the splash with their
 * hash as an extra. Links with a recognised path are parsed into a PushNotificationRedirect stored
 * on the MainApplication instance. Any other link is resolved through Firebase Dynamic Links, and
 * the resolved link is parsed the same way. Each outcome, including exceptions caught inside
 * onCreate, ends by starting SplashActivity and finishing this activity.
 */
package com.talrirex.coincodexapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.splash.SplashActivity;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.models.PushNotificationRedirect;
import com.talrirex.coincodexapp.utilities.Constants;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class DeeplinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout stays on screen only while the link is parsed or the dynamic link is
        // resolved, since every branch below finishes the activity.
        setContentView(R.layout.activity_deeplink);

        try {
            // getData() can be null when the activity is started without a URI; the toString()
            // call below then throws, and the outer catch sends the user to the splash without a
            // redirect.
            Uri data = getIntent().getData();

            // Stays empty unless the article branch below finds a query string to carry into the
            // id.
            String cacheKey = "";

            // A "[widget]" marker anywhere in the URI means the link came from a home-screen
            // widget; this only adds reporting and marker removal, and the link is then routed
            // like any other.
            boolean widget = data.toString().contains("[widget]");

            if(widget) {

                // The marker must be removed before routing, otherwise it would end up inside the
                // parsed path and id.
                data = Uri.parse(data.toString().replace("[widget]", ""));

                String type = "";

                // Branch order matters: the "[compact]" and "[watchlist]" checks come before the
                // plain coinoverview/general and coinlist checks, which would otherwise match
                // first. For "...coinlist[compact]", the type becomes topCoinsCompact and
                // "[compact]" is cut out. Only the matched branch removes its marker.
                if(data.toString().contains("coinlist") && data.toString().contains("[compact]")) {
                    type = "topCoinsCompact";
                    data = Uri.parse(data.toString().replace("[compact]", ""));
                } else if(data.toString().contains("coinoverview/general") && data.toString().contains("[compact]")) {
                    type = "topCoinsCompact";
                    data = Uri.parse(data.toString().replace("[compact]", ""));
                } else if(data.toString().contains("coinoverview/general") && data.toString().contains("[watchlist]")) {
                    data = Uri.parse(data.toString().replace("[watchlist]", ""));
                    type = "watchlist";
                } else if(data.toString().contains("coinlist") && data.toString().contains("[watchlist]")) {
                    data = Uri.parse(data.toString().replace("[watchlist]", ""));
                    type = "watchlist";
                } else if(data.toString().contains("coinoverview/general") && data.toString().contains("[topcoins]")) {
                    type = "topCoins";
                    data = Uri.parse(data.toString().replace("[topcoins]", ""));
                }  else if(data.toString().contains("coinoverview/general")) {
                    type = "coinTicker";
                } else if(data.toString().contains("portfolio/overview")) {
                    type = "portfolio";
                } else if(data.toString().contains("coinlist")) {
                    type = "topCoins";
                }

                // type stays the empty string when no widget branch matched, and it is still
                // logged and reported.
                LogInterface.INSTANCE.writeLog("LOGWIDGET", type);

                MainApplication.getInstance().addReport("Desktop", "Widget", "click", type);
            }

            if (data.toString().matches("(https://[^/]+|[a-z]+:/)/confirm/.*")) {
                String verifyHash = data.toString().substring(data.toString().lastIndexOf("/") + 1, data.toString().length());

                if (Constants.SHOW_LOGS)
                    LogInterface.INSTANCE.writeLog("deeplink", verifyHash);

                // The hash reaches the splash as the "confirm_hash" extra, not as a redirect on
                // the application.
                Intent intent = new Intent(DeeplinkActivity.this, SplashActivity.class);
                intent.putExtra("confirm_hash", verifyHash);
                startActivity(intent);
                finish();
                // Returning here stops the routing below from starting a second SplashActivity for
                // the same link.
                return;
            }

            // These are substring tests on the whole URI, not prefix tests, so a keyword anywhere
            // (even in a query) sends the link to direct parsing instead of the Firebase lookup.
            boolean widgets = data.toString().contains("coinoverview/")
                    || data.toString().contains("exchange") || data.toString().contains("exchanges")
                    || data.toString().contains("calculator") || data.toString().contains("portfolio/")
                    || data.toString().contains("coinlist") || data.toString().contains("newslist")
                    || data.toString().contains("widgets") || data.toString().contains("widget")
                    || data.toString().contains("article/");


            if (widgets) {

                String id = null;
                String tab = null;
                String screen = null;

                String path = null;

                // replace() removes every occurrence of the prefix, not just a leading one. If
                // none of these prefixes is present, path stays null, path.startsWith throws, and
                // the outer catch opens the splash with no redirect.
                if (data.toString().contains("cryptoapp://"))
                    path = data.toString().replace("cryptoapp://", "");
                else if (data.toString().contains("talrirex://"))
                    path = data.toString().replace("talrirex://", "");
                else if (data.toString().contains("https://cryptosite.example/")) {
                    path = data.toString().replace("https://cryptosite.example/", "");
                } else if (data.toString().contains("https://www.cryptosite.example/")) {
                    path = data.toString().replace("https://www.cryptosite.example/", "");
                } else if (data.toString().contains("https://app.cryptosite.example/")) {
                    path = data.toString().replace("https://app.cryptosite.example/", "");
                }

                // The specific "coinoverview/…", "exchanges/" and "exchange/" prefixes are tested
                // before the bare "exchanges"/"exchange" check, which would otherwise swallow them
                // and drop the id.
                if (path.startsWith("coinoverview/general/")) {
                    // Uses Android's parsed last path segment, so a query string is not part of
                    // the id here.
                    id = data.getLastPathSegment();
                    screen = "coinOverview";
                    tab = "general";
                } else if (path.startsWith("coinoverview/news/")) {
                    id = data.getLastPathSegment();
                    screen = "coinOverview";
                    tab = "news";
                } else if (path.startsWith("coinoverview/exchanges/")) {
                    id = data.getLastPathSegment();
                    screen = "coinOverview";
                    tab = "exchanges";
                } else if (path.startsWith("exchanges/")) {
                    id = data.getLastPathSegment();
                    screen = "exchanges";
                    tab = "exchanges";
                } else if (path.startsWith("exchange/")) {
                    id = data.getLastPathSegment();
                    screen = "exchanges";
                    tab = "exchanges";
                } else if (path.startsWith("exchanges") || path.startsWith("exchange")) {
                    id = null;
                    screen = "exchanges";
                    tab = "exchanges";
                } else if (path.startsWith("widget") || path.startsWith("widgets")) {
                    id = null;
                    screen = "widgets";
                    tab = "widgets";
                } else if (path.startsWith("portfolio/overview")) {
                    id = null;
                    screen = "portfolio";
                    tab = "holdings";
                } else if (path.startsWith("portfolio/holdings")) {
                    id = null;
                    screen = "portfolio";
                    tab = "holdings";
                } else if (path.startsWith("portfolio/add/")) {
                    // The id is the text after the final "/" of the full URI, so for
                    // "…/portfolio/add/eth" it is "eth", and any query after that slash stays in
                    // it.
                    id = data.toString().substring(data.toString().lastIndexOf("/") + 1, data.toString().length());
                    screen = "portfolio";
                    tab = "add";
                } else if (path.startsWith("coinlist")) {
                    id = null;
                    screen = "coinList";
                } else if (path.startsWith("newslist")) {
                    id = null;
                    screen = "newsList";
                } else if (path.startsWith("article/")) {

                    // A query is moved into the cache key. For "article/some-title/?ref=x",
                    // cacheKey becomes "/embed/?ref=x" and path becomes "article/some-title/".
                    if (path.contains("?")) {
                        cacheKey = "/embed/" + path.substring(path.indexOf("?"), path.length());
                        path = path.substring(0, path.indexOf("?"));
                    }

                    // Only one trailing slash is removed, so "article/some-title/" becomes
                    // "article/some-title".
                    if (path.endsWith("/")) {
                        path = path.substring(0, path.length() - 1);
                    }
                    // 8 is the length of "article/". Continuing the example, the id is
                    // "some-title/embed/?ref=x".
                    id = path.substring(path.indexOf("article/") + 8, path.length()) + cacheKey;
                    screen = "newsList";
                } else if (path.startsWith("calculator/")) {
                    // The id joins the last two segments of the full URI. For
                    // "…/calculator/btc/usd", the cut gives "…/calculator/btc", then "btc" + "/" +
                    // "usd" = "btc/usd". With only one segment, "…/calculator/btc" gives
                    // "calculator/btc".
                    String substring = data.toString().substring(0, data.toString().lastIndexOf("/"));

                    substring = substring.toString().substring(substring.toString().lastIndexOf("/") + 1, substring.toString().length()) + "/" + data.toString().substring(data.toString().lastIndexOf("/") + 1, data.toString().length());
                    id = substring;
                    screen = "calculator";
                }

                // screen stays null when no prefix matched; no redirect is stored, but the splash
                // still opens below.
                if (screen != null) {
                    LogInterface.INSTANCE.writeLog("PUSH", data.toString() + " " + screen + " " + tab + " " + id);

                    PushNotificationRedirect redirect = new PushNotificationRedirect();
                    redirect.setScreen(screen);
                    redirect.setTab(tab);
                    redirect.setId(id);
                    // The redirect is kept on the MainApplication instance rather than passed as
                    // an intent extra, so the splash intent below carries nothing.
                    MainApplication.getInstance().setPushNotificationRedirect(redirect);
                }

                Intent intent = new Intent(DeeplinkActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            } else {

                // Reached only for links that matched none of the keywords. Both listeners are
                // registered with this activity as scope, and each one, success or failure, ends
                // by opening the splash.
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(getIntent())
                        .addOnSuccessListener(DeeplinkActivity.this, new OnSuccessListener<PendingDynamicLinkData>() {
                            @Override
                            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                try {
                                    // A separate cacheKey from the one declared in onCreate, used
                                    // by this callback's article branch.
                                    String cacheKey = "";

                                    Uri deepLink = null;
                                    // The callback can receive null when the intent holds no
                                    // dynamic link; the splash then opens with no redirect.
                                    if (pendingDynamicLinkData != null) {
                                        deepLink = pendingDynamicLinkData.getLink();
                                    }

                                    if (deepLink != null) {

                                        String id = null;
                                        String tab = null;
                                        String screen = null;

                                        String path = null;

                                        if (deepLink.toString().contains("cryptoapp://"))
                                            path = deepLink.toString().replace("cryptoapp://", "");
                                        else if (deepLink.toString().contains("https://cryptosite.example/")) {
                                            path = deepLink.toString().replace("https://cryptosite.example/", "");
                                        } else if (deepLink.toString().contains("https://www.cryptosite.example/")) {
                                            path = deepLink.toString().replace("https://www.cryptosite.example/", "");
                                        } else if (deepLink.toString().contains("https://app.cryptosite.example/")) {
                                            path = deepLink.toString().replace("https://app.cryptosite.example/", "");
                                        }

                                        if (path.startsWith("coinoverview/general/")) {
                                            // Here the id is cut from the full link string after
                                            // its last "/", so a trailing query stays part of the
                                            // id, unlike the getLastPathSegment call used for
                                            // direct links.
                                            id = deepLink.toString().substring(deepLink.toString().lastIndexOf("/") + 1, deepLink.toString().length());
                                            screen = "coinOverview";
                                            tab = "general";
                                        } else if (path.startsWith("coinoverview/news/")) {
                                            id = deepLink.toString().substring(deepLink.toString().lastIndexOf("/") + 1, deepLink.toString().length());
                                            screen = "coinOverview";
                                            tab = "news";
                                        } else if (path.startsWith("coinoverview/exchanges/")) {
                                            id = deepLink.toString().substring(deepLink.toString().lastIndexOf("/") + 1, deepLink.toString().length());
                                            screen = "coinOverview";
                                            tab = "exchanges";
                                        } else if (path.startsWith("exchanges/")) {
                                            id = deepLink.toString().substring(deepLink.toString().lastIndexOf("/") + 1, deepLink.toString().length());
                                            screen = "exchanges";
                                            tab = "exchanges";
                                        } else if (path.startsWith("exchange/")) {
                                            id = deepLink.toString().substring(deepLink.toString().lastIndexOf("/") + 1, deepLink.toString().length());
                                            screen = "exchanges";
                                            tab = "exchanges";
                                        } else if (path.startsWith("exchanges") || path.startsWith("exchange")) {
                                            id = null;
                                            screen = "exchanges";
                                            tab = "exchanges";
                                        } else if (path.startsWith("widgets") || path.startsWith("widget")) {
                                            id = null;
                                            tab = "widgets";
                                            screen = "widgets";
                                        } else if (path.startsWith("portfolio/overview") || path.startsWith("portfolio/holdings")) {
                                            id = null;
                                            screen = "portfolio";
                                            tab = "holdings";
                                        } else if (path.startsWith("portfolio/add/")) {
                                            id = deepLink.toString().substring(deepLink.toString().lastIndexOf("/") + 1, deepLink.toString().length());
                                            screen = "portfolio";
                                            tab = "add";
                                        } else if (path.startsWith("coinlist")) {
                                            id = null;
                                            screen = "coinList";
                                        } else if (path.startsWith("newslist")) {
                                            id = null;
                                            screen = "newsList";
                                        } else if (path.startsWith("article/")) {

                                            if (path.contains("?")) {
                                                cacheKey = "/embed/" + path.substring(path.indexOf("?"), path.length());
                                                path = path.substring(0, path.indexOf("?"));
                                            }

                                            if (path.endsWith("/")) {
                                                path = path.substring(0, path.length() - 1);
                                            }
                                            // Same arithmetic as the direct branch: "article/" is
                                            // 8 characters, and a stripped query returns as
                                            // "/embed/?…" on the id.
                                            id = path.substring(path.indexOf("article/") + 8, path.length()) + cacheKey;
                                            screen = "newsList";
                                        } else if (path.startsWith("calculator/")) {

                                            String substring = deepLink.toString().substring(0, deepLink.toString().lastIndexOf("/"));

                                            // Joins the last two segments, for example
                                            // "…/calculator/eth/eur" gives "eth/eur".
                                            substring = substring.toString().substring(substring.toString().lastIndexOf("/") + 1, substring.toString().length()) + "/" + deepLink.toString().substring(deepLink.toString().lastIndexOf("/") + 1, deepLink.toString().length());
                                            id = substring;
                                            screen = "calculator";
                                        }

                                        if (screen != null) {

                                            LogInterface.INSTANCE.writeLog("PUSH", deepLink.toString() + " " + screen + " " + tab + " " + id);

                                            PushNotificationRedirect redirect = new PushNotificationRedirect();
                                            redirect.setScreen(screen);
                                            redirect.setTab(tab);
                                            redirect.setId(id);
                                            MainApplication.getInstance().setPushNotificationRedirect(redirect);
                                        }
                                    }
                                } catch (Exception e) {
                                    // The exception is only printed, so the splash start that
                                    // follows still runs even when parsing fails.
                                    e.printStackTrace();
                                }

                                Intent intent = new Intent(DeeplinkActivity.this, SplashActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .addOnFailureListener(DeeplinkActivity.this, new OnFailureListener() {
                            // A failed lookup opens the splash with no redirect stored.
                            @Override
                            public void onFailure(Exception e) {
                                Intent intent = new Intent(DeeplinkActivity.this, SplashActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
            }
        } catch (Exception e) {
            // Catches a null URI, a null path, and index errors from the substring cuts, then
            // falls back to the plain splash.
            e.printStackTrace();

            Intent intent = new Intent(DeeplinkActivity.this, SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
