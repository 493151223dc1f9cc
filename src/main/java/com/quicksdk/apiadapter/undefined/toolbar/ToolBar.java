/*
 * Keeps one floating toolbar per process. init builds a non-focusable window holding a single
 * ToolBarButton at the top-left of the activity, and show and hide add or remove that window
 * through the WindowManager. The package's listeners reach back through postMessage and
 * openDialog. The visible flag guards every add and remove, so the window is never added twice or
 * removed when absent. destroy hides the bar, dismisses any dialog and drops the instance, so init
 * is needed again before show does anything.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

public final class ToolBar {
	/**
	 * Static singleton; show, hide and destroy do nothing while it is null.
	 */
	private static ToolBar instance = null;
	private final String tag = "quicksdk ToolBar";
	private boolean visible = false;
	Activity activity;
	ToolBarDialog dialog;
	
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	LinearLayout layout;
	float touchX;
	float touchY;
	
	private ToolBar(Activity act){
		this.activity = act;
	}
	
	private void showMessage(String msg){
		// Posted to the UI thread, so callers need not be on it.
		activity.runOnUiThread(new ShowMessageTask(this, msg));
	}
	
	// Entry points for the listener classes of this package
	static void postMessage(ToolBar toolBar, String msg){
		toolBar.showMessage(msg);
	}
	
	static void openDialog(ToolBar toolBar){
		toolBar.showDialog();
	}
	
	public static void hide(){
		if(instance != null){
			if(instance.visible){
				instance.removeView();
			}
		}
	}
	
	public static void init(Activity activity){
		// A second init while an instance exists is ignored, even with a different activity.
		if(instance == null){
			instance = new ToolBar(activity);
			instance.initView();
		}
	}
	
	public static void show(){
		if(instance != null){
			if(!instance.visible){
				instance.addView();
			}
		}
	}
	
	public static void destroy(){
		hide();
		if(instance != null && instance.dialog != null){
			instance.dialog.dismiss();
		}
		instance = null;
	}
	
	private void initView(){
		layoutParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		// An application window of the activity: it takes the activity's token and needs no overlay permission.
		layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		layoutParams.format = PixelFormat.RGBA_8888;
		// Not focusable, so key input keeps going to the activity window underneath.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.gravity = Gravity.LEFT|Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = 0;
		layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		
		layout = new LinearLayout(activity);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		Button btnView = new ToolBarButton(activity);
		layout.addView(btnView);
		btnView.setOnTouchListener(new ToolBarTouchListener(this));
		btnView.setOnClickListener(new ToolBarClickListener(this));
	}
	
	private void showDialog(){
		// The first call creates and shows the dialog, and the isShowing check below then skips a
		// second show. Later calls reopen it only if it was dismissed.
		if(dialog == null){
			dialog = new ToolBarDialog(activity);
			dialog.setItemClickListener(new ToolBarItemListener(this));
			dialog.show();
		}
		if(!dialog.isShowing()){
			dialog.show();
		}
	}
	
	private void removeView(){
		if(visible){
			windowManager.removeView(layout);
			visible = false;
		}
	}
	
	private void addView(){
		if(!visible){
			windowManager.addView(layout, layoutParams);
			visible = true;
		}
	}
}
