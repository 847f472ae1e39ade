/*
 * Shows a list of key and value pairs passed in through the intent. The "strKey" and "strValue"
 * extras are each split on '#', and the two arrays are paired by the AdapterItemValues, with
 * "PageTitle" as the heading.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

public class RecyclerViewItemValueListActivity extends AppCompatActivity {
    private static final String TAG = "RecyclerViewItemValueLi";
    TextView txtVTitleHeading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_item_value_list);
        String title=getIntent().getStringExtra("PageTitle");
        txtVTitleHeading=(TextView)findViewById(R.id.txtVTitleHeading);
        txtVTitleHeading.setText(title);

        // Both extras must be present, since split is called on them directly.
        String strKey= getIntent().getStringExtra("strKey");
        String strValue= getIntent().getStringExtra("strValue");;
        // For example, "Name#Roll" and "Asha#12" give keys [Name, Roll] and values [Asha, 12];
        // String.split drops trailing empty pieces, so "a#b#" gives two keys.
        String[] keys=strKey.split("#");
        String[] values=strValue.split("#");

        Log.d(TAG,strKey);
        Log.d(TAG,strValue);

        RecyclerView RecyclerViewItemValueList=(RecyclerView)findViewById(R.id.RecyclerViewItemValueList);
        RecyclerViewItemValueList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewItemValueList.setAdapter(new AdapterItemValues(this,keys,values));
    }
}
