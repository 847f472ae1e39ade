/*
 * Fills inbox-style cards from an array of NotificationItem, each showing a title, the message
 * text with its category appended, and a last-update date. Tapping a card shows a toast and starts
 * an activity chosen by category: "notice" opens RecyclerViewNoticesActivityNew, and every other
 * category opens MainActivity. Both targets get the same pageTitle extra.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class AdapterNotificationItem extends RecyclerView.Adapter<AdapterNotificationItem.myViewholder>{

    private NotificationItem[] notificationItems;
    private Context context;

    public AdapterNotificationItem(Context context, NotificationItem[] notificationItems) {
        this.notificationItems=notificationItems;
        this.context=context;
    }

    @Override
    public myViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inbox_item_layout,viewGroup,false);
        return new myViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewholder myViewholder, int i) {

        final NotificationItem notificationItem=notificationItems[i];

        // The category is folded into the message text, so "Exam moved" with category notice shows
        // as two lines ending in "Category: notice".
        myViewholder.setData(notificationItem.getSmsTitle(),
                notificationItem.getSmsText() + "\nCategory: " + notificationItem.getCategory(),
                notificationItem.getLastUpdate());

        myViewholder.cardView_inbox_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, notificationItem.getSmsId()+" was selected.. "+notificationItem.getCategory(), Toast.LENGTH_SHORT).show();
                String category=notificationItem.getCategory();

                // MainActivity is the default target; it is kept unless a case below replaces it.
                Intent intent= new Intent(context,MainActivity.class);

                // A switch on a String throws NullPointerException when the category is null, so
                // every item needs a category. Matching is exact and case-sensitive, so "Notice"
                // falls back to MainActivity.
                switch (category)
                {
                    case "notice":
                        intent = new Intent(context, RecyclerViewNoticesActivityNew.class);
                        break;
                }

                // Sent to either target with the key spelled pageTitle, lowercase p, which differs
                // from the PageTitle key used by the hostel adapter.
                intent.putExtra("pageTitle","Circulars");
                context.startActivity(intent);

            }
        });

    }

    /**
     * The array from the constructor must be non-null, since its length is read directly.
     */
    @Override
    public int getItemCount() {
        return notificationItems.length;
    }

    /**
     * Keeps the card view so the click listener can be attached to the whole card.
     */
    class myViewholder extends RecyclerView.ViewHolder
    {
        private TextView textView_title;
        private TextView textView_message;
        private TextView textView_date;

        private CardView cardView_inbox_item;


        public myViewholder(@NonNull View itemView) {
            super(itemView);

            textView_title=itemView.findViewById(R.id.textView_title);
            textView_message=itemView.findViewById(R.id.textView_message);
            textView_date=itemView.findViewById(R.id.textView_date);

            cardView_inbox_item=itemView.findViewById(R.id.cardView_inbox_item);

        }

        /**
         * Called on every bind, so all three texts are overwritten whenever a recycled card is
         * reused.
         */
        private void setData(String title, String message, String date)
        {
            textView_title.setText(title);
            textView_message.setText(message);
            textView_date.setText(date);

        }
    }
}
