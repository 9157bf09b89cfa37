// Stand-in for the TBS TbsReaderView (the served one needs the downloaded reader core): shows the file's name, and the text of .txt files.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The callback is never stored or called. preOpen judges from the extension list alone and ignores
 * its boolean, whereas the TBS reader's answer also depends on whether its reader core is ready.
 */
public class TbsReaderView extends FrameLayout {
    // The document types the reader opens.
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    public TbsReaderView(Context context, ReaderCallback callback) throws RuntimeException {
        super(context);
    }

    public boolean preOpen(String type, boolean b) {
        return type != null && TYPES.contains(type.toLowerCase());
    }

    // No plugin can be fetched here.
    public boolean downloadPlugin(String type) {
        return false;
    }

    public void openFile(Bundle bundle) {
        String path = bundle.getString("filePath");
        if (path == null) {
            return;
        }
        File file = new File(path);
        String text = file.getName();
        if (path.toLowerCase().endsWith(".txt")) {
            text += "\n\n" + read(file);
        }
        TextView textView = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(textView);
        removeAllViews();
        addView(scrollView, new LayoutParams(-1, -1));
    }

    private static String read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public void onStop() {
        removeAllViews();
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
