/*
 * Shows one trade row. Construction inflates the item layout and keeps its three text views, and
 * bindData then fills them with the time, type and amount strings the caller already formatted.
 */
package com.zalvenex.sdk.common.view.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 展示交易 流水 列表
 */

public class CategoryChildView extends FrameLayout {

    public CategoryChildView(Context context) {
        this(context, null);
    }

    public CategoryChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private TextView detailTime;
    private TextView consumeType;
    private TextView consumeValue;

    private void initView() {
        // Layout and view ids are looked up by resource name at runtime, so these names must match
        // the shipped layout. All three constructors reach this call, so the fields are set before
        // bindData can run.
        inflate(getContext(), IdentifierUtil.getLayoutId("robust_pay_info_item"), this);
        detailTime = (TextView) findViewById(IdentifierUtil.getId("robust_detail_time"));
        consumeType = (TextView) findViewById(IdentifierUtil.getId("robust_consume_type"));
        consumeValue = (TextView) findViewById(IdentifierUtil.getId("robust_consume_value"));
    }

    public void bindData(String timeStr,String typeStr,String costStr){
        detailTime.setText(timeStr);
        consumeType.setText(typeStr);
        consumeValue.setText(costStr);
    }


}
