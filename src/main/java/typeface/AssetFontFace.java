package typeface;

/**
 * A font file inside the assets, loaded with Typeface.createFromAsset.
 */
public final class AssetFontFace implements FontFace {
    public final String assetPath;

    /**
     * assetPath is relative to the assets root, as createFromAsset expects.
     */
    public AssetFontFace(String assetPath) {
        this.assetPath = assetPath;
    }
}
