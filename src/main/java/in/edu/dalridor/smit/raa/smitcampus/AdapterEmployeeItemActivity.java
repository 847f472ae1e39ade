/*
 * Lists employee records in a RecyclerView, one card per array element. Each card shows the ID,
 * name, phone, department, email and office, plus an avatar that Glide loads from a URL built from
 * the employee ID. Tapping a card serialises the element to JSON with Gson and opens
 * EmployeeProfileCommonActivity with it.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class AdapterEmployeeItemActivity extends RecyclerView.Adapter<AdapterEmployeeItemActivity.EmployeeViewHolder> {

    private static final String TAG = "EmpList";
    /**
     * Backing array; its length is the item count and its order is the display order.
     */
    private TG[] Empolees;
    private Context context;

    public AdapterEmployeeItemActivity(Context context, TG[] Empolees)
    {
        this.Empolees=Empolees;

        this.context=context;
    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_adapter_employee_item,viewGroup,false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployeeViewHolder employeeViewHolder, int i) {

        final TG emploee=Empolees[i];

        // Each field goes on its own line, starting with "EmpID: " and ending with "Office: ".
        employeeViewHolder.textViewEmploeeItem.setText("EmpID: " + emploee.getEmpid() + "\nName: " + emploee.getName() + "\nPh: "
                + emploee.getPhNo() + "\nDept: " + emploee.getDept() + "\nEmail: "
                + emploee.getEmail() + "\nOffice: " + emploee.getOfficeRoomNo());

        String AvatarURL;
        // Avatar file name is the employee ID plus .jpg, so ID 105 gives the root URL followed by
        // images/105.jpg.
        AvatarURL = new Constants().getRootURL() + "images/" + emploee.getEmpid() + ".jpg";
        Glide.with(employeeViewHolder.ImageEmployeeItem.getContext()).load(AvatarURL).into(employeeViewHolder.ImageEmployeeItem);

        Log.d("Avatar", AvatarURL);

        // The listener is set on the whole card, so a tap anywhere on the row triggers it.
        employeeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, emploee.getName()+" was selected..", Toast.LENGTH_SHORT).show();
                Intent intent=new Intent(context, EmployeeProfileCommonActivity.class);
                // The receiving activity must read the extra named empJson and parse it back from
                // JSON.
                intent.putExtra("empJson", new Gson().toJson(emploee));
                    context.startActivity(intent);
            }
        });

    }

    /**
     * Requires a non-null array; the length is read directly.
     */
    @Override
    public int getItemCount() {
        Log.d(TAG, "Nos of emploee found: " + Empolees.length);
        return Empolees.length;
    }

    /**
     * Caches the avatar and text views found once when the card is inflated.
     */
    public class EmployeeViewHolder extends RecyclerView.ViewHolder
    {
        ImageView ImageEmployeeItem;
        TextView textViewEmploeeItem;

        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);

            ImageEmployeeItem=itemView.findViewById(R.id.ImageEmployeeItem);
            textViewEmploeeItem=itemView.findViewById(R.id.textViewEmploeeItem);
        }
    }
}
