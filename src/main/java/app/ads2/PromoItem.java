package app.ads2;

/**
 * One cross-promoted app: its name, button text, store or web link, icon, download count text and
 * description. getMixedPromos hands out clones, so callers may change them.
 */
public final class PromoItem implements Cloneable {
    public String name;
    public String buttonText;
    public String url;
    public String iconUrl;
    public String downloadText;
    public String description;

    /**
     * All six values are stored exactly as given, including nulls.
     */
    public PromoItem(String name, String buttonText, String url, String iconUrl, String downloadText, String description) {
        this.name = name;
        this.buttonText = buttonText;
        this.url = url;
        this.iconUrl = iconUrl;
        this.downloadText = downloadText;
        this.description = description;
    }

    /**
     * This is a shallow copy. The fields hold immutable Strings, so reassigning a field on a clone
     * never changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
