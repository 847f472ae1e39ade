/*
 * Shows key and value strings side by side as rows, pairing the two arrays by index. Row i shows
 * strKeys[i] in one text view and strValues[i] in the other. The row count comes from the keys
 * array alone.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdapterItemValues extends RecyclerView.Adapter<AdapterItemValues.MyItemViewHolder> {

    /**
     * Parallel arrays: strValues must be at least as long as strKeys. Otherwise binding a row past
     * its end throws ArrayIndexOutOfBoundsException.
     */
    private String[] strKeys;
    private String[] strValues;
    private static final String TAG = "AdapterItemValues";
    private Context context;

    public AdapterItemValues(Context context, String[] strKeys, String[] strvalues)
    {
        this.context=context;
        this.strKeys=strKeys;
        this.strValues=strvalues;
    }

    @Override
    public MyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_value_text_item,viewGroup,false);
        Log.d(TAG, "AdapterItemValues.itemViewHolder onCreateViewHolder");
        return new MyItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyItemViewHolder myItemViewHolder, int i) {

        // Both arrays are read at the same index, so reordering one without the other mismatches
        // the pairs.
        final String strKey=strKeys[i];
        final String strValue=strValues[i];

        myItemViewHolder.txtView_Item.setText(strKey);
        myItemViewHolder.txtView_Value.setText(strValue);

        // Log.d rejects a null message, so a null key or value would throw here.
        Log.d(TAG, strKey);
        Log.d(TAG, strValue);

    }

    /**
     * Extra values beyond the keys' length are never shown.
     */
    @Override
    public int getItemCount() {
        Log.d(TAG, "item count= " + strKeys.length);
        return strKeys.length;
    }

    public class MyItemViewHolder extends RecyclerView.ViewHolder
     {

        TextView txtView_Item;
        TextView txtView_Value;

        public MyItemViewHolder(@NonNull View itemView) {
            super(itemView);

            txtView_Item=itemView.findViewById(R.id.txtView_Item);
            txtView_Value=itemView.findViewById(R.id.txtView_Value);
        }
    }
}
