/*
 * Shows one local image full-screen in a zoomable PhotoView, with the path taken from the
 * "pre_view_image_url" extra. Pressing back closes the screen and reports RESULT_OK.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.selletec.zhaodazhuang.R;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PreViewImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view_image);
        PhotoView iv_pre_view = findViewById(R.id.iv_pre_view);

        if (getIntent().getExtras() != null) {
            String url = getIntent().getExtras().getString("pre_view_image_url", "");
            // The value is loaded as a File path, not a network URL. A missing or empty value
            // leaves the view blank.
            if (!TextUtils.isEmpty(url)) {
                Picasso.get().load(new File(url)).into(iv_pre_view);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK before finishing, so the caller sees the same result
        // however the preview ends.
        setResult(RESULT_OK);
        ActivityUtils.finishActivity(this);
    }
}
