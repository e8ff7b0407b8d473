/*
 * Screen for picking a security question and entering an answer. On create, it asks
 * SafeQuestionPresenterImpl for the question list, and onObainQuestionSuccess loads that list into
 * a Spinner. The spinner's drop-down is opened through a WrapSpinner when the display TextView is
 * clicked. The display view's selected state tracks whether the drop-down is open, and its text
 * mirrors the chosen question. The complete button sends the selected question text and the
 * trimmed answer to the presenter; on success, the presenter's completeNext takes over. Back
 * navigation goes through the presenter, and progress and errors go through the base class dialog
 * and toasts.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.SafeQuestionListInfo;
import com.zalvenex.rebuild.entity.SafeQuestionSubmitInfo;
import com.zalvenex.rebuild.remvp.presenter.SafeQuestionPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.SafeQuestionView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.common.view.WrapSpinner;
import com.zalvenex.sdk.tools.kiss.utils.DrawableUtil;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import java.util.List;

/**
 * @类名: SafeQuestionActivity
 * @描述: 设置安全问题（选填）
 */
public class SafeQuestionActivity extends LoginPartBaseActivity<SafeQuestionPresenterImpl> implements View.OnClickListener, SafeQuestionView {

	private Spinner spinner;
	/**
	 * Visible box that shows the chosen question and opens the drop-down; its selected state marks
	 * the list as open.
	 */
	private TextView displayBits;

	private WrapSpinner mWrapSpinner;
	private ArrayAdapter<String> mAdapter;

	/**
	 * Question strings from the last successful fetch; null until then, and used directly as the
	 * adapter's backing list.
	 */
	private List<String> questions;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(IdentifierUtil.getLayoutId("robust_set_problem_layout"));
		
		findViewById(IdentifierUtil.getId("robust_button_complete")).setOnClickListener(this);
	
		displayBits = (TextView) findViewById(IdentifierUtil.getId("drop_down_display_bits"));
		spinner = (Spinner) findViewById(IdentifierUtil.getId("robust_text_aselect_problem"));
		
		// The wrapper drives the spinner's drop-down; its list selector is made transparent here
		// and its divider when shown.
		mWrapSpinner = new WrapSpinner(spinner);
		mWrapSpinner.setListSelector(DrawableUtil.fromColor(Color.TRANSPARENT));
		// 188 dp converted to pixels for the drop-down height; for example, a density of 2.0 gives
		// 376 px, and the int cast drops any fraction.
		int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 188, this.getResources().getDisplayMetrics());
		mWrapSpinner.setHeight(height);
		displayBits.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The answer field is cast to RichEditText and loses focus before the drop-down is
				// toggled.
				RichEditText editText = (RichEditText) getEdittextInputAnswer();
				editText.clearFocus();
				// If the spinner itself is not shown, the wrapper is dismissed instead of opened;
				// otherwise it opens with a transparent divider and marks displayBits selected,
				// which the dismiss listener below undoes.
				if(!spinner.isShown()){
					mWrapSpinner.dismiss();
				}else{
					mWrapSpinner.show();
					mWrapSpinner.setDivider(DrawableUtil.fromColor(Color.TRANSPARENT));
					displayBits.setSelected(true);
				}
			}
		});
		
		displayBits.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The touch arrives before the click: the keyboard is hidden and focus cleared,
				// and returning false leaves the event unconsumed so the click listener still
				// runs.
				RobustUtils.hideInputKeyboard(SafeQuestionActivity.this, getEdittextInputAnswer());
				((RichEditText)getEdittextInputAnswer()).clearFocus();
				return false;
			}
		});
		
		mWrapSpinner.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Resets the open marker set in the click listener whenever the drop-down closes,
				// however it was closed.
				displayBits.setSelected(false);
			}
		});

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// The chosen row's trimmed text is copied into displayBits, which is what the user
				// sees as the current question.
				String text = ((TextView) view).getText().toString().trim();
				displayBits.setText(text);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The fetch is started only after all listeners are in place, so the item listener is
		// ready when the list arrives.
		initData();
	}

	@Override
	protected SafeQuestionPresenterImpl entrustPresenter() {
		return new SafeQuestionPresenterImpl(this);
	}

	/**
	 * 获取安全问题
	 */
	private void initData() {
		getPresenter().obainSafeQuestion();
	}

	private void initializeQuestionAdapter() {
		// The adapter is backed by questions; the closed spinner uses the platform
		// simple_spinner_item row, and drop-down rows use the robust_spinner_down_view layout.
		mAdapter = new ArrayAdapter<String>(SafeQuestionActivity.this,android.R.layout.simple_spinner_item,questions);
		mAdapter.setDropDownViewResource(IdentifierUtil.getLayoutId("robust_spinner_down_view"));
		// With a non-empty list the spinner selects the first entry, and the item listener then
		// copies that question into displayBits.
		spinner.setAdapter(mAdapter);
	}

	private EditText getEdittextInputAnswer(){
		// Looked up by id on every call rather than cached in a field.
		return (EditText) findViewById(IdentifierUtil.getId("robust_edittext_input_answer"));
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == IdentifierUtil.getId("robust_button_complete")) {
			//点击完成 统计相应信息
			analyticsDefaltSence(AnalyticsArrays.COMPLETE_SAFE_QUESTION[0], AnalyticsArrays.COMPLETE_SAFE_QUESTION[1]);
			// The question is "" if the list has not loaded or is empty (see getQuestionText), and
			// it is sent as is.
			String question = getQuestionText();
			String answer = getAnswerText();
			getPresenter().setSafeQuestion(question,answer);
		}

	}
	public String getQuestionText(){
		// Until the question list has loaded, or when it is empty, the spinner has no selected view
		// and the question is empty.
		View selected = spinner.getSelectedView();
		return selected == null ? "" : ((TextView) selected).getText().toString();
	}
	public  String getAnswerText(){
		// Surrounding whitespace is trimmed from the answer before it is submitted.
		return getEdittextInputAnswer().getText().toString().trim();
	}
	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key leaves through the presenter, and the event is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			toPrePage();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void toPrePage() {
		getPresenter().toPrePage(this);
	}

	@Override
	public String[] getSence() {
		return new String[]{"set_safe_question_sence", "设置安全问题页面"};
	}


	@Override
	public void onObainQuestionSuccess(SafeQuestionListInfo info) {
		//问题列表
		questions = info.getData().getQuestion_list();
		// Each success replaces questions and rebuilds the adapter, so a repeated fetch resets the
		// list and its selection.
		initializeQuestionAdapter();
		if (questions.size()>0){
		}

	}

	@Override
	public void onSetSafeQuestionSuccess(SafeQuestionSubmitInfo info) {
		// After the question is saved, the presenter decides where to go next.
		getPresenter().completeNext(SafeQuestionActivity.this);

	}

	@Override
	public void toast(String msg, String tag) {

		// Concatenating with "" turns a null message into the text "null" instead of passing null
		// to the toast.
		Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showProgress(String tag) {
		showProgressDialog();

	}

	@Override
	public void cancelProgress(String tag) {
		dismissProgressDialog();

	}

	@Override
	public void loadDataSuccess(Object data, String tag, int code) {

	}

	@Override
	public void loadDataError(Throwable t, String tag, int code) {
		// ErroConvert.readErro builds the toast text from the throwable and code.
		Toast.makeText(this, ErroConvert.readErro(t, code),Toast.LENGTH_SHORT).show();

	}
}
