/*
 * Shows one network image full screen: start puts the URL in the intent, and onCreate has Picasso
 * load it into a zoomable PhotoView.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.selletec.zhaodazhuang.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

/**
 * 全屏查看网络图片
 */
public class PhotoActivity extends AppCompatActivity {

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("image_url", imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view_image);
        PhotoView photoView = findViewById(R.id.iv_pre_view);
        // The URL comes from the same image_url extra that start writes, and Picasso loads it off
        // the main thread.
        Picasso.get().load(getIntent().getStringExtra("image_url")).into(photoView);
    }
}
