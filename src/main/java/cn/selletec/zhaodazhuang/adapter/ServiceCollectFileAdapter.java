/*
 * Shows picked image files as thumbnails plus, while below the limit, a camera cell that asks the
 * CameraItemViewClick listener to add an image. Paths live in a static list shared by every
 * instance, so addImage and delImage change what all of them show. Tapping a thumbnail passes its
 * path to showImage; its delete icon removes that path and redraws. With maxSize at 1, the grid is
 * either a single camera cell or a single image.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.CameraItemViewClick;
import cn.selletec.zhaodazhuang.view.RadiusImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServiceCollectFileAdapter extends RecyclerView.Adapter<ServiceCollectFileAdapter.VH> {
    /**
     * Static, so paths persist beyond any one adapter or activity until they are deleted.
     */
    public static final List<String> fileArrs = new ArrayList<>(16);
    private Activity activity;
    private CameraItemViewClick onItemViewClick;
    private static final int maxSize = 1;

    public ServiceCollectFileAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addImage(String file) {
        // Duplicate paths are ignored, though the list is still redrawn.
        if (!fileArrs.contains(file)) {
            fileArrs.add(file);
        }
        notifyDataSetChanged();
    }

    public void delImage(int pos) {
        // pos must be a valid index; List.remove(int) throws otherwise.
        fileArrs.remove(pos);
        notifyDataSetChanged();
    }

    public void delImage(String path) {
        fileArrs.remove(path);
        notifyDataSetChanged();
    }

    public void setOnItemViewClick(CameraItemViewClick onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_service_collect_file_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int position) {
        // The camera cell appears only at the index equal to the list size; with an empty list
        // getItemCount is 1 and position 0 lands here, while with one path the count stays 1 and
        // position 0 shows the image.
        if (position == fileArrs.size()) {
            vh.ivDelete.setVisibility(View.GONE);
            Picasso.get()
                    .load(R.mipmap.icon_camera)
                    .into(vh.ivIcon);
            vh.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClick != null) onItemViewClick.addImage(v);
                }
            });
        } else {
            final String filePath = fileArrs.get(position);
            // An empty path leaves the cell's image and listeners as they were last bound.
            if (!TextUtils.isEmpty(filePath)) {
                Picasso.get().load(new File(filePath)).into(vh.ivIcon);
                vh.ivDelete.setVisibility(View.VISIBLE);
                vh.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceCollectFileAdapter.this.delImage(filePath);
                    }
                });
                vh.ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemViewClick != null) onItemViewClick.showImage(v, filePath);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Below the limit an extra "add" cell is shown; at the limit only maxSize cells
        return fileArrs != null ? (fileArrs.size() >= maxSize ? maxSize : fileArrs.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused between the camera
        // cell and the image cells.
        return position;
    }

    public static class VH extends RecyclerView.ViewHolder {

        private RadiusImageView ivIcon;
        private ImageView ivDelete;

        public VH(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
