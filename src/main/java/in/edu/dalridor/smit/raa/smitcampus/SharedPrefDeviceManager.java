/*
 * Keeps device and user registration values in one private SharedPreferences file. getInstance
 * creates the single manager and stores the Context in a static field. The instance setters write
 * values with apply, and the static getters read them back through that same stored Context, so
 * getInstance must run before any getter. logout removes every key in the file.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefDeviceManager {
    /**
     * Name of the preferences file that every method here opens.
     */
    private static final String SHARED_PREF_DEVICE_NAME="smitcampus_app";
    private static final String KEY_DEVICE_TOKEN="TOKEN";
    private static final String KEY_DEVICE_ID="DEVICE ID";
    private static final String KEY_DEVICE_ALERT_COUNT ="ALERT COUNT";
    private static final String KEY_DEVICE_API_KEY="API KEY";
    private static final String KEY_DEVICE_HOLDER_NAME="DEVICE HOLDER";
    private static final String KEY_DEVICE_EMAIL="EMAIL";
    private static final String KEY_DEVICE_PHONE="PHONE";

    private static final String KEY_DEVICE_LOGINID="LOGIN ID";

    private static final String KEY_DEVICE_USER_TYPE="USER TYPE";


    /**
     * Static so the static getters can reach it; it is set only by the constructor, which
     * getInstance calls the first time.
     */
    private static Context mCtx;
    private static SharedPrefDeviceManager mInstance;


    private SharedPrefDeviceManager(Context context){
        mCtx=context;
    }

    /**
     * Lazily creates the single instance; later calls return the same object and ignore the
     * context passed in. The method is synchronized so that concurrent first calls create only one
     * instance.
     */
    public static synchronized SharedPrefDeviceManager getInstance(Context context){
        if(mInstance==null){
            mInstance=new SharedPrefDeviceManager(context);
        }
        return mInstance;
    }



    /**
     * Writes the five profile fields in one editor; apply saves them asynchronously and the method
     * always returns true.
     */
    public boolean setDeviceRegistration(String name, String email, String phone, String loginID, String USertype){
        SharedPreferences sharedPreferences=mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(KEY_DEVICE_HOLDER_NAME,name);
        editor.putString(KEY_DEVICE_EMAIL,email);
        editor.putString(KEY_DEVICE_PHONE,phone);
        editor.putString(KEY_DEVICE_LOGINID,loginID);
        editor.putString(KEY_DEVICE_USER_TYPE,USertype);
        editor.apply();
        return true;

    }
    public boolean logout(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clears every key in the file, including the token, device ID and alert count, not just
        // the login fields.
        editor.clear();
        editor.apply();
        return true;
    }


    public boolean setDeviceID(String deviceid){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_DEVICE_ID, deviceid);
        editor.apply();
        return true;
    }
    /**
     * The alert count is stored as a String; getIntKeyDeviceAlertCount converts it back to an int.
     */
    public boolean setDeviceAlertCount(String alertCount){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_DEVICE_ALERT_COUNT, alertCount);
        editor.apply();
        return true;
    }

    public boolean setDeviceToken(String token){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_DEVICE_TOKEN, token);
        editor.apply();
        return true;
    }
    public boolean setDeviceLoginID(String loginID){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_DEVICE_LOGINID, loginID);
        editor.apply();
        return true;
    }


    /**
     * Returns null when no device ID has been stored.
     */
    public static String getDeviceId(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEVICE_ID, null);
    }
    public static String getKeyDeviceAlertCount(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEVICE_ALERT_COUNT, null);
    }
    /**
     * An unset count reads as "0" and parses to 0; a stored value that is not an integer makes
     * parseInt throw NumberFormatException.
     */
    public static int getIntKeyDeviceAlertCount(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return Integer.parseInt(sharedPreferences.getString(KEY_DEVICE_ALERT_COUNT, "0"));
    }
    public static String getDeviceToken(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEVICE_TOKEN, null);
    }

    /**
     * Only reads this key, so the result is null unless some other code has stored it.
     */
    public static String getDeviceApiKey(){
        SharedPreferences sharedPreferences=mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEVICE_API_KEY, null);
    }
    public static String getDeviceHolderName(){
        SharedPreferences sharedPreferences=mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEVICE_HOLDER_NAME,null);
    }
    public static String getDeviceEmail(){
        SharedPreferences sharedPreferences=mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEVICE_EMAIL,null);
    }
    public static String getDevicePhone(){
        SharedPreferences sharedPreferences=mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEVICE_PHONE,null);
    }

    /**
     * Returns whichever login ID was written last, by setDeviceRegistration or by
     * setDeviceLoginID, or null if neither has run since the last logout.
     */
    public static String getDeviceLoginid(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEVICE_LOGINID, null);
    }
    /**
     * Returns the user type saved by setDeviceRegistration, or null if none has been saved.
     */
    public static String getDeviceUserType(){
        SharedPreferences sharedPreferences=mCtx.getSharedPreferences(SHARED_PREF_DEVICE_NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_DEVICE_USER_TYPE,null);
    }

}
