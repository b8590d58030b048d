package com.drabevik.photoframe.model.pojo;

import xb.d_2;

/**
 * FontInfo item object
 */
public class Font {

    /**
     * Font is mutable and both fields stay null until their setters are called.
     */
    private String mFontName;
    private d_2 mITypeface;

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

    /**
     * Sets the name of the font.
     *
     * @param fontName String
     */
    public void setFontName(String fontName) {
        mFontName = fontName;
    }

    /**
     * Sets the typeface of the font.
     *
     * @param ITypeface ITypeface
     */
    public void setITypeface(d_2 ITypeface) {
        mITypeface = ITypeface;
    }
}
