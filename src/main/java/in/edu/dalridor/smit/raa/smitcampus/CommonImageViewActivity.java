/*
 * Displays one remote image under a title. onCreate reads the image_url and pageTitle extras from
 * the launching Intent, sets the title TextView, and hands the URL to Glide, which downloads the
 * picture and binds it to the ImageView asynchronously; nothing is kept beyond onCreate.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class CommonImageViewActivity extends AppCompatActivity {
    private static final String TAG = "CommonImageViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_image_view);

        String image_url = getIntent().getStringExtra("image_url");
        String pageTitle = getIntent().getStringExtra("pageTitle");
        Log.d(TAG, "image_url: " + image_url);

        TextView textViewActivityTitle = (TextView) findViewById(R.id.textViewActivityTitle);
        textViewActivityTitle.setText(pageTitle);

        ImageView imageView_common = (ImageView) findViewById(R.id.imageView_common);
        Glide.with(imageView_common.getContext()).load(image_url).into(imageView_common);
    }
}
