/*
 * An AppCompatActivity subclass that adds no fields, methods or overrides.
 */
package in.edu.dalridor.smit.raa.smitcampus;

import android.support.v7.app.AppCompatActivity;

public class ItemStudent extends AppCompatActivity {
}
