package com.android.volley;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int photo_crop_dim_color = 2131034436;

    public static final int photo_crop_highlight_color = 2131034437;

    public static final int solid_black = 2131034456;

    private color() {
    }
  }

  public static final class dimen {
    public static final int photo_crop_stroke_width = 2131100132;

    public static final int photo_crop_width = 2131100133;

    public static final int photo_preview_size = 2131100134;

    private dimen() {
    }
  }

  public static final class string {
    public static final int auth_failed = 2131755082;

    public static final int generic_error = 2131755271;

    public static final int generic_server_down = 2131755272;

    public static final int generic_server_timeout = 2131755273;

    public static final int no_internet = 2131755437;

    public static final int no_network_connection = 2131755438;

    public static final int parsing_failed = 2131755456;

    private string() {
    }
  }
}
