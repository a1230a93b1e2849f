/*
 * Holds the privacy policy page address that the privacy policy screen's web view loads.
 */
package unnamed;

public final class AppConstants {

    public static final String URL_PRIVACY_POLICY = "http://privacy-policy.example/p/blog-page_17.html";
}
