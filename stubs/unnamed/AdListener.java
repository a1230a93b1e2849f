// Stand-in for the ad SDK's ad listener: the app overrides what it wants to hear of.
package unnamed;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
