/*
 * Read-only carrier of a coin's social and contact links, filled by deserialising the details
 * response and read through one getter per field. Nothing here sets, checks or formats a value:
 * each getter returns the string exactly as received. A key missing from the JSON leaves its field
 * null, so callers must handle null as well as empty text before showing or opening a link.
 */
package com.talrirex.coincodexapp.models;

// The "social" object of the coin details (Gson target: fields named as its JSON keys; each a URL, email an address).
public class CoinDetailsSocial {
    private String explorer;
    /**
     * explorer1 comes from its own JSON key, apart from explorer, so the two can hold different
     * links.
     */
    private String explorer1;
    private String facebook;
    private String twitter;
    private String reddit;
    private String github;
    private String chat;
    private String medium;
    private String youtube;
    private String email;
    private String telegram;
    private String instagram;
    private String linkedin;
    private String discord;

    public String getExplorer() {
        return explorer;
    }

    public String getExplorer1() {
        return explorer1;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getReddit() {
        return reddit;
    }

    public String getGithub() {
        return github;
    }

    public String getChat() {
        return chat;
    }

    public String getMedium() {
        return medium;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getEmail() {
        return email;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getDiscord() {
        return discord;
    }
}
