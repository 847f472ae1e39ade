/*
 * Shows notice records as cards in a RecyclerView, using the same card layout as the circular
 * list. Each card lists date, subject, description, category, file type and reference number, with
 * a Glide avatar from a URL built from the signer field. Tapping the text opens the notice's
 * uploaded file through an ACTION_VIEW intent. The action label is made visible only for admins.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class AdapterNoticesNew  extends RecyclerView.Adapter<AdapterNoticesNew.MyHolder> {
    /**
     * This tag is the same string AdapterCircular uses, so log lines from both adapters share one
     * filter.
     */
    private static final String TAG = "AdapterCircular";

    private NoticesNew[] Notices;
    private Context context;
    /**
     * Scratch text rebuilt on every bind; only the last row's summary stays in it.
     */
    private String CircularDetails;

    public AdapterNoticesNew(Context context, NoticesNew[] notices)
    {
        this.context=context;
        this.Notices=notices;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_item_common,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {

        final NoticesNew Notice = Notices[i];

        // Visibility is only switched on here, never reset when a holder is rebound.
        if(SharedPrefManager.getInstance(context).isAdmin()==1)
            myHolder.txtView_Action.setVisibility(View.VISIBLE);

        CircularDetails="";
        // Dashed lines set the description apart from the date and subject above and the category
        // below.
        CircularDetails="Date: " + Notice.getCirDate() + "\nSubject: "
                + Notice.getSubject() + "\n-----------------------------------------------------\nAbout: " + Notice.getDescription() + "\n-----------------------------------------------------\nCategory: "
                + Notice.getCategory() + "\nFile Type: "+Notice.getFileType() + "\nRef No.: " + Notice.getRefNo();

        myHolder.textView_item.setText(CircularDetails);

        String AvatarURL;
        // The avatar is named after the signer, so signer "CD2" gives the root URL followed by
        // images/CD2.jpg.
        AvatarURL = new Constants().getRootURL() + "images/" + Notice.getSignedBy() + ".jpg";
        Log.d(TAG, AvatarURL);
        Glide.with(myHolder.circleImageView_item.getContext()).load(AvatarURL).into(myHolder.circleImageView_item);

        Log.d("Avatar", AvatarURL);

        myHolder.circleImageView_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, Notice.getId()+" was selected..", Toast.LENGTH_SHORT).show();
            }
        });

        // The avatar click only shows a toast, while the text click also opens the file.
        myHolder.textView_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, Notice.getId()+" was selected..", Toast.LENGTH_SHORT).show();

                String CircularURL="";
                CircularURL = new Constants().getRootURL();

                // The path climbs one level from the root URL before notices/Uploaded/. For
                // example, link n5.pdf gives the root URL followed by ../notices/Uploaded/n5.pdf.
                // The string goes to Uri.parse as built, without the app resolving the ".."
                // segment.
                CircularURL=CircularURL+"../notices/Uploaded/"+Notice.getLink();

                Log.d(TAG, CircularURL);

                Intent intent_web = new Intent(Intent.ACTION_VIEW, Uri.parse(CircularURL));
                context.startActivity(intent_web);

            }
        });
    }

    /**
     * Reads the array length directly, so the constructor's array must not be null.
     */
    @Override
    public int getItemCount() {
        Log.d(TAG, "count= " + Notices.length);
        return Notices.length;
    }


    public class MyHolder extends RecyclerView.ViewHolder
    {
        TextView textView_item;
        ImageView circleImageView_item;
        TextView txtView_Action;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            circleImageView_item=itemView.findViewById(R.id.circleImageView_item);
            textView_item=itemView.findViewById(R.id.textView_item);
            txtView_Action=itemView.findViewById(R.id.txtView_Action);
        }
    }
}
