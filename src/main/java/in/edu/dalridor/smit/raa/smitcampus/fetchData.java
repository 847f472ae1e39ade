/*
 * Background task that looks up a student by registration number over an HTTP GET and turns the
 * JSON array reply into readable text held in dataParsed. doInBackground URL-encodes the first
 * argument into the query string and reads the whole response into data. It then formats element 0
 * as student details and element 1 as TG details. A malformed URL, I/O failure or JSON failure
 * replaces dataParsed with the exception text. The task's result is null, so the text is held only
 * in the dataParsed field.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class fetchData extends AsyncTask<String, Void, String> {

    /**
     * Accumulates the raw response body across readLine calls before parsing.
     */
    String data = "";
    String dataParsed = "";
    String singleParsed = "";
    String regn = "";

    @Override
    protected String doInBackground(String... regnos) {

        try {

            dataParsed = "\nNo record found\n";

            // Only the first argument is used. Encoding keeps it a single query value: a space
            // becomes "+" and a slash becomes "%2F".
            regn = regnos[0];
            regn = URLEncoder.encode(regn, "UTF-8");
            regn = regn.toString();

            String RootURL = new Constants().getRootURL();
            String postURL = RootURL + "Select_Student.php?regno=" + regn;

            URL url = new URL(postURL);

            // Opened with default settings, so this is a GET. A 4xx or 5xx status makes
            // getInputStream throw an IOException, which the catch below turns into the displayed
            // text.
            HttpURLConnection httpurlconnection = (HttpURLConnection) url.openConnection();
            InputStream inputstream = httpurlconnection.getInputStream();

            BufferedReader bfr = new BufferedReader((new InputStreamReader(inputstream)));
            String line = "";
            // Lines are concatenated with no separator between them.
            while (line != null) {
                line = bfr.readLine();
                data = data + line;
            }
            bfr.close();
            httpurlconnection.disconnect();

            // The reply must be a top-level JSON array; a JSON object or an HTML error page throws
            // JSONException here.
            JSONArray ja = new JSONArray(data);

            dataParsed = "";

            // Only indices 0 and 1 add text. A one-element array yields just the student block,
            // and an empty array leaves dataParsed empty.
            for (int i = 0; i < ja.length(); i++) {

                // get throws JSONException for a missing key, so one absent field discards all
                // formatted text in favour of the exception message.
                JSONObject jo = (JSONObject) ja.get(i);
                if (i == 0) {
                    singleParsed = "Student Details\n------------------------------------------------"
                            + "\nName:" + jo.get("name")
                            + "\nReg No:" + jo.get("regno")
                            + "\nDepartment: " + jo.get("dept")
                            + "\nSem No: " + jo.get("sem_no")
                            + "\nLocal Address: " + jo.get("local_add")
                            + "\nPermanent Address: " + jo.get("per_add")
                            + "\nPhone No: " + jo.get("ph_no")
                            + "\nWhatsAPP No: " + jo.get("wh_no")
                            + "\nEmail: " + jo.get("email")
                            + "\nDate of Birth: " + jo.get("dob")
                            + "\nGaurdian Name: " + jo.get("gname")
                            + "\nGaurdian Ph No: " + jo.get("gph_no")
                            + "\nGaurdian WhatsAPP No: " + jo.get("gwh_no")
                            + "\nGaurdian Email: " + jo.get("gemail")
                            + "\nDue Amount: " + jo.get("due_amt")
                            + "\nCGPA: " + jo.get("cgpa")
                            + "\nNo of Back Paper: " + jo.get("no_backp")

                            + "\n";

                    dataParsed = dataParsed + singleParsed + "\n";

                }
                if (i == 1) {
                    singleParsed = "TG Details\n------------------------------------------------"
                            + "\nTG Name:" + jo.get("name")
                            + "\nTG Emp ID:" + jo.get("empid")
                            + "\nTG Email ID:" + jo.get("email")
                            + "\nTG Phone No.:" + jo.get("wh_no")
                            + "\n";

                    dataParsed = dataParsed + singleParsed + "\n";
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            dataParsed = "\n" + e.toString() + "\n";
        } catch (IOException e) {
            e.printStackTrace();
            dataParsed = "\n" + e.toString() + "\n";
        } catch (JSONException e) {
            e.printStackTrace();
            dataParsed = "\n" + e.toString() + "\n";
        }

        // The value passed to onPostExecute is null; the formatted text stays only in dataParsed.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Does nothing beyond the base call, so nothing is pushed to the UI when the task
        // finishes.
        super.onPostExecute(result);

    }
}
