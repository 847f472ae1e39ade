package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The adapter binds "RegNo: <position>\nName: <item>".
@RunWith(RobolectricTestRunner.class)
public class myRecyclerAdapterTest {

    @Test
    public void bindsPositionAndName() {
        myRecyclerAdapter adapter = new myRecyclerAdapter(new String[]{"Ravi Kumar", "Priya Sharma"});
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        myRecyclerAdapter.myViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("RegNo: 1\nName: Priya Sharma", holder.txtDes.getText().toString());
    }
}
