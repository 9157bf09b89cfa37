// Stand-in for Fragmentation's SupportActivity (not served; androidx flavour): back goes through onBackPressedSupport().
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    // Default: the usual back handling, which finishes the activity.
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
