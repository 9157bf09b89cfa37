/*
 * Keeps a list of local image file paths for an invoice form and shows them as tiles, followed by
 * a camera tile. Tapping the camera tile calls addImage on the CameraItemViewClick. Tapping a
 * picture calls showImage with its path, and tapping its delete icon removes that path and
 * redraws. The caller adds chosen files with addImage and reads them back with getImages.
 */
package cn.selletec.zhaodazhuang.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selletec.zhaodazhuang.R;
import cn.selletec.zhaodazhuang.commom.CameraItemViewClick;
import cn.selletec.zhaodazhuang.view.RadiusImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 开票资料提交 图片列表 适配器
 */
public class InvoiceBusinessLicenseAdapter extends RecyclerView.Adapter<InvoiceBusinessLicenseAdapter.VH> {
    private Activity activity;
    private CameraItemViewClick onItemViewClick;
    /**
     * The paths of this form's images; a new adapter starts with none.
     */
    private final List<String> fileArrs = new ArrayList<>(16);
    /**
     * Cap on rows. Below five paths, one row is the camera tile, giving at most four pictures plus
     * the tile, or five pictures without it.
     */
    private static final int maxSize = 5;

    public static class VH extends RecyclerView.ViewHolder {
        private RadiusImageView ivIcon;
        private ImageView ivDelete;

        public VH(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }


    public InvoiceBusinessLicenseAdapter(Activity activity) {
        this.activity = activity;
    }


    public void addImage(String filePath) {
        // Adding a path already in the list changes nothing, but the list is still redrawn.
        if (!fileArrs.contains(filePath)) {
            fileArrs.add(filePath);
        }
        notifyDataSetChanged();
    }

    public void delImage(int position) {
        fileArrs.remove(position);
        notifyDataSetChanged();
    }
    public void delImage(String fileUrl) {
      fileArrs.remove(fileUrl);
        notifyDataSetChanged();
    }
    
    /**
     * Returns the adapter's own list rather than a copy, so the caller sees later adds and
     * removals.
     */
    public List<String> getImages() {
        return fileArrs;
    }

    public void setOnItemViewClick(CameraItemViewClick onItemViewClick){
        this.onItemViewClick = onItemViewClick;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_business_license_image_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {

        // Only the index one past the last path can equal fileArrs.size(), and getItemCount
        // includes it only while under maxSize, so this branch draws the camera tile. Example:
        // three paths give four rows, and position 3 is the camera.
        if (position == fileArrs.size()) {
            holder.ivDelete.setVisibility(View.GONE);
            Picasso.get().load(R.mipmap.icon_camera).into(holder.ivIcon);
            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemViewClick!=null){
                        onItemViewClick.addImage(v);
                    }
                }
            });
        } else {
            final String file_path = fileArrs.get(position);
            if (!TextUtils.isEmpty(file_path)) {
                Picasso.get().load(new File(file_path)).into(holder.ivIcon);
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by path rather than by the bound position, so the right entry
                        // goes even if positions have shifted since binding.
                        delImage(file_path);
                    }
                });
                holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemViewClick!=null){
                            onItemViewClick.showImage(v,file_path);
                        }
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // Paths plus one while under maxSize, else maxSize. Example: 0 paths give 1 row, 4 give 5,
        // and 5 or more give 5.
        return fileArrs == null ? 0 : fileArrs.size()<maxSize?fileArrs.size()+1:maxSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only recycled for the same position.
        return position;
    }
}
