/*
 * Shows the key labels in a square PopupWindow with side 2*radius, centred on the touch point
 * converted to window coordinates. setTouchPoint must run first: it records the touch, computes
 * anchorPoint and resets the gesture state that onViewAttached and toLocalCoords then read.
 * onViewAttached places and shows the window, recording how far it hangs past each screen edge,
 * and drawClamped keeps labels inside the visible part. reset also dismisses the window.
 */
package app.keyboard.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import measure.TouchPoint;

public final class KeyPreviewPopup extends GestureView {
	public RelativeLayout previewContainer;
	public PopupWindow previewPopup;
	public TouchPoint anchorPoint;
	public TouchPoint touchPoint;
	public int offsetY;
	public int offsetX;
	public int clipHeight;
	public int clipWidth;
    public KeyPreviewPopup(Context context) { super(context); }
	@Override
	public final float[] toLocalCoords(TouchPoint popupPosition) {
		float originX=popupPosition.x-touchPoint.x;
		originX+=radius;
		float originY=popupPosition.y-touchPoint.y;
		originY+=radius;
		return new float[]{originX, originY};
	}
	@Override
    public final void onViewAttached(Context context,View view) {
		DisplayMetrics metrics= context.getResources().getDisplayMetrics();
		int x0=(int)(anchorPoint.x)-radius;
		int y0=(int)(anchorPoint.y)-radius;
		int popupWidth=2*radius;
		int popupHeight=2*radius;
		this.offsetX=0;
		this.offsetY=0;
		this.clipWidth=popupWidth;
		this.clipHeight=popupHeight;
		// With radius 100, an anchor x of 50 gives x0 -50 and offsetX 50; an anchor x of 1030 on a
		// 1080-wide screen gives x0 930 and clipWidth 150.
		if(x0<0) {
			this.offsetX=Math.abs(x0);
		}
		if(x0+popupWidth>metrics.widthPixels) {
			this.clipWidth=metrics.widthPixels-x0;
		}
		if(y0<0) {
			this.offsetY=Math.abs(y0);
		}
		if(y0+popupHeight>metrics.heightPixels) {
			this.clipHeight=metrics.heightPixels-y0;
		}
		previewPopup.setHeight(popupHeight);
		previewPopup.setWidth(popupWidth);
		// With clipping off the window may extend past the screen; the offsets and clip sizes
		// record the hidden part instead.
		previewPopup.setClippingEnabled(false);
		previewPopup.showAtLocation(view, Gravity.NO_GRAVITY, x0, y0);
    }
	@Override
	public final void reset() {
		super.reset();
		previewPopup.dismiss();
	}
	@Override
	public final void drawClamped(Canvas canvas, String text, float x, float y, Paint paint, View view, float halfWidth, float halfHeight, int index) {
		if(view!=null) {
			int parentWidth=this.clipWidth;
			int parentHeight=this.clipHeight;
			if(x+halfWidth>parentWidth) {
				x=parentWidth-(halfWidth+10);
			}
			else if(x-halfWidth<this.offsetX) {
				x=this.offsetX+halfWidth+5;
			}
			if(y+halfHeight>parentHeight) {
				y=parentHeight-(4*halfHeight);
			}
			else if(y-(2*halfHeight)<this.offsetY) {
				y=this.offsetY+(2*halfHeight);
			}
		}
		this.drawMultiline(canvas, text, x, y, paint, halfHeight, index);
	}

	@Override
	public void setTouchPoint(TouchPoint screenPoint) {
		// Without key codes nothing is recorded, so touchPoint and anchorPoint keep their earlier
		// values.
		if(this.getKeyCodes()==null) {
			return;
		}
		this.touchPoint=screenPoint;
		int[] parentPosition=new int[2];
		this.anchorView.getLocationInWindow(parentPosition);
		float x0=screenPoint.x+parentPosition[0];
		float y0=screenPoint.y+parentPosition[1];
		this.anchorPoint=new TouchPoint(x0,y0);
		float start=radius;
		this.touchX =start;
		this.touchY =start;
		this.lastTouch=new float[]{start,start};
		this.selectedIndex =-1;
		this.hasMoved=false;
		this.loadPreferences();
		// A single code is selected at once; otherwise selectedIndex stays -1.
		if(this.getKeyCodes().length==1) {
			this.selectedIndex =0;
		}
	}
}
