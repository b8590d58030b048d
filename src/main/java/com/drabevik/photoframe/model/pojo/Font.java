package com.drabevik.photoframe.model.pojo;

import typeface.FontFace;

/**
 * FontInfo item object
 */
public class Font {

    /**
     * Font is mutable and both fields stay null until their setters are called.
     */
    private String mFontName;
    private FontFace mFontFace;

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
     * @param fontFace FontFace
     */
    public void setFontFace(FontFace fontFace) {
        mFontFace = fontFace;
    }
}
