package in.edu.dalridor.smit.raa.smitcampus;

import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import org.junit.Test;

// The AsyncTask turns a regno into the student's and his TG's text.
public class fetchDataTest extends CampusTestCase {

    @Test
    public void regnoGivesStudentAndTGText() throws Exception {
        fetchData task = new fetchData();
        task.execute("1701001");
        waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(task.dataParsed, task.dataParsed.startsWith(
                "Student Details\n------------------------------------------------\nName:Ravi Kumar\nReg No:1701001"));
        assertTrue(task.dataParsed, task.dataParsed.contains(
                "TG Details\n------------------------------------------------\nTG Name:Dr. Meera Pradhan\nTG Emp ID:1201"));
    }
}
