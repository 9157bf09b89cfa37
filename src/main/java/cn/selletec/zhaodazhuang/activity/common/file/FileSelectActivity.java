/*
 * Hosts three file-picking pages in a ViewPager under a toolbar with an up button, and uses a
 * radio group as the tab bar. Checking a radio button switches the page, and swiping to a page
 * checks the matching button, so the order of the buttons in the layout must match the fragments
 * array. Callers start it for a result with their own request code.
 */
package cn.selletec.zhaodazhuang.activity.common.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.core.Toolbar;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 选择本地文件：微信、钉钉、下载三个目录，所选路径由各页以 "EXTRA_DATA_PATH" 返回
 */
public class FileSelectActivity extends SupportActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg_file_category)
    RadioGroup mTabsRadioGroup;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created once for each activity instance; the pager adapter returns these same objects by
     * position.
     */
    private final Fragment[] fragments = {new FileSelectWXFragment(), new FileSelectDingdingFragment(), new FileSelectDownloadFragment()};

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileSelectActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_select);
        ButterKnife.bind(this);
        toolbar.setTitle("选择文件");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With three pages the limit is 2, so every page stays created while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // 单选按钮与页面互相切换
        mTabsRadioGroup.setOnCheckedChangeListener((group, checkedId) -> viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId))));
        // Checking the button fires the radio group listener, which asks for the page already
        // showing, so the two listeners do not keep triggering each other.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mTabsRadioGroup.getChildAt(position)).setChecked(true);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and no result is set on this path.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
