/*
 * Shows a screen for gathering documents for a service, with a three-column grid of images managed
 * by ServiceCollectFileAdapter. The adapter reports taps through cameraItemViewClick. Tapping an
 * image opens PreViewImageActivity with that image's url, and the add action opens the image
 * picker for one cropped, compressed image. The picker's result comes back through
 * onActivityResult under request code 1088, where the compressed path of the first selected item
 * is added to the adapter.
 */
package cn.selletec.zhaodazhuang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.activity.common.PreViewImageActivity;
import cn.selletec.zhaodazhuang.adapter.ServiceCollectFileAdapter;
import cn.selletec.zhaodazhuang.commom.CameraItemViewClick;
import cn.selletec.zhaodazhuang.commom.GlideEngine;
import cn.selletec.zhaodazhuang.contract.ServiceCollectContract;
import cn.selletec.zhaodazhuang.core.BaseActivity;
import cn.selletec.zhaodazhuang.presenter.ServiceCollectPresenter;
import cn.selletec.zhaodazhuang.view.TopBar;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 服务资料搜集
 */
@Deprecated
public class ServiceCollectActivity extends BaseActivity<ServiceCollectPresenter> implements ServiceCollectContract.View {

    private static final String[] service_type = {"律师函", "合同审核"};
    /**
     * Three-column grid, attached to the recycler view in initView.
     */
    private final RecyclerView.LayoutManager glm = new GridLayoutManager(activity, 3);
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.collect_deal)
    View collectDeal;
    @BindView(R.id.collect_book)
    View collectBook;
    private ServiceCollectFileAdapter collectFileAdapter;
    /**
     * One listener handles both the adapter's preview and add actions.
     */
    private CameraItemViewClick cameraItemViewClick = new CameraItemViewClick() {
        @Override
        public void showImage(View view, String url) {
            Bundle bundle = new Bundle();
            // The url is passed to the preview screen under the key pre_view_image_url.
            bundle.putString("pre_view_image_url", url);
            ActivityUtils.startActivity(bundle, activity, PreViewImageActivity.class);
        }

        @Override
        public void addImage(View view) {
            // Single selection with cropping and compression on, so the result carries a
            // compressed path; 1000 + 88 = 1088 is the request code onActivityResult checks.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .previewImage(true)
                    .enableCrop(true)
                    .cutOutQuality(50)
                    .minimumCompressSize(100)
                    .compress(true)
                    .imageSpanCount(3)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(1000 + 88);
        }
    };

    @Override
    protected Integer ui() {
        return R.layout.activity_service_collect;
    }

    @Override
    protected ServiceCollectPresenter initPresenter() {
        return new ServiceCollectPresenter();
    }

    @Override
    protected void initView() {
        topBar.setTitle("服务资料搜集");
        topBar.setLeftButtonListener(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(activity);
            }
        });
        // The click listener is set right after the adapter is built and before it is attached to
        // the list.
        collectFileAdapter = new ServiceCollectFileAdapter(activity);
        collectFileAdapter.setOnItemViewClick(cameraItemViewClick);
        // The recycler view is looked up directly rather than through a bound field.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(collectFileAdapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_service_type})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service_type:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns without changing the list.
        if (Activity.RESULT_OK != resultCode) return;
        //1000 + 88
        if (1000 + 88 == requestCode) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is read, which matches the single selection mode;
            // getCompressPath gives the compressed copy's path.
            String compressPath = result.get(0).getCompressPath();
            // A missing adapter or an empty compressed path is skipped, so no blank entry is
            // added.
            if (collectFileAdapter != null && !TextUtils.isEmpty(compressPath)) {
                collectFileAdapter.addImage(compressPath);
            }
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
