package com.talrirex.coincodexapp.models;

// A sponsored item from the ad endpoints (Gson target: fields named as the JSON keys).
public class Ad {
    private String name;
    private String label;
    private String text;
    private String link;
    private String url;
    private String icon;
    private String image;
    private String color;
    private String source;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    // hex colour, e.g. "#F0B90B"
    public String getColor() {
        return color;
    }

    public String getSource() {
        return source;
    }
}
