/*
 * Shows a full-screen image viewer that pages through a list of image addresses passed in the
 * intent, with zoom on each page. onCreate reads the "list" and "pos" extras, hands the list to
 * SamplePagerAdapter and jumps to pos. A page change listener keeps a "current/total" counter in
 * step. Each page is a PhotoView whose image Picasso loads asynchronously. After a successful
 * load, the attacher is updated so zoom fits the loaded image.
 */
package cn.selletec.zhaodazhuang.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.adapter.HackyViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShowBigImageActivity extends AppCompatActivity {

    private ArrayList<String> list;
    private int pos;
    HackyViewPager mViewPager;
    private TextView tv_number;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_img);
        mViewPager = findViewById(R.id.iv_photo);
        tv_number = findViewById(R.id.tv_number);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            list = bundle.getStringArrayList("list");
            // Defaults to the first page when "pos" is missing.
            pos = bundle.getInt("pos",0);
            mViewPager.setAdapter(new SamplePagerAdapter(list));
            mViewPager.setCurrentItem(pos);
            // pos+1 is added as numbers before the string join, so pos 2 in a list of 5 shows
            // "3/5".
            tv_number.setText(pos+1+"/"+list.size());
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes by class, closing open instances of this screen.
                ActivityUtils.finishActivity(ShowBigImageActivity.class);
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, hence the +1.
                tv_number.setText(position+1+"/"+list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Each page's view is also its key object, which isViewFromObject compares by identity.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        ArrayList<String> image_list = new ArrayList<>();

        public  SamplePagerAdapter(ArrayList<String> image_list){
            this.image_list = image_list;
        }

        @Override
        public int getCount() {
            return image_list.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The attacher gives the view its zoom and pan gestures.
            PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            Picasso.get().load(image_list.get(position)).into(photoView, new Callback() {
                @Override
                public void onSuccess() {
                    // Recomputes the zoom for the newly loaded drawable; on error, the page stays
                    // empty.
                    attacher.update();
                }

                @Override
                public void onError(Exception e) {

                }
            });
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the ViewPager no longer keeps.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
