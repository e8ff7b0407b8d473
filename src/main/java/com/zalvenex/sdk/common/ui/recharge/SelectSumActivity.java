/*
 * Reads a whole-number recharge amount typed by the user and hands it back to the calling
 * activity. The button click validates the input: empty text, text that does not parse, and values
 * below 1 each show a toast and keep the page open. A valid amount is returned in hundredths in
 * the "sum" extra with result code 2000, and the activity then finishes.
 */
package com.zalvenex.sdk.common.ui.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.loginpart.ui.activity.LoginPartBaseActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class SelectSumActivity extends LoginPartBaseActivity {

    private Button robustBtSelectSumNext;
    private RichEditText robustEtInputSum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_act_select_sum_layout"));
        // Must run after setContentView, because findViewById searches the inflated layout; called
        // earlier, both fields would be null and attaching the listener below would throw.
        assignViews();
        robustBtSelectSumNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                String sumStr = robustEtInputSum.getText().toString().trim();
                if (TextUtils.isEmpty(sumStr)) {
                    Toast.makeText(SelectSumActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Non-numeric or out-of-int-range input throws here and lands in the catch
                        // below, so the page stays open with a toast.
                        int sum = Integer.valueOf(sumStr);
                        // Zero and negative values are rejected, so the smallest amount ever sent
                        // back is 1 × 100 = 100.
                        if (sum < 1) {
                            Toast.makeText(SelectSumActivity.this, "充值金额必须大于1元", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent();
                            // The amount goes back in hundredths: entering 5 sends 500; an amount
                            // whose hundredths overflow an int throws into the catch below.
                            intent.putExtra("sum", Math.multiplyExact(sum, 100));
                            // The caller reads the "sum" extra under result code 2000; leaving
                            // through toPrePage finishes without setting a result.
                            setResult(2000, intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SelectSumActivity.this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void toPrePage() {
        finish();
    }

    @Override
    public String[] getSence() {
        return new String[]{"recharge_select_sum_page", "充值选择金额页面"};
    }

    /**
     * View ids are looked up by name at runtime, so these names must match the ids in the layout
     * loaded in onCreate.
     */
    private void assignViews() {
        robustEtInputSum = (RichEditText) findViewById(IdentifierUtil.getId("robust_et_input_sum"));
        robustBtSelectSumNext = (Button) findViewById(IdentifierUtil.getId("robust_bt_select_sum_next"));
    }

}
