/*
 * Binds an array of StudentNew records to RecyclerView cards built from the same item layout, one
 * card per array slot. On each bind, a faculty flag of 1 from SharedPrefManager shows the mobile
 * number, course and a photo named after the registration number. Any other value masks the phone
 * and loads a default image. The click listener is reset on each bind and checks the flag at tap
 * time. For 1 it opens StudentProfileForStaffActivity with the registration number and a title
 * built from the student's name.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.content.Context;
import android.content.Intent;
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

public class AdapterStudentItem_New extends RecyclerView.Adapter<AdapterStudentItem_New.StudentViewHolder> {
    private static final String TAG = "AdapterStudentItem";
    /**
     * Held by reference as passed in; getItemCount and position indexing both read this array
     * directly.
     */
    private StudentNew[] students;
    /**
     * Also used for startActivity without FLAG_ACTIVITY_NEW_TASK, so this should be an Activity
     * context.
     */
    private Context context;

    public AdapterStudentItem_New(Context context, StudentNew[] students) {
        this.students = students;
        this.context=context;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent supplies
        // layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_student_item_card, viewGroup, false);
        return new StudentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {
        // Final so the anonymous click listener captures the student for this position until the
        // holder is rebound.
        final StudentNew student = students[position];
        Constants  constant = new Constants();
        String avatarURL ="";
        if (SharedPrefManager.getInstance(context).isFaculty() == 1) {

            holder.txtViewStudent.setText(
"RN: " + student.getRegdNo() + " [TG- " + student.getTgEmpId() + "]\n" + student.getStdName()
+ "\nPh: " + student.getMobile1()
+ "\nCourse: " + student.getCourseSName() + "\nDept: " + student.getDeptAlias() + "\nSem: " + student.getSemCode()+", Sec- "+student.getSec());
            // The photo file name is the registration number. For example, regd no X1 gives the
            // root URL followed by images/X1.jpg.
            avatarURL = constant.getRootURL() + "images/" + student.getRegdNo() + ".jpg";
        }
        else {
            // The masked branch omits the course line but keeps department, semester and section.
            holder.txtViewStudent.setText("RN: " + student.getRegdNo() + " [TG- " + student.getTgEmpId() + "]\n" + student.getStdName()+ "\nPh: xx-xx-xx\nDept: " + student.getDeptAlias() + "\nSem: " + student.getSemCode()+", Sec- "+student.getSec());
            avatarURL = constant.getRootURL()+"images/default.jpg";
        }

        // Glide loads asynchronously, and a new load on a recycled ImageView replaces any pending
        // one.
        Glide.with(holder.ImageStudent.getContext()).load(avatarURL).into(holder.ImageStudent);
        Log.d("Avatar", avatarURL);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again at click time. Values other than 0 and 1 do nothing on
                // tap.
                if (SharedPrefManager.getInstance(context).isFaculty() == 0) Toast.makeText(context, "Details of " + student.getStdName() +" can be viewed by SMIT Staff only.", Toast.LENGTH_SHORT).show();
                if (SharedPrefManager.getInstance(context).isFaculty() == 1) {
                    // The JSON is built only for the log line; the intent carries just the
                    // registration number.
                    String listStudent = new Gson().toJson(student);
                    Log.d(TAG, listStudent);
                    Toast.makeText(context, student.getStdName() + " was selected..", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "Accessed by faculty");

                    Intent intent = new Intent(context, StudentProfileForStaffActivity.class);
                    intent.putExtra("regno", student.getRegdNo());
                    // The page title uses the student's name plus the logged-in user's ID.
                    intent.putExtra("pageTitle", "Student Profile ["+student.getStdName()+"] Accessed by " +SharedPrefManager.getInstance(context).getUserLoginID());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return students.length;
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder {
        ImageView ImageStudent;
        TextView txtViewStudent;

        public StudentViewHolder(View itemView) {
            super(itemView);
            ImageStudent = itemView.findViewById(R.id.ImageStudent);
            txtViewStudent = itemView.findViewById(R.id.txtViewStudent);
        }
    }
}
