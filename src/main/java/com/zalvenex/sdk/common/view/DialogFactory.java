/*
 * Static builders for two full-screen dialogs that share the "loading_dialog" style. One is a
 * loading dialog whose frame animation is started as soon as it is built. The other is a
 * photo-source chooser that wraps PhotoSelectDialogView. After setContentView, both size their
 * window to the default display's width and height. The chooser closes after any of its buttons is
 * pressed, and also on taps outside the buttons when asked to. It casts its context to Activity.
 */
package com.zalvenex.sdk.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class DialogFactory {
	
	//禁止其他地方new 
	private DialogFactory(){
		
	}
	
	//创建加载等待对话框
	public static Dialog createProgressDialog(Context context){
		FrameLayout loadingLayout = (FrameLayout) View.inflate(context,IdentifierUtil.getLayoutId("robust_loading_layout"), null);
		View loadingView = loadingLayout.findViewById(IdentifierUtil.getId("loading_view"));
		// The loading view's background must be an AnimationDrawable, otherwise this cast throws.
		AnimationDrawable animationDrawable = (AnimationDrawable)loadingView.getBackground();
		// The guard avoids restarting an animation that is already running.
		if(!animationDrawable.isRunning()){
			animationDrawable.start();
		}
		// The style is looked up by name, and both builders use the same one.
		final Dialog dialog = new Dialog(context,IdentifierUtil.getStyleId("loading_dialog"));
		dialog.setContentView(loadingLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		//获取窗口管理器，当前dialog是放在window上的View
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		//获取窗口的显示对象
		Display display = windowManager.getDefaultDisplay();
		//获取当前窗口的属性对象，一般有系统去创建
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		//设置窗口高、宽
		attributes.width = display.getWidth();
		// Full display width and height in pixels, so the dialog window covers the screen.
		attributes.height = display.getHeight();
		//设置Dialog样式、属性
		dialog.getWindow().setAttributes(attributes);
		return dialog;
		
	}
	
	/**
	 * The context must be an Activity, since it is cast for setActivity and getWindowManager
	 * below.
	 */
	public static Dialog createPhotoSelectWayDialog(Context context,boolean isOutCancell){
		PhotoSelectDialogView photoSelectView = new PhotoSelectDialogView(context);
		final Dialog dialog = new Dialog(context,IdentifierUtil.getStyleId("loading_dialog"));
		dialog.setContentView(photoSelectView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		// This listener runs after the panel's own handling, so the dialog closes after every
		// button, including the ones that launch the crop screen.
		photoSelectView.setOnClick(new PhotoSelectDialogView.PhotoSelectClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// With the Activity set, the crop screen is started for result, so the outcome reaches
		// that Activity's onActivityResult.
		photoSelectView.setActivity((Activity) context);

		//获取窗口管理器，当前dialog是放在window上的View
		WindowManager windowManager = ((Activity) context).getWindowManager();
		//获取窗口的显示对象
		Display display = windowManager.getDefaultDisplay();
		//获取当前窗口的属性对象，一般有系统去创建
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		//设置窗口高、宽
		attributes.width = display.getWidth();
		attributes.height = display.getHeight();
		//设置Dialog样式、属性
		dialog.getWindow().setAttributes(attributes);
		// When true, taps on the panel outside its buttons close the dialog; when false, the panel
		// itself has no click listener.
		if(isOutCancell){
			photoSelectView.setOutClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		return dialog;
	}
}
