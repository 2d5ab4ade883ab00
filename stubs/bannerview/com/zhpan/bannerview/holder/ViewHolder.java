// Stand-in for zhpan BannerViewPager's holder.ViewHolder (the library is not served here): binds one banner page.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
