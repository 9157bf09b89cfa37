// Stand-in for the NetEase NIM UIKit class BaseMultiItemFetchLoadAdapter (not served): written from this app's callers.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

// A RecyclerView adapter of items of several view types.
public abstract class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
