/*
 * Shows a loading indicator with a message in a dialog that does not dim the screen behind it.
 * Builder creates the dialog with customize_dialog_style, attaches the inflated dialog_loading
 * view at wrapped size and finds its views. setMessage fills the text, and build sets the view as
 * content and returns the dialog for the caller to show.
 */
package cn.selletec.zhaodazhuang.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selletec.zhaodazhuang.R;

/**
 * LOADING DIALOG
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.customize_dialog_style);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.customize_dialog_style);
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.customize_dialog_style);
    }

    public static class Builder {
        private final Context context;
        /*内容*/
        private final View mView;
        /*dialog*/
        private final LoadingDialog mDialog;
        private ProgressBar ivLoading;
        private TextView tvMessage;

        /**
         * The dialog is created here, so each Builder owns one dialog, and every build call
         * returns that same instance.
         */
        public Builder(Context context) {
            this.context = context;
            mDialog = new LoadingDialog(context);
            mView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.addContentView(mView, params);
            if (null != mDialog.getWindow()) {
                mDialog.getWindow().setDimAmount(0.0f);
            }
            ivLoading = mView.findViewById(R.id.iv_loading);
            tvMessage = mView.findViewById(R.id.tv_message);
        }

        /**
         * A null or empty message falls back to the data_loading string, so an empty argument
         * still shows text.
         */
        public void setMessage(String message) {
            if (TextUtils.isEmpty(message)) {
                message = context.getResources().getString(R.string.data_loading);
            }
            if (tvMessage == null) return;
            tvMessage.setText(message);
        }

        public LoadingDialog build() {
            mDialog.setContentView(mView);
            mDialog.setCancelable(true);
            // Back can cancel the dialog but a touch outside cannot; the constructor already made
            // the same outside setting.
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }

    }
}
