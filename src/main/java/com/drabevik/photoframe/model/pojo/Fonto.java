package com.drabevik.photoframe.model.pojo;

import typeface.FontFace;

/**
 * Unlike Font, the name and typeface are fixed at construction and there are no setters.
 */
public class Fonto {

    //=========Fields=========
    private String mFontName;
    /**
     * Holds whatever FontFace instance is passed in, including null.
     */
    private FontFace mITypeface;

    //=========Constructors=========

    /**
     * Creates a new instance of {@link Fonto} with specified parameter.
     *
     * @param fontName Name of the font
     * @param iTypeface ITypeface
     */
    public Fonto(String fontName, FontFace iTypeface) {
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
    public FontFace getITypeface() {
        return mITypeface;
    }

}
