/*
 * Turns Android touch events into drag, pinch, tap and gesture-end callbacks. onTouchEvent keeps
 * the active pointer ids in order of arrival, and resetBaseline re-records the one-pointer
 * position or two-pointer span each time that set changes, so later moves are measured from it.
 * Drags need one pointer and a 10-pixel move; pinches need exactly two pointers, scaleEnabled set
 * and a 10-pixel span change. A tap fires on release only if neither started and under 300 ms
 * passed since the down.
 */
package gesture.touch;

import android.view.MotionEvent;

import java.util.ArrayList;

public class TouchGestureDetector
{
	public interface GestureListener
	{
		public void onDrag(MotionEvent event, float deltaX, float deltaY);
		public void onPinch(float oldSpanX, float oldSpanY, float spanX, float spanY);
		public void onPinchStart(float[] startFirst, float[] startSecond);
		public void onDown(MotionEvent event);
		public void onTap(MotionEvent event);
		public void onGestureEnd();
	}
	
	/**
	 * The first two ids here are the pinch pair; their order decides which pointer is "one" and
	 * "two".
	 */
	public ArrayList<Integer> pointerIds = new ArrayList<Integer>();
	public GestureListener listener;
	
	public float[] lastTouch = new float[2];
	public boolean isDragging = false;
	
	public float[] baselineSpan = new float[2];
	public boolean isPinching = false;

	public long downTime = -1;
	public boolean isTapCandidate = false;
	
	public boolean scaleEnabled = false;
	
	public TouchGestureDetector(GestureListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * A touch event feeder to drive this gesture detector's state.
	 * @param event - The touch event from Android
	 */
	public void onTouchEvent(MotionEvent event)
	{
		// Masking strips the pointer-index bits so that secondary pointer downs and ups match
		// their cases.
		int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
		switch(maskedAction)
		{
			case MotionEvent.ACTION_DOWN:
				isTapCandidate = true;
				downTime = System.currentTimeMillis();
				
				pointerIds.add(event.getPointerId(event.getActionIndex()));
				// Must follow the add so the single pointer becomes the drag origin.
				resetBaseline(event);
				listener.onDown(event);
				
				break;
			// The tap check uses downTime from the first ACTION_DOWN, so extra fingers in between
			// do not extend the 300 ms window.
			case MotionEvent.ACTION_UP:
				pointerIds.clear();
				isDragging = false;
				
				// Tap Check
				if(isTapCandidate && (System.currentTimeMillis() - downTime) < 300)
				{
					listener.onTap(event);
				}
				
				listener.onGestureEnd();
				
				break;
			case MotionEvent.ACTION_CANCEL:
				pointerIds.clear();
				isDragging = false;
				isTapCandidate = false;
				
				listener.onGestureEnd();
				
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				pointerIds.add(event.getPointerId(event.getActionIndex()));
				resetBaseline(event);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// The cast makes remove match by value rather than treat the id as a list
				// position.
				pointerIds.remove((Integer) event.getPointerId(event.getActionIndex()));
				// Re-baselining the remaining pointer stops the next move from reporting a jump.
				resetBaseline(event);
				break;
			case MotionEvent.ACTION_MOVE:
				if(pointerIds.size() == 1)
				{
					int index = event.findPointerIndex(pointerIds.get(0));
				
					if(index < 0)
					{
						return;
					}
				
					float xDelta = Math.abs(event.getX(index) - lastTouch[0]);
					float yDelta = Math.abs(event.getY(index) - lastTouch[1]);
				
					// Until dragging, small moves leave lastTouch unchanged, so moves add up
					// against the slop: from x=100, x=105 is ignored, and x=112 starts the drag.
					if(!this.isDragging && xDelta < 10 && yDelta < 10)
					{
						break;
					}
				
					this.isDragging = true;
					this.isTapCandidate = false;
				
					// Deltas are per move: after starting at 112, a move to 114 reports deltaX=2.
					float deltaX = event.getX(index) - lastTouch[0];
					float deltaY = event.getY(index) - lastTouch[1];
				
					lastTouch[0] = event.getX(index);
					lastTouch[1] = event.getY(index);
				
					listener.onDrag(event, deltaX, deltaY);
				}
				else if(pointerIds.size() == 2)
				{
					if(scaleEnabled)
					{
						// There are two pointers touching the screen.
						int indexOne = event.findPointerIndex(pointerIds.get(0));
						int indexTwo = event.findPointerIndex(pointerIds.get(1));
					
						if(indexOne < 0 || indexTwo < 0)
						{
							return;
						}
					
						float currentSpanX = Math.abs(event.getX(indexOne) - event.getX(indexTwo));
						float currentSpanY = Math.abs(event.getY(indexOne) - event.getY(indexTwo));
					
						// baselineSpan is not updated during a pinch, so each onPinch compares
						// against the span at the last pointer change, for example 200 to 215.
						if(this.isPinching || Math.abs(currentSpanX - baselineSpan[0]) >= 10 || Math.abs(currentSpanY - baselineSpan[1]) >= 10)
						{
							if(!this.isPinching)
							{
								this.isPinching = true;
								this.isTapCandidate = false;
							
								listener.onPinchStart
								(
									new float[] { event.getX(indexOne), event.getY(indexOne) },
									new float[] { event.getX(indexTwo), event.getY(indexTwo) }
								);
							}
						
							listener.onPinch(baselineSpan[0], baselineSpan[1], currentSpanX, currentSpanY);
						}
					}
				}
			default:
				break;
		}
	}
	
	/**
	 * Does nothing when three or more pointers are down; clearing isDragging or isPinching makes
	 * the 10-pixel threshold apply again.
	 */
	public final void resetBaseline(MotionEvent event)
	{
		if(pointerIds.size() == 1)
		{
			int index = event.findPointerIndex(pointerIds.get(0));
			if(index > -1)
			{
				lastTouch[0] = event.getX(index);
				lastTouch[1] = event.getY(index);
			}
			
			isDragging = false;
		}
		else if(pointerIds.size() == 2)
		{
			int indexOne = event.findPointerIndex(pointerIds.get(0));
			int indexTwo = event.findPointerIndex(pointerIds.get(1));
			
			if(indexOne > -1 && indexTwo > -1)
			{
				baselineSpan[0] = Math.abs(event.getX(indexOne) - event.getX(indexTwo));
				baselineSpan[1] = Math.abs(event.getY(indexOne) - event.getY(indexTwo));
			}
			
			isPinching = false;
		}
	}
}
