// Stand-in for YcShareElement: one shared view.
package com.hw.ycshareelement.transition;

import android.view.View;

public class ShareElementInfo<T> {
    private final View view;

    public ShareElementInfo(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
