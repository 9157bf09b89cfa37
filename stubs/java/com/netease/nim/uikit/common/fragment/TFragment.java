// Stand-in for the NetEase NIM UIKit class TFragment (base fragment) (not served): written from this app's callers.
package com.netease.nim.uikit.common.fragment;

import androidx.fragment.app.Fragment;

public class TFragment extends Fragment {
    private int containerId;

    // The view id the hosting activity puts this fragment in.
    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }
}
