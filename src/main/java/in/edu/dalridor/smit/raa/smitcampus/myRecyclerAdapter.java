/*
 * Binds a string array to RecyclerView rows, one row per element. Each row is inflated from
 * activity_item_student and shows a summary built from the row position and the element.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class myRecyclerAdapter extends RecyclerView.Adapter<myRecyclerAdapter.myViewHolder> {

    private String [] Data;



    /**
     * Finds the image and summary views once per inflated row so that later binds reuse them
     * without new lookups.
     */
    public class myViewHolder extends RecyclerView.ViewHolder{
        TextView txtDes;
        ImageView image_pic;

        public myViewHolder(View itemView) {
            super(itemView);
            image_pic = (ImageView) itemView.findViewById(R.id.Profile_Image);
            txtDes = (TextView) itemView.findViewById(R.id.txtVProfile_Summary);
        }
    }



    /**
     * Stores the array reference as given; row count and text are read from it on every bind.
     */
    public myRecyclerAdapter(String[] Data) {
        this.Data = Data;
    }


    @Override
    public myRecyclerAdapter.myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_student, parent, false);

        myViewHolder theView = new myViewHolder(itemView);

        return theView;
    }

    @Override
    public void onBindViewHolder(myRecyclerAdapter.myViewHolder holder, int position) {
        // The RegNo label carries the row position, not data from the array, e.g. position 2 shows
        // "RegNo: 2" followed by Data[2] as the name.
        String Description =  "RegNo: " + position + "\nName: " + Data[position];
        holder.txtDes.setText(Description);

    }

    @Override
    public int getItemCount() {

        // One row for each array element.
        return Data.length;
    }
}
