// Stand-in for material-dialogs 0.9's MaterialDialog (served one needs unserved support libs): a dialog with a list; a tap reports the item and closes it.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows a plain Dialog holding only a ListView of the builder's items, each tinted with
 * contentColor when one is set; a tap dismisses the dialog, then passes the dialog, row view,
 * position and item text to the callback if one was given.
 */
public class MaterialDialog extends Dialog {
    private MaterialDialog(final Builder builder) {
        super(builder.context);
        ListView listView = new ListView(builder.context);
        listView.setAdapter(new ArrayAdapter<CharSequence>(builder.context, android.R.layout.simple_list_item_1, builder.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (builder.contentColor != null) {
                    view.setTextColor(builder.contentColor);
                }
                return view;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (builder.callback != null) {
                builder.callback.onSelection(this, view, position, builder.items.get(position));
            }
        });
        setContentView(listView);
    }

    public static class Builder {
        private final Context context;
        private final List<CharSequence> items = new ArrayList<>();
        private Integer contentColor;
        private ListCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        // Each item shows its toString().
        public Builder items(Collection collection) {
            items.clear();
            for (Object item : collection) {
                items.add(String.valueOf(item));
            }
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.callback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }
}
