package com.drabevik.photoframe.model.pojo;

import typeface.FontFace;

/**
 * Unlike Font, the name and typeface are fixed at construction and there are no setters.
 */
public class FontItem {

    //=========Fields=========
    private String mFontName;
    /**
     * Holds whatever FontFace instance is passed in, including null.
     */
    private FontFace mFontFace;

    //=========Constructors=========

    /**
     * Creates a new instance of {@link FontItem} with specified parameter.
     *
     * @param fontName Name of the font
     * @param fontFace FontFace
     */
    public FontItem(String fontName, FontFace fontFace) {
        // Both values are stored as given; neither is checked, so null is kept too.
        mFontName = fontName;
        mFontFace = fontFace;
    }


    /**
     * Returns the name of the font.
     *
     * @return String
     */
    public String getFontName() {
        return mFontName;
    }

    /**
     * Returns the typeface of the font.
     *
     * @return FontFace
     */
    public FontFace getFontFace() {
        return mFontFace;
    }

}
