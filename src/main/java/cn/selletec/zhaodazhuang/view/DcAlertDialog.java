/*
 * Builds an alert dialog with a title, a message and a left and a right button. Builder creates
 * the dialog with customize_dialog_style, inflates dc_dialog_alert and finds its views; the
 * setters fill text and click actions. build sets the view as content, makes the dialog cancelable
 * by back only, and returns it without showing it, so the caller must call show. The setters
 * return nothing, so each is called in its own statement before build.
 */
package cn.selletec.zhaodazhuang.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selletec.zhaodazhuang.R;

/**
 * alert dialog
 */
public class DcAlertDialog extends Dialog {

    public DcAlertDialog(@NonNull Context context) {
        super(context, R.style.customize_dialog_style);
    }

    public DcAlertDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.customize_dialog_style);
    }

    protected DcAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.customize_dialog_style);
    }

    /**
     * builder 模式
     */
    public static class Builder {
        /*内容*/
        private final View mView;
        /*dialog*/
        private final DcAlertDialog mDialog;
        private final Activity activity;
        private TextView tvTitle;
        private TextView tvMessage;
        private TextView tvL;
        private RelativeLayout btnL;
        private TextView tvR;
        private RelativeLayout btnR;

        public Builder(Activity activity) {
            this.activity = activity;
            mDialog = new DcAlertDialog(activity);
            mView = LayoutInflater.from(activity).inflate(R.layout.dc_dialog_alert, null, false);
            tvTitle = mView.findViewById(R.id.tv_title);
            tvMessage = mView.findViewById(R.id.tv_message);
            tvL = mView.findViewById(R.id.tv_l);
            btnL = mView.findViewById(R.id.btn_l);
            tvR = mView.findViewById(R.id.tv_r);
            btnR = mView.findViewById(R.id.btn_r);
            // The content is attached here at full width and wrapped height; build later sets the
            // same view as the content again.
            mDialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void setTitle(String title) {
            // Each setter does nothing when the layout lacks the matching view, rather than
            // throwing.
            if (tvTitle == null) return;
            tvTitle.setText(title);
        }

        public void setMessage(String message) {
            if (tvMessage == null) return;
            tvMessage.setText(message);
        }

        /**
         * Takes styled text, such as HTML parsed into a Spanned, and shows it with its spans.
         */
        public void setMessage(Spanned spanned) {
            if (tvMessage == null) return;
            tvMessage.setText(spanned);
        }

        public void setBtnL(String title, final View.OnClickListener onClickListener) {
            if (tvL == null || btnL == null) return;
            tvL.setText(title);
            // The dialog is dismissed first, then the caller's listener runs if one was given; a
            // null listener leaves a plain close button.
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

        /**
         * build returns the same dialog instance each time, since the Builder creates exactly one
         * in its constructor.
         */
        public DcAlertDialog build() {
            mDialog.setContentView(mView);
            // Back can cancel the dialog, but a touch outside it does not.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }
    }

}
