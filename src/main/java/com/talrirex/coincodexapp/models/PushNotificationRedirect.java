package com.talrirex.coincodexapp.models;

// Where a push message or deep link sends the user once the main screen is up
// (screen and tab: Constants.REDIRECT_SCREEN_* and REDIRECT_TAB_*; id: a coin, article or URL).
public class PushNotificationRedirect {
    private String screen;
    private String tab;
    private String id;

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
