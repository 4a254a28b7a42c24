// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a page holder makes its
// page's view once, then binds each page's data into it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
