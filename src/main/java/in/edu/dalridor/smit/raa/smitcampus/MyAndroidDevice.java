/*
 * Holds device and holder details in public static fields, so every caller in the process reads
 * and writes one shared copy, directly or through the paired getters and setters. Nothing here is
 * persisted, so the values return to their initial placeholders whenever the process restarts.
 * MainActivity stores a newly generated messaging token here after saving it to preferences.
 */
package in.edu.dalridor.smit.raa.smitcampus;

//Device specific methods
public class MyAndroidDevice {
    //android device holder information
    public static String KEY_DEVICE_APP_NAME = "smitcampus_app";    //app name
    public static String KEY_DEVICE_API_KEY = "0";     //api key
    public static String KEY_DEVICE_ID = "0";     //assign device id from server
    /**
     * Holds the placeholder until setKeyDeviceToken is called; MainActivity calls it after
     * Firebase returns a token.
     */
    public static String KEY_DEVICE_TOKEN = "TOKEN";     //generated token at runtime
    public static String KEY_DEVICE_HOLDER_NAME = "DEVICE HOLDER"; //name of the device holder
    public static String KEY_DEVICE_EMAIL = "EMAIL"; //email of the device holder
    public static String KEY_DEVICE_PHONE = "PHONE"; //phone of the device holder
    /**
     * Kept as a String, while SharedPrefManager returns the login ID as an int.
     */
    public static String KEY_DEVICE_LOGINID = "0"; //device holder loginid
    public static String KEY_DEVICE_USER_TYPE = "USER TYPE"; //user type of the device holder
    public static String KEY_DEVICE_ALERT_COUNT = "USER TYPE"; //alert count

    //get methods

    public static String getKeyDeviceAlertCount() {    return KEY_DEVICE_ALERT_COUNT;  }
    /**
     * Setters store whatever they are given, null included, with no checks.
     */
    public static void setKeyDeviceAlertCount(String keyDeviceAlertCount) {  KEY_DEVICE_ALERT_COUNT = keyDeviceAlertCount;  }

    public static String getKeyDeviceAppName() {    return KEY_DEVICE_APP_NAME;  }
    public static String getKeyDeviceApiKey() {    return KEY_DEVICE_API_KEY;  }
    public static String getKeyDeviceId() {    return KEY_DEVICE_ID;  }
    public static String getKeyDeviceToken() {    return KEY_DEVICE_TOKEN;  }
    public static String getKeyDeviceHolderName() {    return KEY_DEVICE_HOLDER_NAME;  }
    public static String getKeyDeviceEmail() {    return KEY_DEVICE_EMAIL;  }
    public static String getKeyDevicePhone() {    return KEY_DEVICE_PHONE;  }
    public static String getKeyDeviceLoginid() {    return KEY_DEVICE_LOGINID;  }
    public static String getKeyDeviceUserType() {    return KEY_DEVICE_USER_TYPE;  }


    public static void setKeyDeviceAppName(String keyDeviceAppName) {    KEY_DEVICE_APP_NAME = keyDeviceAppName;    }
    public static void setKeyDeviceApiKey(String keyDeviceApiKey) {    KEY_DEVICE_API_KEY = keyDeviceApiKey;    }
    public static void setKeyDeviceId(String keyDeviceId) {    KEY_DEVICE_ID = keyDeviceId;    }
    public static void setKeyDeviceToken(String keyDeviceToken) {    KEY_DEVICE_TOKEN = keyDeviceToken;    }
    public static void setKeyDeviceHolderName(String keyDeviceHolderName) {    KEY_DEVICE_HOLDER_NAME = keyDeviceHolderName;    }
    public static void setKeyDeviceEmail(String keyDeviceEmail) {    KEY_DEVICE_EMAIL = keyDeviceEmail;    }
    public static void setKeyDevicePhone(String keyDevicePhone) {    KEY_DEVICE_PHONE = keyDevicePhone;    }
    public static void setKeyDeviceLoginid(String keyDeviceLoginid) {    KEY_DEVICE_LOGINID = keyDeviceLoginid;    }
    public static void setKeyDeviceUserType(String keyDeviceUserType) {    KEY_DEVICE_USER_TYPE = keyDeviceUserType;    }


}
