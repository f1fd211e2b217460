package com.mapbox.navigation.ui.resources;

public final class R {
  public static final class color {
    public static final int colorError = 2131099715;

    public static final int colorOnError = 2131099717;

    public static final int colorOnPrimary = 2131099718;

    public static final int colorOnPrimaryVariant = 2131099719;

    public static final int colorOnSecondary = 2131099720;

    public static final int colorOnSecondaryVariant = 2131099721;

    public static final int colorOnSurface = 2131099722;

    public static final int colorPrimary = 2131099723;

    public static final int colorPrimaryVariant = 2131099725;

    public static final int colorSecondary = 2131099726;

    public static final int colorSecondaryVariant = 2131099727;

    public static final int colorSurface = 2131099728;
  }

  public static final class drawable {
    public static final int mapbox_bg_circle = 2131231248;
  }
}
