/*
 * Shows a dialog built from layout_dialog_common with a title, a message and two clickable views.
 * The constructor inflates the layout and wires the clicks in init before setting the view as
 * content. Each click calls its listener if one is set, then dismisses; listeners are read at
 * click time, so they can be set after construction.
 */
package cn.selletec.zhaodazhuang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.selletec.zhaodazhuang.R;

/**
 * 自定义公共dialog
 */
public class CommonDefinedDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_comfirm;
    private TextView tv_cancel;
    private View returnView;

    /**
     * 初始化视图
     */
    private void init(Context context, String title, String message) {
        returnView = View.inflate(context, R.layout.layout_dialog_common, null);
        tv_title = returnView.findViewById(R.id.tv_title);
        tv_message = returnView.findViewById(R.id.tv_message);
        tv_comfirm = returnView.findViewById(R.id.tv_comfirm);
        tv_cancel = returnView.findViewById(R.id.tv_cancel);
        tv_title.setText(title);
        tv_message.setText(message);
        // The confirm view calls negativeListener, then closes the dialog whether or not a
        // listener is set.
        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.OnClick();
                }
                dismiss();
            }
        });
        // The cancel view calls positiveListener, then closes the dialog whether or not a listener
        // is set.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.OnClick();
                }
                dismiss();
            }
        });
    }

    /**
     * 设置标题、内容
     */
    public CommonDefinedDialog(Context context, String title, String message) {
        super(context);
        init(context, title, message);
        // init must run first, since returnView stays null until it inflates the layout.
        setContentView(returnView);
    }

    //左监听
    private NegativeListener negativeListener;

    public interface NegativeListener {
        void OnClick();
    }

    public void setNegativeListener(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    //右监听
    private PositiveListener positiveListener;

    public interface PositiveListener {
        void OnClick();
    }

    public void setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

}
