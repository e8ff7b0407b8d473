/*
 * Shows a paged transaction history list. refreshList asks TradeHistoryPresenterImpl for the page
 * at pageIndex, ten rows at a time, and then advances pageIndex. The first page is requested from
 * onCreate; later pages are requested when the scroll listener sees the bottom of the list while
 * no request is in flight. onObainTradeHistory builds the CategoryAdapter and reads pageCount from
 * the first response, and appends the rows of later responses. It also removes the loading footer
 * once no more pages are expected. The loading flag is set when a request is sent and cleared in
 * cancelProgress, which also closes the progress dialog.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.TradeHistoryInfo;
import com.zalvenex.rebuild.remvp.presenter.TradeHistoryPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.TradeHistoryView;
import com.zalvenex.sdk.RobustLog;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.CategoryAdapter;
import com.zalvenex.sdk.common.view.CategoryListView;
import com.zalvenex.sdk.common.view.category.FootViewLoading;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * @类名: TransactionRecordLayoutActivity
 * @描述: 交易记录列表页面，滑动到底部时分页加载每笔交易的详细记录
 */
public class TransactionRecordLayoutActivity extends LoginPartBaseActivity<TradeHistoryPresenterImpl> implements View.OnClickListener, TradeHistoryView {

    private CategoryListView transactionList;

    private CategoryAdapter adapter;

    /**
     * Next page number to request, starting at 1; refreshList increments it after every call.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page, and the threshold for deciding that the first page is short.
     */
    private int once_row = 10;
    /**
     * Total number of pages, read only from the first response; it stays 0 until then, so
     * requestTransaction lets only page 1 through before that.
     */
    private int pageCount=0;
    /**
     * True from sending a page request until it completes; the bottom of the list asks for no
     * page meanwhile.
     */
    private boolean loading = false;

    /**
     * Loading footer, removed once the list is known to be complete.
     */
    private View footView;

    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_transaction_record_layout"));

        transactionList = (CategoryListView) findViewById(IdentifierUtil.getId("robust_transaction_list"));
        //隐藏listview的滑动到边界时边界的背景图片
        transactionList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置页脚
        footView = new FootViewLoading(getBaseContext());
        // The footer is added here, before setAdapter is called in onObainTradeHistory.
        transactionList.addFooterView(footView);
        //设置空显示
        emptyView = this.findViewById(IdentifierUtil.getId("robust_empty_view"));
        // Shown in place of the list while the adapter has no rows.
        transactionList.setEmptyView(emptyView);
        // The first page is requested before initView installs the scroll listener.
        initData();

        initView();

        //统计 --- 交易列表入口
        analyticsDefaltSence(AnalyticsArrays.TRANSACTION_RECORD_ENTRY[0], AnalyticsArrays.TRANSACTION_RECORD_ENTRY[1]);
    }

    @Override
    protected TradeHistoryPresenterImpl entrustPresenter() {
        return new TradeHistoryPresenterImpl(this);
    }

    @Override
    public void toPrePage() {

        finish();
    }

    @Override
    public String[] getSence() {
        return new String[]{"transaction_more_list_sence", "更多交易列表展示页面"};
    }

    private void initData() {
        refreshList();
    }

    private void initView() {

        transactionList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The check below fires when the last visible position reaches the total; for
                // example, with 10 rows plus the footer, first 5 + visible 6 >= total 11.
                // totalItemCount > 0 keeps an empty list from triggering it.
                RobustLog.e("scroll_list","firstVisibleItem:"+firstVisibleItem+"   >>>   visibleItemCount:"+visibleItemCount+"    >>>  totalItemCount:"+totalItemCount);
                //滑动到底了 请求下一页数据
                if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    RobustLog.e("TransactionScroll",
                            "到底了"
                    );
                    refreshList();
                }
            }
        });

    }


    private void refreshList() {
        // The current pageIndex is sent before it is incremented, and the increment happens even
        // when requestTransaction refuses to send.
        requestTransaction(String.valueOf(pageIndex),
                String.valueOf(once_row));//初始是第一页

        pageIndex++;


    }
    private void requestTransaction(String page_no, String row  ) {
        // These checks read the field pageIndex, which equals page_no at this point.
        if (pageIndex==1){
            showProgressDialog();
        }
        // Trace: with pageCount 3, indexes 1 through 4 are sent and 5 is the first one refused;
        // with pageCount still 0, only index 1 passes. A refused call only closes the dialog.
        if (pageIndex > pageCount+1){
            dismissProgressDialog();
        }else {
            // Set before the presenter call so that scroll callbacks during the request do not
            // start another one.
            loading = true;
            getPresenter().obianTradeHistory(
                    Integer.valueOf(page_no),
                    Integer.valueOf(row)
            );
        }
    }
    @Override
    public void onClick(View v) {

        if (v.getId() == IdentifierUtil.getId("robust_img_delete")) {
            // A click on the robust_img_delete view goes back, which closes this activity.
            toPrePage();
        }

    }

    @Override
    public void toast(String msg, String tag) {

    }

    @Override
    public void showProgress(String tag) {
        showProgressDialog();


    }

    @Override
    public void cancelProgress(String tag) {
        dismissProgressDialog();
        // loading is cleared only here; loadDataError leaves it unchanged.
        loading = false;

    }

    @Override
    public void loadDataSuccess(Object data, String tag, int code) {

    }

    @Override
    public void loadDataError(Throwable t, String tag, int code) {
        // ErroConvert.readErro builds the toast text from the throwable and code.
        Toast.makeText(this, ErroConvert.readErro(t, code),Toast.LENGTH_SHORT).show();

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onObainTradeHistory(final TradeHistoryInfo info) {
        try {

            // A null adapter marks the first response, the only one whose page count is read.
            if (adapter == null) {
                //只有第一次获取page_count
                pageCount=info.getData().getPageCount();
                //初始化adapter
                adapter = new CategoryAdapter(getBaseContext(),
                    info.getData().getFundTradeDetail()
                );
                transactionList.setAdapter(adapter);
                // For example, pageCount 1 with 7 rows gives 7 < 10, so the footer is removed;
                // with pageCount 0 the footer stays.
                if (pageCount > 0 && info.getData().getFundTradeDetail().size() < once_row) {
                    // 不足以填满一屏 移除footer
                    transactionList.removeFooterView(footView);

                }
            } else {

                //更新提交
                adapter.update(info.getData().getFundTradeDetail());
                // The adapter is told to redraw after the new rows are handed to update.
                adapter.notifyDataSetChanged();
                // 数据无更多的时候
                if (pageIndex >= pageCount) {
                    // Once the page counter reaches pageCount (for example, 3 of 3), the loading
                    // footer is removed.
                    transactionList.removeFooterView(footView);
                }
            }

        } catch (Exception e) {
            // Any exception while handling the response, such as a null data object, is printed
            // and otherwise ignored.
            e.printStackTrace();
        }
    }
}
