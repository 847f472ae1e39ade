/*
 * Wraps Toast so callers can show a long-duration message through one instance method.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;
import android.widget.Toast;

public class MyHelperClassRAA {
    private static final String TAG = "MyHelperClassRAA";

    //create and show and toast
    public void toast(Context mContext, String s){
        Toast.makeText(mContext,s,Toast.LENGTH_LONG).show();
    }
}
