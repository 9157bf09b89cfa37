/*
 * Fragment for the tab that lists the matching files under the directory named by a download
 * constant. Once the activity exists, it asks the presenter to scan that tree. It appends each
 * delivered batch to the list its adapter displays. A tap returns that file's path to the activity
 * as the result and closes it.
 */
package cn.selletec.zhaodazhuang.activity.common.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.adapter.FileSelectAdapter;
import cn.selletec.zhaodazhuang.commom.Constant;
import cn.selletec.zhaodazhuang.core.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSelectDownloadFragment extends BaseFragment<FileSelectPresenter> implements FileSelectContract.IFileSelectView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private List<File> list = new ArrayList<>();
    /**
     * The list and adapter share one object, so adding to the list plus a notify is how rows
     * appear.
     */
    private FileSelectAdapter adapter = new FileSelectAdapter(list);

    private void selectFile(String path) {
        Intent mIntent = new Intent();
        mIntent.putExtra("EXTRA_DATA_PATH", path);
        getActivity().setResult(Activity.RESULT_OK, mIntent);
        getActivity().finish();
    }

    @Override
    protected Integer ui() {
        return R.layout.activity_common_list;
    }

    @Override
    protected FileSelectPresenter initPresenter() {
        return new FileSelectPresenter();
    }

    @Override
    protected void initView() {
        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is indexed by the clicked position, so the returned path is the one
                // shown in that row.
                selectFile(list.get(position).getPath());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The call only starts the background scan and shows the loading dialog; the files arrive
        // later through getFileListSuccess.
        mPresenter.getFileList(Constant.DOWNLOAD_URL);
    }

    @Override
    public void getFileListSuccess(List<File> list) {
        // New files are added to whatever is already shown, so each delivered batch grows the list
        // rather than replacing it.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(getActivity(),message);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
