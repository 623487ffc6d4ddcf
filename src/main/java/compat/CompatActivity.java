package compat;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompat activity every View screen derives from. */
public abstract class CompatActivity extends AppCompatActivity {
}
