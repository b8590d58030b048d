package app.share;

/**
 * A request to share an image file to an app (a package name, "all" for any app).
 */
public final class ShareImage {
    public final String appPackage;
    public final String image;

    public ShareImage(String appPackage, String image) {
        this.appPackage = appPackage;
        this.image = image;
    }
}
