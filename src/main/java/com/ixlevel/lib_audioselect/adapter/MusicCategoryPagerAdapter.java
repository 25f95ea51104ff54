package com.ixlevel.lib_audioselect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixlevel.lib_audioselect.interfaces.OnListClickListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.shineyie.android.oss.entity.MsCategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a category list into pages of six and shows each page as a three-column GridView in a
 * ViewPager. The constructor builds every page view and its slice of the list up front.
 * instantiateItem attaches a page and gives its grid a new OnlineMusicCategoryAdapter for that
 * slice, and destroyItem detaches it again. Set the listener before pages are instantiated,
 * because it is copied into each grid adapter at that moment.
 */
public class MusicCategoryPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> pagerViewList;
    private List<MsCategoryItem> categoryItemList;
    private List<List<MsCategoryItem>> allPagerDataList;
    private int LIMIT_SIZE = 6;
    private int pagerCount = 1;

    private OnListClickListener<MsCategoryItem> onListClickListener;

    public MusicCategoryPagerAdapter(Context context, List<MsCategoryItem> categoryItemList) {
        this.mContext = context;
        this.categoryItemList = categoryItemList;

        // Rounds up: 13 items give ceil(13/6) = 3 pages and 12 items give 2. An empty list gives 0
        // pages, so getCount returns 0.
        pagerCount = (int) Math.ceil((double) categoryItemList.size() / LIMIT_SIZE);
        pagerViewList = new ArrayList<>();
        allPagerDataList = new ArrayList<>();

        int itemWidth = ConvertUtils.dp2px(88);
        int paddingLeft = ConvertUtils.dp2px(14);
        int paddingRight = ConvertUtils.dp2px(14);
        // Screen width left after three 88dp columns and the two 14dp paddings. It is split evenly
        // between the two gaps between columns.
        int rawSpace = ScreenUtils.getScreenWidth() - itemWidth * 3 - paddingLeft - paddingRight;
        int colSpace = rawSpace / 2;

        for (int i = 0; i < pagerCount; i++) {
            GridView gridView = new GridView(context);
            gridView.setNumColumns(3);
            gridView.setPadding(paddingLeft, 0, paddingRight, 0);
            gridView.setVerticalSpacing(ConvertUtils.dp2px(20));
            gridView.setHorizontalSpacing(colSpace);
            gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(300)));
            pagerViewList.add(gridView);
            //进行分页数据的切割，每页的数据，内容的起始点
            int startIndex = i * LIMIT_SIZE;
            int endIndex = startIndex + LIMIT_SIZE;
            if (endIndex > categoryItemList.size()) {
                endIndex = categoryItemList.size();
            }
            // For the third page of 13 items, start is 12 and end is clamped from 18 to 13, giving
            // one item. subList returns a view backed by categoryItemList, not a copy.
            List<MsCategoryItem> list = categoryItemList.subList(startIndex, endIndex);
            allPagerDataList.add(list);
        }
    }

    @Override
    public int getCount() {
        return pagerViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pagerViewList.get(position));

        GridView gridView = (GridView) pagerViewList.get(position);
        // A new grid adapter is created every time the page is instantiated, using whichever
        // listener is set at that time.
        OnlineMusicCategoryAdapter adapter = new OnlineMusicCategoryAdapter(mContext, allPagerDataList.get(position));
        adapter.setOnListClickListener(this.onListClickListener);
        gridView.setAdapter(adapter);
        return pagerViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in pagerViewList so it can be added again later. isViewFromObject matches
        // it because instantiateItem returns the view itself as the page key.
        container.removeView(pagerViewList.get(position));
    }

    public void setOnListClickListener(OnListClickListener<MsCategoryItem> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }
}
