// Stand-in for AndroidFilePicker's FilePickerManager (not served): starts the stand-in picker and keeps the paths it returns.
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private List<String> data = new ArrayList<>();

    private FilePickerManager() {
    }

    public FilePickerConfig from(Activity activity) {
        return new FilePickerConfig(activity);
    }

    // Set by the picker before it returns RESULT_OK.
    public void saveData(List<String> paths) {
        data = paths;
    }

    public List<String> obtainData() {
        return data;
    }
}
