package com.drabevik.photoframe.model.pojo;

import xb.d_2;

/**
 * Unlike Font, the name and typeface are fixed at construction and there are no setters.
 */
public class Fonto {

    //=========Fields=========
    private String mFontName;
    /**
     * Holds whatever d_2 instance is passed in, including null.
     */
    private d_2 mITypeface;

    //=========Constructors=========

    /**
     * Creates a new instance of {@link Fonto} with specified parameter.
     *
     * @param fontName Name of the font
     * @param iTypeface ITypeface
     */
    public Fonto(String fontName, d_2 iTypeface) {
        mFontName = fontName;
        mITypeface = iTypeface;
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
     * @return ITypeface
     */
    public d_2 getITypeface() {
        return mITypeface;
    }

}
