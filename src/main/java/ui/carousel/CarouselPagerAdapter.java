/*
 * ViewPager adapter that builds one page per item. A fresh ItemHolder from the factory supplies
 * the layout, and the holder binds that item into it. With looping on and more than one item, the
 * adapter reports Integer.MAX_VALUE pages and converts each pager position to a list index with
 * PositionUtils.wrapIndex before inflating. A click on a page passes that list index to the
 * current listener.
 */
package ui.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import holder.ItemHolder;
import holder.ItemHolderFactory;
import pager.PositionUtils;

import java.util.ArrayList;
import java.util.List;

public class CarouselPagerAdapter extends PagerAdapter {
    /**
     * Holds a private copy made in the constructor, so later changes to the caller's list are not
     * seen. getItems returns this copy itself.
     */
    private List items = new ArrayList();
    private ItemHolderFactory holderFactory;
    private boolean looping;
    private OnItemClickListener listener;

    public CarouselPagerAdapter(List items, ItemHolderFactory holderFactory) {
        this.items.addAll(items);
        this.holderFactory = holderFactory;
    }

    private View inflateItem(ItemHolder imageHolder, final int position, ViewGroup container) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(imageHolder.getLayoutId(), container, false);
        // The list field is never null, so this check only skips binding when the list is empty.
        // In that case the inflated layout is returned unbound.
        if (items != null && items.size() > 0) {
            imageHolder.bind(view, items.get(position), position, items.size());
            bindClickListener(view, position);
        }
        return view;
    }

    private View createView(ViewGroup container, int position) {
        ItemHolder imageHolder = holderFactory.create();
        if (imageHolder == null) {
            // A factory that returns null fails here with an explicit message rather than later
            // during inflation.
            throw new NullPointerException("Can not return a null holder");
        }
        return inflateItem(imageHolder, position, container);
    }

    private void bindClickListener(View view, final int position) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after pages exist
                    // still receives clicks. The position it reports is the wrapped list index,
                    // not the pager position.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getCount() {
        // add a large number of views if looping, otherwise use the actual number of pages
        if (looping && items.size() > 1) {
            return Integer.MAX_VALUE;
        } else {
            return items.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // In looping mode, position can be far beyond items.size(), so it is mapped to a list
        // index before the item is fetched and bound.
        View view = createView(container, PositionUtils.wrapIndex(looping, position, items.size()));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, so an identity comparison is enough.
        return view == object;
    }

    public List getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * This only changes what getCount returns. A pager already showing the adapter must be
     * notified through notifyDataSetChanged, or ViewPager rejects the changed count.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
