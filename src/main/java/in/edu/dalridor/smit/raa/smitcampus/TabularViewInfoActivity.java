/*
 * Shows a title and a two-column table built from two '#'-separated strings passed in the intent.
 * onCreate binds the title view and the table, then getIncomingIntent sets the title from
 * PageTitle. Only when both strKey and strValue are present does it call PopulateTable. That
 * method splits both strings on '#' and pairs the pieces by position, one row per label.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class TabularViewInfoActivity extends AppCompatActivity {
    private TableLayout mytable;
    private TextView txtVTitleHeading;
    private String TAG = "TVIA";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabular_view_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        txtVTitleHeading = (TextView)findViewById(R.id.txtVTitleHeading);
        mytable = (TableLayout)findViewById(R.id.mytable);

        getIncomingIntent();

    }

    //              ***************                 PRIVATE FUNCTIONS                 ****************
    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent(): started");


        //  PageTitle
        if(getIntent().hasExtra("PageTitle")){
            Log.d(TAG, "PageTitle found in intent extras");
            String PageTitle = getIntent().getStringExtra("PageTitle");

            txtVTitleHeading.setText(PageTitle);
        }else {
            Log.d(TAG, "PageTitle  was not found in intent extras, default PageTitle used");
        }



        // Both extras are required; if either one is missing, the table stays empty.
        if(getIntent().hasExtra("strKey") && getIntent().hasExtra("strValue")){
            Log.d(TAG, "strKey and strValue found in intent extras");
            String strKey = getIntent().getStringExtra("strKey");
            String strValue = getIntent().getStringExtra("strValue");
            Log.d(TAG, strKey);
            Log.d(TAG, strValue);

            PopulateTable(strKey, strValue);
        }else {
            Log.d(TAG, "strKey and strValue was not found in intent extras, default url used");
        }

    }
    private void PopulateTable(String strKey, String strValue){

        // String.split drops trailing empty pieces and keeps the spaces around each '#'; for
        // example, " 1 # A#" gives [" 1 ", " A"].
        String HEAD[] = strKey.split("#");
        String DATA[] = strValue.split("#");


        // declare other variables
        int i , j;

        // The row count comes from the labels, so extra values are ignored and missing ones show
        // as blank; for example, three labels and two values give a third row with an empty value
        // cell.
        int rows = HEAD.length;

        //  Reference to Table Layout
        TableLayout stk  = (TableLayout) this.findViewById(R.id.mytable);


        stk.setStretchAllColumns(true);
        stk.bringToFront();



        for(i=0;i<rows;i++) {

            TableRow tbrow = new TableRow(this);

            // alternate row colours
            if((i%2) == 0){
                // Even indices (0, 2, ...) take the first colour and odd ones the second.
                tbrow.setBackgroundColor(Color.parseColor("#B3C6E7"));
            }else{
                tbrow.setBackgroundColor(Color.parseColor("#DBE1F0"));
            }


            // Column 0 holds the label and column 1 the value; the loop adds them in that order.
            for (j = 0; j < 2; j++) {
                if (j == 0) {
                    TextView TVi = new TextView(this);
                    TVi.setTextSize(16);
                    TVi.setText(HEAD[i]);
                    // setWidth takes pixels, not dp.
                    TVi.setWidth(25);
                    tbrow.addView(TVi);
                    TVi.setTextColor(Color.BLACK);
                }

                if (j == 1) {
                    TextView TVR = new TextView(this);
                    TVR.setTextSize(16);
                    TVR.setText(i < DATA.length ? DATA[i] : "");
                    tbrow.addView(TVR);
                    TVR.setTextColor(Color.BLACK);
                }
            }
            stk.addView(tbrow);
        }



    }
}
