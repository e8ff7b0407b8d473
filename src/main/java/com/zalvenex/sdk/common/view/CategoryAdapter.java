/*
 * Turns a flat list of trade-history records into a sectioned list of month title rows and detail
 * rows for a ListView. Each batch is appended to the kept original list, the whole accumulated
 * list is re-sorted through DealSortList into decorated rows, and then a map from each title
 * position to the title before it is rebuilt. CategoryListView uses that map to bring back the
 * earlier header when the user scrolls up. Rows are built fresh on every getView call, and
 * convertView is never reused.
 */
package com.zalvenex.sdk.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.zalvenex.rebuild.entity.TradeHistoryInfo;
import com.zalvenex.sdk.common.view.category.CategoryChildView;
import com.zalvenex.sdk.common.view.category.CategoryTitleView;
import com.zalvenex.sdk.common.view.category.DealSortList;
import com.zalvenex.sdk.common.view.category.DecorateDealData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 分目类标adapter
 */
public class CategoryAdapter extends CategoryBaseAdapter {
    /**
     * Rows actually shown, replaced wholesale on every addAll rather than appended to.
     */
    private List<DecorateDealData> mData;
    private Context mContext;
    //保存原始数据
    private List<TradeHistoryInfo.DataBean.FundTradeDetailBean>  orignalList;
    //分组前预留下标
    private HashMap<Integer, Integer> relationshap;

    public CategoryAdapter(Context context, List<TradeHistoryInfo.DataBean.FundTradeDetailBean> data) {
        mContext = context;
        mData = new LinkedList<>();
        orignalList = new LinkedList<>();
        relationshap = new HashMap<>();
        // addAll runs before notifyDataSetChanged, so any observer sees the sorted rows and the
        // prepared title map.
        addAll(data);
        notifyDataSetChanged();
    }
    /**
     * 更新原始数据
     * @param data
     */
    public void update(List<TradeHistoryInfo.DataBean.FundTradeDetailBean> data){
        // Appends rather than replaces, so passing the same records twice shows them twice.
        addAll(data);
        notifyDataSetChanged();
    }

    private void addAll(List<TradeHistoryInfo.DataBean.FundTradeDetailBean> data){
       orignalList.addAll(data);
       // Re-sorting the whole accumulated list each time keeps rows from different batches under
       // the correct titles.
       mData = new DealSortList(orignalList).sort();
        pickCategoryPre();
    }
    //记录上一个标签的位置
    private void pickCategoryPre(){
        // Example: title rows at positions 0, 4 and 9 give the map {0→0, 4→0, 9→4}, so the first
        // title points to itself.
        int pre = 0;
        relationshap.clear();
        for (int i = 0;i<mData.size();i++) {
            CategoryBean mDatum = mData.get(i);
            if (mDatum.getCategoryType()==TYPE_CATEGORY){
                relationshap.put(i,pre);
                pre = i;
            }
        }
    }
    /**
     * Returns null for any position that is not a title row.
     */
    public Integer getCategoryPre(int position ){
            return relationshap.get(position);
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CategoryBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getCategoryType folds unknown types into TYPE_CATEGORY, so one of the two builders is
        // always reached and each call creates a new row view.
        return getCategoryType(position) == TYPE_CATEGORY ? createCategoryItem(position) : getCategoryType(position) == TYPE_CHILD ? createChildItem(position) : null;
    }

    @Override
    public int getCategoryType(int position) {
        DecorateDealData decorateDealData =  mData.get(position);
        int type = decorateDealData.getCategoryType();
        // Any value other than 1 or 2 is drawn as a title row.
        return type == TYPE_CATEGORY ? TYPE_CATEGORY : type == TYPE_CHILD ? TYPE_CHILD : TYPE_CATEGORY;
    }

    protected View createCategoryItem(int position) {
        CategoryTitleView titleView = new CategoryTitleView(mContext);
        // The cast holds because mData only contains DecorateDealData entries.
        DecorateDealData decorateDealData =  (DecorateDealData)getItem(position);
        titleView.setTitleContent(decorateDealData.getTitleMoth());
        return titleView;
    }

    protected View createChildItem(int position) {
        DecorateDealData decorateDealData = (DecorateDealData) getItem(position);
        CategoryChildView childView = new CategoryChildView(mContext);
        // Detail rows get full width and content height in list-specific layout params; title rows
        // are left with the defaults.
        childView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        childView.bindData(decorateDealData.getDealTime(), decorateDealData.getOrderType(), decorateDealData.getConsumeAmount());
        return childView;
    }


}
