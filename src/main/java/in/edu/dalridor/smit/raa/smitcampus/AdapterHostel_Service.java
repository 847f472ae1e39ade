/*
 * Renders hostel service rows, both original requests and the responses to them, on shared card
 * layouts. A refId of "0" marks an original request, which shows requester, room, hostel,
 * category, text, date and solved status. Any other refId marks a response, which shows responder,
 * forwarding target and remark, and has its action label hidden. Tapping the text opens
 * RecyclerViewHostelServiceList with a server URL that lists the responses for that ID. Tapping
 * the action label opens HostelServiceRequestReplyActivity with that ID.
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

public class AdapterHostel_Service extends RecyclerView.Adapter<AdapterHostel_Service.HostelSRViewHolder>
                                        {
    private static final String TAG = "AdapterHostel_Service";

    private HostelService[] hostelServices;
    private Context context;
    /**
     * Overwritten on each bind; it only holds the last row's text.
     */
    private String RequestDetails;

    public AdapterHostel_Service(Context context, HostelService[] hostelSRequests)
    {
        this.context=context;
        this.hostelServices=hostelSRequests;
    }

    @Override
    public HostelSRViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_item_common,viewGroup,false);
        return new HostelSRViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HostelSRViewHolder hostelSRViewHolder, int i) {

        final HostelService hostelService =hostelServices[i];

        // The action label becomes visible only when SharedPrefManager reports hostel-staff status
        // 1. Response rows hide it again further down.
        if(SharedPrefManager.getInstance(context).isHostel_Staff()==1)
            hostelSRViewHolder.txtView_Action.setVisibility(View.VISIBLE);

        String Closed;

        // Only the exact string "0" counts as open; any other value, such as "1", reads "Solved
        // and closed." A null getClosed would throw here.
        if(hostelService.getClosed().equals("0"))
            Closed="Not Solved";
        else
            Closed="Solved and closed.";

        RequestDetails="";
        // The "0" test decides request versus response. A row with refId "12" is a response to
        // request 12.
        if(hostelService.getRefId().equals("0"))
        {
            RequestDetails="Service Rquest ID: " + hostelService.getId() + "\nLogin ID: " + hostelService.getLoginId()
                    + "\nName: " + hostelService.getName() + "\nLocation: " + hostelService.getRoomNo()
                    + "\nHostel No: " + hostelService.getHostelNo() + "\n.......................................................\nCategory: "
                    + hostelService.getCategory() + "\nRequest: " + hostelService.getServiceRequest() +  "\nDate: "
                    + hostelService.getSystemDate() + "\nStatus: " + Closed ;
        }
        else
        {
            // For responses, getCategory is shown as the status and getServiceRequest as the
            // remark, reusing the request fields.
            RequestDetails="Service Response ID: " + hostelService.getId() + "\nRequest Ref. ID: " + hostelService.getRefId()
                    + "\nResponded by: " + hostelService.getLoginId() + " [" + hostelService.getName() + "]" + "\nForwarded to: "
                    + hostelService.getActionTo() + "\nStatus: " + hostelService.getCategory() + "\n......................................................\n"
                    + "Remark: " + hostelService.getServiceRequest() +  "\nDate: "
                    + hostelService.getSystemDate();

            // Hiding it here wins over the staff check above, so no response row offers a reply
            // action.
            hostelSRViewHolder.txtView_Action.setVisibility(View.GONE);
        }

        hostelSRViewHolder.textView_item.setText(RequestDetails);

        String AvatarURL;
        // The avatar is keyed by login ID, so it shows the requester for requests and the
        // responder for responses.
        AvatarURL = new Constants().getRootURL() + "images/" + hostelService.getLoginId()+ ".jpg";
        Glide.with(hostelSRViewHolder.circleImageView_item.getContext()).load(AvatarURL).into(hostelSRViewHolder.circleImageView_item);

        Log.d("Avatar", AvatarURL);

        hostelSRViewHolder.circleImageView_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, hostelService.getId()+" was selected..", Toast.LENGTH_SHORT).show();
            }
        });

        // Passes the row ID as "id" and a fixed page title under "PageTitle" for the reply screen.
        hostelSRViewHolder.txtView_Action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, HostelServiceRequestReplyActivity.class);
                intent.putExtra("id",hostelService.getId());
                intent.putExtra("PageTitle","Hostel Service Request (Responses)"); //for intent>> title

                context.startActivity(intent);
            }
        });

        hostelSRViewHolder.textView_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, hostelService.getId()+" was selected..", Toast.LENGTH_SHORT).show();

                String HSResponseDBURL="";
                HSResponseDBURL = new Constants().getRootURL();
                // For example, ID 42 gives the root URL followed by
                // DB/HostelService.php?fun=getHSResponsesByID&id=42. The ID is appended without
                // encoding.
                HSResponseDBURL=HSResponseDBURL+"DB/HostelService.php?fun=getHSResponsesByID&id="+hostelService.getId();

                Intent intent=new Intent(context, RecyclerViewHostelServiceList.class);
                // The list activity reads this URL from the "URL" extra to fetch the responses.
                intent.putExtra("URL",HSResponseDBURL);
                intent.putExtra("PageTitle","Hostel Service Request (Responses)"); //for intent>> title

                context.startActivity(intent);
            }
        });
    }

    /**
     * The length of the array given to the constructor, which must not be null.
     */
    @Override
    public int getItemCount() {
        Log.d(TAG, "count= " + hostelServices.length);
        return hostelServices.length;
    }

    /**
     * Same three view lookups as the other card adapters, because it inflates the same card
     * layout.
     */
    public class HostelSRViewHolder extends RecyclerView.ViewHolder
    {
        TextView textView_item;
        ImageView circleImageView_item;
        TextView txtView_Action;

        public HostelSRViewHolder(@NonNull View itemView) {
            super(itemView);

            circleImageView_item=itemView.findViewById(R.id.circleImageView_item);
            textView_item=itemView.findViewById(R.id.textView_item);
            txtView_Action=itemView.findViewById(R.id.txtView_Action);


        }
    }
                                        }
