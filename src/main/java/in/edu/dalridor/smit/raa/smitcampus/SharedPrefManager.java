/*
 * Keeps the signed-in user's session in one private preferences file. userLogin writes the ids,
 * contact strings, a type string and ten role integers as one batch, the getters read each value
 * back with a default of 0 or null, and logout wipes the file. A single instance is made lazily by
 * getInstance and holds the first Context it receives in a static field, so getInstance must run
 * before any other call. Every method reopens the file by name rather than caching it, and
 * isLoggedIn tests only whether a username is stored.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
    /**
     * Every read, write and clear opens the file under this name, so changing it hides any data
     * stored under the old name.
     */
    private static final String SHARED_PREF_NAME = "mysharedpref12";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_USER_LOGINID = "loginid";
    private static final String KEY_USER_EMAIL = "useremail";
    private static final String KEY_USER_PHONE_NO = "ph_no";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_USER_TYPE = "usertype";

    /**
     * Each role key holds an int flag written by userLogin; its getter returns 0 when nothing is
     * stored.
     */
    private static final String KEY_USER_ADMIN = "admin";
    private static final String KEY_USER_STAFF = "staff";
    private static final String KEY_USER_WARDEN = "warden";
    private static final String KEY_USER_FACULTY = "faculty";
    private static final String KEY_USER_DIRECTOR = "director";
    private static final String KEY_USER_STUDENT = "student";
    private static final String KEY_USER_PARENT = "parent";
    private static final String KEY_USER_GUEST = "guest";
    private static final String KEY_USER_HOSTEL_STAFF = "hostel_staff";
    private static final String KEY_USER_ADMIN_HOSTEL_STAFF = "admin_hostel_staff";

    /**
     * Set once by the first getInstance call and never replaced, so later calls return the same
     * object.
     */
    private static SharedPrefManager mInstance;
    /**
     * Assigned only in the constructor, so contexts passed to later getInstance calls are ignored.
     */
    private static Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so two threads racing on the first call cannot each build an instance and leave
     * mCtx pointing at different contexts.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    //method to let the user login
    //this method will store the user data in shared preferences
    public boolean userLogin(int id, int loginid, String username, String usertype, String useremail, String ph_no,
                             int admin, int staff, int warden, int faculty, int student, int parent
    , int guest, int director, int hostel_staff, int admin_hostel_staff) {
        // Stores all sixteen values through a single editor, so they are applied together rather
        // than one key at a time.
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_USER_ID, id);
        editor.putInt(KEY_USER_LOGINID, loginid);
        editor.putString(KEY_USER_EMAIL, useremail);
        editor.putString(KEY_USER_PHONE_NO, ph_no);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_USER_TYPE, usertype);

        editor.putInt(KEY_USER_ADMIN, admin);
        editor.putInt(KEY_USER_STAFF, staff);
        editor.putInt(KEY_USER_WARDEN, warden);
        editor.putInt(KEY_USER_FACULTY, faculty);
        editor.putInt(KEY_USER_STUDENT, student);
        editor.putInt(KEY_USER_PARENT, parent);
        editor.putInt(KEY_USER_GUEST, guest);
        editor.putInt(KEY_USER_DIRECTOR, director);
        editor.putInt(KEY_USER_HOSTEL_STAFF, hostel_staff);
        editor.putInt(KEY_USER_ADMIN_HOSTEL_STAFF, admin_hostel_staff);

        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new values.
        editor.apply();

        // Returns true whatever happens, so the result does not confirm that the write reached
        // disk.
        return true;
    }

    //this method will check whether user is already logged in or not
    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // A login with a null username stores no username (putString with null removes the key),
        // so this still returns false afterwards.
        return sharedPreferences.getString(KEY_USERNAME, null) != null;
    }

    //this method will logout the user
    public boolean logout() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key, role flags included, so after logout each getter returns its default
        // and isLoggedIn is false.
        editor.clear();
        editor.apply();
        return true;
    }

    public int getUserID() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns 0 when nothing is stored, which a caller cannot tell apart from a stored id of
        // 0.
        return (sharedPreferences.getInt(KEY_USER_ID, 0));
    }

    public int getUserLoginID() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_LOGINID, 0));
    }

    public String getUsername() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Null after logout or before any login; this is the same key isLoggedIn checks.
        return (sharedPreferences.getString(KEY_USERNAME, null));
    }

    public String getUserEmail() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getString(KEY_USER_EMAIL, null));
    }

    public String getUserPhoneNo() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getString(KEY_USER_PHONE_NO, null));
    }

    public String getUserType() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getString(KEY_USER_TYPE, null));
    }

    public int isAdmin() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns the stored flag as given to userLogin, so any nonzero value passes through
        // unchanged, for example 2 is returned as 2.
        return (sharedPreferences.getInt(KEY_USER_ADMIN, 0));
    }

    public int isStaff() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_STAFF, 0));
    }

    public int isWarden() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_WARDEN, 0));
    }

    public int isFaculty() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_FACULTY, 0));
    }
    public int isDirector() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_DIRECTOR, 0));
    }

    public int isStudent() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_STUDENT, 0));
    }

    public int isParent() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_PARENT, 0));
    }

    public int isGuest() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_GUEST, 0));
    }
    public int isHostel_Staff() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_HOSTEL_STAFF, 0));
    }
    public int isAdmin_Hostel_Staff() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return (sharedPreferences.getInt(KEY_USER_ADMIN_HOSTEL_STAFF, 0));
    }
}
