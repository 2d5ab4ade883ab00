// Stand-in for zhpan BannerViewPager's holder.HolderCreator: makes the holder of each banner page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder();
}
