/*
 * Button whose background and text colours swap between a normal and a pressed set as touch states
 * arrive, with an optional rounded GradientDrawable background. Each colour can be given as an int
 * or as a string for Color.parseColor. A non-zero int wins, and a zero int with an empty string
 * means unset; unset normal values fall back to a transparent background and black text. When
 * rounded is true, colours go into the shared drawable instead of the view background. Normal
 * setters apply immediately, while pressed values are only stored until the next ACTION_DOWN.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;

class StyledButton extends Button {
	String normalColorStr = "";
	int normalColor = 0;
	String pressedColorStr = "";
	int pressedColor = 0;
	
	int normalBgRes = 0;
	int pressedBgRes = 0;
	
	String normalTextColorStr = "";
	int normalTextColor = 0;
	String pressedTextColorStr = "";
	int pressedTextColor = 0;

	private float cornerRadius = 8f;
	private int shape = GradientDrawable.RECTANGLE;
	/**
	 * Boxed Boolean, unboxed in every check.
	 */
	Boolean rounded = false;
	GradientDrawable drawable;
	
	/**
	 * The only public constructor; the char and byte parameters are ignored and only select the
	 * chain down to the single-argument constructor.
	 */
	public StyledButton(Context context, char unused) {
		this(context, (byte) 0);
	}

	private StyledButton(Context context, byte unused){
		this(context);
	}
	
	private StyledButton(Context context) {
		super(context, null, 0);
		// Field initialisers have already run here, so rounded is still false and initStyle always
		// takes the transparent-background branch at construction.
		initStyle();
	}
	
	private void initStyle(){
		if(rounded){
			if(drawable == null){
				drawable = new GradientDrawable();
			}
			drawable.setColor(Color.TRANSPARENT);
		} else {
			setBackgroundColor(Color.TRANSPARENT);
		}
		setGravity(Gravity.CENTER);
		// Calling setOnTouchListener again on this button replaces this listener and with it the
		// state switching.
		setOnTouchListener(new StyledButtonTouchListener(this));
	}
	
	// Entry point for the touch listener of this package
	static void dispatchState(StyledButton button, int state){
		button.applyState(state);
	}
	
	private void applyState(int state){
		Log.d("quicksdk button", "state:" + state);
		
		// Only ACTION_DOWN and ACTION_UP change anything; moves, cancels and other actions leave
		// the current look in place.
		if(state == MotionEvent.ACTION_DOWN){
			//设置按钮背景按下的颜色
			if(pressedColor != 0){
				if(rounded){
					if(drawable == null){
						drawable = new GradientDrawable();
					}
					drawable.setColor(pressedColor);
				} else {
					setBackgroundColor(pressedColor);
				}
			} else if( !pressedColorStr.equals("")){
				if(rounded){
					if(drawable == null){
						drawable = new GradientDrawable();
					}
					drawable.setColor(Color.parseColor(pressedColorStr));
				} else {
					setBackgroundColor(Color.parseColor(pressedColorStr));
				}
			}

			//设置按钮文字按下的颜色
			if(pressedTextColor != 0){
				setTextColor(pressedTextColor);
			} else if( ! pressedTextColorStr.equals("")){
				setTextColor(Color.parseColor(pressedTextColorStr));
			}
			
			// Applied last, so a pressed background resource overrides the pressed colour set
			// above.
			if(pressedBgRes != 0){
				setBackgroundResource(pressedBgRes);
			}
		}
		
		if(state == MotionEvent.ACTION_UP){
			//设置初始背景颜色和文字颜色
			if((normalColor == 0) && (normalColorStr.equals(""))){
				if(rounded){
					if(drawable == null){
						drawable = new GradientDrawable();
					}
					drawable.setColor(Color.TRANSPARENT);
				} else {
					setBackgroundColor(Color.TRANSPARENT);
				}
			} else if(normalColor != 0){
				if(rounded){
					if(drawable == null){
						drawable = new GradientDrawable();
					}
					drawable.setColor(normalColor);
				} else {
					setBackgroundColor(normalColor);					
				}
			} else {
				if(rounded){
					if(drawable == null){
						drawable = new GradientDrawable();
					}
					drawable.setColor(Color.parseColor(normalColorStr));
				} else {
					setBackgroundColor(Color.parseColor(normalColorStr));					
				}
			}
			if((normalTextColor == 0) && (normalTextColorStr.equals(""))){
				setTextColor(Color.BLACK);
			} else if(normalTextColor != 0){
				setTextColor(normalTextColor);
			} else {
				setTextColor(Color.parseColor(normalTextColorStr));
			}
			
			// As on press, the resource replaces the colour just applied.
			if (normalBgRes != 0) {
				setBackgroundResource(normalBgRes);
			}

		}
	}
	
	
	/**
	 * Only the drawable's radius changes; the cornerRadius field stays 8, so a later
	 * setRounded(true) resets the radius to 8.
	 */
	public void setCornerRadius(float cornerRadius){
		if(drawable == null){
			drawable = new GradientDrawable();
		}
		drawable.setCornerRadius(cornerRadius);
	}
	
	/**
	 * 0 counts as unset, so passing Color.TRANSPARENT (also 0) clears the int and lets a release
	 * fall back to normalColorStr.
	 */
	public void setNormalColor(int normalColor) {
		this.normalColor = normalColor;
		if(this.normalColor == 0){
			if(rounded){
				if(drawable == null){
					drawable = new GradientDrawable();
				}
				drawable.setColor(Color.TRANSPARENT);
			} else {
				setBackgroundColor(Color.TRANSPARENT);
			}
		} else {
			if(rounded){
				if(drawable == null){
					drawable = new GradientDrawable();
				}
				drawable.setColor(normalColor);
			} else {
				setBackgroundColor(normalColor);
			}
		}
	}
	
	/**
	 * Only true installs the drawable, built from the stored shape and cornerRadius. false just
	 * updates the flag and leaves the current background in place.
	 */
	public void setRounded(Boolean rounded) {
		this.rounded = rounded;
		if(rounded){
			if(drawable == null){
				drawable = new GradientDrawable();
			}
			drawable.setShape(shape);
			drawable.setCornerRadius(cornerRadius);
			setBackgroundDrawable(drawable);
		}
	}

	/**
	 * An empty string clears to transparent; any other value must be parseable by
	 * Color.parseColor, which throws IllegalArgumentException otherwise.
	 */
	public void setNormalColor(String normalColor) {
		this.normalColorStr = normalColor;
		if(this.normalColorStr.equals("")){
			if(rounded){
				if(drawable == null){
					drawable = new GradientDrawable();
				}
				drawable.setColor(Color.TRANSPARENT);
			} else {
				setBackgroundColor(Color.TRANSPARENT);
			}
		} else {
			if(rounded){
				if(drawable == null){
					drawable = new GradientDrawable();
				}
				drawable.setColor(Color.parseColor(this.normalColorStr));
			} else {
				setBackgroundColor(Color.parseColor(this.normalColorStr));
			}
		}
	}
	public void setPressedColor(int pressedColor) {
		this.pressedColor = pressedColor;
	}
	
	public void setPressedColor(String pressedColor) {
		this.pressedColorStr = pressedColor;
	}
	/**
	 * 0 leaves the current background untouched.
	 */
	public void setNormalBgRes(int normalBgRes) {
		this.normalBgRes = normalBgRes;
		if (this.normalBgRes != 0) {
			setBackgroundResource(this.normalBgRes);
		}
	}
	
	/**
	 * Parsed at once, so unlike the other string setters an empty string throws here.
	 */
	public void setNormalTextColor(String normalTextColor) {
		this.normalTextColorStr = normalTextColor;
		setTextColor(Color.parseColor(normalTextColor));
	}
	public void setPressedBgRes(int pressedBgRes) {
		this.pressedBgRes = pressedBgRes;
	}
	public void setPressedTextColor(String pressedTextColor) {
		this.pressedTextColorStr = pressedTextColor;
	}
	public void setNormalTextColor(int normalTextColor) {
		this.normalTextColor = normalTextColor;
		setTextColor(this.normalTextColor);
	}
	public void setPressedTextColor(int pressedTextColor) {
		this.pressedTextColor = pressedTextColor;
	}
	/**
	 * Stored only; takes effect on the next setRounded(true).
	 */
	public void setShape(int shape) {
		this.shape = shape;
	}
}
