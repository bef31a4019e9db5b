package com.talrirex.coincodexapp.models;

// An article of the featured news carousel (Gson target: fields named as the JSON keys).
public class FeaturedNews {
    private String id;
    private String slug;
    // "yyyy-MM-dd HH:mm:ss"
    private String date;
    private String author;
    private String title;
    // path of the title picture on the media host
    private String title_pic;

    public String getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getDate() {
        return date;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_pic() {
        return title_pic;
    }
}
