/*
 * Shows the user centre floating tip through one CenterTipViewController and closes it on its own
 * after a countdown. showUserCetnerTip makes this object the dismiss handler, shows the tip and
 * starts a 2.6 second timer whose onFinish removes the window. Closing the window by any route
 * calls onViewDismiss, which cancels the timer. A back key from the tip also cancels it.
 */
package com.zalvenex.sdk.common.ui.center;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import com.zalvenex.sdk.RobustAppState;

/**
 * 用户中心入口的悬浮窗manager
 */
public class TipViewPresident implements CenterTipViewController.ViewDismissHandler {
	/**
	 * Field initialisers run before the constructor body, so RobustAppState must already hold an
	 * application context when this is built.
	 */
	private Context mContext=RobustAppState.getInstance().getApplicationContext();
	private CenterTipViewController mUserCenterTip;
	private CountDownTimer timer;


	public TipViewPresident() {
		mUserCenterTip=new CenterTipViewController(mContext.getApplicationContext());
		mUserCenterTip.setKeyEventHandler(new KeyEventHandler() {
			@Override
			public void onKeyEvent(KeyEvent event) {
				// Only the back key stops the countdown. The window stays, so it is then closed
				// only by a tap.
				if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
					//返回键取消倒计时
					cancelCountDown();
				}
			}
		});
	}

	/**
	 * 展示悬浮窗
	 */
	public  void showUserCetnerTip(){
		mUserCenterTip.setViewDismissHandler(this);
		mUserCenterTip.show();
		startCountDown();
	}

	/**
	 * 开启倒计时，结束后关闭悬浮窗
	 */
	private void startCountDown(){
		// Cancelling first means only one timer is ever running, even if the tip is shown twice.
		cancelCountDown();
		// The timer finishes about 2600 ms after it starts, with a tick every 1000 ms.
		timer=new CountDownTimer(2600, 1000) {
			int count=6;
			@Override
			public void onTick(long millisUntilFinished) {
				count();
			}

			@Override
			public void onFinish() {
				count();
				try {
					// If the window has already been closed, this call does nothing because isShow
					// is false.
					mUserCenterTip.removePoppedViewAndClear();
				} catch (Exception e) {
					e.printStackTrace();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			private void count(){
				count--;
			}
		};

		timer.start();
	}

	/**
	 * 取消倒计时
	 */
	private void cancelCountDown(){
		if(timer!=null){
			timer.cancel();
			// The reference is cleared so a later cancel does nothing.
			timer=null;
		}
	}

	/**
	 * 取消倒计时
	 */
	@Override
	public void onViewDismiss() {
		// This also runs when the timer's own onFinish removes the window, where it only cancels a
		// timer that has already finished and clears the reference.
		cancelCountDown();
	}


	public interface KeyEventHandler{
		void onKeyEvent(KeyEvent event);
	}
}
