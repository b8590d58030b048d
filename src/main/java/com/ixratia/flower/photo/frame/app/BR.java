package com.ixratia.flower.photo.frame.app;

/**
 * Ids of the variables and observable properties of the data-binding layouts, as the bindings
 * report them to notifyPropertyChanged and setVariable. 0 means every property.
 */
public class BR {
    /**
     * notifyPropertyChanged(_all) refreshes every property of the bound object at once.
     */
    public static final int _all = 0;
    /**
     * Each id must stay unique, or a change to one name would also refresh the other names that
     * share its value.
     */
    public static final int workListener = 1;
    public static final int colorValue = 2;
    public static final int font = 3;
    public static final int leftProgress = 4;
    public static final int model = 5;
    public static final int colorListener = 6;
    public static final int fontListener = 7;
    public static final int stickerListener = 8;
    public static final int tabState = 9;
    public static final int presenter = 10;
    public static final int imagePath = 11;
    public static final int query = 12;
    public static final int typeface = 13;
    public static final int sliderState = 14;
    public static final int progress = 15;
    public static final int label = 16;
    public static final int controlState = 17;
    public static final int labels = 18;
    public static final int sticker = 19;
    public static final int dualSliderState = 20;
    public static final int rightProgress = 21;
    public static final int viewModel = 22;
}
