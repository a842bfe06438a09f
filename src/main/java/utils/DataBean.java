/*
 * Six String settings, each with a getter and setter. The names home_url, kc_url, service_url and
 * buttonArr match the preference keys that TestActivity, ShopActivity and F3 read back. buttonArr
 * is a single comma-separated string that TestActivity splits into button labels.
 */
package utils;

/**
 * The site's settings, as the Version request answers them.
 */
public class DataBean {
    private String version;
    private String home_url;
    private String kc_url;
    private String service_url;
    private String buttonArr;
    private String buttonImage;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHome_url() {
        return home_url;
    }

    public void setHome_url(String home_url) {
        this.home_url = home_url;
    }

    public String getKc_url() {
        return kc_url;
    }

    public void setKc_url(String kc_url) {
        this.kc_url = kc_url;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getButtonArr() {
        return buttonArr;
    }

    public void setButtonArr(String buttonArr) {
        this.buttonArr = buttonArr;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }
}
