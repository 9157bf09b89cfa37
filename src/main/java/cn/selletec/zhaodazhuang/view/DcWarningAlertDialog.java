/*
 * Builds a warning dialog with a logo image, a message and a left and a right button. Builder
 * creates the dialog with customize_dialog_style, inflates dc_warning_dialog_alert and looks up
 * its views. The setLogo overloads load a resource, URL, file or Uri into the logo through
 * Picasso, the other setters fill text and click actions, and build sets the view as content and
 * returns the dialog for the caller to show.
 */
package cn.selletec.zhaodazhuang.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selletec.zhaodazhuang.R;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * alert dialog
 */
public class DcWarningAlertDialog extends Dialog {

    public DcWarningAlertDialog(@NonNull Context context) {
        super(context, R.style.customize_dialog_style);
    }

    public DcWarningAlertDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.customize_dialog_style);
    }

    protected DcWarningAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.customize_dialog_style);
    }

    /**
     * builder 模式
     */
    public static class Builder {
        /*内容*/
        private final View mView;
        /*dialog*/
        private final DcWarningAlertDialog mDialog;
        private final Activity activity;
        private ImageView ivLogo;
        private TextView tvMessage;
        private TextView tvL;
        private RelativeLayout btnL;
        private TextView tvR;
        private RelativeLayout btnR;

        public Builder(Activity activity) {
            this.activity = activity;
            mDialog = new DcWarningAlertDialog(activity);
            mView = LayoutInflater.from(activity).inflate(R.layout.dc_warning_dialog_alert, null, false);
            // In this layout the logo ImageView carries the id tv_title.
            ivLogo = mView.findViewById(R.id.tv_title);
            tvMessage = mView.findViewById(R.id.tv_message);
            tvL = mView.findViewById(R.id.tv_l);
            btnL = mView.findViewById(R.id.btn_l);
            tvR = mView.findViewById(R.id.tv_r);
            btnR = mView.findViewById(R.id.btn_r);
            mDialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Picasso loads off the main thread and sets the image when ready, so the logo can appear
         * after the dialog is shown; a later setLogo call replaces a pending load into the same
         * view.
         */
        public void setLogo(int resId) {
            if (ivLogo == null) {
                return;
            }
            Picasso.get()
                    .load(resId)
                    .into(ivLogo);
        }

        /**
         * A network address is fetched by Picasso, so this form needs network access to show
         * anything.
         */
        public void setLogo(String netUrl) {
            if (ivLogo == null) {
                return;
            }
            Picasso.get()
                    .load(netUrl)
                    .into(ivLogo);
        }

        public void setLogo(File file) {
            if (ivLogo == null) {
                return;
            }
            Picasso.get()
                    .load(file)
                    .into(ivLogo);

        }

        public void setLogo(Uri uri) {
            if (ivLogo == null) {
                return;
            }
            Picasso.get()
                    .load(uri)
                    .into(ivLogo);

        }

        public void setMessage(String message) {
            // Does nothing when the layout has no tv_message view.
            if (tvMessage == null) return;
            tvMessage.setText(message);
        }

        public void setBtnL(String title, final View.OnClickListener onClickListener) {
            if (tvL == null || btnL == null) return;
            tvL.setText(title);
            // The dialog closes first, then the caller's listener runs if one was given.
            btnL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }

        public void setBtnR(String title, final View.OnClickListener onClickListener) {
            if (tvR == null || btnR == null) return;
            tvR.setText(title);
            // Same order as the left button: dismiss first, then the optional listener.
            btnR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }

        public DcWarningAlertDialog build() {
            mDialog.setContentView(mView);
            // Back can cancel the dialog, but touching outside it cannot.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }
    }

}
