package in.edu.dalridor.smit.raa.smitcampus;

// The campus servers' addresses. The one setting is the server: Java system property smit.server,
// read on each call; smit.api_key is the university ERP's API key.
public class Constants {

    /**
     * Read on every call, so a changed property applies to the next URL built.
     */
    private static String getServer() {
        return System.getProperty("smit.server", "https://campus-portal.example");
    }

    public String getRootURL() {
        return getServer() + "/v4/ecm_www/";
    }

    public String get_FCM_URL() {
        return getServer();
    }

    public String getECM_CI_RootURL() {
        return getServer() + "/v4/ecm_ci/index.php/";
    }

    public static String getSmuerpDB() {
        return getServer() + "/smuerp/api/";
    }

    public static String getApiKey() {
        return System.getProperty("smit.api_key", "");
    }
}
