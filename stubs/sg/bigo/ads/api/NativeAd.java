// Stand-in for Bigo's native ad (the Bigo SDK is not served here): its texts and creative type.
package sg.bigo.ads.api;

public class NativeAd {
    public enum CreativeType { IMAGE, VIDEO }

    private final String title, description, callToAction, warning, advertiser;
    private final CreativeType creativeType;
    private final boolean icon;

    public NativeAd(String title, String description, String callToAction, String warning, String advertiser, CreativeType creativeType, boolean icon) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.warning = warning;
        this.advertiser = advertiser;
        this.creativeType = creativeType;
        this.icon = icon;
    }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getCallToAction() { return callToAction; }

    public String getWarning() { return warning; }

    public String getAdvertiser() { return advertiser; }

    public CreativeType getCreativeType() { return creativeType; }

    public boolean hasIcon() { return icon; }
}
