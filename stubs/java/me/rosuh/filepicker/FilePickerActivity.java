// Stand-in for AndroidFilePicker's FilePickerActivity (not served): a list of the external storage, a tap opens a folder or picks a file; back goes up a folder.
package me.rosuh.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

/**
 * A tap on a file returns that one file at once, and hidden entries are listed too, whereas the
 * library's picker selects with check boxes, returns on a confirm button and hides hidden files by
 * default.
 */
public class FilePickerActivity extends Activity {
    private final File root = Environment.getExternalStorageDirectory();
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private File dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            if (file.isDirectory()) {
                open(file);
            } else {
                FilePickerManager.INSTANCE.saveData(Collections.singletonList(file.getAbsolutePath()));
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
        setContentView(listView);
        open(root);
    }

    private void open(File folder) {
        dir = folder;
        setTitle(folder.getAbsolutePath());
        files.clear();
        File[] list = folder.listFiles();
        if (list != null) {
            Arrays.sort(list);
            files.addAll(Arrays.asList(list));
        }
        adapter.clear();
        for (File file : files) {
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
    }

    @Override
    public void onBackPressed() {
        if (dir.equals(root)) {
            super.onBackPressed();
        } else {
            open(dir.getParentFile());
        }
    }
}
